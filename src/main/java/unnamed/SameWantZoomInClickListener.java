/*
 * Forwards a zoom-in click to SameWantPerson.onZoomInClick; the page keeps the map and its zoom
 * level, and this listener holds nothing else.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The zoom-in button (bigButt) of the same-want map.
 */
public class SameWantZoomInClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantZoomInClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onZoomInClick();
	}
}
