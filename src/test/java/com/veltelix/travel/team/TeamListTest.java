/*
 * Tests TeamList, the my-teams screen. Team.members opens it and taps the first team, so it starts
 * on that team's members. backOneTextApp returns to two lists, the user's teams and the teams the
 * user may join; a second back closes the screen. Teams are stored straight into chat.groups with
 * Team.create. Where a test needs a change the screens did not make, it is made in that table as
 * well.
 */
package com.veltelix.travel.team;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.TeamList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamListTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** My teams: the user's teams and the joinable ones, joining one, a team's members, adding one as friend. */
	@Test
	public void listsJoinsAndShowsMembers() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel alice = ServerRule.signUp("alice");
		// Hikers is alice's and holds bob; Empty has no members and Closed only bob, both created
		// by bob.
		long hikers = Team.create(server.server, "Hikers", alice.userID, alice.userID, bob.userID);
		long empty = Team.create(server.server, "Empty", bob.userID);
		long closed = Team.create(server.server, "Closed", bob.userID, bob.userID);
		TeamList page = Team.members();
		assertEquals("Hikers", ((TextView) page.findViewById(R.id.textOneTextApp)).getText().toString());
		// Each member row gives name, distance (0米 is 0 metres), 加好友 (add friend) and, as alice
		// created Hikers, 管理 (manage).
		assertEquals(asList("alice", "0米", "加好友", "管理", "bob", "0米", "加好友", "管理"),
				Steps.texts(page.findViewById(R.id.memberList)));
		// Row 1 is bob; adding him stores a people.friends row whose fid is bob.
		Steps.click(Steps.row((ListView) page.findViewById(R.id.memberList), 1).findViewById(R.id.addContactsBtn));
		assertEquals("已加为好友", ShadowToast.getTextOfLatestToast());
		assertEquals(bob.userID, server.server.data.table("people.friends").get(0).getLong("fid"));

		Steps.click(page, R.id.backOneTextApp);
		// The team list gives each team's name and id; only Hikers holds alice.
		assertEquals(asList("Hikers", "" + hikers), Steps.texts(page.findViewById(R.id.teamList)));
		// Empty, with no members, shows 加入 (join); Closed, which has a member, shows no button.
		assertEquals(asList("Empty", "" + empty, "加入", "Closed", "" + closed),
				Steps.texts(page.findViewById(R.id.joinableList)));
		Steps.click(Steps.row((ListView) page.findViewById(R.id.joinableList), 0).findViewById(R.id.controlBtn));
		assertEquals("已加入团队", ShadowToast.getTextOfLatestToast());
		// After joining, Empty moves from the joinable list to the user's teams.
		assertEquals(asList("Hikers", "" + hikers, "Empty", "" + empty), Steps.texts(page.findViewById(R.id.teamList)));
		assertEquals(asList("Closed", "" + closed), Steps.texts(page.findViewById(R.id.joinableList)));
	}

	/** Not the creator: no admin button, own name red; a team joined meanwhile and oneself as friend are refused. */
	@Test
	public void refusalsAndRights() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel alice = ServerRule.signUp("alice");
		// bob created Closed and it holds alice too, so her member rows have no 管理 buttons.
		Team.create(server.server, "Closed", bob.userID, bob.userID, alice.userID);
		Team.create(server.server, "Empty", bob.userID);
		TeamList page = Team.members();
		assertEquals(asList("bob", "0米", "加好友", "alice", "0米", "加好友"),
				Steps.texts(page.findViewById(R.id.memberList)));
		ListView members = page.findViewById(R.id.memberList);
		// Row 1 is alice herself, whose name is drawn red.
		assertEquals(Color.RED, ((TextView) Steps.row(members, 1).findViewById(R.id.usernameText)).getCurrentTextColor());
		Steps.click(Steps.row(members, 1).findViewById(R.id.addContactsBtn));
		// The toast reads "adding friend failed: you can't add yourself".
		assertEquals("加好友失败：不能加自己为好友", ShadowToast.getTextOfLatestToast());

		Steps.click(page, R.id.backOneTextApp);
		// chat.groups row 1 is Empty; bob is added to it behind the screen, so Empty still shows
		// 加入 but the server now refuses, as the team has a member.
		server.server.data.table("chat.groups").get(1).getJSONArray("members").put(bob.userID);
		Steps.click(Steps.row((ListView) page.findViewById(R.id.joinableList), 0).findViewById(R.id.controlBtn));
		// The toast reads "joining failed: this team can only be joined by invitation".
		assertEquals("加入失败：这个团队需要受邀才能加入", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.backOneTextApp).performClick();
		// From the team lists, back closes the activity instead of returning to a team.
		assertTrue(page.isFinishing());
	}
}
