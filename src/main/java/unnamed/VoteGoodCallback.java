package unnamed;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Receives the hotel's votes after a good vote and shows them (as UserInfoCallback does).
 */
public class VoteGoodCallback extends UserInfoCallback {

	public VoteGoodCallback(BnbJudge judge) {
		super(judge);
	}
}
