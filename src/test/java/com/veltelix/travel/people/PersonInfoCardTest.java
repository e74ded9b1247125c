/*
 * Checks the user card: what it shows of a person (name, distance, want, route, hotel) and the
 * screens its parts start. It also covers adding a friend from the card, the owner's own card and
 * an unknown id. The data is put in through People, ApiClient and HotelService before bob signs
 * up, and the card is opened with the user id extra.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.LocationModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.HotelService;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoCardTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void cardShowsThePersonAndOpensTheirThings() throws Exception {
		long alice = People.want("alice", 3, 30.01, 120);
		ServerRule.answer(callback -> ApiClient.post("/route/publish", ApiClient.params("uid", alice,
				"destination", "杭州", "title", "上海到杭州", "departureCity", "2030-05-01", "days", 3, "count", 2), callback));
		// The hotel is applied while alice, signed up last, is the current user, so it shows on
		// her card.
		ServerRule.answer(callback -> new HotelService(RuntimeEnvironment.getApplication()).applyHotel("西湖客栈",
				new LocationModel(), null, callback));
		ServerRule.signUp("bob");
		// bob at 30,120 and alice's want at 30.01 put her about 1.1 km away, which the card must
		// say.
		People.at(30, 120);
		PersonInfoCard_ card = open(alice);
		String texts = Steps.line(card.getWindow().getDecorView());
		for (String text : new String[] { "alice", "距离我约1.1公里", "看电影", "alice wants 3", "上海到杭州", "酒店客栈:西湖客栈" }) {
			assertTrue(texts, texts.contains(text));
		}

		Steps.click(card, R.id.chatBtn);
		// The chat button first adds alice as a friend and stores it, then starts the chat with
		// her.
		assertEquals("已加为好友", ShadowToast.getTextOfLatestToast());
		JSONObject friend = server.server.data.table("people.friends").get(0);
		assertEquals(alice, friend.getLong("fid"));
		Intent chat = shadowOf(card).getNextStartedActivity();
		assertEquals(alice, ((ChatModel) chat.getSerializableExtra("parameterChatModel")).singleTargetUM.userID);
		card.findViewById(R.id.photoLinerLayout).performClick();
		assertEquals(alice, ((UserModel) shadowOf(card).getNextStartedActivity()
				.getSerializableExtra("parameterUserModel")).userID);
		card.findViewById(R.id.tongxingLinearLayout).performClick();
		// The route screen is opened by the route's createdTime, not by a separate id.
		long route = server.server.data.table("route.routes").get(0).getLong("createdTime");
		assertEquals(route, shadowOf(card).getNextStartedActivity().getLongExtra("ROUTE_ID", 0));
		card.findViewById(R.id.hotelText).performClick();
		assertEquals(alice, ((UserModel) shadowOf(card).getNextStartedActivity()
				.getSerializableExtra("parameterFromHotelList")).userID);
	}

	/** alice has no auth description: her card shows no auth text. */
	@Test
	public void ownCardGoesToSettingsAndUnknownPeopleAreGone() throws Exception {
		ServerRule.signUp("alice");
		Activity home = Steps.tab(Steps.signIn("alice"), "搭伴玩");
		// Reached from the home tab's user area, the card shows the signed-in user herself.
		PersonInfoCard_ card = Steps.open(PersonInfoCard_.class, Steps.started(home, R.id.userInfoLayout));
		assertFalse(Steps.line(card), Steps.line(card).contains("null"));
		card.findViewById(R.id.iconImg).performClick();
		assertTrue(shadowOf(card).getNextStartedActivity().getComponent().getClassName().endsWith("SettingMain"));
		Steps.click(card, R.id.chatBtn);
		// Adding oneself is refused, and nothing is stored.
		assertEquals("加好友失败：不能加自己为好友", ShadowToast.getTextOfLatestToast());
		assertTrue(server.server.data.table("people.friends").isEmpty());

		// 999 is an id that no one signed up with.
		open(999);
		assertEquals("此人已回火星，地球上找不到他了。", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the card for uid the way other screens do, through the DBW_USERCARD_UID extra.
	 */
	static PersonInfoCard_ open(long uid) {
		return Steps.open(PersonInfoCard_.class, new Intent().putExtra("DBW_USERCARD_UID", uid));
	}
}
