/*
 * Walks a seeded hotel through its five tab screens and the host card. hotel() and place() write
 * rooms, environment and nearby places into the rule's server, and the walk checks what each
 * screen shows and that every tab button starts the right screen for the same host. TABS and
 * SCREENS are parallel arrays, so index t of one pairs with index t of the other. The walk depends
 * on their order, because each screen is opened from the intent of the tab after it. The other
 * tests scroll long lists and check row contents, that photos open, and that an unknown hotel is
 * refused.
 */
package com.veltelix.travel.bnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.BnbCommonModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;
import com.veltelix.travel.ui.bnb.BnbArround_;
import com.veltelix.travel.ui.bnb.BnbEnvironment_;
import com.veltelix.travel.ui.bnb.BnbJudge_;
import com.veltelix.travel.ui.bnb.BnbMain_;
import com.veltelix.travel.ui.bnb.TodayPrice_;
import com.veltelix.travel.ui.photo.PhotoShow_;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import unnamed.Shop;

/** A hotel's screens: its rooms, photos, places around, and the tabs between them. */
@RunWith(RobolectricTestRunner.class)
public class HotelTabsTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Index 5, addTeamOneTextApp, is not a tab screen. It opens the host's PersonInfoCard_, which
	 * gets the user id as a long extra instead of the hotel model.
	 */
	static final int[] TABS = { R.id.specialTab, R.id.todayTab, R.id.environmentTab, R.id.arroundTab, R.id.commentTab,
			R.id.addTeamOneTextApp };
	static final Class<?>[] SCREENS = { BnbMain_.class, TodayPrice_.class, BnbEnvironment_.class, BnbArround_.class,
			BnbJudge_.class, PersonInfoCard_.class };

	/**
	 * Set by hotel() or directly by a test. place() reads it, so it must be set before place() is
	 * called.
	 */
	UserModel host;

	void hotel() throws Exception {
		host = Bnb.host("inn", "山间客栈", 25, 102.7);
		Bnb.room(server.server.data, host.userID, 101, "大床房", 300, 200);
		Bnb.room(server.server.data, host.userID, 102, "标准间", 180, 0);
		// One environment entry with one photo group holding the yard photo, which the photo test
		// expects at /yard.jpg.
		server.server.data.table("bnb.environment").add(new JSONObject().put("uid", host.userID).put("name", "庭院")
				.put("describe", "有花").put("photoGroups", new JSONArray().put(new JSONObject().put("photos", Bnb.photos("yard")))));
	}

	void place(int tab, String name, double latitude) throws Exception {
		// One item named after the place plus 菜, priced 20, with one photo, so 米线店 gets 米线店菜.
		place(tab, name, latitude, items(name + "菜", "20", 1, 1));
	}

	void place(int tab, String name, double latitude, JSONArray items) throws Exception {
		// tab picks the list the place shows under: 1 in the default surroundings list, 2 after
		// arroundTabLayout2 is clicked. Only the latitude varies; the longitude matches the
		// hotel's.
		server.server.data.table("bnb.arround").add(new JSONObject().put("uid", host.userID).put("tab", tab).put("name", name)
				.put("locLatitude", latitude).put("locLongitude", 102.7).put("items", items));
	}

	/** count items of a place, each with price and photos photos, named name (name1, name2, ... when there are more). */
	static JSONArray items(String name, String price, int count, int photos) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = 1; i <= count; i++) {
			// A single item keeps the plain name, while count 9 names them name1 to name9.
			items.put(new JSONObject().put("name", count > 1 ? name + i : name).put("price", price).put("photos", photos(photos)));
		}
		return items;
	}

	static JSONArray photos(int count) throws Exception {
		JSONArray photos = new JSONArray();
		for (int i = 0; i < count; i++) {
			// The same dish photo object is put count times.
			photos.put(Bnb.photos("dish").get(0));
		}
		return photos;
	}

	/** Row position of the screen's list, scrolled to a row at a time, so that it takes the view of a row scrolled away. */
	static View row(Activity screen, int position) {
		return Steps.scrolledTo((ListView) screen.findViewById(R.id.listView), position);
	}

	@Test
	public void everyTabShowsTheHotelAndReachesTheOthers() throws Exception {
		hotel();
		place(1, "米线店", 25.001);
		place(1, "饵块店", 25.002);
		place(2, "翠湖", 25.01);
		ServerRule.signUp("guest");
		Activity screen = Steps.open(BnbMain_.class, Bnb.fromList(BnbMain_.class, host));
		// 标准间, whose special price is 0, does not show on the first screen.
		assertFalse(Steps.texts(screen).contains("标准间"));
		// shows.get(s) is what screen s must show: room 101 at its special ￥200, both rooms with
		// 180 as 原价, the environment entry, the nearest food place at 111 m, and the comment
		// screen's hotel name.
		List<List<String>> shows = Arrays.asList(Arrays.asList("山间客栈", "大床房", "￥200"),
				Arrays.asList("山间客栈", "大床房", "标准间", "原价￥180"), Arrays.asList("环境一览", "庭院", "有花"),
				Arrays.asList("周边美食", "米线店", "111米", "米线店菜"), Arrays.asList("山间客栈"));
		// s runs over the five tab screens; the card at index 5 is only started, never walked.
		for (int s = 0; s < 5; s++) {
			assertTrue(Steps.texts(screen).containsAll(shows.get(s)));
			Intent next = null;
			for (int t = 0; t < TABS.length; t++) {
				if (t != s) {
					// Every tab but the current one is clicked, and its intent must name the
					// paired screen and carry the host's id.
					Intent opened = Steps.started(screen, TABS[t]);
					assertEquals(SCREENS[t].getName(), opened.getComponent().getClassName());
					assertEquals(host.userID, t == 5 ? opened.getLongExtra("DBW_USERCARD_UID", 0)
							: ((BnbCommonModel) opened.getSerializableExtra("parameterCommonHotelData")).user.userID);
					// The intent of the tab after the current one is kept to open the next screen.
					next = t == s + 1 ? opened : next;
				}
			}
			// The second food place, 0.002 degrees north, lies 222 m away, twice the first's 111.
			// On the second tab, 翠湖 at 0.01 degrees shows 1112 m and no food place remains.
			if (s == 3) {
				Shop second = (Shop) ((ListView) screen.findViewById(R.id.listView)).getItemAtPosition(2);
				assertEquals("饵块店 222", second.name + " " + second.distance);
				Steps.click(screen, R.id.arroundTabLayout2);
				assertTrue(Steps.texts(screen).containsAll(Arrays.asList("周边景点", "翠湖", "1112米")));
				assertFalse(Steps.texts(screen).contains("米线店"));
			}
			// The comment screen, s 4, is last, so nothing is opened after it.
			if (s < 4) {
				screen = Steps.open(SCREENS[s + 1].asSubclass(Activity.class), next);
			}
		}
	}

	@Test
	public void aScrolledRowShowsOnlyItsOwnRoomPhotosAndItems() throws Exception {
		host = Bnb.host("inn", "山间客栈", 25, 102.7);
		// Twelve each of rooms, environment entries and places of both kinds. Entry 12 alone is
		// plain: no special price, floor or nearby text, one photo, one unpriced item. Scrolling
		// to row 12 checks that it shows none of the fuller rows' data.
		for (int i = 1; i <= 12; i++) {
			boolean last = i == 12;
			Bnb.room(server.server.data, host.userID, i, "房" + i, 300, last ? 0 : 150);
			if (!last) {
				// Rooms are added in order, so room i is row i-1 of the table.
				server.server.data.table("bnb.rooms").get(i - 1).put("floor", "3F").put("roomLessNum", 2).put("nearDescibe", "近古城");
			}
			server.server.data.table("bnb.environment").add(new JSONObject().put("uid", host.userID).put("name", "景" + i)
					.put("photoGroups", new JSONArray().put(new JSONObject().put("photos", photos(last ? 1 : 4)))));
			// Place i lies 0.001·i degrees north, so place 12, at 0.012 degrees, shows as 1334 m.
			place(1, "店" + i, 25 + i * 0.001, last ? items("米线", "", 1, 1) : items("菜", "10", 9, 1));
			place(2, "园" + i, 25 + i * 0.001, last ? items("湖", "", 1, 1) : items("亭", "", 6, 2));
		}
		ServerRule.signUp("guest");
		Activity list = Steps.open(Steps.started(Steps.tab(Steps.signIn("guest"), "旅游服务"), R.id.backOneTextApp));
		Steps.tap((ListView) list.findViewById(R.id.listView), 1);
		Activity screen = Steps.open(Steps.started(Steps.open(shadowOf(list).getNextStartedActivity()), R.id.todayTab));
		View row = row(screen, 12);
		// Once expanded, row 12 must show only its own texts, with none of the floor, counts or
		// nearby text of the rows above it.
		row.findViewById(R.id.roomTitleLayout).performClick();
		assertEquals("[房12, 原价￥300, 1, 含]", Steps.line(row));
		screen = Steps.open(Steps.started(screen, R.id.environmentTab));
		// Entry 12 has one photo, so its second image stays hidden even after scrolling past
		// entries with four.
		assertEquals(View.GONE, row(screen, 12).findViewById(R.id.environmentImage2).getVisibility());
		screen = Steps.open(Steps.started(screen, R.id.arroundTab));
		row = row(screen, 12);
		// The place has no address or phone, which the row writes as null.
		assertEquals("[店12, 1334米, 米线, 地址：null, 电话：null]", Steps.line(row));
		// One item, so the third food slot is hidden although the other places have nine.
		assertEquals(View.GONE, row.findViewById(R.id.foodLayout3).getVisibility());
		Steps.click(screen, R.id.arroundTabLayout2);
		assertEquals("[园12, 1334米, 湖, 地址：null]", Steps.line(row(screen, 12)));
	}

	static String photoShown(Intent show) {
		assertEquals(PhotoShow_.class.getName(), show.getComponent().getClassName());
		// Returns the image path of the first photo passed to PhotoShow_, after checking that
		// PhotoShow_ is the screen started.
		return ((PhotoNoteModel) show.getSerializableExtra("parameterFromPhotoNoteContent")).photoInfo.get(0).image;
	}

	@Test
	public void photosOpenAndUnknownHotelIsRefused() throws Exception {
		hotel();
		Activity environment = Steps.open(BnbEnvironment_.class, Bnb.hotel(BnbEnvironment_.class, host));
		// Clicking the first environment image opens the yard photo.
		assertEquals("/yard.jpg", photoShown(Steps.started(environment, R.id.environmentImage1)));
		Activity prices = Steps.open(TodayPrice_.class, Bnb.hotel(TodayPrice_.class, host));
		((ListView) prices.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.roomTitleLayout).performClick();
		// After room 101 is expanded, its photo opens /room101.jpg, the name Bnb.room gave it.
		assertEquals("/room101.jpg", photoShown(Steps.started(prices, R.id.roomPhoto)));
		// A user who never applied for a hotel: TodayPrice_ shows a toast starting with 没有这个客栈.
		Steps.open(TodayPrice_.class, Bnb.hotel(TodayPrice_.class, ServerRule.signUp("nobody")));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有这个客栈"));
	}
}
