/*
 * Extends UserListListener, so an implementer must also handle the head and button taps besides
 * the check-box change.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * Hears what is done to one user's row of a list: the taps of UserListListener, and the ticking
 * or clearing of the row's check box (UserInviteAdapter).
 */
public interface UserItemListener extends UserListListener {

	void onUserChecked(UserModel user, boolean checked);
}
