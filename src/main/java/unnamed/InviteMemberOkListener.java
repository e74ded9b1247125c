/*
 * Calls InviteMember.invitePicked with no arguments, so the picker must already hold the
 * selection. The listener keeps only the picker.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.InviteMember;

/**
 * OK button of the friend picker: adds the friends picked to the group.
 */
public class InviteMemberOkListener implements View.OnClickListener {

	final InviteMember member;

	public InviteMemberOkListener(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		member.invitePicked();
	}
}
