/*
 * Builds the fixtures the hotel tests share. host() signs an account up, moves its location and
 * has the app's HotelService apply for a hotel there. room() and photos() write rows straight into
 * the rule's bnb.rooms table. hotel() and fromList() build the two kinds of intent that open a
 * hotel screen. Call host before room for the same host, because room needs the host's userID.
 */
package com.veltelix.travel.bnb;

import android.content.Intent;

import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.BnbCommonModel;
import com.veltelix.travel.model.UserModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.Data;
import unnamed.HotelService;

/** Test data shared by the hotel tests: hosts with their hotel, rooms, and the intents of a hotel's screens. */
class Bnb {

	/** Signs account up at a position and applies for its hotel through the app's HotelService. */
	static UserModel host(String account, String hotelName, double latitude, double longitude) throws Exception {
		UserModel user = ServerRule.signUp(account);
		// The location is set before applyHotel because user.location is the object passed to it,
		// so the hotel is applied for at these coordinates.
		user.location.locLatitude = latitude;
		user.location.locLongitude = longitude;
		// The hotel is applied for through the app's own service, not written into a table, so the
		// stored row is whatever the app sends for this name and location; the answer is not kept.
		ServerRule.answer(callback -> new HotelService(RuntimeEnvironment.getApplication()).applyHotel(hotelName,
				user.location, "", callback));
		return user;
	}

	/** A room as the host's side of the service stores it (no screen of the app adds rooms). */
	static void room(Data data, long uid, long id, String name, int normal, int special) throws Exception {
		// Each room row links to its host by uid and to its own id as bnb_id, and its one photo is
		// named after that id: id 101 gives /room101.jpg.
		data.table("bnb.rooms").add(new JSONObject().put("bnb_id", id).put("uid", uid).put("roomName", name)
				.put("normalPrice", normal).put("specialPrice", special).put("photoInfo", photos("room" + id)));
	}

	static JSONArray photos(String name) throws Exception {
		// The thumbnail path adds "s" before the extension, so photos("yard") gives image
		// /yard.jpg and thumbImage /yards.jpg.
		return new JSONArray().put(new JSONObject().put("image", "/" + name + ".jpg").put("thumbImage", "/" + name + "s.jpg"));
	}

	/** The intent of a hotel's tab: the hotel as its tabs pass it on. */
	static Intent hotel(Class<?> screen, UserModel host) {
		BnbCommonModel model = new BnbCommonModel();
		model.user.userID = host.userID;
		// The account holds the hotel name the tests give their host, whatever name was passed to
		// host().
		model.user.account = "山间客栈";
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("parameterCommonHotelData", model);
	}

	/** The intent of a hotel chosen in the hotel list. */
	static Intent fromList(Class<?> screen, UserModel host) {
		// Unlike hotel(), this passes a bare UserModel under its own extra key, as the hotel list
		// does when it opens BnbMain_.
		UserModel hotel = new UserModel();
		hotel.userID = host.userID;
		hotel.account = "山间客栈";
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("parameterFromHotelList", hotel);
	}
}
