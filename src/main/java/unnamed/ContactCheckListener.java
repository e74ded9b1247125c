/*
 * Handles a tap on a contact row's check box: it passes the contact at the captured position to
 * the adapter's select listener, then copies the box's new checked state into that item's
 * summaryVisible flag, which the adapter reads when it redraws the row.
 */
package unnamed;

import android.view.View;

class ContactCheckListener implements View.OnClickListener {
    private final int position;
    private final InviteContactsHolder holder;
    final InviteContactsAdapter adapter;

    ContactCheckListener(InviteContactsAdapter adapter, int position, InviteContactsHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    	// select runs before the flag is written, so the listener still sees the item's previous
    	// summaryVisible value.
    	adapter.listener.select((ChatItem)adapter.contacts.get(position));
    	// keep the item's selection state in step with the check box
    	if (!holder.check.isChecked()) {
    		((ChatItem)adapter.contacts.get(position)).summaryVisible = false;
    		holder.check.setChecked(false);
    	}else {
    		((ChatItem)adapter.contacts.get(position)).summaryVisible = true;
    		holder.check.setChecked(true);
		}
    }
}
