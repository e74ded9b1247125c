/*
 * Writes the picked date into BookRoom through its static setters, then shows it in the field that
 * dateText returns. Subclasses change only that field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * The check-in date picked on the booking form: kept as the pickers' date and shown as year-month-day.
 */
public class CheckInDateListener implements DatePickerDialog.OnDateSetListener {

	final BookRoom room;

	public CheckInDateListener(BookRoom room) {
		this.room = room;
	}

	/** The field that shows the date picked. */
	TextView dateText() {
		return room.inHotelTime;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		BookRoom.setYear(room, year);
		BookRoom.setMonth(room, monthOfYear);
		BookRoom.setDay(room, dayOfMonth);
		// monthOfYear counts from 0, so the first month is shown as 1 while the stored month stays
		// 0-based.
		dateText().setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
