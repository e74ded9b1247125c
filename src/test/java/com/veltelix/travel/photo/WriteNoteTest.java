/*
 * Covers the note writer AddNewPhotoNote, its drafts screen TempPhotoNote_ and LoadTemp, the
 * writer for a reopened draft. Text, type and photos are entered through the UI, and the result is
 * read back from the server's "photo.notes" table and its stored files. addPhoto drives the photo
 * panel through the camera or gallery intent; drafts and reopen chain writer, drafts list and
 * LoadTemp so a draft can be saved, reopened and published. External storage is set mounted before
 * any photo is added, since without it the writer refuses the camera.
 */
package com.veltelix.travel.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.TempPhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.photo.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.AppState;

/** Writing a note, and its drafts. */
@RunWith(RobolectricTestRunner.class)
public class WriteNoteTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Adds a photo through the picker: the camera (takePhotoButt) writes its shot, the gallery hands one back. */
	static void addPhoto(Activity writer, int button, int result) throws Exception {
		// The addPhotoLayout click opens the panel; the picker button must then start an intent,
		// checked by its action: image capture for the camera, get-content for the gallery. result
		// lets a test make the camera cancel.
		Steps.click(writer, R.id.addPhotoLayout);
		Intent asked = Steps.started(writer, button);
		if (button == R.id.takePhotoButt) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
			Steps.camera(writer, asked, result);
		} else {
			assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
			Steps.gallery(writer, asked);
		}
	}

	/**
	 * The server's notes, in publish order.
	 */
	static List<JSONObject> notes(ServerRule server) {
		return server.server.data.table("photo.notes");
	}

	@Test
	public void publishesTextTypeAndPhotosThenHeadsTheList() throws Exception {
		UserModel alice = ServerRule.signUp("alice");
		Notes.publish(alice, "an older note");
		// Storage is mounted before the writer opens; without it the camera button only toasts a
		// refusal, as the next test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PhotoNoteList_ list = NoteListsTest.open();
		Steps.click(list, R.id.addTeamOneTextApp);
		AddNewPhotoNote writer = Steps.open(AddNewPhotoNote.class, Notes.opened(list, AddNewPhotoNote.class));
		writer.noteContentEdit.setText("西湖的傍晚");
		// noteType2 is stored as type 2 and shows on the list as "标签：风景".
		Steps.click(writer, R.id.noteType2);
		addPhoto(writer, R.id.takePhotoButt, Activity.RESULT_OK);
		addPhoto(writer, R.id.selectlocalButt, Activity.RESULT_OK);
		// Two added photos make the second preview visible.
		assertEquals(View.VISIBLE, writer.tmpPhotoView2.getVisibility());
		Steps.click(writer, R.id.addTeamOneTextApp);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertTrue(writer.isFinishing());
		// Index 1 is the new note, after alice's older one.
		JSONObject note = notes(server).get(1);
		assertEquals("西湖的傍晚", note.getString("content"));
		assertEquals(2, note.getInt("type"));
		assertEquals(alice.userID, note.getLong("uid"));
		JSONArray photos = note.getJSONArray("photoInfo");
		assertEquals(2, photos.length());
		// Each uploaded image must equal, byte for byte, the file kept in photoPaths at the same
		// position, so upload order follows add order.
		for (int i = 0; i < 2; i++) {
			assertArrayEquals(Files.readAllBytes(new File((String) writer.photoPaths.get(i)).toPath()),
					server.server.data.files.get(photos.getJSONObject(i).getString("image")));
		}
		// A pull reloads the list, after which the new note heads it with its type label.
		Steps.pull(list.listView);
		List<String> first = Steps.texts(Steps.row(list.listView, 1));
		assertTrue(first.toString(), first.contains("西湖的傍晚") && first.contains("标签：风景"));
	}

	@Test
	public void refusesAnEmptyNoteStopsAtThreePhotosAndShowsARefusal() throws Exception {
		ServerRule.signUp("alice");
		// Opened with no intent; text of only spaces is refused as empty.
		AddNewPhotoNote writer = Steps.open(AddNewPhotoNote.class, null);
		writer.noteContentEdit.setText("  ");
		Steps.click(writer, R.id.addTeamOneTextApp);
		assertEquals("不能什么都不说哦。", ShadowToast.getTextOfLatestToast());
		// Before storage is mounted, the camera button toasts the no-memory-card message.
		Steps.click(writer, R.id.addPhotoLayout);
		Steps.click(writer, R.id.takePhotoButt);
		assertEquals("您手机没有内存卡无法上传照片。", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Steps.click(writer, R.id.addPhotoLayout);
		// With the panel open, back closes the panel and leaves the writer open.
		Steps.click(writer, R.id.backOneTextApp);
		assertEquals(View.GONE, writer.uploadImgLayout.getVisibility());
		assertFalse(writer.isFinishing());
		// A cancelled shot adds nothing; three good shots then fill the third preview and hide the
		// add-photo view.
		addPhoto(writer, R.id.takePhotoButt, Activity.RESULT_CANCELED);
		for (int i = 0; i < 3; i++) {
			addPhoto(writer, R.id.takePhotoButt, Activity.RESULT_OK);
		}
		assertEquals(View.VISIBLE, writer.tmpPhotoView3.getVisibility());
		assertEquals(View.GONE, writer.addPhotoView.getVisibility());
		// A user id the server does not know makes the publish fail; the toast carries the
		// server's error text and no note is stored.
		AppState.currentUser.userID = 999;
		writer.noteContentEdit.setText("a note");
		Steps.click(writer, R.id.addTeamOneTextApp);
		assertEquals("发表失败：no such user: 999", ShadowToast.getTextOfLatestToast());
		assertEquals(0, notes(server).size());
		// With the panel closed, back finishes the writer.
		Steps.click(writer, R.id.backOneTextApp);
		assertTrue(writer.isFinishing());
	}

	/** A picked picture that is gone, or a camera that brings none, adds no photo; a pull on the cleared drafts closes its header. */
	@Test
	public void aPictureThatIsGoneAddsNoPhotoAndAPullOnNoDraftsEnds() throws Exception {
		ServerRule.signUp("alice");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity list = Steps.tab(Steps.signIn("alice"), "随记");
		AddNewPhotoNote writer = (AddNewPhotoNote) Steps.open(Steps.started(list, R.id.addTeamOneTextApp));
		Steps.click(writer, R.id.addPhotoLayout);
		Intent gallery = Steps.started(writer, R.id.selectlocalButt);
		// A file URI for a file that was never written: the writer must add no path and keep the
		// first preview hidden.
		File gone = new File(writer.getCacheDir(), "deleted.jpg");
		shadowOf(writer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
		assertEquals(0, writer.photoPaths.size());
		assertEquals(View.GONE, writer.tmpPhotoView1.getVisibility());
		Steps.click(writer, R.id.addPhotoLayout);
		// A camera that returns without a photo must leave the first preview hidden too.
		Steps.cameraWithoutPhoto(writer, Steps.started(writer, R.id.takePhotoButt));
		assertEquals(View.GONE, writer.tmpPhotoView1.getVisibility());
		Steps.type(writer, R.id.noteContentEdit, "半路的草稿");
		Steps.click(writer, R.id.saveTmpBtn);
		// A second writer opened from the list leads to the drafts holding the one saved draft.
		writer = (AddNewPhotoNote) Steps.open(Steps.started(list, R.id.addTeamOneTextApp));
		Activity drafts = Steps.open(Steps.started(writer, R.id.goToTmp));
		// The drafts' clear button asks first; the positive answer empties the list, and a pull on
		// it must then close its refreshing header.
		Steps.click(drafts, R.id.addTeamOneTextApp);
		Steps.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		Steps.pull(Notes.list(drafts));
		assertFalse(Steps.line(Notes.list(drafts)), Steps.line(Notes.list(drafts)).contains("正在刷新..."));
	}

	/** The drafts screen, opened from a note writer's drafts button. */
	static TempPhotoNote_ drafts() {
		// Every call opens a new writer and drafts screen, so the list is read afresh from the
		// saved drafts.
		AddNewPhotoNote writer = Steps.open(AddNewPhotoNote.class, null);
		Steps.click(writer, R.id.goToTmp);
		return Steps.open(TempPhotoNote_.class, Notes.opened(writer, TempPhotoNote_.class));
	}

	/** The draft in row 1, reopened by a tap. */
	static LoadTemp reopen(TempPhotoNote_ drafts) {
		// Tapping row 1 starts LoadTemp for that draft.
		Steps.row(Notes.list(drafts), 1).performClick();
		return Steps.open(LoadTemp.class, Notes.opened(drafts, LoadTemp.class));
	}

	@Test
	public void savesReopensAndPublishesADraft() throws Exception {
		ServerRule.signUp("alice");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AddNewPhotoNote writer = Steps.open(AddNewPhotoNote.class, null);
		writer.noteContentEdit.setText("半路的草稿");
		addPhoto(writer, R.id.takePhotoButt, Activity.RESULT_OK);
		// Saving toasts and finishes the writer; the draft keeps both its text and its photo, as
		// the reopened LoadTemp shows.
		Steps.click(writer, R.id.saveTmpBtn);
		assertEquals("已存入草稿箱", ShadowToast.getTextOfLatestToast());
		assertTrue(writer.isFinishing());
		TempPhotoNote_ drafts = drafts();
		assertEquals(1, Steps.rows(Notes.list(drafts)));
		assertTrue(Steps.texts(Notes.list(drafts)).contains("半路的草稿"));
		LoadTemp temp = reopen(drafts);
		assertEquals("半路的草稿", temp.noteContentEdit.getText().toString());
		assertEquals(View.VISIBLE, temp.photoView1.getVisibility());
		temp.noteContentEdit.setText("写完了");
		// Saving from LoadTemp updates the draft in place, so the drafts list still has one row.
		Steps.click(temp, R.id.saveTmpBtn);
		drafts = drafts();
		assertEquals(1, Steps.rows(Notes.list(drafts)));
		temp = reopen(drafts);
		// LoadTemp keeps the writer's empty-text check.
		temp.noteContentEdit.setText("");
		Steps.click(temp, R.id.addTeamOneTextApp);
		assertEquals("不能什么都不说哦。", ShadowToast.getTextOfLatestToast());
		temp.noteContentEdit.setText("写完了");
		// The reopened draft already holds one photo; a cancelled shot adds none and a good one
		// makes two, showing the second preview.
		addPhoto(temp, R.id.takePhotoButt, Activity.RESULT_CANCELED);
		addPhoto(temp, R.id.takePhotoButt, Activity.RESULT_OK);
		assertEquals(View.VISIBLE, temp.photoView2.getVisibility());
		Steps.click(temp, R.id.addTeamOneTextApp);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertTrue(temp.isFinishing());
		// The draft is published as the only note, with both photos, and removed from the drafts,
		// whose list then toasts no data.
		assertEquals("写完了", notes(server).get(0).getString("content"));
		assertEquals(2, notes(server).get(0).getJSONArray("photoInfo").length());
		assertEquals(0, Steps.rows(Notes.list(drafts())));
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aReopenedDraftsBackClosesThePhotoPanelFirst() throws Exception {
		ServerRule.signUp("alice");
		Activity list = Steps.tab(Steps.signIn("alice"), "随记");
		Activity writer = Steps.open(Steps.started(list, R.id.addTeamOneTextApp));
		Steps.type(writer, R.id.noteContentEdit, "半路的草稿");
		Steps.click(writer, R.id.saveTmpBtn);
		writer = Steps.open(Steps.started(list, R.id.addTeamOneTextApp));
		LoadTemp temp = reopen((TempPhotoNote_) Steps.open(Steps.started(writer, R.id.goToTmp)));
		// With the photo panel open, the first back only closes it and the second finishes the
		// screen.
		Steps.click(temp, R.id.addPhotoLayout);
		Steps.click(temp, R.id.backOneTextApp);
		assertEquals(View.GONE, temp.uploadImgLayout.getVisibility());
		assertFalse(temp.isFinishing());
		Steps.click(temp, R.id.backOneTextApp);
		assertTrue(temp.isFinishing());
	}

	@Test
	public void clearingDraftsAsksFirst() throws Exception {
		// Two drafts, ids 1 and 2, are saved straight through the client with no writer involved.
		for (int i = 1; i <= 2; i++) {
			TempPhotoNoteModel draft = new TempPhotoNoteModel();
			draft.note_id = i;
			draft.content = "draft " + i;
			Notes.request().saveDraft(draft);
		}
		TempPhotoNote_ drafts = drafts();
		// Each pair is the dialog button to press and the rows expected after it: negative keeps
		// both, positive clears them; a fresh drafts screen then confirms the clear was kept.
		int[][] answers = { { DialogInterface.BUTTON_NEGATIVE, 2 }, { DialogInterface.BUTTON_POSITIVE, 0 } };
		for (int[] answer : answers) {
			Steps.click(drafts, R.id.addTeamOneTextApp);
			Steps.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer[0]));
			assertEquals(answer[1], Steps.rows(Notes.list(drafts)));
		}
		assertEquals(0, Steps.rows(Notes.list(drafts())));
	}
}
