/*
 * Resets the shared signed-in user only when the given id matches it, replacing it with a fresh
 * UserModel.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * What the app holds in memory of the signed-in user. clear signs that user out of it: AppState's
 * user becomes nobody (userID 0), keeping only the email and account that the login form may show.
 */
public class UserCache {

	public static void clear(long userId) {
		// A different id leaves AppState untouched, so clearing some other account never signs out
		// the current one.
		if (AppState.currentUser.userID == userId) {
			UserModel nobody = new UserModel();
			nobody.email = AppState.currentUser.email;
			nobody.account = AppState.currentUser.account;
			AppState.setCurrentUser(nobody);
		}
	}
}
