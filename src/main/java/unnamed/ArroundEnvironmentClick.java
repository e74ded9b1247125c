/*
 * Forwards a tap on the around screen's environment tab to gotoEnvironment; the tapped view itself
 * is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Environment tab of the around screen (BnbArround_ binds it to environmentTab): opens the hotel's photos.
 */
public class ArroundEnvironmentClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundEnvironmentClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.gotoEnvironment();
	}
}
