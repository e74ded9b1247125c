/*
 * Forwards a tap on the booking form's check-in field to showCheckInDialog; the tapped view is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * Check-in date of the booking form: opens its date picker.
 */
public class BookRoomInHotelListener implements View.OnClickListener {

	final BookRoom room;

	public BookRoomInHotelListener(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.showCheckInDialog();
	}
}
