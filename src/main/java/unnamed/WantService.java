/*
 * Turns want queries and publishing into POST requests through ApiClient, each method building a
 * name-value parameter list and passing the caller's LoadCallback straight through, so results
 * arrive only there. fetchSameWant and request read AppState.currentUser, so a user must be signed
 * in before they are called.
 */
package unnamed;

import com.baidu.mapapi.GeoPoint;
import com.veltelix.travel.model.WantModel;

/**
 * The wants on the server: those near a point (all of them or one want's, within a span, a page at
 * a time), one want's name, and publishing the signed-in user's want. Positions and spans are in
 * microdegrees; a span of 0 takes any distance, a page or size of 0 takes every match at once.
 */
public class WantService {

	/** Wants near (latitude, longitude), nearest first, leaving out those of the user uid. */
	public void loadNearby(long uid, int latitude, int longitude, int span, int code, int page, int size,
			LoadCallback callback) {
		ApiClient.post("/want/nearby", ApiClient.params("uid", uid, "latitude", latitude, "longitude", longitude,
				"span", span, "code", code, "page", page, "size", size), callback);
	}

	/** Wants with this code near point, nearest first, the signed-in user's left out. */
	public void fetchSameWant(GeoPoint point, int span, int code, int page, int size, LoadCallback callback) {
		// The map point is turned into microdegree integers by getLatitudeE6/getLongitudeE6, e.g.
		// latitude 39.9 becomes 39900000.
		loadNearby(AppState.currentUser.userID, point.getLatitudeE6(), point.getLongitudeE6(), span, code, page,
				size, callback);
	}

	/** The want with want.code as published last (its code and name), or "" when nobody has. */
	public void fetchWant(WantModel want, LoadCallback callback) {
		ApiClient.post("/want/info", ApiClient.params("code", want.code), callback);
	}

	/** Publishes want as the signed-in user's want; answers the stored want. */
	public void request(WantModel want, LoadCallback callback) {
		// Every field of want, including its position and isShow flag, is sent as given; nothing
		// is checked here.
		ApiClient.post("/want/publish", ApiClient.params("uid", AppState.currentUser.userID, "code", want.code,
				"name", want.name, "describe", want.describe, "latitude", want.latitude, "longitude",
				want.longitude, "isShow", want.isShow), callback);
	}
}
