/*
 * Hands a tap on the contact tab to SystemMessage.openMessageMain, holding only that screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Contact tab of the system messages: opens the chat list.
 */
public class ContactClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public ContactClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openMessageMain();
	}
}
