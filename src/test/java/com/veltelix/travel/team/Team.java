package com.veltelix.travel.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.AppMore_;
import com.veltelix.travel.ui.team.TeamInvite_;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import server.TravelServer;
import unnamed.AppState;
import unnamed.LoadCallback;
import unnamed.MapRefreshTask;

/** What the team tests share: users with wants, teams in the server, TeamList opened, rows, texts. */
class Team {

	/** A team stored as chat's /group/create stores it (no screen of the app creates one). */
	static long create(TravelServer server, String name, long creator, long... members) throws Exception {
		JSONArray ids = new JSONArray();
		for (long member : members) {
			ids.put(member);
		}
		long id = server.data.nextId();
		server.data.table("chat.groups").add(new JSONObject().put("groupID", id).put("groupName", name)
				.put("creatorID", creator).put("members", ids));
		return id;
	}

	static WantModel want(int code) {
		WantModel want = new WantModel();
		want.code = code;
		want.name = "want" + code;
		want.isShow = true;
		return want;
	}

	/** Signs account up and publishes its want code at (latitude, longitude) in microdegrees. */
	static UserModel wanting(String account, int code, int latitude, int longitude) throws Exception {
		UserModel user = ServerRule.signUp(account);
		WantModel want = want(code);
		want.latitude = latitude;
		want.longitude = longitude;
		new MapRefreshTask().request(want, new LoadCallback() {
			@Override
			public void onSuccess(String result) {
			}
		});
		ServerRule.settle();
		return user;
	}

	/** TeamList opened from the more tab, showing the members of the user's first team. */
	static TeamList members() {
		Activity more = Robolectric.buildActivity(AppMore_.class).setup().get();
		TeamList page = Robolectric.buildActivity(TeamList.class, started(more, more.findViewById(R.id.teamLayout)))
				.setup().get();
		ServerRule.settle();
		AbsListView teams = page.findViewById(R.id.teamList);
		teams.performItemClick(row(teams, 0), 0, 0);
		ServerRule.settle();
		return page;
	}

	/** TeamInvite opened from TeamList for alice's team Hikers; alice is at 39.9, 116.4. */
	static TeamInvite_ invite(TravelServer server) throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		alice.location.locLatitude = 39.9;
		alice.location.locLongitude = 116.4;
		AppState.setWants(Arrays.asList(want(1), want(2), want(3)));
		create(server, "Hikers", alice.userID, alice.userID);
		TeamList list = members();
		TeamInvite_ page = Robolectric.buildActivity(TeamInvite_.class, started(list, list.findViewById(R.id.inviteBtn)))
				.setup().get();
		ServerRule.settle();
		return page;
	}

	/** Clicks view and answers the screen that screen started. */
	static Intent started(Activity screen, View view) {
		view.performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The view of row position (the list's own position) as the list lays it out. */
	static View row(AbsListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static List<String> texts(Activity screen, int id) {
		return StartExample.visibleTexts(screen.findViewById(id));
	}
}
