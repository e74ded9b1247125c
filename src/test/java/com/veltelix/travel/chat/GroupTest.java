package com.veltelix.travel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.chat.ChatInfo_;
import com.veltelix.travel.ui.chat.ChatRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonFields;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

	@Rule
	public ServerRule server = new ServerRule();

	UserModel alice;

	/** alice's group "trip" with bob in it, its room opened from the chat list. */
	Activity room() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		alice = ServerRule.signUp("alice");
		ChatModel chat = new ChatModel();
		chat.isGroup = true;
		chat.gm = JsonFields.object(GroupModel.class, Chat.post("/group/create", "uid", alice.userID, "groupName", "trip"));
		chat.groupID = chat.gm.groupID;
		Chat.post("/group/add", "uid", alice.userID, "groupID", chat.groupID, "members", bob.userID);
		Activity room = Robolectric.buildActivity(ChatRoom.class, new Intent().putExtra("parameterChatModel", chat)).setup().get();
		ServerRule.settle();
		return room;
	}

	/** Opens the screen that from started, with the intent it gave. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
		ServerRule.settle();
		return screen;
	}

	/** Hands the result that screen closed with to from, which started it. */
	static void back(Activity from, Activity screen) {
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		ServerRule.settle();
	}

	String members() throws Exception {
		return server.server.data.table("chat.groups").get(0).getJSONArray("members").toString();
	}

	View member(Activity info, int i) {
		return ((ViewGroup) ((ViewGroup) info.findViewById(R.id.memberLayout)).getChildAt(0)).getChildAt(i);
	}

	/** The tag button of group info that reads name. */
	static View tag(Activity info, String name) {
		ViewGroup rows = (ViewGroup) info.findViewById(R.id.tagLayout);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				if (name.equals(((TextView) row.getChildAt(j)).getText().toString())) {
					return row.getChildAt(j);
				}
			}
		}
		throw new AssertionError("no tag " + name);
	}

	@Test
	public void groupInfoRemoveAndLeave() throws Exception {
		Activity room = room();
		room.findViewById(R.id.chatInfoButt).performClick();
		Activity info = next(room);
		assertTrue(Chat.texts(info), Chat.texts(info).contains("trip, 群成员, (2), alice, bob, 邀请好友, 吃饭"));
		assertTrue(Chat.texts(info).contains("聊天, 同行, 联系人"));
		member(info, 0).performClick();
		Chat.click(member(info, 1).findViewById(R.id.deleteImgChatInfoItem));
		assertEquals("[" + alice.userID + "]", members());
		assertTrue(Chat.texts(info).contains("(1), alice, 邀请好友"));
		info.findViewById(R.id.deleteButt).performClick();
		Chat.ok();
		assertEquals("[]", members());
		back(room, info);
		assertTrue(room.isFinishing());
	}

	@Test
	public void rename() throws Exception {
		Activity room = room();
		room.findViewById(R.id.textOneTextApp).performClick();
		Activity name = next(room);
		((EditText) name.findViewById(R.id.nameEdit)).setText("beach");
		name.findViewById(R.id.okButt).performClick();
		back(room, name);
		assertEquals("beach", server.server.data.table("chat.groups").get(0).getString("groupName"));
		assertTrue(Chat.texts(room).contains("beach"));
	}

	@Test
	public void inviteFriends() throws Exception {
		Activity room = room();
		UserModel carol = ServerRule.signUp("carol");
		Chat.as(alice);
		Chat.post("/friend/add", "uid", alice.userID, "fid", carol.userID);
		room.findViewById(R.id.chatInfoButt).performClick();
		Activity info = next(room);
		tag(info, "联系人").performClick();
		Activity invite = next(info);
		assertTrue(Chat.texts(invite), Chat.texts(invite).contains("联系人, 搜索, 下拉可以刷新, carol"));
		ListView list = (ListView) invite.findViewById(R.id.listView);
		Chat.click(list.getChildAt(1).findViewById(R.id.chooseUserBoxBaseUserList));
		assertTrue(Chat.texts(invite).contains("已选择1人"));
		Chat.click(invite.findViewById(R.id.downOkButt));
		assertEquals("[" + alice.userID + ",1," + carol.userID + "]", members());
		back(info, invite);
		assertTrue(Chat.texts(info).contains("(3), alice, bob, carol"));
	}

	@Test
	public void mistakesInGroupForms() throws Exception {
		Activity room = room();
		room.findViewById(R.id.textOneTextApp).performClick();
		Activity name = next(room);
		name.findViewById(R.id.okButt).performClick();
		assertEquals("群聊名称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());
		room.findViewById(R.id.chatInfoButt).performClick();
		Activity info = next(room);
		member(info, 0).performClick();
		Chat.click(member(info, 0).findViewById(R.id.deleteImgChatInfoItem));
		assertEquals("不能移出自己，请退出该群", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.deleteButt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelButt).performClick();
		assertEquals("[" + alice.userID + ",1]", members());
		tag(info, "同行").performClick();
		Activity invite = next(info);
		Chat.click(invite.findViewById(R.id.downOkButt));
		assertEquals("请选择要邀请的好友", ShadowToast.getTextOfLatestToast());
		invite.findViewById(R.id.addButt).performClick();
		Chat.click(invite.findViewById(R.id.searchButt));
		assertEquals("请输入好友的名字", ShadowToast.getTextOfLatestToast());
		((EditText) invite.findViewById(R.id.nameEdit)).setText("bo");
		Chat.click(invite.findViewById(R.id.searchButt));
		assertTrue(Chat.texts(invite), Chat.texts(invite).contains("bob"));
		info.findViewById(R.id.backGroupChatButt).performClick();
		back(room, info);
		assertFalse(room.isFinishing());
		Robolectric.buildActivity(ChatInfo_.class, new Intent()).setup();
		ServerRule.settle();
		assertEquals("没有传入群聊ID", ShadowToast.getTextOfLatestToast());
	}
}
