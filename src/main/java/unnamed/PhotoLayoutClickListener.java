/*
 * Forwards a click on the card's photo row to PersonInfoCard.openPersonalNote, holding only the
 * card and ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The photo row (photoLinerLayout) of a person's card: opens the person's photo notes.
 */
public class PhotoLayoutClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public PhotoLayoutClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.openPersonalNote();
	}
}
