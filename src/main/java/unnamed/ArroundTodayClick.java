/*
 * Forwards a tap on the around screen's today tab to gotoTodayPrice; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Today tab of the around screen: opens today's room prices.
 */
public class ArroundTodayClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundTodayClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoTodayPrice();
	}
}
