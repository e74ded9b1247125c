/*
 * Forwards a tap on the booking form's check-out field to showCheckOutDialog; the tapped view is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * Check-out date of the booking form: opens its date picker.
 */
public class BookRoomOffHotelListener implements View.OnClickListener {

	final BookRoom room;

	public BookRoomOffHotelListener(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.showCheckOutDialog();
	}
}
