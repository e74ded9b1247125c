/*
 * Connects the Weibo SDK's auth answers to the LoginAppMain screen. A passed sign-in forwards only
 * the token, and a failed one shows the SDK's error text.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.veltelix.travel.ui.LoginAppMain;

/**
 * Weibo's answer to the login screen's Weibo sign-in: a signed-in Weibo user goes on to the Weibo
 * form; a failure shows Weibo's reason.
 */
public class TxWeiboAuthListener implements OnAuthListener {

	final LoginAppMain login;

	public TxWeiboAuthListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		// name is dropped; the screen gets only the token.
		login.onTxWeiboSignedIn(token);
	}

	@Override
	public void onAuthFail(int result, String err) {
		// result, the SDK's failure code, is not shown; only err reaches the toast.
		Toast.makeText(login, "腾讯微博登录失败：" + err, Toast.LENGTH_SHORT).show();
	}
}
