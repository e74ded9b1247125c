/*
 * Hands a click on the comment screen's around tab to BnbJudge.openArround; the listener holds
 * only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Around tab of the comment screen: opens the places around the hotel.
 */
public class JudgeArroundClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeArroundClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.openArround();
	}
}
