package unnamed;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Receives the hotel's votes after a bad vote and shows them (as UserInfoCallback does).
 */
public class VoteBadCallback extends UserInfoCallback {

	public VoteBadCallback(BnbJudge judge) {
		super(judge);
	}
}
