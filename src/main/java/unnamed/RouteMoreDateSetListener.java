/*
 * Called by the date picker with the chosen day, and writes it as text into RouteMore's date
 * field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltelix.travel.ui.route.RouteMore;

/**
 * Writes the day picked in the date picker into the date of RouteMore's search form, as yyyy-M-d
 * (monthOfYear is zero-based).
 */
public class RouteMoreDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final RouteMore routeMore;

	public RouteMoreDateSetListener(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The parentheses make the month an integer sum before it joins the string; without them
		// monthOfYear 2 would become "21", not "3". monthOfYear 2 with dayOfMonth 5 gives "-3-5",
		// with no zero padding.
		routeMore.timeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
