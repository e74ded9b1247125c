/*
 * Handles the reply to the home page's nearby load. On success it stops the loading animation and
 * parses the reply into a list. It then replaces the map's overlays with a WantItemOverlay built
 * from that list plus a new MyLocationOverlay. An empty list only shows a toast, and failures stop
 * the animation and report through ErrorHandler.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.MyLocationOverlay;
import com.veltelix.travel.ui.HomePage;
import com.lvyou.ba.R;

import java.util.List;

import org.json.JSONException;

public class NearbyLoadCallback extends LoadCallback {

    final HomePage page;
    /**
     * Stopped first on both the success and the error path, before any parsing or error display.
     */
    private final AnimationDrawable loadingAnimation;

    public NearbyLoadCallback(HomePage activity, AnimationDrawable loadAnimation) {
        page = activity;
        loadingAnimation = loadAnimation;
    }

    @Override
    public void onSuccess(String result) {
        loadingAnimation.stop();
        // An empty reply is treated as a failure and gets the generic error.
        if (StringUtils.isNotEmpty(result)) {
            NearbyUserParser nearbyUserParser = new NearbyUserParser();
            try {
                List users = nearbyUserParser.parse(result);
                if (!(users == null || users.isEmpty())) {
                    // All overlays are cleared and rebuilt, so the old markers and the old
                    // location overlay (its updates stopped first) are dropped, and a new
                    // MyLocationOverlay is created on each load.
                    if (HomePage.getMyLocationOverlay(page) != null) {
                        HomePage.getMyLocationOverlay(page).disableMyLocation();
                    }
                    HomePage.getMapView(page).getOverlays().clear();

                    // Default marker for the overlay's base class; each item still sets its own
                    // gender marker.
                    Drawable decorationMarker = page.getResources().getDrawable(
                            R.drawable.default_user_on_map_unknown
                    );

                    // Taps on the new overlay's markers go to the page's map state callback.
                    HomePage.setWantOverlay(page, new WantItemOverlay(
                            page, decorationMarker, users,
                            HomePage.getMapStateCallback(page))
                    );
                    HomePage.getMapView(page).getOverlays().add(HomePage.getWantOverlay(page));

                    HomePage.setMyLocationOverlay(page, new MyLocationOverlay(page, HomePage.getMapView(page)));
                    HomePage.getMapView(page).getOverlays().add(HomePage.getMyLocationOverlay(page));
                    HomePage.getMyLocationOverlay(page).enableMyLocation();
                    // invalidate makes the map redraw with the new overlays.
                    HomePage.getMapView(page).invalidate();
                } else {
                    // With no users the old overlays stay on the map, and only a toast says that
                    // no one nearby has posted a status.
                    Toast.makeText(page, "附近没有人发表过状态", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                ErrorHandler.showError(page, e);
            }
        } else {
            ErrorHandler.showError(page);
        }
    }

    @Override
    public void onError(Throwable t, String strMsg) {
        // Any transport failure stops the animation and shows the generic error.
        loadingAnimation.stop();
        ErrorHandler.showError(page);
    }
}
