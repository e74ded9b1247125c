/*
 * Forwards a tap on the back button to SameWantPerson.onBackClick and keeps no other state.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The back button of the same-want screen: goes back.
 */
public class SameWantBackClickListener implements View.OnClickListener {

	final SameWantPerson page;

	public SameWantBackClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onBackClick();
	}
}
