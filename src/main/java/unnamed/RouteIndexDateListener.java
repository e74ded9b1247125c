/*
 * A listener for a DatePickerDialog; each pick replaces the search date text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Writes the day picked in the date picker into the date of RouteIndex's search form, as yyyy-M-d
 * (monthOfYear is zero-based).
 */
public class RouteIndexDateListener implements DatePickerDialog.OnDateSetListener {

	private final RouteIndex routeIndex;

	public RouteIndexDateListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Adds 1 to the zero-based month and writes no zero padding; for example, month index 0
		// and day 7 give "-1-7" after the year.
		routeIndex.searchTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
