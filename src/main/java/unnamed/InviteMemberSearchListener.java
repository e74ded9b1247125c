/*
 * Forwards a click on the friend picker's search button straight to InviteMember.search; the
 * listener keeps no state besides the screen it calls.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.InviteMember;

/**
 * Search button of the friend picker: finds friends by name.
 */
public class InviteMemberSearchListener implements View.OnClickListener {

	final InviteMember member;

	public InviteMemberSearchListener(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		member.search();
	}
}
