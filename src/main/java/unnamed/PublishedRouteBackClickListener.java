/*
 * Delegates the back click to PublishedRoute.onBackClicked and ignores which view was tapped, so
 * what back does is decided entirely by the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * Clicks on the back button of PublishedRoute.
 */
public class PublishedRouteBackClickListener implements View.OnClickListener {

	private final PublishedRoute publishedRoute;

	public PublishedRouteBackClickListener(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onClick(View v) {
		publishedRoute.onBackClicked();
	}
}
