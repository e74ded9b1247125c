/*
 * Reads one page answer for JoinedPerson: the three counts go to the counter texts, then the data
 * store turns the answer into users for showUsersFor.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.JoinedPerson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of one page of the people who joined a route: the numbers of men, women and all of them
 * go to JoinedPerson's counters, the people to its list.
 */
public class JoinedPersonCallback extends LoadCallback {

	private final JoinedPerson joinedPerson;

	public JoinedPersonCallback(JoinedPerson joinedPerson) {
		this.joinedPerson = joinedPerson;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The data store is created on the first answer and kept on JoinedPerson, so later
			// pages reuse the same store.
			if (JoinedPerson.getDataStore(joinedPerson) == null) {
				JoinedPerson.setDataStore(joinedPerson, new RouteDataStore());
			}
			JSONObject answer = new JSONObject(result);
			// getInt throws when a count is missing, which stops at that line: texts already set
			// stay, and the users of that page are not shown.
			joinedPerson.manNumText.setText("男 " + answer.getInt("manNum"));
			joinedPerson.womanNumText.setText("女 " + answer.getInt("womanNum"));
			joinedPerson.allNumText.setText("全部 " + answer.getInt("allNum"));
			// The users are read from the same JSONObject as the counts, through the store's users
			// method.
			JoinedPerson.showUsersFor(joinedPerson, JoinedPerson.getDataStore(joinedPerson).users(answer));
		} catch (JSONException e) {
			ErrorHandler.showError(joinedPerson, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(joinedPerson, strMsg, Toast.LENGTH_SHORT).show();
	}
}
