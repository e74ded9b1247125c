/*
 * Maps a row tap on PublishedRoute's list to openRouteDetails with the row position; parent, view
 * and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * Taps on one of the user's routes on PublishedRoute: opens its details.
 */
public class PublishedRouteItemClickListener implements AdapterView.OnItemClickListener {

	private final PublishedRoute publishedRoute;

	public PublishedRouteItemClickListener(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the screen's own route list, so that list and the adapter must stay
		// in the same order.
		publishedRoute.openRouteDetails(position);
	}
}
