/*
 * Callback contract that hands over the group whose join button was pressed.
 */
package unnamed;

import com.veltelix.travel.model.GroupModel;

/**
 * Hears the join button of a row of JoinableTeamListAdapter.
 */
public interface TeamActionListener {

	void onJoin(GroupModel group);
}
