/*
 * Forwards the back tap to MessageRoute.goBack and ignores the clicked view; closing is done by
 * the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageRoute;

/**
 * Back button of the route messages: closes the screen.
 */
public class RouteBackClickListener implements View.OnClickListener {

	final MessageRoute route;

	public RouteBackClickListener(MessageRoute route) {
		this.route = route;
	}

	@Override
	public void onClick(View v) {
		route.goBack();
	}
}
