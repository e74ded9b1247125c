/*
 * Fixtures for the auth tests: authed() signs a user up and files an auth application through the
 * app's AuthPresenter with five generated photos, then records the type on the returned model;
 * tab() opens the main screen and switches to its services tab. Both need ServerRule's server
 * running.
 */
package com.veltelix.travel.auth;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.TravelMainActivity;
import com.veltelix.travel.ui.auth.AuthList_;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AuthPresenter;

/** What the auth tests share: users given an auth through the app's client, the services tab. */
final class Auth {

	/** Signs account up and has it apply for auth type with every photo, as the auth form sends it. */
	static UserModel authed(String account, int type) throws Exception {
		UserModel user = ServerRule.signUp(account);
		Map<String, File> photos = new HashMap<String, File>();
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		for (String name : new String[] { "idFront", "idBack", "personal", "drive", "leader" }) {
			photos.put(name, Steps.photo(new File(dir, name + ".jpg").getPath()));
		}
		// Sent with province and city 北京 and an empty url; a refusal fails the calling test
		// through ServerRule.answer.
		ServerRule.answer(callback -> new AuthPresenter(null).apply(type, "北京", "北京", "", photos, callback));
		// Set by hand on the returned model, which the request leaves untouched.
		user.auth_type = type;
		return user;
	}

	/** The services tab of the main screen. */
	static AuthList_ tab() {
		TravelMainActivity main = Steps.open(TravelMainActivity.class, null);
		Steps.click(main, R.id.secretary);
		return (AuthList_) main.getLocalActivityManager().getCurrentActivity();
	}
}
