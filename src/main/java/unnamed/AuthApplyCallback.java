/*
 * Handles the answer to an auth application by copying the server's auth type into the shared
 * user, confirming, then closing the form.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.auth.AuthApply;

import org.json.JSONException;

/**
 * Receives the end of an auth application: the signed-in user now has the auth type that the
 * server gave them and the form closes; a refusal shows the server's reason and the form stays.
 */
public class AuthApplyCallback extends LoadCallback {

	final AuthApply apply;

	public AuthApplyCallback(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// Only auth_type is taken from the parsed user; if parsing throws, the assignment
			// never happens, so the old type stays.
			AppState.currentUser.auth_type = JsonFields.object(UserModel.class, result).auth_type;
			Toast.makeText(apply, "认证申请已提交", Toast.LENGTH_SHORT).show();
			// goBack runs only after the toast and the update, so screens reopened afterwards see
			// the new type.
			apply.goBack();
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(apply, strMsg, Toast.LENGTH_SHORT).show();
	}
}
