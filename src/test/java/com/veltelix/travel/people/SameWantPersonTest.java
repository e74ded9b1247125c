/*
 * Checks the screen of people who share a want, opened from one of the home tab's want buttons
 * with the user at 30,120. It covers the list, paging, the empty cases, the map view of the same
 * people and its buttons. markers returns the WantListOverlay among the map's overlays, or null if
 * there is none.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.SameWantPerson_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.WantListOverlay;

@RunWith(RobolectricTestRunner.class)
public class SameWantPersonTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void listsAndMapsThePeopleWithMyWant() throws Exception {
		long alice = People.want("alice", 11, 30.01, 120);
		People.want("carol", 11, 30.02, 120);
		People.want("dave", 5, 30.01, 120);
		ServerRule.signUp("bob");
		// showWant7 lists the people with code 11, so alice and carol appear and dave does not.
		SameWantPerson_ page = openFromHome(R.id.showWant7);
		BaseListView list = page.findViewById(R.id.listView);
		assertEquals(2, Steps.rows(list));
		assertTrue(Steps.line(page.findViewById(R.id.wantName)).contains("打牌"));
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(alice, shadowOf(page).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));

		Steps.click(page, R.id.showMapLayout);
		MapView map = page.findViewById(R.id.mapView);
		assertEquals(View.VISIBLE, map.getVisibility());
		assertEquals(2, markers(map).size());
		// alice is 10000 micro-degrees north of the 30,120 centre; dividing by micro-degrees per
		// pixel at this zoom gives her offset in pixels.
		int up = (int) Math.round(10000 / (360e6 / (256 * Math.pow(2, map.getZoomLevel()))));
		HomePageTest.tap(map, map.getWidth() / 2, map.getHeight() / 2 - up - 5);
		// The tap puts alice's name among the map's texts.
		assertTrue(Steps.line(map).contains("alice"));
	}

	@Test
	public void emptyListPagingAndMapButtons() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		openFromHome(R.id.showWant1);
		// Nobody shares the want yet, so the empty-data toast shows.
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 16; i++) {
			People.want("user" + i, 2, 30 + i * 0.001, 120);
		}
		// The 16th want gets an empty description, which the last row is checked for below.
		server.server.data.table("people.wants").get(15).put("describe", "");
		AppState.setCurrentUser(bob);
		SameWantPerson_ page = openFromHome(R.id.showWant2);
		BaseListView list = page.findViewById(R.id.listView);
		assertEquals(15, Steps.rows(list));
		Steps.loadMore(list);
		assertEquals(16, Steps.rows(list));
		assertEquals("", ((TextView) Steps.row(list, 16).findViewById(R.id.wantDesc)).getText().toString());

		Steps.click(page, R.id.showMapLayout);
		MapView map = page.findViewById(R.id.mapView);
		People.mapButtons(page, map, 31, 121);
		// mapButtons moved the user to 31,121, where nobody has want 2 yet.
		Steps.click(page, R.id.refreshButt);
		assertEquals("附近没有同需求的人", ShadowToast.getTextOfLatestToast());
		People.want("eve", 2, 31, 121);
		// eve's sign-up changed the current user, so bob is set back.
		AppState.setCurrentUser(bob);
		Steps.click(page, R.id.refreshButt);
		assertEquals(1, markers(map).size());
	}

	static WantListOverlay markers(MapView map) {
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof WantListOverlay) {
				return (WantListOverlay) overlay;
			}
		}
		return null;
	}

	static SameWantPerson_ openFromHome(int button) {
		return Steps.open(SameWantPerson_.class, Steps.started(HomePageTest.open(30, 120), button));
	}
}
