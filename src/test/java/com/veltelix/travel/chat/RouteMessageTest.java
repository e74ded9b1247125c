/*
 * Tests the route message screen, reached through the message screen's place button. It lists the
 * routes others joined with a join count, records what was read in chat.routeReads, and opens a
 * route by its id; with no routes it shows a toast.
 */
package com.veltelix.travel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.CityRepository;

@RunWith(RobolectricTestRunner.class)
public class RouteMessageTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The route messages, opened from the messages screen's place tab. */
	static Activity open() throws Exception {
		// Starts from MessagesTest.open so the screen is reached through placeBtn, as a user
		// reaches it.
		return Steps.open(Steps.started(MessagesTest.open().get(), R.id.placeBtn));
	}

	@Test
	public void joinedRoutes() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel alice = ServerRule.signUp("alice");
		// createdTime serves as the route's id: /route/join takes it, and the opened intent
		// carries it as ROUTE_ID.
		long route = new JSONObject(Chat.post("/route/publish", "uid", alice.userID, "departureCity", "2025-5-1", "contact", "2025-5-3",
				"destination", "三亚", "title", "北京", "status", CityRepository.getCityCode("三亚"), "days", 3, "count", 2)).getLong("createdTime");
		// bob signs in to join, then alice signs in again to see the join.
		ServerRule.signIn(bob);
		Chat.post("/route/join", "uid", bob.userID, "id", route);
		ServerRule.signIn(alice);
		Activity routes = open();
		assertTrue(Steps.line(routes), Steps.line(routes).contains("三亚, 响应人数 , 1"));
		// Opening the screen stores one join for alice's route in chat.routeReads.
		assertEquals(1, server.server.data.table("chat.routeReads").get(0).getInt("joined"));
		ListView list = (ListView) routes.findViewById(R.id.listView);
		// Position 1 is the route's row, and its click starts a screen with the route's id.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(route, shadowOf(routes).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
	}

	@Test
	public void noRoutes() throws Exception {
		ServerRule.signUp("alice");
		open();
		assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
	}
}
