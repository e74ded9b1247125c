/*
 * A click calls ui.gotoJudge on the environment screen it was built with; nothing else happens.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Comment tab of the environment screen: opens the hotel's comments.
 */
public class EnvCommentClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvCommentClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoJudge();
	}
}
