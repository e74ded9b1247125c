/*
 * Covers finding trips: the route home RouteIndex_ with its hot departure and destination grids,
 * one city's trips in RouteCities_, the RouteMore_ city lists and RouteSearch_. Trips are made
 * through Trips.publish, and each screen is opened either directly with the extras it reads or by
 * tapping through from home. Tests then check rows, paging at twenty a page, sort order and the
 * extras of the screen a tap starts. beijing, cities and order are shared helpers;
 * PublishRouteTest uses cities too.
 */
package com.veltelix.travel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.RouteIndexDataModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.route.PublishRoute_;
import com.veltelix.travel.ui.route.RouteCities_;
import com.veltelix.travel.ui.route.RouteDetails_;
import com.veltelix.travel.ui.route.RouteIndex_;
import com.veltelix.travel.ui.route.RouteMore_;
import com.veltelix.travel.ui.route.RouteSearch_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.CityRepository;

/** Finding trips: the route home, one city's trips, the "more" lists and the search. */
@RunWith(RobolectricTestRunner.class)
public class RouteFindTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void homeShowsHotCitiesAndOpensTheirScreens() throws Exception {
		ServerRule.signUp("alice");
		// Two trips from 杭州 make its hot entry "杭州, (2)", and the one to 北京 makes "北京, (1)".
		Trips.publish("杭州", "北京", "2099-5-1", "", "");
		Trips.publish("杭州", "上海", "2099-5-1", "", "");
		RouteIndex_ home = Steps.open(RouteIndex_.class, null);
		String texts = Steps.line(home);
		assertTrue(texts, texts.contains("杭州, (2)") && texts.contains("北京, (1)"));

		// The first hot departure starts RouteCities_ with a RouteIndexDataModel holding the city
		// and the type now_city.
		shadowOf((GridView) home.findViewById(R.id.hotFrom)).performItemClick(0);
		Intent city = shadowOf(home).getNextStartedActivity();
		RouteIndexDataModel model = (RouteIndexDataModel) city.getSerializableExtra("param_from_index");
		assertEquals(RouteCities_.class.getName(), city.getComponent().getClassName());
		assertEquals("杭州 now_city", model.cityName + " " + model.type);

		// The destination "more" button passes target_city as param_route_more_type.
		home.findViewById(R.id.targetMore).performClick();
		assertEquals("target_city", shadowOf(home).getNextStartedActivity().getStringExtra("param_route_more_type"));

		// The picked date reaches RouteSearch_ as "2099-5-2", without leading zeros, next to the
		// typed departure city.
		home.findViewById(R.id.searchTime).performClick();
		Steps.pickDate(2099, 5, 2);
		((EditText) home.findViewById(R.id.searchFromText)).setText("杭州");
		home.findViewById(R.id.searchBtn).performClick();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(RouteSearch_.class.getName(), search.getComponent().getClassName());
		assertEquals("杭州 2099-5-2", search.getStringExtra("param_route_search_from_city_text") + " "
				+ search.getStringExtra("param_route_search_time_text"));

