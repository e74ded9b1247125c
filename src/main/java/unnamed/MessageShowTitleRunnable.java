/*
 * Runnable that calls the static MessageMain_.callSuperShowTitle with the screen held from
 * construction.
 */
package unnamed;

import com.veltelix.travel.ui.MessageMain_;

/**
 * Posted by MessageMain_.showTitle: runs MessageMain's showTitle once the views are bound.
 */
public class MessageShowTitleRunnable implements Runnable {

	final MessageMain_ main;

	public MessageShowTitleRunnable(MessageMain_ main) {
		this.main = main;
	}

	@Override
	public void run() {
		MessageMain_.callSuperShowTitle(main);
	}
}
