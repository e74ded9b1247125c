package unnamed;

import android.content.Context;

import com.veltelix.travel.model.LocationModel;
import com.veltelix.travel.model.UserModel;

/**
 * What the app keeps of its user on the phone: the account that the login form offers next time
 * (the same preference that UserService.signIn writes and savedAccount reads), and the user's
 * current position.
 */
public class UserStore {

	public static void save(Context context, UserModel user) {
		context.getSharedPreferences("user_service", Context.MODE_PRIVATE).edit()
				.putString("savedAccount", user.account).commit();
	}

	/** The signed-in user's last known position. */
	public static LocationModel getLocation(Context context) {
		return AppState.currentUser.location;
	}
}
