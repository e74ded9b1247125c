/*
 * Parses the stored want from the answer, sets it on the shared AppState user, shows a toast and
 * closes the publish screen.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.PublishWant;

import org.json.JSONException;

/**
 * Answer to publishing a want: the stored want becomes the signed-in user's want, and the publish
 * screen closes with RESULT_OK so that the home map loads again.
 */
public class WantCallback extends LoadCallback {

	final PublishWant page;

	public WantCallback(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// Parsing comes before any change, so a JSON error leaves the user's want and the
			// screen as they were.
			WantModel want = JsonFields.object(WantModel.class, result);
			AppState.currentUser.want = want;
			Toast.makeText(page, "发表成功", Toast.LENGTH_SHORT).show();
			// The result must be set before finish for the calling screen to receive RESULT_OK.
			page.setResult(Activity.RESULT_OK);
			page.finish();
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "发表失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
