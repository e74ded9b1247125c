/*
 * Two callbacks, each given the UserModel of the row whose view was tapped.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * Hears the taps on a row of FriendListAdapter: the user's head picture or the row's button.
 */
public interface UserListListener {

	void onHeadClick(UserModel user);

	void onButtonClick(UserModel user);
}
