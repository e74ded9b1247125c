/*
 * Captures an InviteMember_ and a row index, so the refresh can be posted and run later with the
 * index fixed at posting time.
 */
package unnamed;

import com.veltelix.travel.ui.chat.InviteMember_;

/**
 * Posted by InviteMember_.refreshList: shows the picked friends after row index changed.
 */
public class RefreshListTask implements Runnable {

	final InviteMember_ member;
	private final int index;

	public RefreshListTask(InviteMember_ member, int index) {
		this.member = member;
		this.index = index;
	}

	@Override
	public void run() {
		// Goes through a static helper on InviteMember_ with the stored index.
		InviteMember_.callRefreshList(member, index);
	}
}
