/*
 * Parses a server answer into nearby users and passes them to the TeamInvite page. Both the
 * success and the failure paths end in a showUsers call, and null stands for nothing to show.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.team.TeamInvite;

import org.json.JSONException;

/**
 * Answer to a page of nearby users with the picked want: shows it (appended on load-more); a
 * failure ends the list's pending refresh or load-more as an empty answer does.
 */
public class TeamInviteNearbyCallback extends LoadCallback {

	final TeamInvite page;

	public TeamInviteNearbyCallback(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.showUsers(new NearbyUserParser().parse(result));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
			// This call ends the list's pending refresh or load-more when the answer cannot be
			// parsed.
			page.showUsers(null);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, strMsg, Toast.LENGTH_SHORT).show();
		page.showUsers(null);
	}
}
