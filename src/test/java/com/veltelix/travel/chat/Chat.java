/*
 * Helpers shared by the chat tests. post() sends a request through ApiClient the way the app does.
 * firstChat() reaches a chat the way a user would. ok() confirms the dialog on show. drag() feeds
 * a scripted touch gesture to a list and then settles, so the checks after it see whatever the
 * gesture loaded.
 */
package com.veltelix.travel.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;

import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;

/**
 * What the chat tests share: posting to the server, a chat opened from the login screen, the confirm
 * dialog, a finger on a list.
 */
final class Chat {

	/** Posts to the server as the app's client does and answers the data, failing on a refusal. */
	static String post(String path, Object... params) {
		return ServerRule.answer(callback -> ApiClient.post(path, ApiClient.params(params), callback));
	}

	/** Signs account in at the login screen and opens the first chat of the home page's messages. */
	static Activity firstChat(String account) throws Exception {
		// Sign in, the 搭伴玩 tab, then msgButt starts the message list.
		Activity chats = Steps.open(Steps.started(Steps.tab(Steps.signIn(account), "搭伴玩"), R.id.msgButt));
		// Row 1 is the first chat on that list.
		Steps.tap((ListView) chats.findViewById(R.id.ListView), 1);
		return Steps.open(shadowOf(chats).getNextStartedActivity());
	}

	/** Presses OK in the confirm dialog on show. */
	static void ok() {
		Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.okButt));
	}

	/** Drags a finger over a list from y to y, holds it still and lets go. */
	static void drag(View list, int from, int to) {
		// Event times start at 0 and step 100 ms per move.
		long t = 0;
		list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		// Moves go in 100-pixel steps, so from and to must differ by a multiple of 100 or the loop
		// never stops; 0 to 4000 is 40 moves.
		for (int y = from; y != to; t += 100) {
			y += from < to ? 100 : -100;
			list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		// A last move 1000 ms later at the same y is the hold, and then the finger lifts.
		list.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_UP, 10, to, 0));
		// Settling lets any load the gesture started finish before the caller checks.
		ServerRule.settle();
	}
}
