/*
 * Click listener that passes the press to PublishRoute.onAddPlaceClick.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Clicks on the add button beside PublishRoute's place field: adds the place as a tag.
 */
public class AddPlaceClickListener implements View.OnClickListener {

	/**
	 * The screen whose handler runs on each click.
	 */
	private final PublishRoute publishRoute;

	public AddPlaceClickListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onClick(View v) {
		publishRoute.onAddPlaceClick();
	}
}
