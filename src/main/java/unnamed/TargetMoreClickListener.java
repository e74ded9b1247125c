/*
 * Forwards a click on the target side's "more" button to RouteIndex.openTargetMore; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the target side's "more" button of RouteIndex: opens RouteMore for target cities.
 */
public class TargetMoreClickListener implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public TargetMoreClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.openTargetMore();
	}
}
