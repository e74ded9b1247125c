/*
 * A click on the view calls ui.gotoArround; the listener holds only the screen passed in.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Around tab of the environment screen: opens the places around the hotel.
 */
public class EnvArroundClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvArroundClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoArround();
	}
}
