/*
 * Any click on its view calls ui.openUserCard on the environment screen given at construction.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

/**
 * Right title button of the environment screen: opens the host's card.
 */
public class EnvAddTeamClick implements View.OnClickListener {

	final BnbEnvironment ui;

	public EnvAddTeamClick(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.openUserCard();
	}
}
