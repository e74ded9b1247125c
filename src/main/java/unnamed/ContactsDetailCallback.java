/*
 * Parses the user the server returned and shows it through ActivityClassMapper.showUserDetail. A
 * parse failure shows its cause; a request error shows a plain error.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.ContactsMain;

import org.json.JSONException;

/**
 * Answer to loading one user of the friend list: opens that user's card.
 */
public class ContactsDetailCallback extends LoadCallback {

	final ContactsMain main;

	public ContactsDetailCallback(ContactsMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		try {
			ActivityClassMapper.showUserDetail(main, JsonFields.object(UserModel.class, result));
		} catch (JSONException e) {
			ErrorHandler.showError(main, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The server's message is not shown here, only the plain error.
		ErrorHandler.showError(main);
	}
}
