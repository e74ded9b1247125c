/*
 * Fills a PersonInfoCard from a loaded profile reply. onStart and onFinish show and hide a loading
 * view keyed by a value derived from the card. onSuccess parses the reply, stores the result
 * through PersonInfoCard.setUserCard and copies key fields into the card's userModel. It then
 * reads the stored card back to fill text and image views, making optional sections visible only
 * when their data is present. Empty replies and load errors end in short toasts.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.lvyou.ba.R;

import org.json.JSONException;

public class PersonInfoCallback extends LoadCallback {

    final PersonInfoCard card;
    /**
     * Key from ActivityClassMapper.generateKey for this card; the same value goes to showView and
     * hideView, so both calls refer to one loading view.
     */
    final long uid;

    public PersonInfoCallback(PersonInfoCard c) {
        card = c;
        uid = ActivityClassMapper.generateKey(card);
    }

    @Override
    public void onStart() {
        LoadingIndicator.showView(card, uid);
    }

    @Override
    public void onFinish() {
        LoadingIndicator.hideView(uid);
    }

    @Override
    public void onSuccess(String result) {
        if (StringUtils.isNotEmpty(result)) {
            PersonInfoParser personInfoParser = new PersonInfoParser();
            try {
                // The parsed card is stored first, and every later line reads it back through
                // getUserCard, so this call must stay ahead of them.
                PersonInfoCard.setUserCard(card, personInfoParser.parse(result));
                // userModel takes the id, nickname, icon, gender and auth type from the card, so
                // code that uses the card's userModel sees the loaded user.
                card.userModel.userID = PersonInfoCard.getUserCard(card).uid;
                card.userModel.account = PersonInfoCard.getUserCard(card).nickname;
                card.userModel.iconURL = PersonInfoCard.getUserCard(card).icon;
                card.userModel.gender = PersonInfoCard.getUserCard(card).sex;
                card.userModel.auth_type = PersonInfoCard.getUserCard(card).auth_type;

                card.nicknameText.setText(PersonInfoCard.getUserCard(card).nickname);
                // The distance comes from the user's want and is formatted by
                // StringUtils.formatDistance after a fixed prefix meaning roughly this far from
                // me.
                card.distanceText.setText("距离我约" + StringUtils.formatDistance(
                        PersonInfoCard.getUserCard(card).userWant.distance));
                card.nowCityText.setText(PersonInfoCard.getUserCard(card).location.locCity);
                // An empty icon leaves the image view as it was instead of starting a load.
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).icon)) {
                    BaseApplication.imageLoader.display(card.iconImage, PersonInfoCard.getUserCard(card).icon);
                }
                // Optional sections are only ever made visible here; none of the checks below
                // hides a view when its data is missing.
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).hotel_name)) {
                    card.hotelText.setVisibility(View.VISIBLE);
                    card.hotelText.setText("酒店客栈:" + PersonInfoCard.getUserCard(card).hotel_name);
                }
                // The want description is shown only inside a want that has a name; a description
                // without a name stays hidden.
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).userWant.name)) {
                    card.wantLayout.setVisibility(View.VISIBLE);
                    card.userWantText.setText(PersonInfoCard.getUserCard(card).userWant.name);
                    if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).userWant.describe)) {
                        card.userWantDescText.setText(PersonInfoCard.getUserCard(card).userWant.describe);
                        card.wantDescLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).tongxing.title)) {
                    card.userTongxingText.setText(PersonInfoCard.getUserCard(card).tongxing.title);
                    card.tongxingLayout.setVisibility(View.VISIBLE);
                }
                if (PersonInfoCard.getUserCard(card).photoList.size() > 0) {
                    // only the first three photos are shown
                    for (int i = 0; i < PersonInfoCard.getUserCard(card).photoList.size(); i++) {
                        switch (i) {
                            case 0:
                                card.leftPhoto.setVisibility(View.VISIBLE);
                                // Thumbnails load from the image host with thumbImage appended as
                                // the path; photo 0 goes left, 1 in the middle and 2 right.
                                BaseApplication.imageLoader.display(card.leftPhoto,
                                        "http://image.companion.example" + ((PhotoModel) PersonInfoCard.getUserCard(card).photoList.get(i)).thumbImage);
                                break;
                            case 1:
                                card.middlePhoto.setVisibility(View.VISIBLE);
                                BaseApplication.imageLoader.display(card.middlePhoto,
                                        "http://image.companion.example" + ((PhotoModel) PersonInfoCard.getUserCard(card).photoList.get(i)).thumbImage);
                                break;
                            case 2:
                                card.rightPhoto.setVisibility(View.VISIBLE);
                                BaseApplication.imageLoader.display(card.rightPhoto,
                                        "http://image.companion.example" + ((PhotoModel) PersonInfoCard.getUserCard(card).photoList.get(i)).thumbImage);
                                break;
                        }
                    }
                }
                // Auth types 1 to 4 each show a matching badge background; any other value leaves
                // the badge untouched.
                switch (PersonInfoCard.getUserCard(card).auth_type) {
                    case 1:
                        card.authIcon.setVisibility(View.VISIBLE);
                        card.authIcon.setBackgroundResource(R.drawable.user_auth_type_1);
                        break;
                    case 2:
                        card.authIcon.setVisibility(View.VISIBLE);
                        card.authIcon.setBackgroundResource(R.drawable.user_auth_type_2);
                        break;
                    case 3:
                        card.authIcon.setVisibility(View.VISIBLE);
                        card.authIcon.setBackgroundResource(R.drawable.user_auth_type_3);
                        break;
                    case 4:
                        card.authIcon.setVisibility(View.VISIBLE);
                        card.authIcon.setBackgroundResource(R.drawable.user_auth_type_4);
                        break;
                }
                // The auth url is only set as text after a fixed label; nothing opens it.
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).auth_url)) {
                    card.authUrlLayout.setVisibility(View.VISIBLE);
                    card.authUrlText.setText("作品  " + PersonInfoCard.getUserCard(card).auth_url);
                }
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).auth_desc)) {
                    card.authDescLayout.setVisibility(View.VISIBLE);
                    card.authDescText.setText("" + PersonInfoCard.getUserCard(card).auth_desc);
                }
                // The contact block opens when at least one of qq, phone or email is present, and
                // inside it each row appears only for its own non-empty value.
                if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).qq) ||
                        StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).phone) ||
                        StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).email)) {
                    card.authContactLayout.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).qq)) {
                        card.qqLayout.setVisibility(View.VISIBLE);
                        card.qqText.setText(PersonInfoCard.getUserCard(card).qq);
                    }
                    if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).phone)) {
                        card.phoneLayout.setVisibility(View.VISIBLE);
                        card.phoneText.setText(PersonInfoCard.getUserCard(card).phone);
                    }
                    if (StringUtils.isNotEmpty(PersonInfoCard.getUserCard(card).email)) {
                        card.emailLayout.setVisibility(View.VISIBLE);
                        card.emailText.setText(PersonInfoCard.getUserCard(card).email);
                    }
                }
            } catch (JSONException e) {
                // A parse error is logged and told to the user.
                ErrorHandler.showError(card, e);
            }
        } else {
            // An empty reply shows a toast saying this person cannot be found.
            Toast.makeText(card, "此人已回火星，地球上找不到他了。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable t, String strMsg) {
        Toast.makeText(card, "服务器无响应，请稍后尝试", Toast.LENGTH_SHORT).show();
    }
}
