/*
 * Forwards the back button's click to PersonInfoCard.onBackClick, so leaving by this button
 * follows whatever that method does.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The back button (backOneTextApp) of a person's card: leaves the card.
 */
public class PersonInfoBackClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public PersonInfoBackClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.onBackClick();
	}
}
