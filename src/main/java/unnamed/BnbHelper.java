/*
 * Parses hotel answers for the hotel callbacks; each list reader delegates to JsonFields.list with
 * its model class, and all of them throw JSONException on malformed text.
 */
package unnamed;

import com.veltelix.travel.model.BnbInfoModel;
import com.veltelix.travel.model.BnbRoomModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the answers of the hotel endpoints into the app's models, for the callbacks of the hotel
 * screens.
 */
public class BnbHelper {

	/** A page of the hotel list. */
	public List<BnbInfoModel> hotels(String result) throws JSONException {
		return JsonFields.list(BnbInfoModel.class, result);
	}

	/** A hotel's rooms with their prices. */
	public List<BnbRoomModel> rooms(String result) throws JSONException {
		return JsonFields.list(BnbRoomModel.class, result);
	}

	/** A hotel's environment photos. */
	public List<EnvironmentItem> environment(String result) throws JSONException {
		return JsonFields.list(EnvironmentItem.class, result);
	}

	/** The places of one tab around a hotel. */
	public List<Shop> shops(String result) throws JSONException {
		return JsonFields.list(Shop.class, result);
	}

	/** A page of a hotel's comments. */
	public List<CommentItem> comments(String result) throws JSONException {
		return JsonFields.list(CommentItem.class, result);
	}

	/** A hotel's votes: {goodNum, badNum}; both 0 for an empty answer. */
	public int[] votes(String result) throws JSONException {
		// An empty answer counts as no votes rather than an error.
		if (StringUtils.isEmpty(result)) {
			return new int[] { 0, 0 };
		}
		// Text that is not a JSON object throws here.
		JSONObject json = new JSONObject(result);
		// optInt yields 0 for a missing key: for example, {"goodNum":5} gives {5, 0}. Index 0 is
		// always the good count.
		return new int[] { json.optInt("goodNum"), json.optInt("badNum") };
	}
}
