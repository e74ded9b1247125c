/*
 * Forwards a tap on the booking form's submit button to submitBooking; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * Submit button of the booking form: sends the booking.
 */
public class BookRoomSubmitListener implements View.OnClickListener {

	final BookRoom room;

	public BookRoomSubmitListener(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.submitBooking();
	}
}
