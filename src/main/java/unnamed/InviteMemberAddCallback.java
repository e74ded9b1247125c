/*
 * On success the reply body is ignored and InviteMember.onInvited is called. On failure the error
 * message is toasted and the picker stays open.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.chat.InviteMember;

/**
 * The friends picked were added to the group: the friend picker closes.
 */
public class InviteMemberAddCallback extends LoadCallback {

	final InviteMember member;

	public InviteMemberAddCallback(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onSuccess(String result) {
		member.onInvited();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(member, strMsg, Toast.LENGTH_SHORT).show();
	}
}
