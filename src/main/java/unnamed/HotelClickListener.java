/*
 * Forwards the click to the card's openBnbMain. The listener holds only the card and reads nothing
 * from the clicked view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The hotel line (hotelText) of a person's card: opens the person's hotel.
 */
public class HotelClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public HotelClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.openBnbMain();
	}
}
