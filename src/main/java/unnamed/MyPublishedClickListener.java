/*
 * Delegates the published button's click to RouteMain.openPublished, keeping only a final
 * reference to the screen, so what opening means is decided entirely in RouteMain.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMain;

/**
 * Clicks on the "my published" button of RouteMain: opens the user's published routes.
 */
public class MyPublishedClickListener implements View.OnClickListener {

	private final RouteMain routeMain;

	public MyPublishedClickListener(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onClick(View v) {
		routeMain.openPublished();
	}
}
