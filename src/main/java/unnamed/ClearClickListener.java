/*
 * One listener serves two screens: the constructor used sets one target and leaves the other null,
 * and onClick picks the drafts screen whenever it is set.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.TempPhotoNote;
import com.veltelix.travel.ui.route.RouteMain;

/**
 * The clear button: on the drafts it asks whether to clear them all; on the trips' main screen it
 * clears the search.
 */
public class ClearClickListener implements View.OnClickListener {

	final TempPhotoNote drafts;
	final RouteMain route;

	public ClearClickListener(TempPhotoNote drafts) {
		this.drafts = drafts;
		this.route = null;
	}

	public ClearClickListener(RouteMain route) {
		this.drafts = null;
		this.route = route;
	}

	@Override
	public void onClick(View v) {
		// drafts is null only when the listener was built for RouteMain, so route is never null on
		// the else branch.
		if (drafts != null) {
			drafts.onClearClicked();
		} else {
			route.onClearClick();
		}
	}
}
