/*
 * Holds no logic: the four view fields start null and are set by whoever inflates the row, next to
 * the owning adapter.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches the views of one contact row: name, account, state text and the invite check box.
 */
class InviteContactsHolder {

	final InviteContactsAdapter adapter;

	TextView name;
	TextView account;
	TextView state;
	CheckBox check;

	InviteContactsHolder(InviteContactsAdapter adapter) {
		this.adapter = adapter;
	}
}
