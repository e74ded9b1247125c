/*
 * Drives the route screens under Robolectric against ServerRule's server. Tests publish trips
 * through Trips, then click, tap and pull through Steps, and check toasts, started intents and the
 * server's tables. The signed-in user is whoever signed up or signed in last, so the order of
 * signUp and signIn calls decides who publishes, joins or deletes. Started intents are read with
 * getNextStartedActivity, which hands each one out once, so each check reads the intent of the
 * click just before it.
 */
package com.veltelix.travel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.CityRouteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;
import com.veltelix.travel.ui.chat.ChatRoom;
import com.veltelix.travel.ui.route.CityDetails_;
import com.veltelix.travel.ui.route.JoinedPerson_;
import com.veltelix.travel.ui.route.JoinedRoute_;
import com.veltelix.travel.ui.route.PublishedRoute_;
import com.veltelix.travel.ui.route.RouteDetails_;
import com.veltelix.travel.ui.route.RouteTest_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.RouteListLoader;

/** One trip and joining it; my published and joined trips; a destination's groups; RouteTest. */
@RunWith(RobolectricTestRunner.class)
public class RouteJoinTest {

	/**
	 * The rule's server field is read directly for its data tables, such as route.joins and
	 * route.routes, to check what the client sent.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Opens the trip screen through the ROUTE_ID extra, the same extra the list screens put on the
	 * intents they start, as the later getLongExtra("ROUTE_ID") checks show.
	 */
	static RouteDetails_ details(long id) {
		return Steps.open(RouteDetails_.class, new Intent().putExtra("ROUTE_ID", id));
	}

