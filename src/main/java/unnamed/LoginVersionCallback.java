/*
 * Reads the versionName out of the version check's answer and hands it to
 * LoginAppMain.showNewVersion.
 */
package unnamed;

import com.veltelix.travel.ui.LoginAppMain;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the version check: a newer version ({versionCode, versionName}) is shown; none, nothing. */
public class LoginVersionCallback extends LoadCallback {

	final LoginAppMain login;

	public LoginVersionCallback(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onSuccess(String result) {
		// Empty text shows nothing; as onError is not overridden, a failed check stays silent too.
		if (StringUtils.isNotEmpty(result)) {
			try {
				login.showNewVersion(new JSONObject(result).getString("versionName"));
			} catch (JSONException e) {
				// A malformed answer or a missing versionName is only logged.
				e.printStackTrace();
			}
		}
	}
}
