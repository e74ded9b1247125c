/*
 * Wraps SetGroupName_.callSetupWindow as a Runnable, so the window is sized on a later turn of the
 * main looper.
 */
package unnamed;

import com.veltelix.travel.ui.chat.SetGroupName_;

/**
 * Posted by SetGroupName_.setupWindow: sizes the dialog's window once onCreate has returned.
 */
public class SetupWindowTask implements Runnable {

	final SetGroupName_ dialog;

	public SetupWindowTask(SetGroupName_ dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		SetGroupName_.callSetupWindow(dialog);
	}
}
