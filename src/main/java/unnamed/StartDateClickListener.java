/*
 * Forwards a click on the start date field to PublishRoute.showStartDatePicker; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Clicks on the start date of PublishRoute: opens its date picker.
 */
public class StartDateClickListener implements View.OnClickListener {

	private final PublishRoute publishRoute;

	public StartDateClickListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onClick(View v) {
		publishRoute.showStartDatePicker();
	}
}
