package unnamed;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Answer to one invitation sent from the invite-by-search screen: the same as
 * TeamInviteSendCallback.
 */
public class InviteSearchSendCallback extends TeamInviteSendCallback {

	public InviteSearchSendCallback(TeamInviteSearch page) {
		super(page);
	}
}
