/*
 * Handles a page of auth users by storing it on the list and then rendering it; failures also
 * restore the list's paging and loading state.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.auth.AuthList;

import org.json.JSONException;

/**
 * Receives a page of the users of one auth type and hands it to the auth list; a failure shows
 * its message, ends the loading and gives back the page that load-more had counted.
 */
public class AuthListLoadCallback extends LoadCallback {

	final AuthList list;

	public AuthListLoadCallback(AuthList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(String result) {
		try {
			AuthList.setUserList(list, AuthList.getAuthData(list).users(result));
			// The list is read back after being set, so applyUserList sees what the screen now
			// holds.
			AuthList.applyUserList(list, AuthList.getUserList(list));
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(list, strMsg, Toast.LENGTH_SHORT).show();
		// A failed load-more gives back its page: for example, pageIndex 3 goes back to 2, so the
		// next load-more asks for page 3 again.
		if (AuthList.isLoading(list)) {
			list.pageIndex -= 1;
		}
		// The flag is cleared after the page check, because that check reads it.
		AuthList.setLoading(list, false);
		list.listView.setLoadingMore(false);
		list.listView.onRefreshComplete();
	}
}
