/*
 * Forwards a tap on the around screen's specials tab to gotoMain; the tapped view itself is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Specials tab of the around screen: opens the hotel's main screen.
 */
public class ArroundSpecialClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundSpecialClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoMain();
	}
}
