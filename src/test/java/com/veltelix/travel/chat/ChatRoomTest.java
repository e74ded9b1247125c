/*
 * Tests the chat room against the rule's server. room() opens a chat with a user through
 * ActivityClassMapper.openChat, and send() types a message and presses send. Messages go out as
 * whoever signed up or signed in last, so the tests switch the current user before opening the
 * other side's room. bobWrites seeds 25 messages through the server. The tests check the first
 * page, that dragging the list down loads older pages, and that older messages come once even
 * after new ones arrive.
 */
package com.veltelix.travel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.MessageModel;
import com.veltelix.travel.model.UserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityClassMapper;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The chat with user, opened by the person card's chat button. */
	static Activity room(UserModel with) throws Exception {
		// openChat needs an Activity to start from, and any set-up Activity serves.
		Activity card = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityClassMapper.openChat(card, with);
		return Steps.open(shadowOf(card).getNextStartedActivity());
	}

	static void send(Activity room, String text) {
		((EditText) room.findViewById(R.id.contentEdit)).setText(text);
		Steps.click(room, R.id.sendButt);
	}

	@Test
	public void sendIsSeenByTheOtherSide() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		UserModel bob = ServerRule.signUp("bob");
		// bob signed up last, so he writes to alice.
		send(room(alice), "hello alice");
		assertEquals(alice.userID, server.server.data.table("chat.messages").get(0).getLong("toID"));
		// Switched to alice, the same message shows in her room with bob, headed by his name.
		ServerRule.signIn(alice);
		Activity room = room(bob);
		assertTrue(Steps.line(room), Steps.line(room).contains("bob, hello alice"));
		ListView list = (ListView) room.findViewById(R.id.chatList);
		// Tapping the head image of row 1, bob's message, opens his card with his id.
		list.getChildAt(1).findViewById(R.id.headImg).performClick();
		assertEquals(bob.userID, shadowOf(room).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
	}

	UserModel alice;
	UserModel bob;

	/** alice and bob sign up, and bob writes alice 25 messages, m1 to m25. */
	void bobWrites() throws Exception {
		alice = ServerRule.signUp("alice");
		bob = ServerRule.signUp("bob");
		for (int i = 1; i <= 25; i++) {
			// Each message goes through Chat.post rather than a screen, so they are stored in
			// order m1 to m25.
			Chat.post("/chat/send", "uid", bob.userID, "targetID", alice.userID, "msgBody", "m" + i);
		}
	}

	@Test
	public void blankMessageOlderPagesAndRefusal() throws Exception {
		bobWrites();
		ServerRule.signIn(alice);
		Activity room = room(bob);
		send(room, "  ");
		// A blank message is refused, and nothing is stored beyond the 25.
		assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
		assertEquals(25, server.server.data.table("chat.messages").size());
		ListView list = (ListView) room.findViewById(R.id.chatList);
		// m6 at position 1 means the room first shows the newest 20, m6 to m25.
		assertEquals("m6", ((MessageModel) list.getItemAtPosition(1)).msgBody);
		// Dragging down from the top loads the five older ones, m1 to m5, above them.
		Chat.drag(list, 0, 4000);
		assertEquals("m1", ((MessageModel) list.getItemAtPosition(1)).msgBody);
		Chat.drag(list, 0, 4000);
		// A second drag finds nothing older.
		assertEquals("没有更早的消息了", ShadowToast.getTextOfLatestToast());
		room(alice);
		// Opening a chat with oneself is refused.
		assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void olderMessagesComeOnceAfterSendingAndReceiving() throws Exception {
		bobWrites();
		// Reached as alice through the home page's messages, where bob's chat is first.
		Activity room = Chat.firstChat("alice");
		send(room, "a");
		send(room, "b");
		// One more message arrives from bob after alice's two.
		Chat.post("/chat/send", "uid", bob.userID, "targetID", alice.userID, "msgBody", "late");
		ListView list = (ListView) room.findViewById(R.id.chatList);
		Chat.drag(list, 0, 4000);
		assertEquals(27, Steps.rows(list));
		// m6 at position 6 means exactly m1 to m5 came in above it, none repeated, although three
		// messages were added after the first page.
		assertEquals("m6", ((MessageModel) list.getItemAtPosition(6)).msgBody);
	}
}
