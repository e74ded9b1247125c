/*
 * Drives the note screens under Robolectric against the server held by ServerRule. Each test signs
 * users up, creates notes and comments through Notes, then opens a screen and checks its rows,
 * paging, the comment tip and which screen a tap starts. The two open helpers set up
 * TravelMainActivity, click the travelBook tab and return the PhotoNoteList_ hosted under it;
 * WriteNoteTest reuses the no-argument one. Pages hold ten notes, so tests publish eleven or more
 * to force a second page. Where the app offers no way to set a field, the test writes straight
 * into the server's tables.
 */
package com.veltelix.travel.photo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;
import com.veltelix.travel.ui.TravelMainActivity;
import com.veltelix.travel.ui.photo.*;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CityRepository;

/** The notes tab, the comments on my notes and a person's notes. */
@RunWith(RobolectricTestRunner.class)
public class NoteListsTest {

	/**
	 * JUnit makes a new test instance per test, so each test gets its own rule; server.server is
	 * reached directly to stop it or to edit its tables.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Builds a fresh main activity, for callers that never need to pause or resume it later.
	 */
	static PhotoNoteList_ open() {
		return open(Robolectric.buildActivity(TravelMainActivity.class));
	}

	/** The main screen's notes tab. */
	static PhotoNoteList_ open(ActivityController<TravelMainActivity> main) {
		// setup runs create, start and resume; the tab is clicked only after the rule has settled.
		main.setup();
		ServerRule.settle();
		Steps.click(main.get(), R.id.travelBook);
		// The notes tab lives under the LocalActivityManager, so the list is whichever activity it
		// holds as current after the click; the cast fails if the tab did not switch.
		return (PhotoNoteList_) main.get().getLocalActivityManager().getCurrentActivity();
	}

	@Test
	public void listsTenAPageNewestFirstAndOpensANote() throws Exception {
		// Eleven notes of bob's plus alice's one make twelve: the first page is full at ten and
		// loading more brings two.
		UserModel bob = ServerRule.signUp("bob");
		for (int i = 1; i <= 11; i++) {
			Notes.publish(bob, "bob's note " + i);
		}
		UserModel alice = ServerRule.signUp("alice");
		// alice's note is published last, so it heads the newest-first list; bob's single comment
		// on it is what the tip counts as "1".
		Notes.comment(Notes.publish(alice, "alice's note"), bob, "nice");
		PhotoNoteList_ list = open();
		assertEquals(10, Steps.rows(list.listView));
		assertTrue(Steps.texts(Steps.row(list.listView, 1)).contains("alice's note"));
		assertEquals(View.VISIBLE, list.msgTipLayout.getVisibility());
		assertEquals("1", list.msgTipNum.getText().toString());
		Steps.loadMore(list.listView);
		assertEquals(12, Steps.rows(list.listView));
		// Row 12 is the oldest note, bob's note 1, so newest-first order holds across the page
		// boundary.
		assertTrue(Steps.texts(Steps.row(list.listView, 12)).contains("bob's note 1"));
		Steps.tap(list.listView, 1);
		// The tap starts PhotoNoteContent_ with the tapped note as an extra, which Notes.note
		// reads back.
		assertEquals("alice's note", Notes.note(Notes.opened(list, PhotoNoteContent_.class)).content);
	}

