/*
 * Forwards a click on the list tab to SameWantPerson.onShowListClick; the clicked view is ignored,
 * so any view may carry this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The list tab (showListLayout) of the same-want screen: shows the list.
 */
public class SameWantShowListClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantShowListClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onShowListClick();
	}
}
