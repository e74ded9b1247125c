/*
 * Handles the answer to an auth cancellation, clearing the shared user's auth type and closing the
 * details screen.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * Receives the end of giving up the auth: the signed-in user has no auth any more and the auth
 * details screen closes; a failure shows its message.
 */
public class AuthCancelCallback extends LoadCallback {

	final AuthInfo info;

	public AuthCancelCallback(AuthInfo info) {
		this.info = info;
	}

	@Override
	public void onSuccess(String result) {
		// The answer body is ignored; any success clears the type to 0.
		AppState.currentUser.auth_type = 0;
		Toast.makeText(info, "已取消认证", Toast.LENGTH_SHORT).show();
		info.goBack();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(info, strMsg, Toast.LENGTH_SHORT).show();
	}
}
