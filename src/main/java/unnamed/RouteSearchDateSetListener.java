/*
 * Called by the date picker with the chosen day, and writes it as text into RouteSearch's date
 * field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltelix.travel.ui.route.RouteSearch;

/**
 * Writes the day picked in the date picker into the date of RouteSearch's form, as yyyy-M-d
 * (monthOfYear is zero-based).
 */
public class RouteSearchDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final RouteSearch routeSearch;

	public RouteSearchDateSetListener(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 0 becomes 1. The parentheses keep the month as an integer
		// sum, not two appended digits.
		routeSearch.timeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
