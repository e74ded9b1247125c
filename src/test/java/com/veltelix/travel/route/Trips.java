package com.veltelix.travel.route;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.LoginModel;
import com.veltelix.travel.model.UserModel;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;
import unnamed.CityRepository;
import unnamed.JsonFields;
import unnamed.LoadCallback;
import unnamed.RouteListLoader;
import unnamed.TripRequest;
import unnamed.UserService;

/** What the route tests share: users and trips made through the app's client, a user's gestures. */
final class Trips {

	/** Registers a user of that gender (1 man, 2 woman) and signs her in. */
	static UserModel user(String account, int gender) throws Exception {
		LoginModel form = new LoginModel();
		form.account = account;
		form.email = account + "@example.com";
		form.passWord = "secret1";
		form.gender = gender;
		UserModel user = JsonFields.object(UserModel.class, answer(callback -> new UserService(
				RuntimeEnvironment.getApplication()).register(form, callback)));
		AppState.setCurrentUser(user);
		return user;
	}

	/** Publishes a trip of the signed-in user, from yyyy-M-d start to end; answers its id. */
	static long publish(String from, String to, String start, String end, String places) throws Exception {
		TripRequest trip = new TripRequest();
		trip.title = from;
		trip.type = CityRepository.getCityCode(from);
		trip.destination = to;
		trip.status = CityRepository.getCityCode(to);
		trip.departureCity = start;
		trip.contact = end;
		trip.days = 3;
		trip.count = 2;
		trip.description = "";
		trip.remark = places;
		return new JSONObject(answer(callback -> new RouteListLoader().publishRoute(trip, callback)))
				.getLong("createdTime");
	}

	interface Call {
		void post(LoadCallback callback);
	}

	static String answer(Call call) {
		final String[] answer = new String[1];
		call.post(new LoadCallback() {
			@Override
			public void onSuccess(String result) {
				answer[0] = result;
			}
		});
		ServerRule.settle();
		return answer[0];
	}

	/** The texts that the screen shows, in order. */
	static String texts(Activity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		return StartExample.visibleTexts(screen.getWindow().getDecorView()).toString();
	}

	/** The number of rows of a list, without its pull header and load-more footer. */
	static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Taps row (0 the first) of a list. */
	static void tap(ListView list, int row) {
		shadowOf(list).performItemClick(row + list.getHeaderViewsCount());
	}

	/** Scrolls to the end of the list and rests there, which asks for the next page. */
	static void scrollToEnd(BaseListView list) {
		list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ServerRule.settle();
	}

	/** Pulls the list down past its header and lets go, which refreshes it. */
	static void pull(BaseListView list) {
		for (int i = 0; i < list.getCount() && list.getFirstVisiblePosition() > 0; i++) {
			list.scrollListBy(-list.getHeight());
		}
		int[] ys = {0, 400, 1600, 1600};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			long now = SystemClock.uptimeMillis();
			list.onTouchEvent(MotionEvent.obtain(now, now, actions[i], 10, ys[i], 0));
		}
		ServerRule.settle();
	}

	/** Picks a day in the date picker that is open, month from 1. */
	static void pickDate(int year, int month, int day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
