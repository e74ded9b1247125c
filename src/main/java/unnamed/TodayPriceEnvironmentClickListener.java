/*
 * Each click calls onEnvironmentClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Environment tab of the today's-price screen: opens the hotel's photos.
 */
public class TodayPriceEnvironmentClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceEnvironmentClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onEnvironmentClick();
	}
}
