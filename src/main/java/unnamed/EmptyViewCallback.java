/*
 * Forwards each onRefresh to the BnbJudge passed at construction, with no state of its own.
 */
package unnamed;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * The refresh button shown over an empty comment list: loads the comments again from page 1.
 */
public class EmptyViewCallback implements RefreshListener {

	final BnbJudge judge;

	public EmptyViewCallback(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onRefresh() {
		judge.onRefresh();
	}
}
