/*
 * Sends a click on the my-routes tab to JoinedRoute.onCloseClick, so the tab reuses the screen's
 * own close action; the clicked view is never consulted.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.JoinedRoute;

/**
 * Clicks on the "my routes" tab of JoinedRoute: closes it, back to the published routes it came
 * from.
 */
public class MyRouteClickListener implements View.OnClickListener {

	private final JoinedRoute joinedRoute;

	public MyRouteClickListener(JoinedRoute joinedRoute) {
		this.joinedRoute = joinedRoute;
	}

	@Override
	public void onClick(View v) {
		joinedRoute.onCloseClick();
	}
}
