/*
 * Gives every screen shared helpers for closing itself, opening another screen and checking a map
 * manager, and takes the screen out of the app-wide BaseApplicationList when Android destroys it,
 * so that a later exit never tries to finish a dead screen.
 */
package com.veltelix.travel.app;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.BMapManager;

/**
 * The base of the app's screens: goBack (or closeActivity) closes the screen, openActivity opens
 * another, a map screen checks its map manager with initMapActivity, and the screen leaves
 * BaseApplicationList when it is destroyed.
 */
public class BaseActivity extends Activity {

	/** Closes this screen, back to the one below. */
	public void goBack() {
		finish();
	}

	/** Opens the screen that intent names. */
	public void openActivity(Intent intent) {
		startActivity(intent);
	}

	/** Closes this screen; the screens whose goBack calls this rely on it not calling goBack. */
	public void closeActivity() {
		finish();
	}

	/**
	 * Whether there is a manager for this screen's maps (false when null). The maps are plain views
	 * that need nothing more from it; the map screens keep it in BaseApplication.mapManager.
	 */
	public boolean initMapActivity(BMapManager manager) {
		return manager != null;
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy; removing a screen that was never added leaves the list
		// unchanged.
		BaseApplicationList.getInstance().remove(this);
		super.onDestroy();
	}
}
