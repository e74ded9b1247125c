/*
 * Forwards a click on the OK button to SetGroupName.onSaveClick, which reads the typed name
 * itself.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.SetGroupName;

/**
 * OK button of the group name dialog: saves the name typed.
 */
public class SetGroupNameOkListener implements View.OnClickListener {

	final SetGroupName dialog;

	public SetGroupNameOkListener(SetGroupName dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.onSaveClick();
	}
}
