/*
 * Parses a vote-count answer through the comment screen's helper and writes the two counts into
 * its text views.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbJudge;

import org.json.JSONException;

/**
 * Receives the host's account, or the votes after a vote, on the comment screen and shows the
 * hotel's good and bad votes.
 */
public class UserInfoCallback extends LoadCallback {

	final BnbJudge judge;

	public UserInfoCallback(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// votes[0] is the good count and votes[1] the bad one; a JSON failure goes to onError,
			// which toasts its message.
			int[] votes = BnbJudge.getHelper(judge).votes(result);
			judge.goodNumText.setText(String.valueOf(votes[0]));
			judge.badNumText.setText(String.valueOf(votes[1]));
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(judge, strMsg, Toast.LENGTH_SHORT).show();
	}
}
