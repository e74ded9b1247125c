/*
 * Tests the message list screen. It shows each chat with its unread count and time, opens a chat
 * room or the notice and route screens, deletes a chat on a long press once confirmed, and pages
 * and refreshes when dragged. open() builds MessageMain_ with an empty intent, and
 * RouteMessageTest starts from it too. The rows load when the screen starts, or again after a
 * pause and resume or a pull down, so each test sets up server data before that point.
 */
package com.veltelix.travel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.MessageMain_;
import com.veltelix.travel.ui.MessageRoute_;
import com.veltelix.travel.ui.SystemMessage_;
import com.veltelix.travel.ui.chat.ChatRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The messages screen as the home page's message button opens it. */
	static ActivityController<MessageMain_> open() {
		// setup() runs the activity through create, start and resume and makes it visible. settle
		// then runs before callers look at the list.
		ActivityController<MessageMain_> main = Robolectric.buildActivity(MessageMain_.class, new Intent()).setup();
		ServerRule.settle();
		return main;
	}

	static void longPress(ListView list, int position) {
		// The list's own long-click listener is called directly with the row view and its
		// position; the id argument is passed as 0.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
	}

	@Test
	public void chatList() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		UserModel bob = ServerRule.signUp("bob");
		// bob's message is sent before alice signs in and opens the list, so his row shows one
		// unread message.
		Chat.post("/chat/send", "uid", bob.userID, "targetID", alice.userID, "msgBody", "hi");
		ServerRule.signIn(alice);
		Activity main = open().get();
		assertTrue(Steps.line(main), Steps.line(main).contains("bob, 1, 长按可删除, 刚刚"));
		ListView list = (ListView) main.findViewById(R.id.ListView);
		// Position 1 is bob's chat. The intent it starts carries a ChatModel whose singleTargetUM
		// is bob.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent room = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatRoom.class.getName(), room.getComponent().getClassName());
		assertEquals(bob.userID, ((ChatModel) room.getSerializableExtra("parameterChatModel")).singleTargetUM.userID);
		// A long press asks to delete the chat, and Chat.ok confirms it. The check afterwards
		// reads the list count and the second chat.marks row.
		longPress(list, 1);
		Chat.ok();
		assertEquals(2, list.getCount());
		assertEquals(3, server.server.data.table("chat.marks").get(1).getLong("clearedID"));
		// noticeBtn and placeBtn each start their own screen, and the check reads the class of the
		// next started intent.
		main.findViewById(R.id.noticeBtn).performClick();
		assertEquals(SystemMessage_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.placeBtn).performClick();
		assertEquals(MessageRoute_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGroupRowsAvatarOpensNoCard() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		Chat.post("/group/create", "uid", alice.userID, "groupName", "trip");
		// Nine friends write to alice, so with her group there are ten chats, and the group sits
		// at position 10, after them.
		for (int i = 1; i <= 9; i++) {
			Chat.post("/chat/send", "uid", ServerRule.signUp("friend" + i).userID, "targetID", alice.userID, "msgBody", "hi");
		}
		// Reached the way a user gets there: sign in, open the 搭伴玩 tab, then press msgButt.
		Activity chats = Steps.open(Steps.started(Steps.tab(Steps.signIn("alice"), "搭伴玩"), R.id.msgButt));
		ListView list = (ListView) chats.findViewById(R.id.ListView);
		assertTrue(((ChatModel) list.getItemAtPosition(10)).isGroup);
		// The group row has to be scrolled into view first. Clicking its avatar starts no
		// activity.
		Steps.click(Steps.scrolledTo(list, 10).findViewById(R.id.headImgBaseUserList));
		assertNull(shadowOf(chats).getNextStartedActivity());
	}

	@Test
	public void emptyPagedRefreshedAndDeleteCancelled() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel alice = ServerRule.signUp("alice");
		ActivityController<MessageMain_> main = open();
		// With no chats yet, the screen shows a toast saying so.
		assertEquals("您暂时没有消息", ShadowToast.getTextOfLatestToast());
		// Eleven groups is one more than the ten rows the first load shows.
		for (int i = 1; i <= 11; i++) {
			Chat.post("/group/create", "uid", alice.userID, "groupName", "g" + i);
		}
		// Pausing and resuming makes the screen read the list again.
		main.pause().resume();
		ServerRule.settle();
		ListView list = (ListView) main.get().findViewById(R.id.ListView);
		assertEquals(10, Steps.rows(list));
		// Dragging to the end loads the next page, which has only the eleventh row. A second drag
		// finds no more and shows a toast.
		Chat.drag(list, 300, -3700);
		assertEquals(11, Steps.rows(list));
		Chat.drag(list, 300, -3700);
		assertEquals("没有更多消息了", ShadowToast.getTextOfLatestToast());
		Chat.post("/chat/send", "uid", bob.userID, "targetID", alice.userID, "msgBody", "hi");
		// Pulling down refreshes from the start, so the list is back to ten rows and bob's new
		// chat comes first.
		Chat.drag(list, 0, 4000);
		assertEquals(10, Steps.rows(list));
		assertEquals(bob.userID, ((ChatModel) list.getItemAtPosition(1)).singleTargetUM.userID);
		longPress(list, 1);
		// Cancelling the delete dialog leaves bob's row in place.
		Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelButt));
		assertEquals(bob.userID, ((ChatModel) list.getItemAtPosition(1)).singleTargetUM.userID);
	}
}
