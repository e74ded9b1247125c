/*
 * Passes a click on the specials tab to BnbJudge.openBnbMain; the listener holds only the comment
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Specials tab of the comment screen: opens the hotel's main screen.
 */
public class JudgeSpecialTabClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeSpecialTabClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.openBnbMain();
	}
}
