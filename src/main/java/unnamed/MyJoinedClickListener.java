/*
 * Delegates the joined button's click to RouteMain.openJoined, keeping only a final reference to
 * the screen, so what opening means is decided entirely in RouteMain.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMain;

/**
 * Clicks on the "joined" button of RouteMain: opens the routes the user joined.
 */
public class MyJoinedClickListener implements View.OnClickListener {

	private final RouteMain routeMain;

	public MyJoinedClickListener(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onClick(View v) {
		routeMain.openJoined();
	}
}
