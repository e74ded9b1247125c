/*
 * Forwards every click to MessageMain.openRoutes on the screen given at construction, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageMain;

/**
 * Place tab of the message screen: opens the route messages.
 */
public class MessagePlaceClickListener implements View.OnClickListener {

	final MessageMain main;

	public MessagePlaceClickListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openRoutes();
	}
}
