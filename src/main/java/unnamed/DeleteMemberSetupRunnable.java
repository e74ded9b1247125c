/*
 * When run, calls callSuperSetupWindow on the DeleteMember_ it was built with; it holds no other
 * state.
 */
package unnamed;

import com.veltelix.travel.ui.team.DeleteMember_;

/**
 * Sizes the remove-a-member popup and loads the team's members once onCreate has returned
 * (DeleteMember_ posts it).
 */
public class DeleteMemberSetupRunnable implements Runnable {

	final DeleteMember_ page;

	public DeleteMemberSetupRunnable(DeleteMember_ page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.callSuperSetupWindow();
	}
}
