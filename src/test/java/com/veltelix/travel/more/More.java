package com.veltelix.travel.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.ui.AppMore_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Opens screens and works their views as a user does, for the more part's tests. */
final class More {

	/** The more tab, as the main screen opens it. */
	static Activity tab() throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), AppMore_.class));
	}

	/** Opens the screen that intent names, as the phone does for startActivity, and lets it load. */
	static Activity open(Intent intent) throws Exception {
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ServerRule.settle();
		return screen;
	}

	/** Clicks view id of screen and answers what the app opened, or null. */
	static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		ServerRule.settle();
		return shadowOf(screen).getNextStartedActivity();
	}

	static List<String> texts(Activity screen) {
		return StartExample.visibleTexts(screen.getWindow().getDecorView());
	}
}
