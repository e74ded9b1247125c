package com.veltelix.travel.route;

import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.WantModel;

import org.json.JSONObject;

import unnamed.CityRepository;
import unnamed.MapRefreshTask;
import unnamed.RouteListLoader;
import unnamed.TripRequest;

/** What the route tests share: trips and wants made through the app's client. */
final class Trips {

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
		return new JSONObject(ServerRule.answer(callback -> new RouteListLoader().publishRoute(trip, callback)))
				.getLong("createdTime");
	}

	/** Publishes a want of the signed-in user at (latitude, longitude), which places its user. */
	static void want(double latitude, double longitude) {
		WantModel want = new WantModel();
		want.code = 1;
		want.latitude = (int) (latitude * 1e6);
		want.longitude = (int) (longitude * 1e6);
		ServerRule.answer(callback -> new MapRefreshTask().request(want, callback));
	}
}
