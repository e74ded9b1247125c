/*
 * Forwards a click on the place tab to SystemMessage.openRoutes, holding only the screen and
 * ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Place tab of the system messages: opens the route messages.
 */
public class PlaceClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public PlaceClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openRoutes();
	}
}
