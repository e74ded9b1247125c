/*
 * Covers publishing a trip through PublishRoute_ and the paged trip list in RouteMain_, checked
 * against the server's "route.routes" table. allTrips signs alice up, publishes trips from 杭州 to
 * the first count cities of the app's city table, signs her in and opens RouteMain_, which shows
 * ten trips a page. PublishRoute_ is started for a result, and tests pass its result code and
 * intent back to RouteMain_ with receiveResult and then settle, so the list reloads. refused
 * presses submit and reads the toast, so the form's checks can be walked one by one.
 */
package com.veltelix.travel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.CityRouteModel;
import com.veltelix.travel.ui.route.CityDetails_;
import com.veltelix.travel.ui.route.JoinedRoute_;
import com.veltelix.travel.ui.route.PublishRoute_;
import com.veltelix.travel.ui.route.PublishedRoute_;
import com.veltelix.travel.ui.route.RouteMain_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.AppState;

/** Publishing a trip, and the list of all trips (RouteMain) that publishing refreshes. */
@RunWith(RobolectricTestRunner.class)
public class PublishRouteTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void publishedTripIsStoredSharedAndListed() throws Exception {
		// With no trips made first, the published trip is the only row in the table, at index 0.
		RouteMain_ main = allTrips(0);
		// The departure comes from the current user's location, set before the form opens; the
		// stored trip shows it as title 杭州 and type 1201.
		AppState.currentUser.location.locBaiDuCityCode = 1201;
		AppState.currentUser.location.locCity = "杭州";
		main.findViewById(R.id.publishRouteButtMyRoute).performClick();
		// The IntentForResult is kept so the publish screen's result can be handed back to main.
		IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		PublishRoute_ publish = Steps.open(PublishRoute_.class, opened.intent);
		((Spinner) publish.findViewById(R.id.destinProvSpinner)).setSelection(2);
		ServerRule.settle();
		Steps.type(publish, R.id.planDayEdit, "3");
		Steps.type(publish, R.id.peopleNumEdit, "2");
		Steps.type(publish, R.id.descrEdit, "一起走");
		Steps.type(publish, R.id.addressEdit, "外滩");
		// addPlace moves the typed 外滩 into the places, stored as the remark "外滩," with its
		// trailing comma; womanRadButt gives gender 2.
		publish.findViewById(R.id.addPlace).performClick();
		publish.findViewById(R.id.womanRadButt).performClick();
		Steps.click(publish, R.id.addTeamOneTextApp);

		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// The nine fields are joined with single spaces into one string, so a single assertion
		// checks them all.
		JSONObject trip = server.server.data.table("route.routes").get(0);
		assertEquals("杭州 1201 上海 301 3 2 2 外滩, 一起走", trip.get("title") + " " + trip.get("type") + " "
				+ trip.get("destination") + " " + trip.get("status") + " " + trip.get("days") + " "
				+ trip.get("count") + " " + trip.get("gender") + " " + trip.get("remark") + " "
				+ trip.get("description"));
		assertEquals("117", ((TextView) publish.findViewById(R.id.wordsNumText)).getText().toString());
		assertTrue(ShadowLog.getLogsForTag("TxWeiboService").get(0).msg.contains("Tencent Weibo"));
		// The publish screen ends with result code 1119, which is passed back to main unchanged.
		assertEquals(1119, shadowOf(publish).getResultCode());
		shadowOf(main).receiveResult(opened.intent, shadowOf(publish).getResultCode(),
				shadowOf(publish).getResultIntent());
		ServerRule.settle();
		// After the reload the list shows the new trip's destination, its count (1) and its place.
		assertTrue(Steps.line(main), Steps.line(main).contains("去往, 上海, (1), 外滩"));
	}

	@Test
	public void publishingAfterLoadMoreReloadsTheFirstPage() throws Exception {
		// Eleven trips fill two pages; after a publish the list must reload only the first page,
		// 10 rows, rather than keep both.
		RouteMain_ main = allTrips(11);
		BaseListView list = main.findViewById(R.id.listView);
		Steps.loadMore(list);
		main.findViewById(R.id.publishRouteButtMyRoute).performClick();
		IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		PublishRoute_ publish = Steps.open(PublishRoute_.class, opened.intent);
		Steps.type(publish, R.id.planDayEdit, "3");
		Steps.type(publish, R.id.peopleNumEdit, "2");
		Steps.click(publish, R.id.addTeamOneTextApp);
		shadowOf(main).receiveResult(opened.intent, shadowOf(publish).getResultCode(),
				shadowOf(publish).getResultIntent());
		ServerRule.settle();
		assertEquals(10, Steps.rows(list));
	}

	@Test
	public void aNewSearchStartsFromTheFirstPage() throws Exception {
		// After a search for 天津 has loaded more, a new search for 北京 must show its one row, so a
		// new search starts again from page one.
		RouteMain_ main = allTrips(2);
		BaseListView list = main.findViewById(R.id.listView);
		Steps.type(main, R.id.searchEdit, "天津");
		Steps.click(main, R.id.searchButt);
		Steps.loadMore(list);
		Steps.type(main, R.id.searchEdit, "北京");
		Steps.click(main, R.id.searchButt);
		assertEquals(1, Steps.rows(list));
	}

	@Test
	public void anEmptyRefreshEndsThePull() throws Exception {
		RouteMain_ main = allTrips(1);
		// Deleting the only trip, keyed by its createdTime, makes the refresh find nothing;
		// refreshEnds tells whether the pull header closed.
		Trips.delete(server.server.data.table("route.routes").get(0).getLong("createdTime"));
		assertTrue(Trips.refreshEnds(main.findViewById(R.id.listView)));
	}

	/** alice, with trips from 杭州 to the first count cities, signed in at the login screen; all trips opened. */
	static RouteMain_ allTrips(int count) throws Exception {
		// count 0 makes no trips; cities throws if count exceeds the table.
		ServerRule.signUp("alice");
		for (String to : RouteFindTest.cities(count)) {
			Trips.publish("杭州", to, "2099-5-1", "", "");
		}
		Steps.signIn("alice");
		// Opened directly with no intent, after signIn.
		return Steps.open(RouteMain_.class, null);
	}

	@Test
	public void formChecksDatesDaysAndPeopleInOrder() throws Exception {
		ServerRule.signUp("alice");
		PublishRoute_ publish = Steps.open(PublishRoute_.class, null);
		// Each date field opens a picker on click; dates in 2000 are refused as past, the start
		// date checked before the end date.
		publish.findViewById(R.id.starTimeText).performClick();
		Steps.pickDate(2000, 1, 1);
		refused(publish, "出发日期不能为过去时间哦 ^_^");
		publish.findViewById(R.id.starTimeText).performClick();
		Steps.pickDate(2099, 5, 1);
		publish.findViewById(R.id.endTimeText).performClick();
		Steps.pickDate(2000, 1, 1);
		refused(publish, "结束日期不能为过去时间哦 ^_^");
		publish.findViewById(R.id.endTimeText).performClick();
		Steps.pickDate(2099, 5, 3);
		refused(publish, "您还没填预计天数哦 ^_^");
		Steps.type(publish, R.id.planDayEdit, "0");
		refused(publish, "您还没填同行人数哦 ^_^");
		Steps.type(publish, R.id.peopleNumEdit, "2");
		// Zero days passed the missing-days check but is refused as not positive, a check reached
		// only once the people count is filled; nothing is stored.
		refused(publish, "预计天数要填一个正整数");
		assertTrue(server.server.data.table("route.routes").isEmpty());
	}

	static void refused(PublishRoute_ publish, String refusal) {
		Steps.click(publish, R.id.addTeamOneTextApp);
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void placesAreAtMostFiveAndATapRemovesOne() {
		PublishRoute_ publish = Steps.open(PublishRoute_.class, null);
		// Six places are tried; the sixth is refused with a toast and stays in the address field,
		// so five remain.
		for (int i = 1; i <= 6; i++) {
			Steps.type(publish, R.id.addressEdit, "地" + i);
			Steps.click(publish, R.id.addPlace);
		}
		assertEquals("最多输入5个小地名，请删除多余地名。", ShadowToast.getTextOfLatestToast());
		ViewGroup places = publish.findViewById(R.id.placesLayout);
		assertEquals(5, places.getChildCount());
		// Tapping a place's textLayout removes it; the line then shows 地6 still typed, the add
		// button, and 地2 to 地5.
		places.getChildAt(0).findViewById(R.id.textLayout).performClick();
		assertEquals(4, places.getChildCount());
		assertTrue(Steps.line(publish), Steps.line(publish).contains("地6, 添加, 地2, 地3, 地4, 地5, [说"));
	}

	@Test
	public void allTripsPageSearchAndOpen() throws Exception {
		// Eleven trips give 10 rows and then 11; a search for 天津 narrows to one, and clearing it
		// restores the first page.
		RouteMain_ main = allTrips(11);
		BaseListView list = main.findViewById(R.id.listView);
		assertEquals(10, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(11, Steps.rows(list));
		Steps.type(main, R.id.searchEdit, "天津");
		Steps.click(main, R.id.searchButt);
		assertEquals(1, Steps.rows(list));
		Steps.tap(list, 1);
		// The tapped search row starts CityDetails_ with a CityRouteModel whose destinCity is 天津.
		Intent city = shadowOf(main).getNextStartedActivity();
		assertEquals(CityDetails_.class.getName(), city.getComponent().getClassName());
		assertEquals("天津", ((CityRouteModel) city.getSerializableExtra("parameterCityDetails")).destinCity);
		Steps.click(main, R.id.clearButt);
		assertEquals(10, Steps.rows(list));
		// The two buttons start PublishedRoute_ and JoinedRoute_.
		main.findViewById(R.id.myPublishedButt).performClick();
		assertEquals(PublishedRoute_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.myJoinedButt).performClick();
		assertEquals(JoinedRoute_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
