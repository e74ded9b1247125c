/*
 * Forwards each click to BnbMain.openHotelList on the screen given at construction. The clicked
 * view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Back button of a hotel's main screen: returns to the hotel list.
 */
public class MainBackClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainBackClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openHotelList();
	}
}
