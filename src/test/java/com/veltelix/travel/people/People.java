package com.veltelix.travel.people;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.WantModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.AppState;
import unnamed.LoadCallback;
import unnamed.MapRefreshTask;

/** Test data (users with published wants, the phone's position) and a finger on the screen. */
class People extends LoadCallback {

	@Override
	public void onSuccess(String result) {
	}

	/** Signs account up, publishes want code at (latitude, longitude); returns the user id. */
	static long want(String account, int code, double latitude, double longitude) throws Exception {
		long id = ServerRule.signUp(account).userID;
		WantModel want = new WantModel();
		want.code = code;
		want.name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.people_wants)[code - 1];
		want.describe = account + " wants " + code;
		want.latitude = (int) (latitude * 1e6);
		want.longitude = (int) (longitude * 1e6);
		want.isShow = true;
		new MapRefreshTask().request(want, new People());
		ServerRule.settle();
		return id;
	}

	/** Puts the phone and the signed-in user at (latitude, longitude). */
	static void at(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(manager).simulateLocation(fix);
		AppState.currentUser.location.locLatitude = latitude;
		AppState.currentUser.location.locLongitude = longitude;
	}

	/** A finger put down at (x, y) and lifted at (x, y + dy). */
	static void drag(View view, float x, float y, float dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 1000 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10000, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** Pushes the list up with a finger until it rests on its last row. */
	static void scrollToEnd(BaseListView list) {
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(list, 100, list.getHeight() - 20, 40 - list.getHeight());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
	}

	/** Pulls the list down from its top and lets go. */
	static void pull(BaseListView list) {
		for (int i = 0; i < 10 && ApiClient.pending() == 0; i++) {
			drag(list, 100, 20, 1000);
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
	}

	/** How many rows the list holds. */
	static int rows(BaseListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The texts the screen shows. */
	static String texts(View view) {
		return StartExample.visibleTexts(view).toString();
	}
}
