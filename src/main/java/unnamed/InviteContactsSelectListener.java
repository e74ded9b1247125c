/*
 * Adapts ContactSelectListener to InviteContacts by passing the chat item straight to its select
 * method, unchanged.
 */
package unnamed;

import com.veltelix.travel.ui.InviteContacts;

/**
 * Tells InviteContacts which contact's check box was tapped.
 */
public class InviteContactsSelectListener implements ContactSelectListener {

	final InviteContacts invite;

	public InviteContactsSelectListener(InviteContacts invite) {
		this.invite = invite;
	}

	@Override
	public void select(ChatItem contact) {
		invite.select(contact);
	}
}
