/*
 * Forwards the tab tap to MessageRoute.openMessageMain. The clicked view is ignored, so any tab
 * view could reuse this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageRoute;

/**
 * Contact tab of the route messages: opens the chat list.
 */
public class RouteContactClickListener implements View.OnClickListener {

	final MessageRoute route;

	public RouteContactClickListener(MessageRoute route) {
		this.route = route;
	}

	@Override
	public void onClick(View v) {
		route.openMessageMain();
	}
}
