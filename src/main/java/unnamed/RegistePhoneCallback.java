/*
 * Handles the server's reply to a phone bind request for RegistePhone and updates the shared user
 * state before moving on.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.RegistePhone;

import org.json.JSONException;

/**
 * The answer of binding a phone number: the number the server keeps goes onto AppState's user and
 * the phone screen goes on to sign in. A refusal shows the server's message.
 */
public class RegistePhoneCallback extends LoadCallback {

	final RegistePhone registe;

	public RegistePhoneCallback(RegistePhone registe) {
		this.registe = registe;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// Only phoneNum is copied from the parsed user, and the other fields of AppState's
			// user are kept. AppState.currentUser must already be set.
			AppState.currentUser.phoneNum = JsonFields.object(UserModel.class, result).phoneNum;
			registe.goToLogin();
		} catch (JSONException e) {
			// A malformed body is only logged, so the screen stays where it is and the user is not
			// told.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(registe, strMsg, Toast.LENGTH_SHORT).show();
	}
}
