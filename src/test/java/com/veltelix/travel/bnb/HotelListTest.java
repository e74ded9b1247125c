/*
 * Covers HotelList_ and the hotel list reached from the home tab, against hosts and rooms seeded
 * on the rule's server. shown() filters the screen's texts down to hotel names and ￥ prices, so
 * list order compares as one string. The tests check the default, nearest and lowest orders and
 * opening a hotel. They also check paging 20 at a time, and that the refresh header and the
 * empty-content box reset whether a load finds nothing or finds hotels.
 */
package com.veltelix.travel.bnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.BnbInfoModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.bnb.BnbMain_;
import com.veltelix.travel.ui.bnb.HotelList_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The hotel list: its three filters, its pages and a hotel opened from it. */
@RunWith(RobolectricTestRunner.class)
public class HotelListTest {

	@Rule
	public ServerRule server = new ServerRule();

	static HotelList_ open() {
		// The list is opened with a bare intent, since it needs no extras.
		return Steps.open(HotelList_.class, new Intent(RuntimeEnvironment.getApplication(), HotelList_.class));
	}

	/** The hotel names and prices the list shows, in order. */
	static String shown(HotelList_ list) {
		List<String> shown = new ArrayList<String>();
		for (String text : Steps.texts(list)) {
			// A text is kept when it contains 客栈 or starts with ￥. The heading 酒店客栈 matches too,
			// which is why every expected list starts with it.
			if (text.contains("客栈") || text.startsWith("￥")) {
				shown.add(text);
			}
		}
		return shown.toString();
	}

	@Test
	public void filtersAndOpensHotel() throws Exception {
		// near sits 0.001 degrees north of me, far about a degree away, and none at 0,0 gets no
		// room.
		UserModel near = Bnb.host("near", "近客栈", 25.001, 102.7);
		Bnb.room(server.server.data, near.userID, 1, "房", 300, 0);
		UserModel far = Bnb.host("far", "远客栈", 26, 103);
		// far's special price 150 is below its normal 400, while near's special price is 0.
		Bnb.room(server.server.data, far.userID, 2, "房", 400, 150);
		Bnb.host("none", "空客栈", 0, 0);
		UserModel me = ServerRule.signUp("me");
		me.location.locLatitude = 25;
		me.location.locLongitude = 102.7;
		HotelList_ list = open();
		// By default only 远客栈 shows, at its special price 150. The hotel with special price 0 and
		// the roomless one are absent.
		assertEquals("[酒店客栈, 远客栈, ￥150]", shown(list));
		Steps.click(list, R.id.nearBtn);
		// Nearest orders by distance from me at 25,102.7: near, then far, then the host at 0,0.
		// near shows its normal 300 and the roomless hotel shows ￥0.
		assertEquals("[酒店客栈, 近客栈, ￥300, 远客栈, ￥150, 空客栈, ￥0]", shown(list));
		Steps.click(list, R.id.lowestBtn);
		// Lowest orders by shown price 150 then 300, and the roomless hotel comes last even though
		// it shows ￥0.
		assertEquals("[酒店客栈, 远客栈, ￥150, 近客栈, ￥300, 空客栈, ￥0]", shown(list));
		// Under the lowest order, position 2 is near, after far at 1, so the click starts BnbMain_
		// for near.
		list.listView.performItemClick(list.listView.getChildAt(2), 2, 0);
		Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
		assertEquals(BnbMain_.class.getName(), opened.getComponent().getClassName());
		UserModel hotel = (UserModel) opened.getSerializableExtra("parameterFromHotelList");
		assertEquals(near.userID + " 近客栈", hotel.userID + " " + hotel.account);
	}

	@Test
	public void emptyListReloadsAndPages() throws Exception {
		ServerRule.signUp("me");
		HotelList_ list = open();
		// With no hotels, the first load shows the empty toast.
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		for (int i = 1; i <= 21; i++) {
			// 21 hosts, each with one room whose special price rises with i: host 1 at 101 up to
			// host 21 at 121.
			Bnb.room(server.server.data, Bnb.host("host" + i, "客栈" + i, 25, 102).userID, i, "房", 200, 100 + i);
		}
		Steps.click(list, R.id.refreshButt);
		BaseListView rows = list.listView;
		assertEquals(20, Steps.rows(rows));
		// Reset so the final toast check can only see a toast from the last load, not the one from
		// opening.
		ShadowToast.reset();
		Steps.loadMore(rows);
		assertEquals(21, Steps.rows(rows));
		// The 21st hotel, 客栈1, comes with the second page at position 21.
		assertEquals("客栈1", ((BnbInfoModel) rows.getItemAtPosition(21)).hotelName);
		Steps.loadMore(rows);
		// A third load finds nothing: the empty toast shows and the row count stays 21.
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		assertEquals(21, Steps.rows(rows));
	}

	@Test
	public void aPullThatFindsNoHotelEndsTheRefresh() throws Exception {
		Bnb.room(server.server.data, Bnb.host("inn", "山间客栈", 25, 102.7).userID, 1, "房", 200, 100);
		ServerRule.signUp("me");
		// The list is reached the way a user gets there: sign in, the 旅游服务 tab, then the button
		// that starts the list.
		Activity list = Steps.open(Steps.started(Steps.tab(Steps.signIn("me"), "旅游服务"), R.id.backOneTextApp));
		// Clearing the rooms after the first load means the pull finds no hotel.
		server.server.data.table("bnb.rooms").clear();
		Steps.pull((BaseListView) list.findViewById(R.id.listView));
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		// The header is back to 下拉可以刷新, so the refresh ended even though the load came back empty.
		assertEquals("下拉可以刷新", ((TextView) list.findViewById(R.id.headTips)).getText().toString());
	}

	@Test
	public void refreshBoxHidesAsHotelsAndCommentsLoad() throws Exception {
		// A host with no room, so the default list is empty and shows the 没有加载到内容 box.
		Bnb.host("inn", "山间客栈", 25, 102.7);
		ServerRule.signUp("me");
		Activity list = Steps.open(Steps.started(Steps.tab(Steps.signIn("me"), "旅游服务"), R.id.backOneTextApp));
		assertTrue(Steps.texts(list).contains("没有加载到内容"));
		// The nearest filter lists the roomless hotel, which must hide the box. Steps.line
		// supplies the screen's texts as the failure message.
		Steps.click(list, R.id.nearBtn);
		assertFalse(Steps.line(list), Steps.texts(list).contains("没有加载到内容"));
		Steps.tap((BaseListView) list.findViewById(R.id.listView), 1);
		// Tapping row 1 starts the hotel screen, whose comment tab opens the comments, empty at
		// first.
		Activity judge = Steps.open(Steps.started(Steps.open(Shadows.shadowOf(list).getNextStartedActivity()), R.id.commentTab));
		assertTrue(Steps.texts(judge).contains("没有加载到内容"));
		Steps.type(judge, R.id.contentEdit, "很安静");
		// After a comment is sent, the box must be gone from the comment screen too.
		Steps.click(judge, R.id.sendButt);
		assertFalse(Steps.line(judge), Steps.texts(judge).contains("没有加载到内容"));
	}
}
