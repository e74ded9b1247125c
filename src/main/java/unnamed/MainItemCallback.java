/*
 * Adapter callback for the special-room list. It turns a clicked item into a booking screen
 * launch, with the room put in a bundle as a serializable extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.ui.bnb.BnbMain;
import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * A special room chosen on a hotel's main screen: opens the booking form for it.
 */
public class MainItemCallback implements AdapterCallback {

	final BnbMain main;

	public MainItemCallback(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onItemClick(int position, Object item) {
		// The item must be a BnbRoomModel; any other type throws ClassCastException here.
		openBooking(main, (BnbRoomModel) item);
	}

	/**
	 * Opens the booking form for room (BookRoom reads "parameterRoomListModel"), for TodayPrice's
	 * rooms too.
	 */
	static void openBooking(Activity screen, BnbRoomModel room) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterRoomListModel", room);
		// The target class comes from ActivityClassMapper, not from BookRoom directly.
		Intent intent = new Intent(screen, ActivityClassMapper.getActivityClass(BookRoom.class));
		intent.putExtras(bundle);
		screen.startActivity(intent);
	}
}
