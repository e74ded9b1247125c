/*
 * Forwards a tap on the notice tab to MessageRoute.openSystemMessage and does nothing else.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageRoute;

/**
 * Notice tab of the route messages: opens the system messages.
 */
public class RouteNoticeClickListener implements View.OnClickListener {

	final MessageRoute route;

	public RouteNoticeClickListener(MessageRoute route) {
		this.route = route;
	}

	@Override
	public void onClick(View v) {
		route.openSystemMessage();
	}
}
