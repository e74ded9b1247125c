/*
 * A click calls ui.gotoMain on the screen passed to the constructor; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Specials tab of the environment screen: opens the hotel's main screen.
 */
public class EnvSpecialClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvSpecialClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoMain();
	}
}
