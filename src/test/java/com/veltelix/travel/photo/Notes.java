package com.veltelix.travel.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonFields;
import unnamed.LoadCallback;
import unnamed.NoteRequest;

/** What the photo tests share: notes made through the app's own client, and a user's gestures. */
final class Notes {

	static String answer;

	static final LoadCallback KEEP = new LoadCallback() {
		@Override
		public void onSuccess(String result) {
			answer = result;
		}
	};

	static NoteRequest request() {
		return new NoteRequest(RuntimeEnvironment.getApplication());
	}

	static PhotoNoteModel publish(UserModel user, String text, File... photos) throws Exception {
		List<String> paths = new ArrayList<String>();
		for (File photo : photos) {
			paths.add(photo.getPath());
		}
		request().publish(user.userID, text, 1, paths, KEEP);
		ServerRule.settle();
		return JsonFields.object(PhotoNoteModel.class, answer);
	}

	static void comment(PhotoNoteModel note, UserModel user, String text) {
		request().sendComment(note.note_id, 0, user.userID, text, KEEP);
		ServerRule.settle();
	}

	/** A small JPEG written at path, as a camera or gallery leaves it. */
	static File photoAt(String path) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	static File photo(String name) throws Exception {
		return photoAt(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath());
	}

	/** The screen that activity asked to open last, checked to be a screen. */
	static Intent opened(Activity activity, Class<?> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static PhotoNoteModel note(Intent intent) {
		return (PhotoNoteModel) intent.getSerializableExtra("parameterPhotoNoteModel");
	}

	static List<String> texts(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		return StartExample.visibleTexts(view);
	}

	static BaseListView list(Activity screen) {
		return (BaseListView) screen.findViewById(R.id.listView);
	}

	/** The rows a list shows, without its pull-down header and load-more footer. */
	static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Row position's view (the header is position 0), scrolled into sight. */
	static View row(ListView list, int position) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		ServerRule.settle();
	}

	/** The list scrolled to its last row and left to rest there. */
	static void loadMore(BaseListView list) {
		row(list, list.getCount() - 2);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ServerRule.settle();
	}

	/** The list, at its top, pulled down far and let go. */
	static void pull(BaseListView list) {
		int[][] steps = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 },
				{ MotionEvent.ACTION_MOVE, 1500 }, { MotionEvent.ACTION_UP, 1500 } };
		for (int[] step : steps) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
		}
		ServerRule.settle();
	}
}
