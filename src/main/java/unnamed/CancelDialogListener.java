/*
 * Dismisses the confirmation dialog without sending any request, so the user's auth_type is never
 * changed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * The dismiss button of the auth details' "cancel the auth?" dialog: closes the dialog and keeps
 * the auth.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

	final AuthInfo info;

	public CancelDialogListener(AuthInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the dialog is touched; the auth details screen stays open.
		dialog.dismiss();
	}
}
