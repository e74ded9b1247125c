/*
 * A click calls routeIndex.openNowMore on the screen given at construction; the clicked view
 * itself is not used.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the departure side's "more" button of RouteIndex: opens RouteMore for departure cities.
 */
public class FromMoreClickListener implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public FromMoreClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.openNowMore();
	}
}
