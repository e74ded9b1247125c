package com.veltelix.travel.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.TravelMainActivity;
import com.veltelix.travel.ui.auth.AuthList_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AuthPresenter;
import unnamed.LoadCallback;

/** What the auth tests share: users given an auth through the app's client, screens opened and worked. */
final class Auth {

	/** Signs account up and has it apply for auth type with every photo, as the auth form sends it. */
	static UserModel authed(String account, int type) throws Exception {
		UserModel user = ServerRule.signUp(account);
		Map<String, File> photos = new HashMap<String, File>();
		for (String name : new String[] { "idFront", "idBack", "personal", "drive", "leader" }) {
			photos.put(name, photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg").getPath()));
		}
		new AuthPresenter(null).apply(type, "北京", "北京", "", photos, new LoadCallback() {
			@Override
			public void onSuccess(String result) {
			}
		});
		ServerRule.settle();
		user.auth_type = type;
		return user;
	}

	/** A small JPEG at path, as a camera or the gallery leaves it. */
	static File photo(String path) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** The services tab of the main screen. */
	static AuthList_ tab() {
		TravelMainActivity main = Robolectric.buildActivity(TravelMainActivity.class).setup().get();
		ServerRule.settle();
		main.findViewById(R.id.secretary).performClick();
		ServerRule.settle();
		return (AuthList_) main.getLocalActivityManager().getCurrentActivity();
	}

	/** Opens the screen that intent names, as the phone does, and lets it load. */
	static Activity open(Intent intent) throws Exception {
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ServerRule.settle();
		return screen;
	}

	/** Clicks view id of screen, lets its requests end and answers the screen it opened, or null. */
	static Intent click(Activity screen, int id) {
		return click(screen, screen.findViewById(id));
	}

	static Intent click(Activity screen, View view) {
		view.performClick();
		ServerRule.settle();
		return shadowOf(screen).getNextStartedActivity();
	}

	static List<String> texts(View view) {
		ServerRule.settle();
		return StartExample.visibleTexts(view);
	}
}
