/*
 * Forwards a tap on the around screen's back button to goBack; the view is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Back button of the around screen.
 */
public class ArroundBackClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundBackClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.goBack();
	}
}
