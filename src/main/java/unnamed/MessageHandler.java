/*
 * Bound to the main looper, so background threads can send to it while loadChats still runs on the
 * UI thread. The message's what and contents are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltelix.travel.ui.MessageMain;

/**
 * The message screen's handler (MessageMain.messageHandler): any message sent to it reloads the
 * chat list, on the main thread.
 */
public class MessageHandler extends Handler {

	public final MessageMain main;

	public MessageHandler(MessageMain main) {
		super(Looper.getMainLooper());
		this.main = main;
	}

	@Override
	public void handleMessage(Message msg) {
		main.loadChats();
	}
}
