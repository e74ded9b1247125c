/*
 * Calls MemberLocation_.callSuperLoadTeamInfo when run, so the load happens wherever and whenever
 * the runnable is posted.
 */
package unnamed;

import com.veltelix.travel.ui.team.MemberLocation_;

/**
 * Loads the team's members for the locations popup once onCreate has returned (MemberLocation_
 * posts it).
 */
public class MemberLocationLoadRunnable implements Runnable {

	final MemberLocation_ page;

	public MemberLocationLoadRunnable(MemberLocation_ page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.callSuperLoadTeamInfo();
	}
}
