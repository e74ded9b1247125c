/*
 * Reports the result of the forgotten-password request on the login screen: the answer text on
 * success, the server's message on failure.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.LoginAppMain;

/**
 * The answer of the forgotten-password request: the email that the new password goes to is shown;
 * a refusal (no such account) shows the server's message.
 */
public class LoginForgetPassCallback extends LoadCallback {

	final LoginAppMain login;

	public LoginForgetPassCallback(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onSuccess(String result) {
		// The whole answer text is put into the message unparsed.
		Toast.makeText(login, "重置密码的邮件已发到 " + result, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(login, strMsg, Toast.LENGTH_SHORT).show();
	}
}
