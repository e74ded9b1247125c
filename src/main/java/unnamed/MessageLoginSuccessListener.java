/*
 * Runnable that calls MessageMain.loadChats when run, the same reload MessageHandler performs.
 */
package unnamed;

import com.veltelix.travel.ui.MessageMain;

/**
 * A successful sign-in on the message screen: loads the chats again.
 */
public class MessageLoginSuccessListener implements Runnable {

	final MessageMain main;

	public MessageLoginSuccessListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void run() {
		main.loadChats();
	}
}
