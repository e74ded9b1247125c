/*
 * Forwards a tap on the around screen's comment tab to gotoJudge; the tapped view is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Comment tab of the around screen: opens the hotel's comments.
 */
public class ArroundCommentClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundCommentClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoJudge();
	}
}
