package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * The check-out date picked on the booking form: kept as the pickers' date and shown as year-month-day.
 */
public class CheckOutDateListener implements DatePickerDialog.OnDateSetListener {

	final BookRoom room;

	public CheckOutDateListener(BookRoom room) {
		this.room = room;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		BookRoom.setYear(room, year);
		BookRoom.setMonth(room, monthOfYear);
		BookRoom.setDay(room, dayOfMonth);
		room.offHotelTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
