/*
 * Forwards a tap on the around screen's right title button to openUserCard; the tapped view itself
 * is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbArround;

/**
 * Right title button of the around screen: opens the host's card.
 */
public class ArroundAddTeamClick implements View.OnClickListener {

	final BnbArround ui;

	public ArroundAddTeamClick(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.openUserCard();
	}
}
