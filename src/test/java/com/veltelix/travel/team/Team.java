/*
 * Builds the fixtures the team tests share. create stores a team row straight into the server's
 * chat.groups table, and want and wanting give users published wants. members and invite then walk
 * the app from the more tab to TeamList and on to TeamInvite. invite calls create before members
 * because members taps the first row of the team list, so a team must already be stored when it
 * runs.
 */
package com.veltelix.travel.team;

import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.AppMore_;
import com.veltelix.travel.ui.team.TeamInvite_;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

import server.TravelServer;
import unnamed.AppState;
import unnamed.WantService;

/** What the team tests share: users with wants, teams in the server, TeamList and TeamInvite opened. */
class Team {

	/** A team stored as chat's /group/create stores it (no screen of the app creates one). */
	static long create(TravelServer server, String name, long creator, long... members) throws Exception {
		// Only the ids passed as members are stored; the creator is not added by itself, so
		// callers pass it again among members when it should count as one.
		JSONArray ids = new JSONArray();
		for (long member : members) {
			ids.put(member);
		}
		// The id comes from server.data.nextId() and is returned so tests can compare it with the
		// ids the team lists show.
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
		// The want goes out through the app's own WantService request, with its callback handed to
		// ServerRule.answer.
		ServerRule.answer(callback -> new WantService().request(want, callback));
		return user;
	}

	/** TeamList opened from the more tab, showing the members of the user's first team. */
	static TeamList members() {
		// Taps teamLayout on the more screen and opens the started intent as TeamList; tapping row
		// 0 of teamList then switches the page to that team's members.
		TeamList page = Steps.open(TeamList.class, Steps.started(Steps.open(AppMore_.class, null), R.id.teamLayout));
		Steps.tap((ListView) page.findViewById(R.id.teamList), 0);
		return page;
	}

	/** TeamInvite opened from TeamList for alice's team Hikers; alice is at 39.9, 116.4. */
	static TeamInvite_ invite(TravelServer server) throws Exception {
		// alice is signed up after the test's other users, and the screens then show her teams.
		UserModel alice = ServerRule.signUp("alice");
		// 39.9 and 116.4 degrees are 39900000 and 116400000 microdegrees, the units wanting takes,
		// so a want published there is 0 m from alice.
		alice.location.locLatitude = 39.9;
		alice.location.locLongitude = 116.4;
		// Three wants give the grid indices 0 to 2 with codes 1 to 3, so tapping index 2 picks
		// want3.
		AppState.setWants(Arrays.asList(want(1), want(2), want(3)));
		create(server, "Hikers", alice.userID, alice.userID);
		return Steps.open(TeamInvite_.class, Steps.started(members(), R.id.inviteBtn));
	}
}
