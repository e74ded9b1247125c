/*
 * Each click calls onArroundClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Around tab of the today's-price screen: opens the places around the hotel.
 */
public class TodayPriceArroundClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceArroundClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onArroundClick();
	}
}
