/*
 * Handles the answer to a booking request; the form closes only on success, so the user can
 * correct it after a refusal.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * The booking was stored: says so and closes the form. A refusal shows the server's message
 * (which field of the form is wrong).
 */
public class BookRoomSubmitCallback extends LoadCallback {

	final BookRoom room;

	public BookRoomSubmitCallback(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onSuccess(String result) {
		// The answer body is not read; any success counts as a booking.
		Toast.makeText(room, "预订成功", Toast.LENGTH_SHORT).show();
		room.goBack();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(room, strMsg, Toast.LENGTH_SHORT).show();
	}
}
