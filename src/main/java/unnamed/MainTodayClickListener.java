/*
 * Forwards every click to BnbMain.openTodayPrice on the held screen. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Today tab of a hotel's main screen: opens today's room prices.
 */
public class MainTodayClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainTodayClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openTodayPrice();
	}
}
