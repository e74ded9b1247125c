/*
 * Hands a click on the bad button to BnbJudge.voteBad; the listener holds only the comment screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Bad button of the comment screen: votes the hotel bad.
 */
public class JudgeBadLayoutClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeBadLayoutClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.voteBad();
	}
}
