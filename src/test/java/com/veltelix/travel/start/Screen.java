package com.veltelix.travel.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.veltelix.travel.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Opens screens and works their views as a user does, for the start part's tests. */
final class Screen {

	/** Opens the screen that intent names, as the phone does for startActivity, and lets it load. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ServerRule.settle();
		return screen;
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		ServerRule.settle();
	}

	/** The screen that the app opened last (and not yet looked at), or null. */
	static Intent opened(Activity screen) {
		return Shadows.shadowOf(screen).getNextStartedActivity();
	}

	static String openedName(Activity screen) {
		Intent intent = opened(screen);
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
