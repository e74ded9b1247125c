/*
 * Forwards a tap on the booking form's back button to goBack; the view is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * Back button of the booking form.
 */
public class BookRoomBackListener implements View.OnClickListener {

	final BookRoom room;

	public BookRoomBackListener(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.goBack();
	}
}
