/*
 * Tied to one position in the adapter's wants; the model is looked up again on every change.
 */
package unnamed;

import android.widget.CompoundButton;

import com.veltelix.travel.model.WantModel;

/**
 * The check box of a WantInviteAdapter row: keeps the publisher's isCheck in step with the box and
 * tells the list's listener that the want at its position was ticked or cleared.
 */
public class WantCheckListener implements CompoundButton.OnCheckedChangeListener {

	final WantInviteAdapter adapter;
	private final int position;

	WantCheckListener(WantInviteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		((WantModel) adapter.wants.get(position)).um.isCheck = checked;
		// Android fires this listener for programmatic setChecked calls that change the box too,
		// so those also update isCheck and reach the listener.
		adapter.listener.onWantChecked((WantModel) adapter.wants.get(position), checked);
	}
}
