/*
 * Tests the notice screen's tabs: system news with its link and image, note comments, group
 * invitations that are accepted or refused, and the inviter's notice of a refusal. invite() fills
 * the alice and bob fields, so it runs before anything reads them. Each change of user is a signIn
 * followed by a fresh open(), because the counts are checked on a screen opened after the change.
 */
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
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.SystemMessage_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
		// The group id comes from the create reply, and /group/invite names it.
		long group = new JSONObject(Chat.post("/group/create", "uid", bob.userID, "groupName", "trip")).getLong("groupID");
		alice = ServerRule.signUp("alice");
		Chat.post("/group/invite", "uid", bob.userID, "groupID", group, "memberID", alice.userID);
	}

	/** The notices, as the messages screen's notice tab opens them. */
	static Activity open() {
		// Opened directly with an empty intent rather than through the message screen.
		return Steps.open(SystemMessage_.class, new Intent());
	}

	static View row(Activity screen, int id) {
		// The first visible row of systemList; it is looked up after a tab click has filled the
		// list.
		return ((ListView) screen.findViewById(R.id.systemList)).getChildAt(0).findViewById(id);
	}

	@Test
	public void noticesOfEachKind() throws Exception {
		// A news notice with a link and an image path. Once the news tab is chosen, it is the
		// first row.
		Chat.post("/system/publish", "kind", "news", "content", "new version", "msg_url", "http://example.com/v2", "image_url", "/files/v2.png");
		invite();
		long note = new JSONObject(Chat.post("/note/publish", "uid", bob.userID, "content", "sea")).getLong("note_id");
		// alice comments on bob's note, so bob sees one new note comment.
		Chat.post("/note/comment", "uid", alice.userID, "note_id", note, "reply_uid", 0, "content", "nice");
		ServerRule.signIn(bob);
		Activity screen = open();
		assertTrue(Steps.line(screen), Steps.line(screen).contains("系统消息, new version"));
		assertTrue(Steps.line(screen).contains("随记评论, 1条新评论"));
		Steps.click(screen, R.id.dbwNews);
		// The link opens as the intent's data. The image opens as a PhotoNoteModel whose first
		// photo is the notice's image path.
		row(screen, R.id.linkText).performClick();
		assertEquals("http://example.com/v2", shadowOf(screen).getNextStartedActivity().getDataString());
		row(screen, R.id.contentImage).performClick();
		PhotoNoteModel photo = (PhotoNoteModel) shadowOf(screen).getNextStartedActivity().getSerializableExtra("parameterFromPhotoNoteContent");
		assertEquals("/files/v2.png", photo.photoInfo.get(0).image);
		screen.findViewById(R.id.dbwNote).performClick();
		// Only the end of the started class name is checked.
		assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("PhotoNoteMessage_"));
		ServerRule.signIn(alice);
		screen = open();
		assertTrue(Steps.line(screen), Steps.line(screen).contains("团队邀请, 1个团队邀请您加入"));
		Steps.click(screen, R.id.dbwTeamMsg);
		// Accepting adds alice after bob in the group's member array.
		Steps.click(row(screen, R.id.acceptBtn));
		assertTrue(ShadowToast.showedToast("您已加入trip"));
		assertEquals("[" + bob.userID + "," + alice.userID + "]", server.server.data.table("chat.groups").get(0).getJSONArray("members").toString());
	}

	@Test
	public void refusalTellsTheInviter() throws Exception {
		invite();
		Activity screen = open();
		// The dbwKefu tab has no messages and shows a toast.
		Steps.click(screen, R.id.dbwKefu);
		assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
		Steps.click(screen, R.id.dbwTeamMsg);
		Steps.click(row(screen, R.id.refuseBtn));
		assertTrue(ShadowToast.showedToast("您已拒绝trip的邀请"));
		// The refused invitation's status is stored as 2.
		assertEquals(2, server.server.data.table("chat.invitations").get(0).getInt("status"));
		ServerRule.signIn(bob);
		screen = open();
		Steps.click(screen, R.id.dbwTeam);
		// bob's team tab shows alice's refusal together with the group name.
		assertTrue(Steps.line(screen), Steps.line(screen).contains("团队消息, alice拒绝了您加入“trip”的邀请"));
	}
}
