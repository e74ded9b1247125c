package unnamed;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * The name BnbJudge gives to a callback of the hotel's details: shows its votes as
 * UserInfoCallback does.
 */
public class JudgeDetailCallback extends UserInfoCallback {

	public JudgeDetailCallback(BnbJudge judge) {
		super(judge);
	}
}
