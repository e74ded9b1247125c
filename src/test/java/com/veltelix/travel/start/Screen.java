package com.veltelix.travel.start;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.Steps;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** What the start part's tests share: the registration form filled in, the screen opened, the toast. */
final class Screen {

	/** Fills the registration form (RegisterMain, TxWeiboBind) in for account. */
	static void fill(Activity form, String account, String passWord, String again) {
		Steps.type(form, R.id.emailEdit, account + "@example.com");
		Steps.type(form, R.id.nikeNameEdit, account);
		Steps.type(form, R.id.passWordEdit, passWord);
		Steps.type(form, R.id.rePassEdit, again);
	}

	/** The screen that the app opened last (and not yet looked at), or null. */
	static Intent opened(Activity screen) {
		// Consumes the intent: a second call returns the next one, or null.
		return Shadows.shadowOf(screen).getNextStartedActivity();
	}

	static String openedName(Activity screen) {
		Intent intent = opened(screen);
		// Null when nothing was started, so callers can compare the name or assert null.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static String toast() {
		// Null until a toast has been shown; only the latest toast is returned.
		return ShadowToast.getTextOfLatestToast();
	}
}
