/*
 * Forwards a click on the close button to SetGroupName.onCloseClick; this listener holds nothing
 * but the dialog.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.SetGroupName;

/**
 * Close button of the group name dialog.
 */
public class SetGroupNameCloseListener implements View.OnClickListener {

	final SetGroupName dialog;

	public SetGroupNameCloseListener(SetGroupName dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.onCloseClick();
	}
}
