/*
 * Each click calls onUserCardClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Right title button of the today's-price screen: opens the host's card.
 */
public class TodayPriceAddTeamClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceAddTeamClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onUserCardClick();
	}
}
