/*
 * Forwards a tap on the around screen's first tab to selectArroundTab; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * First tab of the around screen: food nearby.
 */
public class ArroundTabLayout1Click implements View.OnClickListener {

	final BnbArround ui;

	public ArroundTabLayout1Click(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.selectArroundTab();
	}
}
