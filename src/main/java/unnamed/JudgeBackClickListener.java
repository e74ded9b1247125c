/*
 * Passes a click on the comment screen's back button to BnbJudge.goBack; nothing else is kept.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Back button of the comment screen.
 */
public class JudgeBackClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeBackClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.goBack();
	}
}
