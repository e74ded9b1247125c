/*
 * Forwards a click on the cancel button to SetGroupName.onCancelClick; this listener holds nothing
 * but the dialog.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.SetGroupName;

/**
 * Cancel button of the group name dialog.
 */
public class SetGroupNameCancelListener implements View.OnClickListener {

	final SetGroupName dialog;

	public SetGroupNameCancelListener(SetGroupName dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.onCancelClick();
	}
}
