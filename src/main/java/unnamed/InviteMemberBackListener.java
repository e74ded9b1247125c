/*
 * Forwards the tap to InviteMember.goBack. Nothing from the clicked view is read, and no state is
 * held here.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.InviteMember;

/**
 * Back button of the friend picker.
 */
public class InviteMemberBackListener implements View.OnClickListener {

	final InviteMember member;

	public InviteMemberBackListener(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		member.goBack();
	}
}
