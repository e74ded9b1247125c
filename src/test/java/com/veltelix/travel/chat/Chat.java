package com.veltelix.travel.chat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.UserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.AppState;
import unnamed.LoadCallback;

/** What the chat tests share: signing in as a user, posting to the server, reading a screen. */
final class Chat {

	/** Makes user the signed-in user again. */
	static void as(UserModel user) {
		AppState.setCurrentUser(user);
		((BaseApplication) RuntimeEnvironment.getApplication()).setUserId(user.userID);
	}

	/** Posts to the server as the app's client does and answers the data, failing on a refusal. */
	static String post(String path, Object... params) {
		final String[] answer = new String[2];
		ApiClient.post(path, ApiClient.params(params), new LoadCallback() {
			@Override
			public void onSuccess(String result) {
				answer[0] = result;
			}

			@Override
			public void onError(Throwable t, String message) {
				answer[1] = message;
			}
		});
		ServerRule.settle();
		if (answer[0] == null) {
			throw new AssertionError(path + ": " + answer[1]);
		}
		return answer[0];
	}

	/** Clicks the view and lets what it asked for finish. */
	static void click(View view) {
		view.performClick();
		ServerRule.settle();
	}

	/** The texts the screen shows, as one line. */
	static String texts(Activity screen) {
		return StartExample.visibleTexts(screen.getWindow().getDecorView()).toString();
	}

	/** Presses OK in the confirm dialog on show. */
	static void ok() {
		ShadowDialog.getLatestDialog().findViewById(R.id.okButt).performClick();
		ServerRule.settle();
	}

	/** Drags a finger over a list from y to y, holds it still and lets go. */
	static void drag(View list, int from, int to) {
		long t = 0;
		list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		for (int y = from; y != to; t += 100) {
			y += from < to ? 100 : -100;
			list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_UP, 10, to, 0));
		ServerRule.settle();
	}
}
