/*
 * Forwards the click straight to RouteMain.openPublish. The clicked view is ignored, so the
 * listener keeps no state besides the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMain;

/**
 * Clicks on the publish button of RouteMain: opens PublishRoute.
 */
public class PublishRouteClickListener implements View.OnClickListener {

	private final RouteMain routeMain;

	public PublishRouteClickListener(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onClick(View v) {
		routeMain.openPublish();
	}
}
