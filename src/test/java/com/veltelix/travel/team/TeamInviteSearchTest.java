/*
 * Tests the search page reached from TeamInvite. Each test signs its other users up first, then
 * open() stores alice's team Hikers through Team.invite and follows the search button. A search
 * lists the users whose name holds the keyword, 10 per page, and 邀请 (sendButt) stores one
 * chat.invitations row per ticked user. The server tables are read, and changed where a test needs
 * it, directly.
 */
package com.veltelix.travel.team;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.TeamInviteSearch_;
import com.veltelix.travel.ui.team.TeamInvite_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamInviteSearchTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opened by the search button of TeamInvite. */
	TeamInviteSearch_ open() throws Exception {
		TeamInvite_ invite = Team.invite(server.server);
		// addTeamOneTextApp on TeamInvite starts the search page; the started intent is opened as
		// TeamInviteSearch_.
		return Steps.open(TeamInviteSearch_.class, Steps.started(invite, R.id.addTeamOneTextApp));
	}

	/** Invite by search: a keyword, the users whose name holds it, tick one, invite. */
	@Test
	public void invitesFound() throws Exception {
		ServerRule.signUp("bob");
		UserModel bobby = ServerRule.signUp("bobby");
		TeamInviteSearch_ page = open();
		((EditText) page.findViewById(R.id.teamSearchText)).setText("bo");
		Steps.click(page, R.id.teamSearchBtn);
		List<String> rows = Steps.texts(page.findViewById(R.id.listView));
		// The first two texts come before the user rows, so the names start at index 2; "bo"
		// matches bob and bobby but not alice.
		assertEquals(asList("bob", "bobby"), rows.subList(2, rows.size()));
		// Position 0 is not a user row, so position 2 is bobby, the second match.
		Steps.row((AbsListView) page.findViewById(R.id.listView), 2).findViewById(R.id.selectUser).performClick();
		// 已选择1人 reads "1 selected"; the bar shows it beside 邀请 (invite) once a user is ticked.
		assertEquals(asList("已选择1人", "邀请"), Steps.texts(page.findViewById(R.id.selectedInfoLayout)));
		Steps.click(page, R.id.sendButt);
		assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
		// Only bobby was ticked, so the one invitation goes to him.
		assertEquals(bobby.userID, server.server.data.table("chat.invitations").get(0).getLong("toID"));
	}

	/**
	 * Ticks stay with their users through a load-more, whose rows show their own ticks; a new keyword
	 * starts at its first page, and one that finds nobody empties the list.
	 */
	@Test
	public void ticksAcrossPagesAndNewSearches() throws Exception {
		// bob0 to bob10 are 11 matches for a page size of 10, so bob10 is left for the load-more.
		for (int i = 0; i < 11; i++) {
			ServerRule.signUp("bob" + i);
		}
		TeamInviteSearch_ page = open();
		BaseListView users = page.findViewById(R.id.listView);
		Steps.type(page, R.id.teamSearchText, "bob");
		Steps.click(page, R.id.teamSearchBtn);
		// Positions 1 to 10 are the whole first page.
		for (int i = 1; i <= 10; i++) {
			Steps.row(users, i).findViewById(R.id.selectUser).performClick();
		}
		Steps.loadMore(users);
		// The count still holds the 10 ticks after page two arrives, and the new row 11 (bob10)
		// shows no tick, so ticks follow users, not row positions.
		assertEquals(asList("已选择10人", "邀请"), Steps.texts(page.findViewById(R.id.selectedInfoLayout)));
		assertFalse(((CheckBox) Steps.row(users, 11).findViewById(R.id.selectUser)).isChecked());
		Steps.click(page, R.id.sendButt);
		// One invitation is stored per ticked user.
		assertEquals(10, server.server.data.table("chat.invitations").size());

		Steps.type(page, R.id.teamSearchText, "bob1");
		Steps.click(page, R.id.teamSearchBtn);
		// "bob1" matches bob1 and bob10; a count of 2 shows the list restarted from page one
		// instead of appending to the 11 rows already shown.
		assertEquals(2, Steps.rows(users));
		Steps.type(page, R.id.teamSearchText, "nobody");
		Steps.click(page, R.id.teamSearchBtn);
		// A keyword with no match leaves no rows instead of keeping the previous ones.
		assertEquals(0, Steps.rows(users));
	}

	/** An empty keyword sends nothing; the clear button shows while there is text; pages of 10; a member can't be invited. */
	@Test
	public void refusals() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		for (int i = 0; i < 10; i++) {
			ServerRule.signUp("bob" + i);
		}
		TeamInviteSearch_ page = open();
		// bob joins Hikers only in the stored row, after the page opened, so the page still offers
		// him and the server refuses the invitation.
		server.server.data.table("chat.groups").get(0).getJSONArray("members").put(bob.userID);
		page.findViewById(R.id.teamSearchBtn).performClick();
		// The toast asks for a user name to search for, and no adapter is set on the list.
		assertEquals("请输入您要搜索的用户名", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ((AbsListView) page.findViewById(R.id.listView)).getAdapter());

		EditText keyword = page.findViewById(R.id.teamSearchText);
		keyword.setText("b");
		// The clear button shows as soon as the field holds text, without a search.
		assertEquals(View.VISIBLE, page.findViewById(R.id.teamSearchClearBtn).getVisibility());
		page.findViewById(R.id.teamSearchClearBtn).performClick();
		assertEquals("", keyword.getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.teamSearchClearBtn).getVisibility());

		keyword.setText("bob");
		Steps.click(page, R.id.teamSearchBtn);
		BaseListView users = page.findViewById(R.id.listView);
		// bob plus bob0 to bob9 are 11 matches; the first page stops at 10.
		assertEquals(10, Steps.rows(users));
		Steps.loadMore(users);
		assertEquals(11, Steps.rows(users));
		// Results come in sign-up order: position 1 is bob, and positions 2 to 11 are bob0 to
		// bob9.
		assertEquals("bob9", ((UserModel) users.getItemAtPosition(11)).account);
		// Position 1 is bob, who is now a member of the team.
		Steps.row((AbsListView) page.findViewById(R.id.listView), 1).findViewById(R.id.selectUser).performClick();
		Steps.click(page, R.id.sendButt);
		// The toast reads "invitation failed: the other is already in this group".
		assertEquals("邀请失败：对方已经在这个群里了", ShadowToast.getTextOfLatestToast());
	}
}
