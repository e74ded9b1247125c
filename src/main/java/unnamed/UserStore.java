/*
 * Two static helpers: save goes through UserService.saveAccount, so the account lands in the same
 * preferences the login form reads, and getLocation takes the position from the in-memory AppState
 * user.
 */
package unnamed;

import android.content.Context;

import com.veltelix.travel.model.LocationModel;
import com.veltelix.travel.model.UserModel;

/**
 * What the app keeps of its user on the phone: the account that the login form offers next time
 * (kept by UserService), and the user's current position.
 */
public class UserStore {

	public static void save(Context context, UserModel user) {
		new UserService(context).saveAccount(user.account);
	}

	/** The signed-in user's last known position. */
	public static LocationModel getLocation(Context context) {
		return AppState.currentUser.location;
	}
}
