/*
 * Delegates to JsonFields.list with WantModel as the element type; a malformed answer reaches the
 * caller as JSONException.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;

import org.json.JSONException;

import java.util.List;

/**
 * Reads a list of wants (each with its publisher in um) as the server answers it.
 */
public class NearbyUserParser {

	public List parse(String text) throws JSONException {
		return JsonFields.list(WantModel.class, text);
	}
}
