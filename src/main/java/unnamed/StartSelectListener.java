/*
 * Specialises CitySpinnerListener for the start side: it records the start province, then lets the
 * parent fill the spinner returned by citySpinner().
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * The start province spinner of PublishRoute: keeps the chosen province and fills the start city
 * spinner with its cities (CitySpinnerListener), on the user's own city when it is one of them.
 */
public class StartSelectListener extends CitySpinnerListener {

	public StartSelectListener(PublishRoute route) {
		super(route);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The province position is stored before the parent runs, so it is already set when the
		// parent fills the city spinner.
		route.selectedStartProv = position;
		super.onItemSelected(parent, view, position, id);
	}

	@Override
	Spinner citySpinner() {
		return route.startCitySpinner;
	}
}
