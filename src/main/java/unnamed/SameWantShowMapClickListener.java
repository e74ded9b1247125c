/*
 * Forwards a click on the map tab to SameWantPerson.onShowMapClick; the clicked view is ignored,
 * so any view may carry this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The map tab (showMapLayout) of the same-want screen: shows the map and loads its wants.
 */
public class SameWantShowMapClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantShowMapClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onShowMapClick();
	}
}
