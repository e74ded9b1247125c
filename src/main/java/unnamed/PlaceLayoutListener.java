/*
 * One-shot global layout listener registered on a new place tag; after the first pass it triggers
 * a second layout of placesLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Once a new place tag of PublishRoute has been laid out (its width known), lays the tag row out
 * again so that the tags flow into lines; then stops listening.
 */
public class PlaceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final PublishRoute publishRoute;
	private final View tag;

	public PlaceLayoutListener(PublishRoute publishRoute, View tag) {
		this.publishRoute = publishRoute;
		this.tag = tag;
	}

	@Override
	public void onGlobalLayout() {
		// Removed before requestLayout, since that causes another global layout pass and the
		// listener would otherwise fire on every one.
		tag.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		publishRoute.placesLayout.requestLayout();
	}
}
