/*
 * Handles the reply to a comment sent on BnbJudge: on success the input is emptied and the list
 * reloads; on error only a toast is shown.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * The comment was stored: empties the input and reloads the comments from the first page.
 */
public class SubmitCommentCallback extends LoadCallback {

	final BnbJudge judge;

	public SubmitCommentCallback(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onSuccess(String result) {
		judge.contentEdit.setText("");
		Toast.makeText(judge, "评论成功", Toast.LENGTH_SHORT).show();
		// Reloading comes after the input is cleared and the toast is shown.
		judge.onRefresh();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(judge, strMsg, Toast.LENGTH_SHORT).show();
	}
}
