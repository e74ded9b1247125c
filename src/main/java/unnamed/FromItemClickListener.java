/*
 * Passes only the position of the tapped grid cell to routeIndex.onFromItemClick; the parent, view
 * and id arguments are unused.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Taps on a hot departure city on RouteIndex: opens its routes.
 */
public class FromItemClickListener implements AdapterView.OnItemClickListener {

	private final RouteIndex routeIndex;

	public FromItemClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		routeIndex.onFromItemClick(position);
	}
}
