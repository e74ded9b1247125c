/*
 * A click anywhere on the view calls publishRoute.showEndDatePicker; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Clicks on the end date of PublishRoute: opens its date picker.
 */
public class EndDateClickListener implements View.OnClickListener {

	private final PublishRoute publishRoute;

	public EndDateClickListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onClick(View v) {
		publishRoute.showEndDatePicker();
	}
}
