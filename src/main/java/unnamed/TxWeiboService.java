/*
 * The Weibo token is kept in one private SharedPreferences file and read back on every call. So
 * keep must run after a successful authorize and before register, login, userInfo or send.
 * register and login post the kept openID as weiboID, and userInfo and send build an SDK client
 * from the kept accessToken. setCallback must run before register or login.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.veltelix.travel.model.LoginModel;

/**
 * The app's side of Tencent Weibo. authorize signs in through Weibo and keep stores the token it
 * gives (SharedPreferences). register makes a new account bound to that Weibo account, login binds
 * it to an existing account; both go to the server and answer the callback that the Weibo form set
 * (setCallback: one for every sender, so the existing-account screen answers to the form that
 * opened it). userInfo asks Weibo for the Weibo account's profile. send shares a message of the app
 * on Weibo; cancel forgets the Weibo account.
 */
public class TxWeiboService {

	private static final String PREFS = "tx_weibo";
	private static final String ACCESS_TOKEN = "accessToken";
	private static final String OPEN_ID = "openID";

	private static LoadCallback callback;

	private final Context context;

	public TxWeiboService(Context context) {
		this.context = context;
	}

	public void setCallback(LoadCallback callback) {
		TxWeiboService.callback = callback;
	}

	public void authorize(OnAuthListener listener) {
		// The listener is registered before auth starts, so the SDK's answer reaches it.
		AuthHelper.register(context, listener);
		AuthHelper.auth(context, "");
	}

	public void keep(WeiboToken token) {
		// commit writes synchronously, so the token is already stored for a register or login that
		// comes right after.
		prefs(context).edit().putString(ACCESS_TOKEN, token.accessToken).putString(OPEN_ID, token.openID)
				.commit();
	}

	public void register(LoginModel model) {
		ApiClient.post("/weibo/register", ApiClient.params("account", model.account, "email", model.email,
				"passWord", model.passWord, "gender", model.gender,
				"weiboID", prefs(context).getString(OPEN_ID, "")), callback);
	}

	/** model.email is the existing account's name or email. */
	public void login(LoginModel model) {
		ApiClient.post("/weibo/bind", ApiClient.params("email", model.email, "passWord", model.passWord,
				"weiboID", prefs(context).getString(OPEN_ID, "")), callback);
	}

	/** callback gets Weibo's answer as text, for InviteMessageBuilder.parseUserInfo. */
	public void userInfo(LoadCallback callback) {
		new UserAPI(new AccountModel(prefs(context).getString(ACCESS_TOKEN, ""))).getUserInfo(context,
				new TxWeiboUserInfoCallback(callback));
	}

	public void send(String message) {
		new WeiboAPI(new AccountModel(prefs(context).getString(ACCESS_TOKEN, ""))).addWeibo(context, message,
				new TxWeiboShareCallback());
	}

	public static void cancel(Context context) {
		// clear removes every key of this file, token and openID alike, and then the SDK
		// unregisters.
		prefs(context).edit().clear().commit();
		AuthHelper.unregister(context);
	}

	/**
	 * Every instance and the static cancel use this one file, so a token kept by one is read by
	 * the others.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
