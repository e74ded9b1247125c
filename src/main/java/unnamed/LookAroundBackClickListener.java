/*
 * Passes a click on the back button to LookAroundMain.openMainPage; the listener holds only that
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LookAroundMain;

/**
 * The back button of the nearby wants list: opens the main screen.
 */
public class LookAroundBackClickListener implements View.OnClickListener {

	final LookAroundMain page;

	public LookAroundBackClickListener(LookAroundMain page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.openMainPage();
	}
}
