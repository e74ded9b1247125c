/*
 * Forwards a tap on the map's location button to SameWantPerson.onLocateClick.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The location button of the same-want map: centres it on the signed-in user.
 */
public class SameWantLocateClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantLocateClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onLocateClick();
	}
}