		// The add button starts PublishRoute_ for a result.
		home.findViewById(R.id.addTeamOneTextApp).performClick();
		assertEquals(PublishRoute_.class.getName(),
				shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void homeSearchNeedsACity() {
		RouteIndex_ home = Steps.open(RouteIndex_.class, null);
		// With no city typed, the search toasts and starts nothing.
		home.findViewById(R.id.searchBtn).performClick();
		assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void cityShowsTwentyTripsAPageAndOpensOne() throws Exception {
		ServerRule.signUp("alice");
		// Of 21 trips to 北京 only the first is kept; rows are newest first, so it is row 21,
		// reached after loading the second page.
		long first = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		for (int i = 1; i < 21; i++) {
			Trips.publish("杭州", "北京", "2099-5-1", "", "");
		}
		// Opened directly with beijing() as the extra home would pass.
		RouteCities_ city = Steps.open(RouteCities_.class, new Intent().putExtra("param_from_index", beijing()));
		BaseListView list = city.findViewById(R.id.listView);
		assertEquals(20, Steps.rows(list));
		assertTrue(Steps.line(city).contains("去往 北京"));
		Steps.loadMore(list);
		assertEquals(21, Steps.rows(list));
		Steps.tap(list, 21);
		Intent details = shadowOf(city).getNextStartedActivity();
		assertEquals(RouteDetails_.class.getName(), details.getComponent().getClassName());
		assertEquals(first, details.getLongExtra("ROUTE_ID", 0));
	}

	@Test
	public void citySortsByTimeCitySexAndPosition() throws Exception {
		ServerRule.signUp("alice", 1);
		// alice's trip ends up near the position set below and carol's far from it; the default
		// order puts carol, published later, first.
		Trips.want(30.2, 120.1);
		Trips.publish("杭州", "北京", "2099-5-1", "", "");
		ServerRule.signUp("carol", 2);
		Trips.want(39.9, 116.4);
		Trips.publish("上海", "北京", "2099-5-1", "", "");
		Activity home = Steps.tab(Steps.signIn("alice"), "目的地");
		AppState.currentUser.location.locLatitude = 30.3;
		AppState.currentUser.location.locLongitude = 120.2;
		Steps.tap((GridView) home.findViewById(R.id.hotTarget), 0);
		Activity city = Steps.open(shadowOf(home).getNextStartedActivity());
		assertEquals("carol alice", order(city));
		for (int sort : new int[] {R.id.listTypeBtn2, R.id.listTypeBtn3, R.id.listTypeBtn4}) {
			// listTypeBtn1 is clicked before each sort, so every other sort starts from the
			// default and must put alice first.
			Steps.click(city, R.id.listTypeBtn1);
			Steps.click(city, sort);
			assertEquals("alice carol", order(city));
		}
	}

	@Test
	public void moreListsCitiesTwentyAPage() throws Exception {
		ServerRule.signUp("alice");
		// Twenty-one departure cities each get one trip to 北京; the 21st also gets one to 上海, so it
		// heads the list with "(2)".
		List<String> cities = cities(21);
		for (String from : cities) {
			Trips.publish(from, "北京", "2099-5-1", "", "");
		}
		Trips.publish(cities.get(20), "上海", "2099-5-1", "", "");
		RouteMore_ more = Steps.open(RouteMore_.class, new Intent().putExtra("param_route_more_type", "now_city"));
		BaseListView list = more.findViewById(R.id.listView);
		assertEquals(20, Steps.rows(list));
		assertTrue(Steps.line(more), Steps.line(more).contains(cities.get(20) + "  出发, (2)"));
		Steps.loadMore(list);
		assertEquals(21, Steps.rows(list));
		// Row 1 opens that city with type now_city.
		Steps.tap(list, 1);
		RouteIndexDataModel model = (RouteIndexDataModel) shadowOf(more).getNextStartedActivity()
				.getSerializableExtra("param_from_index");
		assertEquals(cities.get(20) + " now_city", model.cityName + " " + model.type);
		// The search on RouteMore_ also refuses an empty query.
		more.findViewById(R.id.searchBtn).performClick();
		assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchFindsTripsByPlaceAndDate() throws Exception {
		ServerRule.signUp("alice");
		// The 21 trips span 2099-5-1 to 5-3 and match the date 5-2, filling 20 rows and then 21.
		for (String from : cities(21)) {
			Trips.publish(from, "北京", "2099-5-1", "2099-5-3", "");
		}
		long hangzhou = Trips.publish("杭州", "北京", "2099-6-1", "", "西湖,");
		RouteSearch_ search = Steps.open(RouteSearch_.class, new Intent()
				.putExtra("param_route_search_from_city_text", "")
				.putExtra("param_route_search_target_city_text", "北京")
				.putExtra("param_route_search_time_text", "2099-5-2"));
		BaseListView list = search.findViewById(R.id.listView);
		assertEquals(20, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(21, Steps.rows(list));

		search.findViewById(R.id.searchBtn).performClick();
		// With the departure field empty, the in-screen search toasts and keeps the list.
		assertEquals("请输入您要搜索的地方", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.searchFromText)).setText("杭州");
		Steps.click(search, R.id.searchBtn);
		// The 杭州 search shows one row with the date zero-padded, and its tap passes that trip's id
		// as ROUTE_ID.
		assertEquals(1, Steps.rows(list));
		assertTrue(Steps.line(search), Steps.line(search).contains("杭州, 西湖,, 2099-06-01"));
		Steps.tap(list, 1);
		assertEquals(hangzhou, shadowOf(search).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
	}

	@Test
	public void anEmptyRefreshEndsThePull() throws Exception {
		ServerRule.signUp("alice");
		// The trip is deleted only after search, more and city screens have loaded it, so each
		// refresh comes back empty and must end.
		long id = Trips.publish("杭州", "北京", "2099-5-1", "", "");
		Activity home = Steps.tab(Steps.signIn("alice"), "目的地");
		((EditText) home.findViewById(R.id.searchFromText)).setText("杭州");
		Activity search = Steps.open(Steps.started(home, R.id.searchBtn));
		Activity more = Steps.open(Steps.started(home, R.id.targetMore));
		// Row 1 of the destination "more" list opens that city's trips.
		Steps.tap((BaseListView) more.findViewById(R.id.listView), 1);
		Activity city = Steps.open(shadowOf(more).getNextStartedActivity());
		Trips.delete(id);
		for (Activity screen : new Activity[] { more, city, search }) {
			assertTrue(screen.getLocalClassName(), Trips.refreshEnds(screen.findViewById(R.id.listView)));
		}
	}

	@Test
	public void aScrolledCityRowShowsItsOwnTrip() throws Exception {
		ServerRule.signUp("bob");
		Trips.publish("杭州", "北京", "2099-5-1", "", "");
		UserModel alice = ServerRule.signUp("alice");
		// the server replacement takes no avatar upload: alice's picture is kept as it keeps a file
		String icon = server.server.data.keep(Files.readAllBytes(Steps.photo("target/alice.jpg").toPath()), "alice.jpg");
		// The kept file's name becomes alice's iconURL, so her rows show a picture.
		server.server.data.users.get(alice.userID).put("iconURL", icon);
		// Five of alice's trips are newer than bob's one, which makes his row 6.
		for (int i = 0; i < 5; i++) {
			Trips.publish("杭州", "北京", "2099-5-1", "2099-5-3", "");
		}
		Activity home = Steps.tab(Steps.signIn("alice"), "目的地");
		Steps.tap((GridView) home.findViewById(R.id.hotTarget), 0);
		BaseListView list = Steps.open(shadowOf(home).getNextStartedActivity()).findViewById(R.id.listView);
		Bitmap picture = Trips.pictures(list);
		View bobs = Steps.scrolledTo(list, 6);
		// The scrolled-to row must show only bob's trip: name, cities and date.
		assertEquals("[bob, 杭州, 北京, 2099-05-01]", Steps.line(bobs));
		// assertNotSame checks that bob's icon does not hold the very bitmap shown for alice.
		assertNotSame(picture, Trips.picture(bobs.findViewById(R.id.userIcon)));
	}

	static RouteIndexDataModel beijing() {
		// The model home passes for 北京 as a destination city.
		RouteIndexDataModel beijing = new RouteIndexDataModel();
		beijing.cityID = 101;
		beijing.cityName = "北京";
		beijing.type = "target_city";
		return beijing;
	}

	/** The first count cities of the app's table. */
	static List<String> cities(int count) {
		// Cities are flattened in province order; count above the total makes subList throw.
		List<String> cities = new ArrayList<String>();
		for (String province : CityRepository.getProvinces()) {
			cities.addAll(CityRepository.getCities(province));
		}
		return cities.subList(0, count);
	}

	/** The owners of the trips that the list shows, in order. */
	static String order(Activity screen) {
		// Compares each name's first position; a name that is absent gives -1, so if alice is
		// missing the result is "alice carol".
		String texts = Steps.line(screen);
		return texts.indexOf("alice") < texts.indexOf("carol") ? "alice carol" : "carol alice";
	}
}