	@Test
	public void emptyListOffersARetryAndAFailedLoadSaysSo() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		PhotoNoteList_ list = open();
		// With no notes the list toasts its no-data text and hides the tip, since no comments
		// exist.
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.msgTipLayout.getVisibility());
		Notes.publish(alice, "first note");
		// refreshButt retries the load and now finds the note published after the screen opened.
		Steps.click(list, R.id.refreshButt);
		assertTrue(Steps.texts(list.listView).contains("first note"));
		// With the server stopped the pull fails: the list must toast the network message and keep
		// its one existing row rather than clearing it.
		server.server.stop();
		Steps.pull(list.listView);
		assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Steps.rows(list.listView));
	}

	@Test
	public void listsCommentsOnMyNotesAndOpensTheirNote() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		UserModel alice = ServerRule.signUp("alice");
		// alice's note gets eleven comments from bob and one reply from herself; the tip reads 11,
		// so her own reply is not counted.
		PhotoNoteModel mine = Notes.publish(alice, "我的随记");
		for (int i = 1; i <= 11; i++) {
			Notes.comment(mine, bob, "评论 " + i);
		}
		Notes.comment(mine, alice, "my own reply");
		// The controller is kept so the main screen can be paused and resumed at the end.
		ActivityController<TravelMainActivity> main = Robolectric.buildActivity(TravelMainActivity.class);
		PhotoNoteList_ list = open(main);
		assertEquals("11", list.msgTipNum.getText().toString());
		// The tip starts PhotoNoteMessage_, which lists the comments ten a page; bob's eleven make
		// 10 rows and then 11, so alice's reply is not listed either.
		list.msgTipLayout.performClick();
		PhotoNoteMessage_ messages = Steps.open(PhotoNoteMessage_.class, Notes.opened(list, PhotoNoteMessage_.class));
		assertEquals(10, Steps.rows(messages.listView));
		List<String> texts = Steps.texts(Steps.row(messages.listView, 1));
		// Row 1 is the newest comment, bob's "评论 11"; the row's texts serve as the failure
		// message.
		assertTrue(texts.toString(), texts.contains("bob") && texts.contains("评论 11"));
		Steps.loadMore(messages.listView);
		assertEquals(11, Steps.rows(messages.listView));
		Steps.tap(messages.listView, 1);
		// A comment row opens the note it was made on, matched by note_id.
		assertEquals(mine.note_id, Notes.note(Notes.opened(messages, PhotoNoteContent_.class)).note_id);
		// Pausing and resuming the main screen after the comments were viewed must hide the tip.
		main.pause().resume();
		ServerRule.settle();
		assertEquals(View.GONE, list.msgTipLayout.getVisibility());
	}

	/**
	 * Scrolled down to, the last row of a page shows its own note and nothing of the rows above it:
	 * in the notes tab carol's note without an icon, a city or a type; in dave's notes his first,
	 * without photos or a city.
	 */
	@Test
	public void aScrolledToRowShowsOnlyItsOwnNote() throws Exception {
		// Publish order is dave's first note, carol's note, then dave's nine with two photos each.
		UserModel dave = ServerRule.signUp("dave");
		Notes.publish(dave, "dave's first note");
		Notes.publish(ServerRule.signUp("carol"), "carol's note");
		for (int i = 1; i <= 9; i++) {
			Notes.publish(dave, "dave's note " + i, Notes.photo("a.jpg"), Notes.photo("b.jpg"));
		}
		// The table keeps publish order, so index 1 is carol's note, given type 0, and indices 2
		// to 10 are dave's photo notes, placed in 杭州.
		List<JSONObject> notes = server.server.data.table("photo.notes");
		notes.get(1).put("type", 0);
		for (JSONObject note : notes.subList(2, 11)) {
			note.put("cityID", CityRepository.getCityCode("杭州"));
		}
		// Only dave has an icon, so a row that kept one of his would show it.
		server.server.data.user(dave.userID).put("iconURL", "/dave.jpg");
		PhotoNoteList_ list = (PhotoNoteList_) Steps.tab(Steps.signIn("carol"), "随记");
		// Newest first, row 10 of the page is carol's note under dave's nine; reaching it by
		// scrolling can reuse a view that showed one of dave's rows, so his city, type label and
		// icon must not carry over.
		View row = Steps.scrolledTo(list.listView, 10);
		String line = Steps.line(row);
		// "标签" is the label prefix a typed note shows, as in "标签：风景".
		assertTrue(line, line.contains("carol's note") && !line.contains("杭州") && !line.contains("标签"));
		assertNull(((ImageView) row.findViewById(R.id.userIconView)).getDrawable());
		// The icon in row 1, dave's newest note, opens his PersonInfoCard_, whose photo entry
		// opens his own list.
		Steps.row(list.listView, 1).findViewById(R.id.userIconView).performClick();
		Activity card = Steps.open(Notes.opened(list, PersonInfoCard_.class));
		Activity personal = Steps.open(Steps.started(card, R.id.photoLinerLayout));
		// In dave's list, row 10 is his first note, which has no photos, so the first photo view
		// must be gone.
		row = Steps.scrolledTo(Notes.list(personal), 10);
		assertEquals(View.GONE, row.findViewById(R.id.tmpImageview1).getVisibility());
		line = Steps.line(row);
		assertTrue(line, line.contains("dave's first note") && !line.contains("杭州"));
	}

	/** A pull that finds the notes and the comments on mine gone closes its header. */
	@Test
	public void aPullThatFindsNothingClosesItsHeader() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		PhotoNoteModel mine = Notes.publish(alice, "我的随记");
		Notes.comment(mine, ServerRule.signUp("bob"), "nice");
		PhotoNoteList_ list = (PhotoNoteList_) Steps.tab(Steps.signIn("alice"), "随记");
		Activity messages = Steps.open(Steps.started(list, list.msgTipLayout));
		// The note is deleted through the app's client only after both lists have loaded it, so
		// both pulls below come back empty.
		ServerRule.answer(callback -> Notes.request().deleteNote(mine.note_id, callback));
		// Each list is pulled in turn; once the empty reply arrives, the refreshing text must be
		// gone from its line.
		for (BaseListView rows : new BaseListView[] { list.listView, Notes.list(messages) }) {
			Steps.pull(rows);
			assertFalse(Steps.line(rows), Steps.line(rows).contains("正在刷新..."));
		}
	}

	@Test
	public void listsOnePersonsNotesFromTheirCard() throws Exception {
		// Only bob's eleven notes belong on his card's list, giving 10 rows and then 11; alice's
		// note must not appear.
		UserModel bob = ServerRule.signUp("bob");
		for (int i = 1; i <= 11; i++) {
			Notes.publish(bob, "bob's note " + i);
		}
		Notes.publish(ServerRule.signUp("alice"), "alice's note");
		// The card is opened straight for bob through the DBW_USERCARD_UID extra.
		PersonInfoCard_ card = Steps.open(PersonInfoCard_.class, new Intent().putExtra("DBW_USERCARD_UID", bob.userID));
		card.findViewById(R.id.photoLinerLayout).performClick();
		PersonalNote_ personal = Steps.open(PersonalNote_.class, Notes.opened(card, PersonalNote_.class));
		assertTrue(Steps.texts(personal.getWindow().getDecorView()).contains("bob"));
		assertEquals(10, Steps.rows(personal.listView));
		Steps.loadMore(personal.listView);
		assertEquals(11, Steps.rows(personal.listView));
		Steps.tap(personal.listView, 1);
		// Row 1 is bob's newest note, note 11.
		assertEquals("bob's note 11", Notes.note(Notes.opened(personal, PhotoNoteContent_.class)).content);
		// The add button on a person's list starts the note writer.
		personal.findViewById(R.id.addTeamOneTextApp).performClick();
		Notes.opened(personal, AddNewPhotoNote.class);
	}
}
