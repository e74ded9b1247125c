/*
 * Loads a page of comments for BnbJudge: onStart hides the refresh box, onSuccess parses through
 * the screen's helper and shows the result, and any failure resets the loading state.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbJudge;

import org.json.JSONException;

/**
 * Hides the refresh box as a load starts, receives a page of a hotel's comments and hands them to
 * the comment screen; a failure shows its message and ends the loading.
 */
public class JudgeLoadCallback extends LoadCallback {

	final BnbJudge judge;

	public JudgeLoadCallback(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onStart() {
		RefreshView.hideView();
	}

	@Override
	public void onSuccess(String result) {
		try {
			BnbJudge.showComments(judge, BnbJudge.getHelper(judge).comments(result));
		} catch (JSONException e) {
			// A parse failure goes through onError, so it gets the same message and loading reset
			// as a failed request.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(judge, strMsg, Toast.LENGTH_SHORT).show();
		// Both the screen's own flag and the list's load-more and refresh states are cleared, so
		// another load can start.
		BnbJudge.setLoadingMore(judge, false);
		judge.listView.setLoadingMore(false);
		judge.listView.onRefreshComplete();
	}
}
