/*
 * Holds the dialog's texts and listener in final fields for EditDialog to read. show() guards
 * against a second dialog by checking the shared AppState.editDialogShowing flag.
 */
package unnamed;

import android.content.Context;

/**
 * A one-line question (EditDialog shows it): title is the question, hint the field's hint; okText
 * and cancelText replace the buttons' own words when not empty; the listener hears the button
 * pressed and the text typed. Only one such dialog is shown at a time.
 */
public class EditDialogOwner {

	public final Context context;
	public final EditDialogListener listener;
	public final String title;
	public final String hint;
	public final String okText;
	public final String cancelText;

	public EditDialogOwner(Context context, EditDialogListener listener, String title, String hint,
			String okText, String cancelText) {
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.hint = hint;
		this.okText = okText;
		this.cancelText = cancelText;
	}

	/** Shows the dialog, unless one is already showing. */
	public void show() {
		// When the flag is already set, show() does nothing and the listener hears nothing from
		// this owner.
		if (!AppState.editDialogShowing) {
			new EditDialog(this, context).show();
		}
	}
}
