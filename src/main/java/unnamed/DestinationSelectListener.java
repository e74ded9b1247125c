/*
 * Adds one step to CitySpinnerListener: the selected position is stored in route.selectedDestProv,
 * and then the parent's handler runs.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * The destination province spinner of PublishRoute: keeps the chosen province and fills the
 * destination city spinner with its cities (CitySpinnerListener).
 */
public class DestinationSelectListener extends CitySpinnerListener {

	public DestinationSelectListener(PublishRoute route) {
		super(route);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Set before super runs, so the parent's handler already sees the new index.
		route.selectedDestProv = position;
		super.onItemSelected(parent, view, position, id);
	}
}
