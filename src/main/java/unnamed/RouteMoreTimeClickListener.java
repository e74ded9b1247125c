/*
 * Forwards a tap on RouteMore's date field to onPickDateClick, which opens the picker.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMore;

/**
 * Clicks on the date field of RouteMore: opens the date picker.
 */
public class RouteMoreTimeClickListener implements View.OnClickListener {

	private final RouteMore routeMore;

	public RouteMoreTimeClickListener(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onClick(View v) {
		routeMore.onPickDateClick();
	}
}
