/*
 * Tests the two popups opened from a team's member list: DeleteMember_ from the creator's 管理
 * button, and MemberLocation_ from the location button. Both are opened from TeamList, which
 * Team.members shows, through the intent it starts. Removals and refusals are checked against the
 * chat.groups and chat.notices tables. After the delete popup closes, its result is handed back to
 * TeamList by hand, and the member list then reloads.
 */
package com.veltelix.travel.team;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.DeleteMember_;
import com.veltelix.travel.ui.team.MemberLocation_;
import com.veltelix.travel.ui.team.TeamList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamPopupsTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Remove a member: the creator's admin button opens the popup; a row removes that member. */
	@Test
	public void removesMember() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel carol = ServerRule.signUp("carol");
		UserModel alice = ServerRule.signUp("alice");
		// alice creates Hikers with bob and carol, so her member row carries 管理.
		Team.create(server.server, "Hikers", alice.userID, alice.userID, bob.userID, carol.userID);
		TeamList list = Team.members();
		// The intent is kept so it can be passed back when the popup's result is delivered.
		Intent opened = Steps.started(list, Steps.row((AbsListView) list.findViewById(R.id.memberList), 0)
				.findViewById(R.id.adminBtn));
		Activity page = Steps.open(DeleteMember_.class, opened);
		assertEquals(asList("alice", "删除", "bob", "删除", "carol", "删除"),
				Steps.texts(page.findViewById(R.id.listView)));
		AbsListView rows = page.findViewById(R.id.listView);
		// Tapping row 1 removes bob: the stored member array drops him, and a notice is stored for
		// him.
		Steps.tap(rows, 1);
		assertEquals("已移出团队", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("alice", "删除", "carol", "删除"), Steps.texts(page.findViewById(R.id.listView)));
		assertEquals("[" + alice.userID + "," + carol.userID + "]",
				server.server.data.table("chat.groups").get(0).getJSONArray("members").toString());
		assertEquals(bob.userID, server.server.data.table("chat.notices").get(0).getLong("uid"));

		// Row 0 is alice, the user herself, so the removal is refused with "deleting failed: can't
		// delete yourself".
		Steps.tap(rows, 0);
		assertEquals("删除失败：不能删除自己", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.closeButt).performClick();
		assertTrue(page.isFinishing());
		// receiveResult gives TeamList the popup's result code as onActivityResult would receive
		// it, and ServerRule.settle runs before the reloaded list is read.
		shadowOf(list).receiveResult(opened, shadowOf(page).getResultCode(), null);
		ServerRule.settle();
		assertEquals(asList("alice", "0米", "加好友", "管理", "carol", "0米", "加好友", "管理"),
				Steps.texts(list.findViewById(R.id.memberList)));
	}

	/** Members' locations: each member's distance from the user; refused once the user is out of the team. */
	@Test
	public void showsLocations() throws Exception {
		// bob's want puts him 0.01 degrees of latitude north of alice, whose location is set
		// directly on her user.
		UserModel bob = Team.wanting("bob", 1, 39910000, 116400000);
		UserModel alice = ServerRule.signUp("alice");
		alice.location.locLatitude = 39.9;
		alice.location.locLongitude = 116.4;
		Team.create(server.server, "Hikers", bob.userID, bob.userID, alice.userID);
		TeamList list = Team.members();
		Activity page = Steps.open(MemberLocation_.class, Steps.started(list, R.id.locationBtn));
		// 0.01 degrees of latitude is about 0.01 × 111.2 km, or 1112 m, for bob; alice is 0 m from
		// herself.
		assertEquals(asList("bob", "1112 米", "alice", "0 米"), Steps.texts(page.findViewById(R.id.listView)));
		page.findViewById(R.id.closeButt).performClick();
		assertTrue(page.isFinishing());

		// Removing index 1 takes alice out of the stored members after the list was shown, so the
		// next locations request is refused with "getting team members failed: you are not in this
		// group".
		server.server.data.table("chat.groups").get(0).getJSONArray("members").remove(1);
		Steps.open(MemberLocation_.class, Steps.started(list, R.id.locationBtn));
		assertEquals("团队成员获取失败：您不在这个群里", ShadowToast.getTextOfLatestToast());
	}
}
