/*
 * Each method builds a parameter map with ApiClient.params from alternating names and values, then
 * sends it with ApiClient.post, which hands the server's reply to the callback. applyHotel uses
 * ApiClient.upload instead, so it can attach a file. Only loadHotels reads a position, and it
 * takes it from UserStore. Nothing is kept between calls except the context.
 */
package unnamed;

import android.content.Context;

import com.veltelix.travel.model.LocationModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The hotel requests of the app: each method posts to one /bnb/ path of the server and hands the
 * answer to the callback. Requests made for the signed-in user send AppState.currentUser's id.
 */
public class HotelService {

	/**
	 * Used only to read the stored location for loadHotels.
	 */
	final Context context;

	public HotelService(Context context) {
		this.context = context;
	}

	/** A page of hotels; filter 1 today's specials, 2 nearest to the user, 3 lowest price. */
	public void loadHotels(int page, int size, int filter, LoadCallback callback) {
		// The position comes from UserStore for this context, not from AppState.currentUser, so a
		// fix taken by HomeMapLoader.locate reaches here only if UserStore holds it too.
		LocationModel location = UserStore.getLocation(context);
		ApiClient.post("/bnb/hotels", ApiClient.params("page", page, "size", size, "filter", filter,
				"locLatitude", location.locLatitude, "locLongitude", location.locLongitude), callback);
	}

	/** A hotel's rooms: type 1 those with a special price, 2 all of them with today's prices. */
	public void loadHotelPrices(long uid, int type, LoadCallback callback) {
		ApiClient.post("/bnb/rooms", ApiClient.params("uid", uid, "type", type), callback);
	}

	/** A hotel's environment photos. */
	public void loadEnvironment(long uid, LoadCallback callback) {
		ApiClient.post("/bnb/environment", ApiClient.params("uid", uid), callback);
	}

	/** The places around a hotel; tab 1 food, 2 sights, 3 other features. */
	public void loadList(long uid, int tab, LoadCallback callback) {
		ApiClient.post("/bnb/arround", ApiClient.params("uid", uid, "tab", tab), callback);
	}

	/** A page of a hotel's comments, newest first. */
	public void loadComments(long uid, int page, int size, LoadCallback callback) {
		ApiClient.post("/bnb/comments", ApiClient.params("uid", uid, "page", page, "size", size), callback);
	}

	/** The host's account: the hotel with its good and bad votes ("" when the user has none). */
	public void loadAccount(long uid, LoadCallback callback) {
		ApiClient.post("/bnb/account", ApiClient.params("uid", uid), callback);
	}

	/** The signed-in user votes the hotel good (type 2) or bad (type 1). */
	public void voteComment(long uid, int type, LoadCallback callback) {
		ApiClient.post("/bnb/vote", ApiClient.params("uid", uid, "type", type,
				"voter", AppState.currentUser.userID), callback);
	}

	/** The signed-in user comments on the hotel. */
	public void postComment(long uid, String content, LoadCallback callback) {
		ApiClient.post("/bnb/comment", ApiClient.params("uid", uid, "content", content,
				"author", AppState.currentUser.userID), callback);
	}

	/** The signed-in user books a room. */
	public void bookRoom(long bnb_id, String inTime, String offTime, String days, String contact,
			LoadCallback callback) {
		// The dates, days and contact are sent as the strings given, unchecked. The booker is
		// always AppState.currentUser.
		ApiClient.post("/bnb/book", ApiClient.params("bnb_id", bnb_id, "inTime", inTime, "offTime", offTime,
				"days", days, "contact", contact, "userID", AppState.currentUser.userID), callback);
	}

	/**
	 * Applies for the signed-in user's hotel, or saves it when there is one, with the cover image
	 * at imagePath when that file exists.
	 */
	public void applyHotel(String hotelName, LocationModel location, String imagePath, LoadCallback callback) {
		// The map may stay empty when there is no usable image; the request still goes as an
		// upload.
		Map<String, File> files = new HashMap<String, File>();
		// The path must name an existing regular file. A directory or a missing path is simply
		// left out, without error.
		if (StringUtils.isNotEmpty(imagePath) && new File(imagePath).isFile()) {
			files.put("image", new File(imagePath));
		}
		// A null city is sent as an empty string. Latitude and longitude are read directly, so
		// location itself must not be null.
		ApiClient.upload("/bnb/apply", ApiClient.params("uid", AppState.currentUser.userID, "hotelName", hotelName,
				"locLatitude", location.locLatitude, "locLongitude", location.locLongitude,
				"locCity", location.locCity == null ? "" : location.locCity), files, callback);
	}
}
