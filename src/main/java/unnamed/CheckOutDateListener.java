/*
 * Reuses the check-in listener's storing and formatting, and only points dateText at the check-out
 * field.
 */
package unnamed;

import android.widget.TextView;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * The check-out date picked on the booking form: kept and shown as the check-in date is
 * (CheckInDateListener), in the check-out field.
 */
public class CheckOutDateListener extends CheckInDateListener {

	public CheckOutDateListener(BookRoom room) {
		super(room);
	}

	@Override
	TextView dateText() {
		return room.offHotelTime;
	}
}
