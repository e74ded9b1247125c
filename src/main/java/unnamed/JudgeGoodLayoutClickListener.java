/*
 * Hands a click on the good button to BnbJudge.voteGood; the listener holds only the comment
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Good button of the comment screen: votes the hotel good.
 */
public class JudgeGoodLayoutClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeGoodLayoutClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.voteGood();
	}
}