	@Test
	public void tripShowsJoinsAndWhoJoined() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "2099-5-3", "西湖,");
		UserModel bob = ServerRule.signUp("bob");
		// bob signed up last and is now the signed-in user, so the join below is his and not the
		// owner's.
		RouteDetails_ trip = details(id);
		String texts = Steps.line(trip);
		// Steps.line joins the screen's texts into one string; the check wants the owner's name,
		// the from, to and places joined by ", ", and the day count.
		assertTrue(texts, texts.contains("alice") && texts.contains("杭州, 北京, 西湖,") && texts.contains("3 天"));
		Steps.click(trip, R.id.responseButtRouteDetails);
		assertEquals("响应成功，等对方联系您吧", ShadowToast.getTextOfLatestToast());
		// The join lands as a row of route.joins holding the trip id and the joiner's uid.
		JSONObject join = server.server.data.table("route.joins").get(0);
		assertEquals(id + " " + bob.userID, join.get("routeId") + " " + join.get("uid"));

		// The owner's head icon opens a user card keyed by DBW_USERCARD_UID, here alice's id and
		// not the viewer's.
		trip.findViewById(R.id.headIconImgRouteDetails).performClick();
		assertEquals(alice.userID, shadowOf(trip).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
		// The chat button starts the list of people who joined, which is opened here from that
		// intent.
		trip.findViewById(R.id.chatButtRouteDetails).performClick();
		JoinedPerson_ joined = Steps.open(JoinedPerson_.class, shadowOf(trip).getNextStartedActivity());
		// One joiner, bob, appears in the totals split by gender.
		assertTrue(Steps.line(joined), Steps.line(joined).contains("全部 1, 男 1, 女 0") && Steps.line(joined).contains("bob"));
		// Position 1 is the first person row; tapping it opens PersonInfoCard_ for bob.
		Steps.tap((BaseListView) joined.findViewById(R.id.listView), 1);
		Intent card = shadowOf(joined).getNextStartedActivity();
		assertEquals(PersonInfoCard_.class.getName(), card.getComponent().getClassName());
		assertEquals(bob.userID, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void joinIsRefusedOnOwnJoinedOrGoneTrip() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		// alice is still signed in, so the server refuses her join on her own trip.
		Steps.click(details(id), R.id.responseButtRouteDetails);
		assertEquals("不能响应自己发布的行程", ShadowToast.getTextOfLatestToast());
		UserModel bob = ServerRule.signUp("bob");
		RouteDetails_ trip = details(id);
		// bob clicks twice: the first click joins and the second is refused, and the table keeps a
		// single row, so a duplicate join adds nothing.
		for (int i = 0; i < 2; i++) {
			Steps.click(trip, R.id.responseButtRouteDetails);
		}
		assertEquals("您已经响应过这个行程", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.server.data.table("route.joins").size());

		// Deleting runs as the signed-in user, so alice is signed back in for it and bob again
		// after it.
		ServerRule.signIn(alice);
		Trips.delete(id);
		ServerRule.signIn(bob);
		trip = details(id);
		// With the trip gone, the head icon starts no screen, and a join names the missing id in
		// its toast.
		Steps.click(trip, R.id.headIconImgRouteDetails);
		assertNull(shadowOf(trip).getNextStartedActivity());
		Steps.click(trip, R.id.responseButtRouteDetails);
		assertEquals("没有这个行程: " + id, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void urgentTripAddsOwnerAsFriend() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		// only an operator marks a trip urgent
		server.server.data.table("route.routes").get(0).put("urgent", true);
		UserModel bob = ServerRule.signUp("bob");
		RouteDetails_ trip = details(id);
		// On an urgent trip, bob's join gives the friend-request toast instead of the join toast,
		// writes a friend row from bob (uid) to the owner (fid), and opens ChatRoom.
		Steps.click(trip, R.id.responseButtRouteDetails);
		assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
		JSONObject friend = server.server.data.table("people.friends").get(0);
		assertEquals(bob.userID + " " + alice.userID, friend.get("uid") + " " + friend.get("fid"));
		assertEquals(ChatRoom.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void publishedTripsPageRefreshAndOpen() throws Exception {
		ServerRule.signUp("alice");
		// Eleven trips fill one page of ten plus one more, so loadMore is needed to see the
		// eleventh.
		for (int i = 0; i < 11; i++) {
			Trips.publish("杭州", "北京", "2099-5-1", "", "");
		}
		PublishedRoute_ mine = Steps.open(PublishedRoute_.class, null);
		BaseListView list = mine.findViewById(R.id.listView);
		assertEquals(10, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(11, Steps.rows(list));
		// Publishing after the list is shown changes nothing until the pull below.
		long newest = Trips.publish("杭州", "上海", "2099-6-1", "", "外滩,");
		// A pull refreshes back to the first page only and drops the loaded second page: there are
		// twelve trips now, yet ten rows.
		Steps.pull(list);
		assertEquals(10, Steps.rows(list));
		// Each row shows the places and the start date, which the app pads: "2099-6-1" appears as
		// "2099-06-01".
		assertTrue(Steps.line(mine), Steps.line(mine).contains("外滩,, 2099-06-01"));
		// The list is newest first, so row 1 is the trip just published.
		Steps.tap(list, 1);
		assertEquals(newest, shadowOf(mine).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
	}

	@Test
	public void routeHomeOpensMyPublishedAndJoinedTrips() throws Exception {
		ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-6-1", "", "西湖,");
		// Signs in and switches to the destination tab; its backOneTextApp control starts the list
		// of my published trips.
		Activity home = Steps.tab(Steps.signIn("alice"), "目的地");
		Activity mine = Steps.open(Steps.started(home, R.id.backOneTextApp));
		assertTrue(Steps.line(mine), Steps.line(mine).contains("西湖,, 2099-06-01"));
		// That list's myJoinedBtn starts the joined-trips screen.
		assertEquals(JoinedRoute_.class.getName(), Steps.started(mine, R.id.myJoinedBtn).getComponent().getClassName());
		// With its only trip deleted, the refresh must still finish and reset its header, even
		// though the list is now empty.
		Trips.delete(id);
		assertTrue(Trips.refreshEnds(mine.findViewById(R.id.listView)));
	}

	@Test
	public void joinedTripsPageOpenAndLeave() throws Exception {
		ServerRule.signUp("alice");
		long[] ids = new long[11];
		for (int i = 0; i < 11; i++) {
			ids[i] = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		}
		ServerRule.signUp("bob");
		for (long id : ids) {
			// bob joins each trip through the loader directly, without opening any screen.
			ServerRule.answer(callback -> new RouteListLoader().join(id, callback));
		}
		JoinedRoute_ joined = Steps.open(JoinedRoute_.class, null);
		BaseListView list = joined.findViewById(R.id.listView);
		// Joined trips page by ten, like the published ones.
		assertEquals(10, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(11, Steps.rows(list));
		Steps.tap(list, 1);
		// Row 1 is ids[10], the last trip published, so joined trips are listed newest first too.
		assertEquals(ids[10], shadowOf(joined).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
		// The attrButt on that row leaves the trip: the join row of ids[10] goes, ids[0]'s row
		// stays first in the table, and the list drops back to ten rows.
		Steps.click(Steps.row(list, 1).findViewById(R.id.attrButt));
		assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
		List<JSONObject> joins = server.server.data.table("route.joins");
		assertEquals(10, joins.size());
		assertEquals(ids[0], joins.get(0).getLong("routeId"));
		assertEquals(10, Steps.rows(list));
	}

	@Test
	public void destinationGroupsExpandToTheirTrips() throws Exception {
		ServerRule.signUp("alice");
		Trips.publish("杭州", "北京", "2099-5-1", "", "西湖,");
		Trips.publish("杭州", "北京", "2099-5-2", "", "");
		Trips.publish("上海", "北京", "2099-5-1", "", "");
		// The screen takes the destination as a CityRouteModel extra, with only its name and code
		// set.
		CityRouteModel beijing = new CityRouteModel();
		beijing.destinCity = "北京";
		beijing.destinCityCode = 101;
		CityDetails_ city = Steps.open(CityDetails_.class,
				new Intent().putExtra("parameterCityDetails", beijing));
		// The header names the destination and groups its trips by start city with counts: two
		// from 杭州 and one from 上海.
		assertTrue(Steps.line(city), Steps.line(city).contains("去往北京, 杭州出发, 2, 上海出发, 1"));
		ExpandableListView groups = city.findViewById(R.id.expandableListView);
		// Clicking group 0 fetches its trips; settle lets the reply reach the screen before the
		// rows, here alice's, are checked.
		shadowOf(groups).performItemClick(0);
		ServerRule.settle();
		assertTrue(Steps.line(city), Steps.line(city).contains("杭州出发, 2, alice"));
		assertTrue(groups.isGroupExpanded(0));
		// A second click on the same group collapses it.
		shadowOf(groups).performItemClick(0);
		assertTrue(!groups.isGroupExpanded(0));
	}

	@Test
	public void routeTestShowsItsLayout() {
		// RouteTest_ needs no server data; the check is only that its layout text is inflated.
		RouteTest_ screen = Steps.open(RouteTest_.class, null);
		assertTrue(Steps.line(screen), Steps.line(screen).contains("热门出发地    更多 >"));
	}
}
