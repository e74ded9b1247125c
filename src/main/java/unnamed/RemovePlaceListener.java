/*
 * Each tag view gets its own listener, which holds that tag and the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Tapping a place tag of PublishRoute removes it; the tag row hides when no tag is left.
 */
public class RemovePlaceListener implements View.OnClickListener {

	private final PublishRoute publishRoute;
	/**
	 * The tag to remove, which need not be the clicked view v.
	 */
	private final View tag;

	public RemovePlaceListener(PublishRoute publishRoute, View tag) {
		this.publishRoute = publishRoute;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		publishRoute.placesLayout.removeView(tag);
		// Checked after the removal, so removing the last tag (count 1 to 0) hides the row.
		if (publishRoute.placesLayout.getChildCount() == 0) {
			publishRoute.placesLayout.setVisibility(View.GONE);
		}
	}
}
