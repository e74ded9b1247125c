/*
 * Parses the reply of binding a phone number into a UserModel and copies only its phoneNum into
 * the global user and the settings screen; every failure ends in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.SettingMain;

import org.json.JSONException;

/**
 * Answer of binding a phone number from the settings (/user/phone, the user): the number becomes
 * the signed-in user's and SettingMain shows it; a refusal is told in a toast.
 */
public class SettingPhoneCallback extends LoadCallback {

	final SettingMain setting;

	public SettingPhoneCallback(SettingMain setting) {
		this.setting = setting;
	}

	@Override
	public void onSuccess(String result) {
		try {
			UserModel user = JsonFields.object(UserModel.class, result);
			// The global user is updated before the screen, so the number that is shown and the
			// number that is kept always match.
			AppState.currentUser.phoneNum = user.phoneNum;
			setting.showPhone(user.phoneNum);
			Toast.makeText(setting, "手机号已绑定", Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			// A reply that cannot be parsed goes through onError, so both failure paths end in the
			// same toast.
			onError(e, "数据有误");
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(setting, strMsg, Toast.LENGTH_SHORT).show();
	}
}
