/*
 * A click calls ui.goBack on the screen given at construction; the view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Back button of the hotel environment screen.
 */
public class EnvBackClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvBackClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.goBack();
	}
}
