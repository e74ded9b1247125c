package com.veltelix.travel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.SystemMessage_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	@Rule
	public ServerRule server = new ServerRule();

	UserModel alice;
	UserModel bob;

	/** bob invites alice into his group "trip". */
	void invite() throws Exception {
		bob = ServerRule.signUp("bob");
		long group = new JSONObject(Chat.post("/group/create", "uid", bob.userID, "groupName", "trip")).getLong("groupID");
		alice = ServerRule.signUp("alice");
		Chat.post("/group/invite", "uid", bob.userID, "groupID", group, "memberID", alice.userID);
	}

	/** The notices, as the messages screen's notice tab opens them. */
	static Activity open() {
		Activity screen = Robolectric.buildActivity(SystemMessage_.class, new Intent()).setup().get();
		ServerRule.settle();
		return screen;
	}

	static View row(Activity screen, int id) {
		return ((ListView) screen.findViewById(R.id.systemList)).getChildAt(0).findViewById(id);
	}

	@Test
	public void noticesOfEachKind() throws Exception {
		Chat.post("/system/publish", "kind", "news", "content", "new version", "msg_url", "http://example.com/v2", "image_url", "/files/v2.png");
		invite();
		long note = new JSONObject(Chat.post("/note/publish", "uid", bob.userID, "content", "sea")).getLong("note_id");
		Chat.post("/note/comment", "uid", alice.userID, "note_id", note, "reply_uid", 0, "content", "nice");
		Chat.as(bob);
		Activity screen = open();
		assertTrue(Chat.texts(screen), Chat.texts(screen).contains("系统消息, new version"));
		assertTrue(Chat.texts(screen).contains("随记评论, 1条新评论"));
		Chat.click(screen.findViewById(R.id.dbwNews));
		row(screen, R.id.linkText).performClick();
		assertEquals("http://example.com/v2", shadowOf(screen).getNextStartedActivity().getDataString());
		row(screen, R.id.contentImage).performClick();
		PhotoNoteModel photo = (PhotoNoteModel) shadowOf(screen).getNextStartedActivity().getSerializableExtra("parameterFromPhotoNoteContent");
		assertEquals("/files/v2.png", photo.photoInfo.get(0).image);
		screen.findViewById(R.id.dbwNote).performClick();
		assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("PhotoNoteMessage_"));
		Chat.as(alice);
		screen = open();
		assertTrue(Chat.texts(screen), Chat.texts(screen).contains("团队邀请, 1个团队邀请您加入"));
		Chat.click(screen.findViewById(R.id.dbwTeamMsg));
		Chat.click(row(screen, R.id.acceptBtn));
		assertTrue(ShadowToast.showedToast("您已加入trip"));
		assertEquals("[" + bob.userID + "," + alice.userID + "]", server.server.data.table("chat.groups").get(0).getJSONArray("members").toString());
	}

	@Test
	public void refusalTellsTheInviter() throws Exception {
		invite();
		Activity screen = open();
		Chat.click(screen.findViewById(R.id.dbwKefu));
		assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
		Chat.click(screen.findViewById(R.id.dbwTeamMsg));
		Chat.click(row(screen, R.id.refuseBtn));
		assertTrue(ShadowToast.showedToast("您已拒绝trip的邀请"));
		assertEquals(2, server.server.data.table("chat.invitations").get(0).getInt("status"));
		Chat.as(bob);
		screen = open();
		Chat.click(screen.findViewById(R.id.dbwTeam));
		assertTrue(Chat.texts(screen), Chat.texts(screen).contains("团队消息, alice拒绝了您加入“trip”的邀请"));
	}
}
