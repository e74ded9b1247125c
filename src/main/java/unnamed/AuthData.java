/*
 * Parses auth answers through JsonFields, so both readers throw JSONException on malformed text
 * and leave it to the callbacks.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

import org.json.JSONException;

import java.util.List;

/**
 * Reads the answers of the auth requests: the users of one page of the auth list, and the
 * signed-in user's auth details.
 */
public class AuthData {

	/** The users of one page of the auth list ("" gives none). */
	public List<UserModel> users(String text) throws JSONException {
		return JsonFields.list(UserModel.class, text);
	}

	/** The auth details that the server keeps for the signed-in user ("" gives an empty form). */
	public AuthForm details(String text) throws JSONException {
		// An empty answer yields a form of defaults: "" for every text and qq 0, never nulls.
		if (StringUtils.isEmpty(text)) {
			return new AuthForm();
		}
		return JsonFields.object(AuthForm.class, text);
	}
}
