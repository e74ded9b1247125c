/*
 * Holds no state: each method passes the text to JsonFields with the target class, so one instance
 * can be shared or a new one made for each call.
 */
package unnamed;

import com.veltelix.travel.model.CityRouteModel;
import com.veltelix.travel.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the answers of the route paths (RouteListLoader) into the app's objects. The screens keep
 * one and their callbacks use it.
 */
public class RouteDataStore {

	/**
	 * Reads the whole answer as one object holding the two city lists.
	 */
	public RouteIndexData indexData(String text) throws JSONException {
		return JsonFields.object(RouteIndexData.class, text);
	}

	/**
	 * Reads the answer as a JSON list of routes; route reads a single route object instead.
	 */
	public List<TripRequest> routes(String text) throws JSONException {
		return JsonFields.list(TripRequest.class, text);
	}

	public TripRequest route(String text) throws JSONException {
		return JsonFields.object(TripRequest.class, text);
	}

	/**
	 * Reads a list of CityRouteModel entries, and groups reads a list of CityGroup entries, from
	 * the same kind of list answer.
	 */
	public List<CityRouteModel> cities(String text) throws JSONException {
		return JsonFields.list(CityRouteModel.class, text);
	}

	public List<CityGroup> groups(String text) throws JSONException {
		return JsonFields.list(CityGroup.class, text);
	}

	/** The users of a joined-users answer ({"users":[...], "manNum", "womanNum", "allNum"}). */
	public List<UserModel> users(JSONObject answer) throws JSONException {
		// Reads only the users array and ignores the counts in the same answer. A missing users
		// key makes getJSONArray throw JSONException.
		return JsonFields.list(UserModel.class, answer.getJSONArray("users"));
	}
}
