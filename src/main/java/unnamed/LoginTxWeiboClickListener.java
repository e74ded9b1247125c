/*
 * Passes a click on the Tencent Weibo button to LoginAppMain.loginByTxWeibo; the listener holds
 * only the login screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LoginAppMain;

/** The Tencent Weibo button: signs in through Tencent Weibo. */
public class LoginTxWeiboClickListener implements View.OnClickListener {

	final LoginAppMain login;

	public LoginTxWeiboClickListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.loginByTxWeibo();
	}
}
