package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.auth.AuthInfo;

import org.json.JSONException;

/**
 * Receives the signed-in user's auth details and shows them in the auth details form; a failure
 * shows its message.
 */
public class AuthInfoLoadCallback extends LoadCallback {

	/**
	 * The details screen whose edit fields are filled.
	 */
	final AuthInfo info;

	public AuthInfoLoadCallback(AuthInfo info) {
		this.info = info;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The screen's own AuthData parses the text, so an empty answer fills every field with
			// "".
			AuthForm form = AuthInfo.getAuthData(info).details(result);
			info.phoneEdit.setText(form.phone);
			// A qq of 0 shows an empty box rather than "0"; for example, 12345 shows as "12345".
			info.qqEdit.setText(form.qq != 0 ? String.valueOf(form.qq) : "");
			info.emailEdit.setText(form.email);
			info.resumeEdit.setText(form.resume);
			info.urlEdit.setText(form.url);
			info.serviceEdit.setText(form.service);
			info.experienceEdit.setText(form.experience);
		} catch (JSONException e) {
			// Any field set before a parse failure stays on screen, though parsing finishes before
			// the first setText.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(info, strMsg, Toast.LENGTH_SHORT).show();
	}
}
