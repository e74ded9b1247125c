/*
 * A single-method callback, handed the UserModel behind the tapped marker.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * Told by NearbyUserOverlay which user's marker was tapped.
 */
public interface UserClickListener {

	void onUserClick(UserModel user);
}
