/*
 * Holds what a question needs and hands itself to TwoButtonDialog to show it.
 */
package unnamed;

import android.content.Context;

/**
 * A question with an OK and a cancel button (TwoButtonDialog shows it). title is the question;
 * okText and cancelText replace the buttons' own words when not empty; the listener hears the
 * button pressed. Only one such dialog is shown at a time.
 */
public class ConfirmDialog {

	public final Context context;
	public final ConfirmDialogListener listener;
	public final String title;
	public final String okText;
	public final String cancelText;

	public ConfirmDialog(Context context, ConfirmDialogListener listener, String title,
			String okText, String cancelText) {
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.okText = okText;
		this.cancelText = cancelText;
	}

	/** Shows the dialog, unless one is already showing. */
	public void show() {
		// When a two-button dialog is already showing, the call does nothing, and the listener
		// never hears from this dialog.
		if (!AppState.twoButtonShowing) {
			new TwoButtonDialog(this, context).show();
		}
	}
}
