/*
 * Reports the end of saving the auth details on the AuthInfo screen with a toast; nothing else on
 * the screen changes in either case.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * Receives the end of saving the auth details: says they are saved, or shows why not.
 */
public class SubmitCallback extends LoadCallback {

	final AuthInfo info;

	public SubmitCallback(AuthInfo info) {
		this.info = info;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(info, "保存成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(info, strMsg, Toast.LENGTH_SHORT).show();
	}
}
