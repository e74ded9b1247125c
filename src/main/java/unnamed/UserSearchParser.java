/*
 * Turns a JSON answer into a List of UserModel through JsonFields, passing on any JSONException to
 * the caller.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

import org.json.JSONException;

import java.util.List;

/**
 * Reads a page of users as the user search answers it.
 */
public class UserSearchParser {

	public List parse(String text) throws JSONException {
		return JsonFields.list(UserModel.class, text);
	}
}
