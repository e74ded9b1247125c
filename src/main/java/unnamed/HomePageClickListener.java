/*
 * Routes each click on the home page to an action chosen by the view id. The map buttons first
 * show the page's controls for a while, then zoom or recenter through the page's map controller.
 * The other buttons start screens whose classes come from ActivityClassMapper. The publish buttons
 * start their screen for a result, and the rest go through the page's own openActivity. The
 * listener keeps the page it was made for and reaches the map only through HomePage's static
 * accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.veltelix.travel.ui.HomePage;
import com.veltelix.travel.ui.LookAroundMain;
import com.veltelix.travel.ui.MessageMain;
import com.veltelix.travel.ui.PersonInfoCard;
import com.veltelix.travel.ui.PublishWant;
import com.veltelix.travel.ui.SameWantPerson;
import com.lvyou.ba.R;

public class HomePageClickListener implements View.OnClickListener {

    /**
     * Page that owns the buttons; it is the Context for every Intent and the argument of every
     * HomePage accessor call.
     */
    final HomePage page;

    public HomePageClickListener(HomePage homePage) {
        page = homePage;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart only by id, so one instance can serve every home page button; an
        // unknown id falls to the default case and does nothing.
        switch (v.getId()) {
            case R.id.publishButt:
                // Started for a result under request code 1, so what the publish screen returns
                // comes back to the page; publishBtn below does the same.
                page.startActivityForResult(new Intent(page, ActivityClassMapper.getActivityClass(PublishWant.class)), 1);
                break;
            case R.id.refreshButt:
                HomePage.triggerRefresh(page);
                break;
            case R.id.bigButt:
                HomePage.showControlsTemporarily(page);
                // Zoom goes one step past the map view's current level, for example from 12 to 13.
                HomePage.getMapController(page).setZoom(
                        HomePage.getMapView(page).getZoomLevel() + 1);
                break;
            case R.id.locationButt:
                HomePage.showControlsTemporarily(page);
                // GeoPoint takes integer microdegrees, so the current user's degrees are
                // multiplied by a million and truncated: latitude 30.25 becomes 30250000.
                HomePage.getMapController(page).animateTo(new GeoPoint(
                        (int) (AppState.currentUser.location.locLatitude * 1E06),
                        (int) (AppState.currentUser.location.locLongitude * 1E06)
                ));
                break;
            case R.id.smallButt:
                HomePage.showControlsTemporarily(page);
                // One step out from the current level, for example from 12 to 11.
                HomePage.getMapController(page).setZoom(
                        HomePage.getMapView(page).getZoomLevel() - 1);
                break;
            case R.id.randLookBtn:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(LookAroundMain.class)));
                break;
            case R.id.publishBtn:
                page.startActivityForResult(
                        new Intent(page, ActivityClassMapper.getActivityClass(PublishWant.class)), 1);
                break;
            case R.id.msgButt:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(MessageMain.class)));
                break;
            case R.id.userInfoLayout:
                // The person card is told which user to show through the long extra
                // DBW_USERCARD_UID, here the current user's id.
                Intent intent = new Intent();
                intent.setClass(page, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
                Bundle bundle = new Bundle();
                bundle.putLong("DBW_USERCARD_UID", AppState.currentUser.userID);
                intent.putExtras(bundle);
                page.openActivity(intent);
                break;
            // Each want button passes an int under PARAM_USER_WANT, and that value is not the
            // number in the button's id: showWant7 sends 11 and showWant12 sends 9, so each
            // pairing has to be kept case by case when buttons change.
            case R.id.showWant1:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 1));
                break;
            case R.id.showWant3:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 3));
                break;
            case R.id.showWant7:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 11));
                break;
            case R.id.showWant10:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 12));
                break;
            case R.id.showWant4:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 4));
                break;
            case R.id.showWant12:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 9));
                break;
            case R.id.showWant9:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 5));
                break;
            case R.id.showWant11:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 10));
                break;
            case R.id.showWant5:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 7));
                break;
            case R.id.showWant6:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 8));
                break;
            case R.id.showWant8:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 6));
                break;
            case R.id.showWant2:
                page.openActivity(new Intent(page, ActivityClassMapper.getActivityClass(SameWantPerson.class))
                        .putExtra("PARAM_USER_WANT", 2));
                break;
            default:
                break;
        }
    }
}
