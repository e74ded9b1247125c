/*
 * A click calls ui.gotoTodayPrice on the screen given at construction; the listener keeps no state
 * of its own.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Today tab of the environment screen: opens today's room prices.
 */
public class EnvTodayClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvTodayClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoTodayPrice();
	}
}
