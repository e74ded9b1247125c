/*
 * Passes a click on the around tab of a hotel's main screen to BnbMain.openArround; nothing else
 * is kept.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Around tab of a hotel's main screen: opens the places around the hotel.
 */
public class MainArroundClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainArroundClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openArround();
	}
}
