/*
 * Passes a click on the comment screen's right title button to BnbJudge.openUserCard; nothing else
 * is kept.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Right title button of the comment screen: opens the host's card.
 */
public class JudgeRightTitleClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeRightTitleClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.openUserCard();
	}
}
