/*
 * Holds only the context. show() reads AppState.exitDialogShowing and builds a new ExitAppDialog
 * only when the flag is false; otherwise the call does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Asks whether to leave the app (ExitAppDialog shows it): OK signs the user out and closes every
 * screen, the other buttons only close the dialog. Only one such dialog is shown at a time.
 */
public class ExitConfirmDialog {

	public final Context context;

	public ExitConfirmDialog(Context context) {
		this.context = context;
	}

	/** Shows the dialog, unless one is already showing. */
	public void show() {
		if (!AppState.exitDialogShowing) {
			new ExitAppDialog(this, context).show();
		}
	}
}
