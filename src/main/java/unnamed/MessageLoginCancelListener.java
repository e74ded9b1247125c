/*
 * Runnable whose run calls MessageMain.openMainPage, the same call the back button listener makes.
 */
package unnamed;

import com.veltelix.travel.ui.MessageMain;

/**
 * A cancelled sign-in on the message screen: back to the main screen, as the back key does.
 */
public class MessageLoginCancelListener implements Runnable {

	final MessageMain main;

	public MessageLoginCancelListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void run() {
		main.openMainPage();
	}
}
