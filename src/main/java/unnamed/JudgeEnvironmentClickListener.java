/*
 * Passes a click on the environment tab to BnbJudge.openEnvironment; the listener holds only the
 * comment screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbJudge;

/**
 * Environment tab of the comment screen: opens the hotel's photos.
 */
public class JudgeEnvironmentClickListener implements View.OnClickListener {

	final BnbJudge judge;

	public JudgeEnvironmentClickListener(BnbJudge judge) {
		this.judge = judge;
	}

	@Override
	public void onClick(View v) {
		judge.openEnvironment();
	}
}
