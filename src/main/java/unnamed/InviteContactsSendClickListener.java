/*
 * Calls InviteContacts.sendInvitation with no arguments, so InviteContacts must already hold the
 * ticked contacts. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.InviteContacts;

/**
 * The send button of InviteContacts: texts the invitation to the contacts ticked.
 */
public class InviteContactsSendClickListener implements View.OnClickListener {

	final InviteContacts invite;

	public InviteContactsSendClickListener(InviteContacts invite) {
		this.invite = invite;
	}

	@Override
	public void onClick(View v) {
		invite.sendInvitation();
	}
}
