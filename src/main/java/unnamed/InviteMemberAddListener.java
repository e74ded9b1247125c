/*
 * Calls InviteMember.toggleSearch, so each tap flips the search bar's state. The listener keeps no
 * state of its own.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.InviteMember;

/**
 * Add button of the friend picker: shows or hides the search bar.
 */
public class InviteMemberAddListener implements View.OnClickListener {

	final InviteMember member;

	public InviteMemberAddListener(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		member.toggleSearch();
	}
}
