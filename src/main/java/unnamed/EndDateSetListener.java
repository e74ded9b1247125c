/*
 * Holds the route screen and writes the picked day straight into its endTimeText as text; nothing
 * is parsed or checked.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Writes the day picked in the date picker into the end date of PublishRoute, as yyyy-M-d
 * (monthOfYear is zero-based).
 */
public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final PublishRoute publishRoute;

	public EndDateSetListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear 0 and dayOfMonth 5 become the parts 1 and 5, so the text ends in -1-5, with
		// no zero padding.
		publishRoute.endTimeText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
