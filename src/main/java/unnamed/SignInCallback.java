/*
 * Turns a sign-in reply into a UserModel and hands it to UserService.signIn; subclasses such as
 * StartAnimLoginCallback add steps after an error.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.veltelix.travel.model.UserModel;

import org.json.JSONException;

/**
 * The answer of a sign-in, or of a registration that signs the new user in: the user, who becomes
 * the signed-in one and sees the main screen. A refusal (a wrong password, a name already taken)
 * shows the server's message.
 */
public class SignInCallback extends LoadCallback {

	final Context context;

	public SignInCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// A reply that cannot be parsed only prints its stack trace: no toast is shown and no
			// user is signed in.
			new UserService(context).signIn(JsonFields.object(UserModel.class, result));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// strMsg is shown exactly as the server or request layer gave it.
		Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
	}
}
