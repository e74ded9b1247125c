package com.veltelix.travel.chat;

import android.view.MotionEvent;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;

import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;

/** What the chat tests share: posting to the server, the confirm dialog, a finger on a list. */
final class Chat {

	/** Posts to the server as the app's client does and answers the data, failing on a refusal. */
	static String post(String path, Object... params) {
		return ServerRule.answer(callback -> ApiClient.post(path, ApiClient.params(params), callback));
	}

	/** Presses OK in the confirm dialog on show. */
	static void ok() {
		Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.okButt));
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
