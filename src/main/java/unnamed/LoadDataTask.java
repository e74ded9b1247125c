/*
 * Runnable that calls InviteMember_.callLoadData on the given screen when the posted task runs; it
 * keeps no other state.
 */
package unnamed;

import com.veltelix.travel.ui.chat.InviteMember_;

/**
 * Posted by InviteMember_.loadData: loads the friends to pick from once the views are bound.
 */
public class LoadDataTask implements Runnable {

	final InviteMember_ member;

	public LoadDataTask(InviteMember_ member) {
		this.member = member;
	}

	@Override
	public void run() {
		InviteMember_.callLoadData(member);
	}
}
