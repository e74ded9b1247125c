/*
 * Tests TeamInvite, which lists the users who published the want picked in its grid, 20 per page,
 * and invites the ticked ones to alice's team. It opens on the grid's first want. Users and their
 * wants are published through Team.wanting before Team.invite signs alice up at 39.9, 116.4; the
 * last test instead signs her in through the app's tabs. Results are read from the list view,
 * where position 0 is not a user row, and invitations from the server's chat.invitations table.
 */
package com.veltelix.travel.team;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.team.TeamInvite_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamInviteTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Invite by want: pick a want, the users nearby with it (nearest first), tick one, invite. */
	@Test
	public void invitesByWant() throws Exception {
		// carol is 0.02 degrees of latitude north of alice and bob 0.01, while dave stands on her
		// spot but has want 2, so want3 should list bob, then carol, and leave dave out.
		Team.wanting("carol", 3, 39920000, 116400000);
		UserModel bob = Team.wanting("bob", 3, 39910000, 116400000);
		Team.wanting("dave", 2, 39900000, 116400000);
		TeamInvite_ page = Team.invite(server.server);
		GridView grid = page.findViewById(R.id.wantList);
		// Grid index 2 is want3, the third of the wants Team.invite set.
		Steps.tap(grid, 2);
		assertEquals(asList("want3"), Steps.texts(page.findViewById(R.id.textOneTextApp)));
		List<String> rows = Steps.texts(page.findViewById(R.id.listView));
		// Each user row gives the user's name and want; the first two texts come before the rows.
		assertEquals(asList("bob", "want3", "carol", "want3"), rows.subList(2, rows.size()));
		// Position 1 is bob, the nearest.
		Steps.row((AbsListView) page.findViewById(R.id.listView), 1).findViewById(R.id.selectUser).performClick();
		assertEquals(asList("已选择1人", "邀请"), Steps.texts(page.findViewById(R.id.selectedInfoLayout)));
		Steps.click(page, R.id.sendButt);
		assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
		JSONObject invitation = server.server.data.table("chat.invitations").get(0);
		assertEquals(bob.userID, invitation.getLong("toID"));
		// The invitation carries the id of the one stored team, Hikers.
		assertEquals(server.server.data.table("chat.groups").get(0).getLong("groupID"), invitation.getLong("groupID"));
	}

	/** Pages of 20, the next appended at the list's end; unticking hides the bar; a second invitation is refused; rows show their own ticks. */
	@Test
	public void pagesSelectsAndRefuses() throws Exception {
		// 21 users with want 1, the want the page opens on, each 0.001 degrees further north of
		// alice's spot, one more than a page of 20; user20 is the farthest.
		for (int i = 0; i < 21; i++) {
			Team.wanting("user" + i, 1, 39900000 + i * 1000, 116400000);
		}
		TeamInvite_ page = Team.invite(server.server);
		BaseListView users = page.findViewById(R.id.listView);
		assertEquals(20, Steps.rows(users));
		Steps.loadMore(users);
		assertEquals(21, Steps.rows(users));
		// This list's items are WantModel, whose um is the user; the farthest, user20, comes last
		// at position 21.
		assertEquals("user20", ((WantModel) users.getItemAtPosition(21)).um.account);

		View tick = Steps.row(users, 1).findViewById(R.id.selectUser);
		tick.performClick();
		// Ticking and unticking the same user leaves nothing selected, so the bar hides.
		tick.performClick();
		assertEquals(View.GONE, page.findViewById(R.id.selectedInfoLayout).getVisibility());
		tick.performClick();
		Steps.click(page, R.id.sendButt);
		// The second send repeats the invitation to user0 (position 1); the server refuses it and
		// keeps a single row.
		Steps.click(page, R.id.sendButt);
		assertEquals("邀请失败：已经邀请过对方了", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.server.data.table("chat.invitations").size());

		// Ticks on 2 to 20 join user0's to make 20; user20 on row 21 is never ticked.
		for (int i = 2; i <= 20; i++) {
			Steps.row(users, i).findViewById(R.id.selectUser).performClick();
		}
		assertFalse(((CheckBox) Steps.row(users, 21).findViewById(R.id.selectUser)).isChecked());
		assertEquals(asList("已选择20人", "邀请"), Steps.texts(page.findViewById(R.id.selectedInfoLayout)));
	}

	/** A want that nobody nearby has shows nobody and clears the ticks, so 邀请 invites nobody. */
	@Test
	public void emptyWantShowsAndInvitesNobody() throws Exception {
		// bob's want 1 is on the page when it opens; alice here gets no location of her own.
		Team.wanting("bob", 1, 1000000, 1000000);
		UserModel alice = ServerRule.signUp("alice");
		Team.create(server.server, "Hikers", alice.userID, alice.userID);
		// Here alice signs in and goes through the 更多 (more) tab instead of Team.invite, so the
		// test itself sets no wants through AppState.
		Activity teams = Steps.open(Steps.started(Steps.tab(Steps.signIn("alice"), "更多"), R.id.teamLayout));
		Steps.tap((ListView) teams.findViewById(R.id.teamList), 0);
		Activity page = Steps.open(Steps.started(teams, R.id.inviteBtn));
		BaseListView users = page.findViewById(R.id.listView);
		// bob is ticked before the want switch, to show that the switch drops the tick.
		Steps.row(users, 1).findViewById(R.id.selectUser).performClick();
		// Grid index 1 is a want that bob did not publish.
		Steps.tap((GridView) page.findViewById(R.id.wantList), 1);
		assertEquals(0, Steps.rows(users));
		assertEquals(View.GONE, page.findViewById(R.id.selectedInfoLayout).getVisibility());
		Steps.click(page, R.id.sendButt);
		// With the tick dropped, 邀请 invites nobody, so no invitation is stored.
		assertTrue(server.server.data.table("chat.invitations").isEmpty());
	}
}
