/*
 * Stateless wrapper over JsonFields.object with UserCardModel as the target; JSONException passes
 * to the caller.
 */
package unnamed;

import com.veltelix.travel.model.UserCardModel;

import org.json.JSONException;

/**
 * Reads a person's card as the server answers it.
 */
public class PersonInfoParser {

	public UserCardModel parse(String text) throws JSONException {
		return JsonFields.object(UserCardModel.class, text);
	}
}
