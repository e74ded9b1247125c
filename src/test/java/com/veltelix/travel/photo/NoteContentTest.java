/*
 * Checks a photo note's screen and its photo viewers. This covers the note header, its comments
 * newest first, sending and replying, refusals and failures, and opening the author's card or a
 * photo. Notes and comments are made through the Notes helpers. The screen is opened from the
 * notes list, or directly with the note as an extra. The server's photo.comments table is read
 * back to check what a send stored. PhotoShow and ImageShow are both opened with the extras a
 * tapped photo produces.
 */
package com.veltelix.travel.photo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.lvyou.ba.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;
import com.veltelix.travel.ui.photo.*;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** One note with its comments, and the photo viewers. */
@RunWith(RobolectricTestRunner.class)
public class NoteContentTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The note's screen, opened with the extras the notes list gives it. */
	static PhotoNoteContent_ open(PhotoNoteModel note) {
		Bundle extras = new Bundle();
		// The note is carried serialized, under the key the screen reads.
		extras.putSerializable("parameterPhotoNoteModel", note);
		return Steps.open(PhotoNoteContent_.class,
				new Intent(RuntimeEnvironment.getApplication(), PhotoNoteContent_.class).putExtras(extras));
	}

	List<JSONObject> comments() {
		// Holds the stored comments in the order they were added, so the twelfth one sent sits at
		// index 11.
		return server.server.data.table("photo.comments");
	}

	static void send(PhotoNoteContent_ content, String text) {
		// Sets the field and then clicks send, so the screen sends whatever the field holds.
		content.commentEdit.setText(text);
		Steps.click(content, R.id.sendButt);
	}

	@Test
	public void showsTheNoteItsCommentsOnOnePageAndTakesAComment() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel carol = ServerRule.signUp("carol");
		// alice, signed up last, is the one who comments below.
		UserModel alice = ServerRule.signUp("alice");
		PhotoNoteModel note = Notes.publish(bob, "山顶的日出", Notes.photo("a.jpg"), Notes.photo("b.jpg"));
		for (int i = 1; i <= 11; i++) {
			Notes.comment(note, carol, "comment " + i);
		}
		PhotoNoteList_ list = NoteListsTest.open();
		Steps.tap(list.listView, 1);
		PhotoNoteContent_ content = Steps.open(PhotoNoteContent_.class, Notes.opened(list, PhotoNoteContent_.class));
		BaseListView rows = Notes.list(content);
		// The header row plus all 11 comments arrive on the first load.
		assertEquals(12, Steps.rows(rows));
		List<String> header = Steps.texts(Steps.row(rows, 1));
		assertTrue(header.toString(), header.contains("山顶的日出") && header.contains("bob") && header.contains("11"));
		// Row 2 holds the newest comment.
		assertTrue(Steps.texts(Steps.row(rows, 2)).contains("comment 11"));
		Steps.loadMore(rows);
		// There is nothing more to load, so the count stays at 12.
		assertEquals(12, Steps.rows(rows));
		send(content, "真美");
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", content.commentEdit.getText().toString());
		JSONObject stored = comments().get(11);
		assertEquals(alice.userID, stored.getLong("uid"));
		assertEquals("真美", stored.getString("content"));
		assertFalse(stored.getBoolean("read"));
		// The header's count goes from 11 to 12, and the new comment takes row 2.
		assertTrue(Steps.texts(Steps.row(rows, 1)).contains("12"));
		assertTrue(Steps.texts(Steps.row(rows, 2)).contains("真美"));
		Steps.row(rows, 1).findViewById(R.id.hostUserIcon).performClick();
		assertEquals(bob.userID, Notes.opened(content, PersonInfoCard_.class).getLongExtra("DBW_USERCARD_UID", 0));
		Steps.row(rows, 1).findViewById(R.id.imageView2).performClick();
		// imageView2 is the second photo, at index 1.
		assertEquals(1, Notes.opened(content, PhotoShow_.class).getIntExtra("DBW_PHOTO_SHOW_INDEX", -1));
	}

	/** Scrolled down to, the first comment shows no icon when its writer has none, not one from above. */
	@Test
	public void aScrolledToCommentShowsOnlyItsWritersIcon() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel carol = ServerRule.signUp("carol");
		PhotoNoteModel note = Notes.publish(bob, "山顶的日出");
		// dave's comment is the oldest, so it lands in the last row, row 12, and dave has no icon.
		Notes.comment(note, ServerRule.signUp("dave"), "first!");
		for (int i = 1; i <= 10; i++) {
			Notes.comment(note, carol, "comment " + i);
		}
		// Only carol has an icon, set directly in the server's user data.
		server.server.data.user(carol.userID).put("iconURL", "/carol.jpg");
		PhotoNoteList_ list = (PhotoNoteList_) Steps.tab(Steps.signIn("bob"), "随记");
		Steps.tap(list.listView, 1);
		PhotoNoteContent_ content = Steps.open(PhotoNoteContent_.class, Notes.opened(list, PhotoNoteContent_.class));
		View row = Steps.scrolledTo(Notes.list(content), 12);
		assertTrue(Steps.texts(row).contains("first!"));
		assertNull(((ImageView) row.findViewById(R.id.commentUserIcon)).getDrawable());
	}

	@Test
	public void refusesABlankCommentRepliesOnceAndReportsARefusal() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel carol = ServerRule.signUp("carol");
		ServerRule.signUp("alice");
		PhotoNoteModel note = Notes.publish(bob, "a note");
		Notes.comment(note, carol, "first!");
		PhotoNoteContent_ content = open(note);
		// A text of only a space counts as blank and is not stored.
		send(content, " ");
		assertEquals("不能什么都不说哦。", ShadowToast.getTextOfLatestToast());
		assertEquals(1, comments().size());
		content.commentEdit.setText("");
		// Tapping carol's comment fills the field with a reply prefix naming her.
		Steps.tap(Notes.list(content), 2);
		assertEquals("回复 carol：", content.commentEdit.getText().toString());
		send(content, content.commentEdit.getText() + "谢谢");
		// The reply target is used once: the next send stores reply_uid 0.
		send(content, "再说一句");
		assertEquals(carol.userID, comments().get(1).getLong("reply_uid"));
		assertEquals(0, comments().get(2).getLong("reply_uid"));
		// Deleting the note on the server makes the next send fail with the server's message.
		ServerRule.answer(callback -> Notes.request().deleteNote(note.note_id, callback));
		send(content, "还在吗");
		assertEquals("评论失败：no such note: " + note.note_id, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsTheNotesPhotosFromTheTappedOne() throws Exception {
		PhotoNoteModel note = Notes.publish(ServerRule.signUp("bob"), "three photos", Notes.photo("a.jpg"),
				Notes.photo("b.jpg"), Notes.photo("c.jpg"));
		PhotoNoteContent_ content = open(note);
		// imageView3 is the third photo, so the viewer starts at index 2.
		Steps.row(Notes.list(content), 1).findViewById(R.id.imageView3).performClick();
		Intent intent = Notes.opened(content, PhotoShow_.class);
		PhotoShow_ show = Steps.open(PhotoShow_.class, intent);
		ViewPager pager = (ViewPager) show.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		View page = pager.getChildAt(0);
		PhotoView photo = (PhotoView) page.findViewById(R.id.image);
		// Waits up to 10 seconds, letting the server settle, until the page's loading view is
		// hidden.
		for (long end = System.currentTimeMillis() + 10000; page.findViewById(R.id.loading).isShown()
				&& System.currentTimeMillis() < end; Thread.sleep(10)) {
			ServerRule.settle();
		}
		// The loaded image is drawn rounded and can be zoomed.
		assertTrue(photo.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		assertTrue(photo.canZoom());
		// Nothing opens ImageShow; it reads the same extras.
		ImageShow images = Steps.open(ImageShow.class, intent.setClass(show, ImageShow.class));
		pager = (ViewPager) images.findViewById(R.id.myMesPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		// Moving the pager updates startIndex.
		pager.setCurrentItem(0);
		assertEquals(0, images.startIndex);
		// Back closes the viewer.
		images.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(images.isFinishing());
	}
}
