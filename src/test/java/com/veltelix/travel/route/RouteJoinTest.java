package com.veltelix.travel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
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

	@Rule
	public ServerRule server = new ServerRule();

	static RouteDetails_ details(long id) {
		return RouteFindTest.open(RouteDetails_.class, new Intent().putExtra("ROUTE_ID", id));
	}

	@Test
	public void tripShowsJoinsAndWhoJoined() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "2099-5-3", "西湖,");
		UserModel bob = ServerRule.signUp("bob");
		RouteDetails_ trip = details(id);
		String texts = Trips.texts(trip);
		assertTrue(texts, texts.contains("alice") && texts.contains("杭州, 北京, 西湖,") && texts.contains("3 天"));
		trip.findViewById(R.id.responseButtRouteDetails).performClick();
		ServerRule.settle();
		assertEquals("响应成功，等对方联系您吧", ShadowToast.getTextOfLatestToast());
		JSONObject join = server.server.data.table("route.joins").get(0);
		assertEquals(id + " " + bob.userID, join.get("routeId") + " " + join.get("uid"));

		trip.findViewById(R.id.headIconImgRouteDetails).performClick();
		assertEquals(alice.userID, shadowOf(trip).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
		trip.findViewById(R.id.chatButtRouteDetails).performClick();
		JoinedPerson_ joined = RouteFindTest.open(JoinedPerson_.class, shadowOf(trip).getNextStartedActivity());
		assertTrue(Trips.texts(joined), Trips.texts(joined).contains("全部 1, 男 1, 女 0") && Trips.texts(joined).contains("bob"));
		Trips.tap((BaseListView) joined.findViewById(R.id.listView), 0);
		Intent card = shadowOf(joined).getNextStartedActivity();
		assertEquals(PersonInfoCard_.class.getName(), card.getComponent().getClassName());
		assertEquals(bob.userID, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void joinIsRefusedOnOwnOrJoinedTrip() throws Exception {
		ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		details(id).findViewById(R.id.responseButtRouteDetails).performClick();
		ServerRule.settle();
		assertEquals("不能响应自己发布的行程", ShadowToast.getTextOfLatestToast());
		ServerRule.signUp("bob");
		RouteDetails_ trip = details(id);
		for (int i = 0; i < 2; i++) {
			trip.findViewById(R.id.responseButtRouteDetails).performClick();
			ServerRule.settle();
		}
		assertEquals("您已经响应过这个行程", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.server.data.table("route.joins").size());
	}

	@Test
	public void urgentTripAddsOwnerAsFriend() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		long id = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		// only an operator marks a trip urgent
		server.server.data.table("route.routes").get(0).put("urgent", true);
		UserModel bob = ServerRule.signUp("bob");
		RouteDetails_ trip = details(id);
		trip.findViewById(R.id.responseButtRouteDetails).performClick();
		ServerRule.settle();
		assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
		JSONObject friend = server.server.data.table("people.friends").get(0);
		assertEquals(bob.userID + " " + alice.userID, friend.get("uid") + " " + friend.get("fid"));
		assertEquals(ChatRoom.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void publishedTripsPageRefreshAndOpen() throws Exception {
		ServerRule.signUp("alice");
		for (int i = 0; i < 11; i++) {
			Trips.publish("杭州", "北京", "2099-5-1", "", "");
		}
		PublishedRoute_ mine = RouteFindTest.open(PublishedRoute_.class, null);
		BaseListView list = mine.findViewById(R.id.listView);
		assertEquals(10, Trips.rows(list));
		Trips.scrollToEnd(list);
		assertEquals(11, Trips.rows(list));
		long newest = Trips.publish("杭州", "上海", "2099-6-1", "", "外滩,");
		Trips.pull(list);
		assertEquals(10, Trips.rows(list));
		assertTrue(Trips.texts(mine), Trips.texts(mine).contains("外滩,, 2099-06-01"));
		Trips.tap(list, 0);
		assertEquals(newest, shadowOf(mine).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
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
			Trips.answer(callback -> new RouteListLoader().join(id, callback));
		}
		JoinedRoute_ joined = RouteFindTest.open(JoinedRoute_.class, null);
		BaseListView list = joined.findViewById(R.id.listView);
		assertEquals(10, Trips.rows(list));
		Trips.scrollToEnd(list);
		assertEquals(11, Trips.rows(list));
		Trips.tap(list, 0);
		assertEquals(ids[10], shadowOf(joined).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
		list.setSelection(0);
		Trips.texts(joined);
		list.getChildAt(1).findViewById(R.id.attrButt).performClick();
		ServerRule.settle();
		assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
		List<JSONObject> joins = server.server.data.table("route.joins");
		assertEquals(10, joins.size());
		assertEquals(ids[0], joins.get(0).getLong("routeId"));
		assertEquals(10, Trips.rows(list));
	}

	@Test
	public void destinationGroupsExpandToTheirTrips() throws Exception {
		ServerRule.signUp("alice");
		Trips.publish("杭州", "北京", "2099-5-1", "", "西湖,");
		Trips.publish("杭州", "北京", "2099-5-2", "", "");
		Trips.publish("上海", "北京", "2099-5-1", "", "");
		CityRouteModel beijing = new CityRouteModel();
		beijing.destinCity = "北京";
		beijing.destinCityCode = 101;
		CityDetails_ city = RouteFindTest.open(CityDetails_.class,
				new Intent().putExtra("parameterCityDetails", beijing));
		assertTrue(Trips.texts(city), Trips.texts(city).contains("去往北京, 杭州出发, 2, 上海出发, 1"));
		ExpandableListView groups = city.findViewById(R.id.expandableListView);
		shadowOf(groups).performItemClick(0);
		ServerRule.settle();
		assertTrue(Trips.texts(city), Trips.texts(city).contains("杭州出发, 2, alice"));
		assertTrue(groups.isGroupExpanded(0));
		shadowOf(groups).performItemClick(0);
		assertTrue(!groups.isGroupExpanded(0));
	}

	@Test
	public void routeTestShowsItsLayout() {
		RouteTest_ screen = RouteFindTest.open(RouteTest_.class, null);
		assertTrue(Trips.texts(screen), Trips.texts(screen).contains("热门出发地    更多 >"));
	}
}
