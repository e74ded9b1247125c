/*
 * Finishes registration on RegisterMain. It parses the created user from the server reply, fills
 * in the password from the form, makes that user the app's user and swaps the form for the phone
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.RegistePhone;
import com.veltelix.travel.ui.RegisterMain;
import com.lvyou.ba.R;

import org.json.JSONException;

/**
 * The answer of the registration form: the new user becomes AppState's user, with the password
 * typed in (the phone screen hands email and password on to StartAnimMain, which signs in with
 * them), and the phone screen opens in place of the form. A refusal shows the server's message.
 */
public class RegisterResultCallback extends LoadCallback {

	final RegisterMain register;

	public RegisterResultCallback(RegisterMain register) {
		this.register = register;
	}

	@Override
	public void onSuccess(String result) {
		try {
			UserModel user = JsonFields.object(UserModel.class, result);
			// Overwrites any parsed passWord with the text in passWordEdit, so the form's views
			// must still exist when the answer arrives.
			user.passWord = ((EditText) register.findViewById(R.id.passWordEdit)).getText().toString();
			AppState.setCurrentUser(user);
			// The activity class to start comes from ActivityClassMapper rather than from
			// RegistePhone.class directly.
			register.startActivity(new Intent(register, ActivityClassMapper.getActivityClass(RegistePhone.class)));
			// Finishing removes the form from the back stack, so going back from the phone screen
			// does not return to it.
			register.finish();
		} catch (JSONException e) {
			// A malformed reply is only logged: no user is set and the form stays open.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Failures show the server's message and keep the typed form so the user can try again.
		Toast.makeText(register, strMsg, Toast.LENGTH_SHORT).show();
	}
}
