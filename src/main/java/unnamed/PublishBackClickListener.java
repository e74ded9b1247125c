/*
 * Forwards the back button's click to PublishRoute.onBackClick, so what leaving does is decided by
 * that method alone.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Clicks on the back button of PublishRoute.
 */
public class PublishBackClickListener implements View.OnClickListener {

	private final PublishRoute publishRoute;

	public PublishBackClickListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onClick(View v) {
		publishRoute.onBackClick();
	}
}
