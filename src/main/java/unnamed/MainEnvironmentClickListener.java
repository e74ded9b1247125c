/*
 * Forwards each click to BnbMain.openEnvironment on the screen held from construction, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Environment tab of a hotel's main screen: opens the hotel's photos.
 */
public class MainEnvironmentClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainEnvironmentClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openEnvironment();
	}
}
