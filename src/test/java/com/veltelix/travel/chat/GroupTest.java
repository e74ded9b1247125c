/*
 * Drives the group chat screens in Robolectric against the server that ServerRule holds. Each test
 * builds a group with Chat.post, opens the room or its info screen through Steps, acts on the
 * views, and then checks two things: the server's chat.groups table through members(), and the
 * text the screens show. room() is the shared setup. It fills the alice field, so tests that use
 * alice call it first. back() carries a finished child screen's result to its parent, and the
 * rename and leave checks need that before they look at the parent.
 */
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
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.chat.ChatInfo_;
import com.veltelix.travel.ui.chat.ChatRoom;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonFields;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

	/**
	 * JUnit makes a new test instance for every test method, so each test also gets its own rule;
	 * tests read server.server.data to see what the screens stored.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Set by room() or by tagsListTheirPeople, and null until one of them runs.
	 */
	UserModel alice;

	/** alice's group "trip" with bob in it, its room opened from the chat list. */
	Activity room() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		alice = ServerRule.signUp("alice");
		ChatModel chat = new ChatModel();
		chat.isGroup = true;
		// The /group/create reply is mapped onto a GroupModel, and its groupID is copied onto the
		// chat, so the room and the /group/add below name the same group.
		chat.gm = JsonFields.object(GroupModel.class, Chat.post("/group/create", "uid", alice.userID, "groupName", "trip"));
		chat.groupID = chat.gm.groupID;
		// bob joins as the second member, so after this the member rows are alice at index 0 and
		// bob at index 1, which is what member(info, i) relies on.
		Chat.post("/group/add", "uid", alice.userID, "groupID", chat.groupID, "members", bob.userID);
		// The chat goes in under the parameterChatModel extra, the same key MessagesTest reads
		// from the intent that the chat list starts.
		return Steps.open(ChatRoom.class, new Intent().putExtra("parameterChatModel", chat));
	}

	/** Hands the result that screen closed with to from, which started it. */
	static void back(Activity from, Activity screen) {
		// Robolectric does not pass a finished activity's result back by itself, so this pairs the
		// screen's starting intent with its result code and data and feeds them to from.
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		ServerRule.settle();
	}

	String members() throws Exception {
		// Only the first chat.groups row is read, so this fits tests that create a single group.
		// JSONArray.toString gives the compact form with no spaces, such as "[" + alice.userID +
		// "]", which is the form the assertions spell out.
		return server.server.data.table("chat.groups").get(0).getJSONArray("members").toString();
	}

	View member(Activity info, int i) {
		// The first child of memberLayout holds one view per member, in order.
		// ViewGroup.getChildAt returns null past the end, so a bad i fails at the caller.
		return ((ViewGroup) ((ViewGroup) info.findViewById(R.id.memberLayout)).getChildAt(0)).getChildAt(i);
	}

	/** The tag button of group info that reads name. */
	static View tag(Activity info, String name) {
		// Tags sit in rows inside tagLayout. Every child of a row is cast to TextView, so a child
		// that is not a TextView would throw ClassCastException.
		ViewGroup rows = (ViewGroup) info.findViewById(R.id.tagLayout);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				if (name.equals(((TextView) row.getChildAt(j)).getText().toString())) {
					return row.getChildAt(j);
				}
			}
		}
		// Fails with the name that was asked for instead of returning null.
		throw new AssertionError("no tag " + name);
	}

	@Test
	public void groupInfoRemoveAndLeave() throws Exception {
		Activity room = room();
		Activity info = Steps.open(Steps.started(room, R.id.chatInfoButt));
		// Steps.line reads like a list's toString, with texts joined by comma and space. The first
		// argument is the failure message, so a miss prints the whole line.
		assertTrue(Steps.line(info), Steps.line(info).contains("trip, 群成员, (2), alice, bob, 邀请好友, 吃饭"));
		assertTrue(Steps.line(info).contains("聊天, 同行, 联系人"));
		member(info, 0).performClick();
		// Delete image of row 1, which is bob. Once he is removed, only alice is left on the
		// server and the count on screen drops to 1.
		Steps.click(member(info, 1).findViewById(R.id.deleteImgChatInfoItem));
		assertEquals("[" + alice.userID + "]", members());
		assertTrue(Steps.line(info).contains("(1), alice, 邀请好友"));
		// deleteButt opens a dialog (mistakesInGroupForms cancels the same one). Here Chat.ok
		// answers it and alice leaves, so the member array becomes empty.
		info.findViewById(R.id.deleteButt).performClick();
		Chat.ok();
		assertEquals("[]", members());
		// Once info's result reaches the room, the room is finishing. Leaving info by its back
		// button in mistakesInGroupForms keeps the room open.
		back(room, info);
		assertTrue(room.isFinishing());
	}

	@Test
	public void rename() throws Exception {
		Activity room = room();
		// textOneTextApp in the room starts the rename screen.
		Activity name = Steps.open(Steps.started(room, R.id.textOneTextApp));
		((EditText) name.findViewById(R.id.nameEdit)).setText("beach");
		name.findViewById(R.id.okButt).performClick();
		// The room shows the new name only after the rename screen's result is handed back.
		back(room, name);
		assertEquals("beach", server.server.data.table("chat.groups").get(0).getString("groupName"));
		assertTrue(Steps.line(room).contains("beach"));
	}

	@Test
	public void inviteFriends() throws Exception {
		Activity room = room();
		UserModel carol = ServerRule.signUp("carol");
		// carol signed up after alice, so alice is signed in again before she befriends carol.
		ServerRule.signIn(alice);
		Chat.post("/friend/add", "uid", alice.userID, "fid", carol.userID);
		Activity info = Steps.open(Steps.started(room, R.id.chatInfoButt));
		Activity invite = Steps.open(Steps.started(info, tag(info, "联系人")));
		assertTrue(Steps.line(invite), Steps.line(invite).contains("联系人, 搜索, 下拉可以刷新, carol"));
		ListView list = (ListView) invite.findViewById(R.id.listView);
		// carol is ListView child 1; the texts before her name show that child 0 is the row ahead
		// of her.
		Steps.click(list.getChildAt(1).findViewById(R.id.chooseUserBoxBaseUserList));
		assertTrue(Steps.line(invite).contains("已选择1人"));
		Steps.click(invite, R.id.downOkButt);
		// Invited members are appended, giving alice, then the literal 1 where bob stands, then
		// carol.
		assertEquals("[" + alice.userID + ",1," + carol.userID + "]", members());
		back(info, invite);
		assertTrue(Steps.line(info).contains("(3), alice, bob, carol"));
	}

	@Test
	public void mistakesInGroupForms() throws Exception {
		Activity room = room();
		Activity name = Steps.open(Steps.started(room, R.id.textOneTextApp));
		// Pressing OK with the name left empty only shows a toast, and the rename screen stays
		// open.
		name.findViewById(R.id.okButt).performClick();
		assertEquals("群聊名称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());
		Activity info = Steps.open(Steps.started(room, R.id.chatInfoButt));
		member(info, 0).performClick();
		// Row 0 is alice herself, and removing herself is refused; she has to leave the group
		// instead.
		Steps.click(member(info, 0).findViewById(R.id.deleteImgChatInfoItem));
		assertEquals("不能移出自己，请退出该群", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.deleteButt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelButt).performClick();
		// Cancelling the leave dialog keeps both members. The literal 1 must equal bob's userID
		// for this to match.
		assertEquals("[" + alice.userID + ",1]", members());
		Activity invite = Steps.open(Steps.started(info, tag(info, "同行")));
		// With nobody chosen, downOkButt only shows a toast.
		Steps.click(invite, R.id.downOkButt);
		assertEquals("请选择要邀请的好友", ShadowToast.getTextOfLatestToast());
		// addButt leads to the name search. An empty search is refused, and then the partial name
		// bo finds bob.
		invite.findViewById(R.id.addButt).performClick();
		Steps.click(invite, R.id.searchButt);
		assertEquals("请输入好友的名字", ShadowToast.getTextOfLatestToast());
		((EditText) invite.findViewById(R.id.nameEdit)).setText("bo");
		Steps.click(invite, R.id.searchButt);
		assertTrue(Steps.line(invite), Steps.line(invite).contains("bob"));
		// Leaving info by its back button hands the room a result that does not finish it.
		info.findViewById(R.id.backGroupChatButt).performClick();
		back(room, info);
		assertFalse(room.isFinishing());
		// ChatInfo_ started with an empty intent has no group ID and reports that in a toast.
		Steps.open(ChatInfo_.class, new Intent());
		assertEquals("没有传入群聊ID", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tagsListTheirPeople() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		// bob publishes want code 1 named 吃饭, so he is listed under that tag.
		Chat.post("/want/publish", "uid", bob.userID, "code", 1, "name", "吃饭");
		UserModel carol = ServerRule.signUp("carol");
		alice = ServerRule.signUp("alice");
		// No one is added to alice's group. The tag lists come from the want and from the route
		// join, not from group membership.
		Chat.post("/group/create", "uid", alice.userID, "groupName", "trip");
		// The route's createdTime is the id that /route/join takes.
		long route = new JSONObject(Chat.post("/route/publish", "uid", alice.userID, "destination", "大理", "title", "昆明",
				"departureCity", "2030-1-1", "days", 3, "count", 2)).getLong("createdTime");
		Chat.post("/route/join", "id", route, "uid", carol.userID);
		Activity info = Steps.open(Steps.started(Chat.firstChat("alice"), R.id.chatInfoButt));
		// These are exact matches: the 吃饭 tag lists only bob, and the 同行 tag lists only carol, who
		// joined alice's route.
		assertEquals("[返回, 吃饭, 搜索, 下拉可以刷新, bob]", Steps.line(Steps.open(Steps.started(info, tag(info, "吃饭")))));
		assertEquals("[返回, 同行, 搜索, 下拉可以刷新, carol]", Steps.line(Steps.open(Steps.started(info, tag(info, "同行")))));
	}
}
