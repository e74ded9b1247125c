/*
 * Forwards a zoom-out click to SameWantPerson.onZoomOutClick; the page keeps the map and its zoom
 * level, and this listener holds nothing else.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The zoom-out button (smallButt) of the same-want map.
 */
public class SameWantZoomOutClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantZoomOutClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onZoomOutClick();
	}
}
