/*
 * Forwards a tap on the around screen's third tab to selectFeatureTab; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Third tab of the around screen: other features nearby.
 */
public class ArroundTabLayout3Click implements View.OnClickListener {

	final BnbArround ui;

	public ArroundTabLayout3Click(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.selectFeatureTab();
	}
}
