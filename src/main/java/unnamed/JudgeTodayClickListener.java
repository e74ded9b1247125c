/*
 * Hands a click on the today tab to BnbJudge.openTodayPrice; the listener holds only the comment
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Today tab of the comment screen: opens today's room prices.
 */
public class JudgeTodayClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeTodayClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.openTodayPrice();
	}
}
