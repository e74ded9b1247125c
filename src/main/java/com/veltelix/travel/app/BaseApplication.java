/*
 * Runs once per process before any screen opens. onCreate fills the shared AppState values (screen
 * size in pixels, the image and photo folder paths, the list of wants) and configures the
 * Universal Image Loader before the app's own ImageLoader is built. The map managers are plain
 * public fields that screens create and read. The user id goes to the private preferences file
 * "base" under the key "userId". exitApp finishes every listed screen before killing the process.
 */
package com.veltelix.travel.app;

import android.app.Application;
import android.os.Process;
import android.util.DisplayMetrics;

import com.baidu.mapapi.BMapManager;
import com.veltelix.travel.model.WantModel;
import com.lvyou.ba.R;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ImageLoader;

/**
 * The application. When the app starts it sets up the shared image loader (imageLoader), the
 * screen size, the picture folders and the wants a user can publish in AppState. It keeps the Baidu map managers (mapManager for the map screens, service
 * released by the main screen when it closes) and the signed-in user's id, and closes every
 * screen on exit.
 */
public class BaseApplication extends Application {

	public static ImageLoader imageLoader;

	public BMapManager mapManager;
	public BMapManager service;

	private static final String PREFS = "base";

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AppState.screenWidth = metrics.widthPixels;
		AppState.screenHeight = metrics.heightPixels;
		File pictures = getExternalFilesDir(null);
		// Each path ends in a slash, so a file name is appended directly: imageDir + "a.jpg".
		AppState.imageDir = new File(pictures, "image").getPath() + "/";
		AppState.photoDir = new File(pictures, "photo").getPath() + "/";
		// Uses the Universal Image Loader's default settings for this context.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
		imageLoader = new ImageLoader(this, R.drawable.photo_default_show);
		loadWants();
	}

	/** The wants a user can publish, codes 1 to 12 in the order of their names. */
	private void loadWants() {
		String[] names = getResources().getStringArray(R.array.people_wants);
		List<WantModel> wants = new ArrayList<WantModel>();
		for (int i = 0; i < names.length; i++) {
			WantModel want = new WantModel();
			// Array index 0 becomes code 1, so index 11 becomes code 12.
			want.code = i + 1;
			want.name = names[i];
			wants.add(want);
		}
		AppState.setWants(wants);
	}

	/** Keeps the signed-in user's id in the app's preferences; 0 means nobody is signed in. */
	public void setUserId(long userId) {
		// commit() writes synchronously on the calling thread and returns only once the value is
		// saved.
		getSharedPreferences(PREFS, MODE_PRIVATE).edit().putLong("userId", userId).commit();
	}

	/** Closes every open screen and ends the app's process. */
	public void exitApp() {
		BaseApplicationList.getInstance().exit();
		// finish() only asks each screen to close; the process is killed straight after, so the
		// app ends whether or not they have finished.
		Process.killProcess(Process.myPid());
	}

	/** Keeps userId as the signed-in user's id (0 signs out), then exits as exitApp(). */
	public void exitApp(long userId) {
		// Stored first, so the id is saved before the process is killed.
		setUserId(userId);
		exitApp();
	}
}
