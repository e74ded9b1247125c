/*
 * Wraps each account call in an ApiClient.post of named parameters to a fixed path, leaving the
 * answer to the caller's LoadCallback. bindPhone and loadUserCard read the shared AppState user,
 * so one must be set before they run. signIn is the local step after a successful login: it
 * updates AppState and the application's user id, stores the account in private preferences, then
 * starts the main screen in a fresh task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.LoginModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.TravelMainActivity;

/**
 * The app's account requests, each posting to one path of the server and handing the answer to the
 * callback: register, bind a phone number, sign in, forgotten password, the version check and a
 * user's card. signIn makes a user the signed-in one (AppState, and the application's user id),
 * remembers their account for the login form (SharedPreferences) and opens the tabbed main screen.
 */
public class UserService {

	/**
	 * File name and key for the remembered account; savedAccount and saveAccount must use the same
	 * pair.
	 */
	private static final String PREFS = "user_service";
	private static final String SAVED_ACCOUNT = "savedAccount";

	private final Context context;

	public UserService(Context context) {
		this.context = context;
	}

	/**
	 * Only these four LoginModel fields are sent; anything else on the model stays local.
	 */
	public void register(LoginModel user, LoadCallback callback) {
		ApiClient.post("/user/register", ApiClient.params("account", user.account, "email", user.email,
				"passWord", user.passWord, "gender", user.gender), callback);
	}

	/** Binds a phone number to the user who has just registered (AppState's user). */
	public void bindPhone(String phoneNum, LoadCallback callback) {
		ApiClient.post("/user/phone", ApiClient.params("userID", AppState.currentUser.userID,
				"phoneNum", phoneNum), callback);
	}

	/** account is the account name or the email. */
	public void login(String account, String passWord, LoadCallback callback) {
		ApiClient.post("/user/login", ApiClient.params("account", account, "passWord", passWord), callback);
	}

	/** Asks for a new password for the account (name or email); the answer is the email it goes to. */
	public void forgetPassword(String account, LoadCallback callback) {
		ApiClient.post("/user/forgetpass", ApiClient.params("account", account), callback);
	}

	/** Asks for a version newer than versionCode: {versionCode, versionName}, or "" when none is. */
	public void checkVersion(int versionCode, LoadCallback callback) {
		ApiClient.post("/app/version", ApiClient.params("versionCode", versionCode), callback);
	}

	/** The card (UserCardModel) of the user uid, with the distance of their want from the signed-in user. */
	public static void loadUserCard(long uid, LoadCallback callback) {
		// Coordinates go as degrees times 1E6 cast to int, which truncates toward zero: 30.5
		// becomes 30500000 and -0.0000005 becomes 0.
		ApiClient.post("/user/card", ApiClient.params("uid", uid, "latitude",
				(int) (AppState.currentUser.location.locLatitude * 1E6), "longitude",
				(int) (AppState.currentUser.location.locLongitude * 1E6)), callback);
	}

	/** The account of the user who signed in last, or "" before anyone has. */
	public String savedAccount() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SAVED_ACCOUNT, "");
	}

	/** Remembers account as the one the login form offers next time. */
	public void saveAccount(String account) {
		// commit writes synchronously on the calling thread and returns whether it succeeded; that
		// result is ignored here.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(SAVED_ACCOUNT, account).commit();
	}

	/** Makes user the signed-in user, remembers the account and opens the main screen alone. */
	public void signIn(UserModel user) {
		// The user is stored before the new screen starts, so that screen already finds it in
		// AppState.
		AppState.setCurrentUser(user);
		((BaseApplication) context.getApplicationContext()).setUserId(user.userID);
		saveAccount(user.account);
		Intent intent = new Intent(context, ActivityClassMapper.getActivityClass(TravelMainActivity.class));
		// NEW_TASK with CLEAR_TASK drops every activity of the task, so back cannot return to the
		// login screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
