/*
 * Parses the whole answer in the constructor, so a bad answer fails construction with
 * JSONException and no half-built result exists.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

import org.json.JSONException;

import java.util.List;

/**
 * One page of users as the friend list or the user search answers it.
 */
public class PageResult {

	public final List users;

	public PageResult(String text) throws JSONException {
		users = JsonFields.list(UserModel.class, text);
	}
}
