/*
 * Hands a click on the send button to BnbJudge.submitComment, which posts the text typed; the
 * listener holds only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Send button of the comment screen: posts the comment typed.
 */
public class JudgeSendClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeSendClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.submitComment();
	}
}
