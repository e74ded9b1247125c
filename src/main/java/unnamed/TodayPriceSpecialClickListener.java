/*
 * Each click calls onMainClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Specials tab of the today's-price screen: opens the hotel's main screen.
 */
public class TodayPriceSpecialClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceSpecialClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onMainClick();
	}
}
