/*
 * Helpers shared by the people tests. want signs a user up and publishes a want through
 * WantService. at and phone place the simulated GPS fix and the current user. mapButtons clicks
 * the map's zoom and location buttons and checks their effect. Tests call at or phone before
 * opening a page so that it starts with that position.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.MapView;
import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.WantModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppState;
import unnamed.WantService;

/** Test data (users with published wants, the phone's position) and the buttons of a people map. */
class People {

	/** Signs account up, publishes want code at (latitude, longitude); returns the user id. */
	static long want(String account, int code, double latitude, double longitude) throws Exception {
		long id = ServerRule.signUp(account).userID;
		WantModel want = new WantModel();
		want.code = code;
		// code is 1-based: code 3 takes the third name of people_wants, and code 0 or one past the
		// array's length throws.
		want.name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.people_wants)[code - 1];
		want.describe = account + " wants " + code;
		// Positions are stored as micro-degrees cut to an int, so 30.25 becomes 30250000.
		want.latitude = (int) (latitude * 1e6);
		want.longitude = (int) (longitude * 1e6);
		want.isShow = true;
		ServerRule.answer(callback -> new WantService().request(want, callback));
		return id;
	}

	/** Puts the phone and the signed-in user at (latitude, longitude). */
	static void at(double latitude, double longitude) {
		phone(latitude, longitude);
		// This needs a current user whose location is set.
		AppState.currentUser.location.locLatitude = latitude;
		AppState.currentUser.location.locLongitude = longitude;
	}

	/** Puts the phone at (latitude, longitude), as its location provider reports it. */
	static void phone(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// The fix is stamped with the current time and sent through an enabled GPS provider, as a
		// real fix would arrive.
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(manager).simulateLocation(fix);
	}

	/**
	 * The map buttons of page: big and small zoom map in and out by a step; once the phone is at
	 * (latitude, longitude), the location button centres map there.
	 */
	static void mapButtons(Activity page, MapView map, double latitude, double longitude) {
		int zoom = map.getZoomLevel();
		page.findViewById(R.id.bigButt).performClick();
		assertEquals(zoom + 1, map.getZoomLevel());
		page.findViewById(R.id.smallButt).performClick();
		// Two small clicks after one big click leave the map one step further out than at the
		// start.
		page.findViewById(R.id.smallButt).performClick();
		assertEquals(zoom - 1, map.getZoomLevel());
		at(latitude, longitude);
		page.findViewById(R.id.locationButt).performClick();
		// The latitudes are compared in micro-degrees after rounding, so 30.5 gives 30500000.
		assertEquals(Math.round(latitude * 1e6), map.getMapCenter().getLatitudeE6());
	}
}
