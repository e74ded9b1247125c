/*
 * Builds route test data through the app's own client classes: it publishes and deletes trips,
 * publishes a want at a position, and reads back list state. Each server call goes through
 * ServerRule.answer, so it acts as whoever is signed in at the time and can use the reply.
 * refreshEnds and pictures read a list after Steps has driven it, and pictures also waits for
 * loads that finish later.
 */
package com.veltelix.travel.route;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.WantModel;

import org.json.JSONObject;

import unnamed.CityRepository;
import unnamed.WantService;
import unnamed.RouteListLoader;
import unnamed.TripRequest;

/** What the route tests share: trips and wants made through the app's client. */
final class Trips {

	/** Publishes a trip of the signed-in user, from yyyy-M-d start to end; answers its id. */
	static long publish(String from, String to, String start, String end, String places) throws Exception {
		// The request carries the trip in the client's own fields: from and to go with their
		// CityRepository codes into title/type and destination/status, the start and end dates
		// into departureCity and contact, and places into remark.
		TripRequest trip = new TripRequest();
		trip.title = from;
		trip.type = CityRepository.getCityCode(from);
		trip.destination = to;
		trip.status = CityRepository.getCityCode(to);
		trip.departureCity = start;
		trip.contact = end;
		// Days and count are the same for every trip, whatever the dates.
		trip.days = 3;
		trip.count = 2;
		trip.description = "";
		trip.remark = places;
		// The id answered is the createdTime of the server's reply, which is why callers use it as
		// ROUTE_ID.
		return new JSONObject(ServerRule.answer(callback -> new RouteListLoader().publishRoute(trip, callback)))
				.getLong("createdTime");
	}

	/** Publishes a want of the signed-in user at (latitude, longitude), which places its user. */
	static void want(double latitude, double longitude) {
		WantModel want = new WantModel();
		want.code = 1;
		// Coordinates are sent as integer millionths of a degree: 30.25 becomes 30250000, and the
		// cast drops any further digits.
		want.latitude = (int) (latitude * 1e6);
		want.longitude = (int) (longitude * 1e6);
		ServerRule.answer(callback -> new WantService().request(want, callback));
	}

	/** The signed-in user deletes the trip id. */
	static void delete(long id) {
		ServerRule.answer(callback -> new RouteListLoader().deleteRoute(id, callback));
	}

	/** Pulls list down to refresh it; answers whether the refresh ended (its header asks for a pull again). */
	static boolean refreshEnds(BaseListView list) {
		// After the pull, the header shows the pull prompt again only once the refresh has
		// finished.
		Steps.pull(list);
		return Steps.line(list).contains("下拉可以刷新");
	}

	/**
	 * Waits (ten seconds at most) until each row that list shows has the 40 px wide picture of
	 * Steps.photo in its userIcon, and answers that picture.
	 */
	static Bitmap pictures(BaseListView list) throws InterruptedException {
		// Stays null when the list has no rows; otherwise it ends as the picture of the last row
		// that has a userIcon.
		Bitmap picture = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			View icon = list.getChildAt(i).findViewById(R.id.userIcon);
			// Each row gets its own ten-second deadline, so the whole wait can run to ten seconds
			// per row.
			long end = System.currentTimeMillis() + 10000;
			// Reads the icon's bitmap each round and settles the server between reads so pending
			// loads can finish; a row whose width never reaches 40 just runs out its time, with no
			// failure raised here.
			while (icon != null && (picture = picture(icon)).getWidth() != 40 && System.currentTimeMillis() < end) {
				Thread.sleep(10);
				ServerRule.settle();
			}
		}
		return picture;
	}

	static Bitmap picture(View icon) {
		// Expects the icon to be an ImageView holding a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) icon).getDrawable()).getBitmap();
	}
}
