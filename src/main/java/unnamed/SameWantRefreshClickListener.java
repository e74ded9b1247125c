/*
 * Forwards a tap on the map's refresh button to SameWantPerson.onRefreshClick, which loads the
 * wants.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The refresh button of the same-want map: loads the wants around the map's centre.
 */
public class SameWantRefreshClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantRefreshClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onRefreshClick();
	}
}
