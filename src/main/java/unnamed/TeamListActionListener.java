/*
 * One object serves as both the team-row listener and the member-row listener for a TeamList page.
 * Each button becomes a call on that page.
 */
package unnamed;

import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.TeamList;

/**
 * The row buttons of the team list's lists: join a team, add a member as a contact, and the
 * creator's admin button, which opens the remove-a-member popup.
 */
public class TeamListActionListener implements TeamActionListener, MemberActionListener {

	final TeamList page;

	public TeamListActionListener(TeamList page) {
		this.page = page;
	}

	@Override
	public void onJoin(GroupModel group) {
		page.joinTeam(group);
	}

	@Override
	public void onAddContact(UserModel user) {
		page.addContact(user);
	}

	@Override
	public void onAdmin(UserModel user) {
		// The tapped user is not passed on, because manageMembers takes no argument.
		page.manageMembers();
	}
}
