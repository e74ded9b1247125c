/*
 * Forwards a tap on the around screen's second tab to selectSpotTab; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Second tab of the around screen: sights nearby.
 */
public class ArroundTabLayout2Click implements View.OnClickListener {

	final BnbArround ui;

	public ArroundTabLayout2Click(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.selectSpotTab();
	}
}
