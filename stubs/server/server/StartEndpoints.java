package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The account paths: register (by form, or bound to Tencent Weibo), bind a phone number, sign in
 * (also binding Weibo to an existing account), ask for a forgotten password, and the app's newest
 * version. Users go into data.users keyed as the app's UserModel fields, their
 * passwords into data.passwords. Weibo bindings are kept in "start.weibo" ({userID, weiboID}),
 * password-reset requests in "start.resets" ({userID, email, time}), and the published versions of
 * the app in "start.versions" ({versionCode, versionName}).
 */
public class StartEndpoints {

	static final String WEIBO = "start.weibo";
	static final String RESETS = "start.resets";
	static final String VERSIONS = "start.versions";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/user/register", request -> Data.copy(register(data, request)));
		server.route("/user/phone", request -> {
			JSONObject user = data.user(request.id("userID"));
			user.put("phoneNum", request.need("phoneNum"));
			return Data.copy(user);
		});
		server.route("/user/login", request -> Data.copy(signIn(data, request.need("account"),
				request.need("passWord"))));
		server.route("/user/forgetpass", request -> {
			JSONObject user = find(data, request.need("account"));
			data.table(RESETS).add(new JSONObject().put("userID", user.getLong("userID"))
					.put("email", user.optString("email")).put("time", System.currentTimeMillis() / 1000));
			return user.optString("email");
		});
		server.route("/weibo/register", request -> {
			JSONObject user = register(data, request);
			bindWeibo(data, user, request.str("weiboID"));
			return Data.copy(user);
		});
		server.route("/weibo/bind", request -> {
			JSONObject user = signIn(data, request.need("email"), request.need("passWord"));
			bindWeibo(data, user, request.str("weiboID"));
			return Data.copy(user);
		});
		server.route("/app/version", request -> {
			JSONObject newest = null;
			for (JSONObject version : data.table(VERSIONS)) {
				if (newest == null || version.getInt("versionCode") > newest.getInt("versionCode")) {
					newest = version;
				}
			}
			if (newest == null || newest.getInt("versionCode") <= request.num("versionCode", 0)) {
				return null;
			}
			return Data.copy(newest);
		});
	}

	/** A new user from account, email, passWord and gender; account and email are each taken once. */
	static JSONObject register(Data data, Request request) throws Refused, JSONException {
		String account = request.need("account");
		String email = request.need("email");
		String passWord = request.need("passWord");
		for (JSONObject user : data.users.values()) {
			if (account.equals(user.optString("account"))) {
				throw new Refused(3, "这个用户名已经有人用了");
			}
			if (email.equalsIgnoreCase(user.optString("email"))) {
				throw new Refused(3, "这个邮箱已经注册过了");
			}
		}
		long id = data.nextId();
		JSONObject user = new JSONObject().put("userID", id).put("account", account).put("email", email)
				.put("gender", request.num("gender", 4));
		data.users.put(id, user);
		data.passwords.put(id, passWord);
		return user;
	}

	/** The user whose account or email is name, when the password is theirs. */
	static JSONObject signIn(Data data, String name, String passWord) throws Refused, JSONException {
		JSONObject user = find(data, name);
		if (!passWord.equals(data.passwords.get(user.getLong("userID")))) {
			throw new Refused(5, "密码错误");
		}
		return user;
	}

	/** The user whose account is name, or whose email is name (any case); refused when none. */
	static JSONObject find(Data data, String name) throws Refused {
		for (JSONObject user : data.users.values()) {
			if (name.equals(user.optString("account")) || name.equalsIgnoreCase(user.optString("email"))) {
				return user;
			}
		}
		throw new Refused(4, "该账号不存在");
	}

	/** Binds the Weibo account weiboID to user, in place of any account bound before. */
	static void bindWeibo(Data data, JSONObject user, String weiboID) throws JSONException {
		List<JSONObject> bindings = data.table(WEIBO);
		for (int i = bindings.size() - 1; i >= 0; i--) {
			if (bindings.get(i).getLong("userID") == user.getLong("userID")) {
				bindings.remove(i);
			}
		}
		bindings.add(new JSONObject().put("userID", user.getLong("userID")).put("weiboID", weiboID));
	}
}
