/*
 * Fills the contact fields of the Umeng feedback form from the shared signed-in user whenever the
 * library resets the form.
 */
package unnamed;

import android.app.Activity;

import com.umeng.fb.util.FeedBackListener;
import com.veltelix.travel.ui.AppMore;

import java.util.Map;

/**
 * The more tab's listener of the Umeng feedback form: when the form opens it fills in the
 * signed-in user's account and email as the contact to answer.
 */
public class AppMoreFeedBackListener implements FeedBackListener {

	final AppMore appMore;

	public AppMoreFeedBackListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onResetFB(Activity activity, Map<String, String> contactMap, Map<String, String> remarkMap) {
		// The values are read from AppState at reset time, so they follow the latest
		// setCurrentUser; remarkMap is left as it came.
		contactMap.put("account", AppState.currentUser.account);
		contactMap.put("email", AppState.currentUser.email);
	}
}
