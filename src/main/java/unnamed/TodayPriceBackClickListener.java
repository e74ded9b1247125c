/*
 * Each click calls onBackClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Back button of the today's-price tab.
 */
public class TodayPriceBackClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceBackClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onBackClick();
	}
}
