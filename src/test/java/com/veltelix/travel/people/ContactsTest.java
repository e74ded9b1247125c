/*
 * Drives the friends screen against the in-test server. Users are signed up and made friends of
 * the user signed up last, through FriendService. The screen is opened either directly or through
 * sign-in, the More tab and its friend-list entry. The tests then check row counts, search,
 * clearing, paging, the back button and the user card that a row opens.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.ui.ContactsMain_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.FriendService;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void friendsListSearchClearAndOpen() throws Exception {
		long alice = ServerRule.signUp("alice").userID;
		long carol = ServerRule.signUp("carol").userID;
		// bob is signed up last, and the two-row count below relies on befriend adding alice and
		// carol as his friends.
		ServerRule.signUp("bob");
		befriend(alice, carol);
		ContactsMain_ page = open();
		BaseListView list = page.findViewById(R.id.listView);
		assertEquals(2, Steps.rows(list));
		EditText search = page.findViewById(R.id.searchEdit);
		// Upper case still finds carol, so the search ignores case.
		search.setText("CAR");
		Steps.click(page, R.id.searchButt);
		assertEquals(1, Steps.rows(list));
		assertTrue(Steps.line(list).contains("carol"));
		Steps.click(page, R.id.clearButt);
		assertEquals(2, Steps.rows(list));
		// Clicking position 1 opens alice's card, so she is the row at that position after the
		// clear.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(alice, shadowOf(page).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void emptySearchNoFriendsAndPaging() throws Exception {
		ServerRule.signUp("bob");
		ContactsMain_ page = open();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.searchButt).performClick();
		assertEquals("请输入要搜索的用户名", ShadowToast.getTextOfLatestToast());
		long[] friends = new long[16];
		for (int i = 0; i < friends.length; i++) {
			friends[i] = ServerRule.signUp("user" + i).userID;
		}
		// dave is signed up after the sixteen users, so befriend below makes all of them his
		// friends.
		ServerRule.signUp("dave");
		befriend(friends);
		page = open();
		BaseListView list = page.findViewById(R.id.listView);
		// There are 15 rows on the first load and 16 after loadMore, so a page holds 15 friends.
		assertEquals(15, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(16, Steps.rows(list));
		Steps.type(page, R.id.searchEdit, "user");
		Steps.click(page, R.id.searchButt);
		Steps.loadMore(list);
		Steps.type(page, R.id.searchEdit, "user1");
		Steps.click(page, R.id.searchButt);
		// user1 and user10 to user15 match, 7 in all; the earlier "user" search and its loadMore
		// must leave no extra rows behind.
		assertEquals(7, Steps.rows(list));
	}

	/** 返回 after a search that finds nobody goes back to the friends, every time. */
	@Test
	public void backAfterAnEmptySearchShowsTheFriends() throws Exception {
		long alice = ServerRule.signUp("alice").userID;
		ServerRule.signUp("bob");
		befriend(alice);
		Activity page = Steps.open(Steps.started(Steps.tab(Steps.signIn("bob"), "更多"), R.id.friendlistLayout));
		BaseListView list = page.findViewById(R.id.listView);
		for (int i = 0; i < 2; i++) {
			Steps.type(page, R.id.searchEdit, "nobody");
			Steps.click(page, R.id.searchButt);
			assertEquals(0, Steps.rows(list));
			Steps.click(page, R.id.backOneTextApp);
			assertTrue(Steps.line(list).contains("alice"));
		}
		assertFalse(page.isFinishing());
	}

	/**
	 * Adds each id as a friend of the current user, one server request per id, in the order given.
	 */
	static void befriend(long... ids) {
		for (long id : ids) {
			ServerRule.answer(callback -> new FriendService().addFriend(id, callback));
		}
	}

	static ContactsMain_ open() {
		return Steps.open(ContactsMain_.class, null);
	}
}
