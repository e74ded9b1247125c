/*
 * Static helpers that drive Robolectric activities as a user would, each step followed by
 * ServerRule.settle so requests and main-thread callbacks end before the test asserts. Activity
 * starts are only recorded as the shadow's next started intent and must be opened with open().
 * Lists are driven by their own positions, where the app's BaseListView counts its header as 0;
 * camera, gallery and date-picker results are fed back through receiveResult and the latest
 * dialog.
 */
package com.veltelix.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.app.BaseListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * What every part's tests do on the app as its user would: open screens, tap, type, read what the
 * screens show, work the app's lists, answer the camera, the gallery and the date picker.
 * Each step that sends requests lets them end (ServerRule.settle) before the test goes on.
 */
public final class Steps {

	/** Opens the screen that intent names, as the phone does for startActivity, and lets it load. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		// intent must name a component; its class is loaded by name, so an unknown class throws
		// ClassNotFoundException.
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Opens screen with intent (null: as nothing but the phone starts it) and lets it load. */
	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the screen is laid out
		// before its requests settle.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		ServerRule.settle();
		return activity;
	}

	/**
	 * Starts the app at its login screen, signs account (password "secret1", as ServerRule.signUp
	 * makes it) in there and answers the tabbed main screen that the sign-in opens.
	 */
	public static ActivityGroup signIn(String account) throws Exception {
		Activity login = StartExample.launch();
		type(login, R.id.accountEdit, account);
		type(login, R.id.passWordEdit, "secret1");
		// Robolectric only records the intent the login button starts, so it is opened here and
		// cast to the tabbed main screen.
		return (ActivityGroup) open(started(login, R.id.loginButt));
	}

	/** Taps the main screen's tab of that title (搭伴玩, 目的地, 随记, 旅游服务, 更多) and answers the screen it shows. */
	public static Activity tab(ActivityGroup main, String title) {
		ViewGroup bar = (ViewGroup) main.findViewById(R.id.base_tab_bar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			// Every tab bar child is read as a TextView; a child of another type would throw
			// ClassCastException.
			if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
				click(bar.getChildAt(i));
				// The tab's screen is whichever activity the group's LocalActivityManager now
				// shows.
				return main.getLocalActivityManager().getCurrentActivity();
			}
		}
		throw new AssertionError("no tab " + title);
	}

	/** Clicks view and lets what it asked for end. */
	public static void click(View view) {
		view.performClick();
		ServerRule.settle();
	}

	public static void click(Activity screen, int id) {
		click(screen.findViewById(id));
	}

	/** Clicks view id of screen, lets its requests end and answers the screen that the app started, or null. */
	public static Intent started(Activity screen, int id) {
		return started(screen, screen.findViewById(id));
	}

	public static Intent started(Activity screen, View view) {
		click(view);
		// The recorded intent is consumed; null when the click started no activity.
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Sets the text directly, without key events, and does not settle, since typing sends nothing.
	 */
	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** The texts (or, for an empty field, its hint in brackets) that view shows once its work has ended. */
	public static List<String> texts(View view) {
		ServerRule.settle();
		return StartExample.visibleTexts(view);
	}

	public static List<String> texts(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	/** The texts that view shows, in order, as one line ("a, b, c"). */
	public static String line(View view) {
		// List.toString gives the bracketed form, e.g. [返回, 司机认证, 提交], which tests compare whole.
		return texts(view).toString();
	}

	public static String line(Activity screen) {
		return texts(screen).toString();
	}

	/** The rows a list shows, without the app list's pull-down header and load-more footer. */
	public static int rows(ListView list) {
		// With no adapter the count is 0; otherwise, e.g. 12 entries with one header and one
		// footer, it answers 10.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Row position's view (the list's own position: an app list's header is 0), scrolled into sight. */
	public static View row(AbsListView list, int position) {
		// setSelection brings the position on screen and idling lays the list out, after which the
		// child index is the position minus the first visible one.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// Answers null if the position is still off screen.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/**
	 * Row position's view, scrolled down to a row at a time as a finger does, so that the list
	 * gives it a row view that the rows above it left (a jump with row builds new ones).
	 */
	public static View scrolledTo(AbsListView list, int position) {
		View row = null;
		// Starting at 1 steps past the header at 0; for position 0 the loop never runs and null is
		// answered.
		for (int i = 1; i <= position; i++) {
			row = row(list, i);
		}
		return row;
	}

	/** Taps row position (the list's own position) and lets what it asked for end. */
	public static void tap(AbsListView list, int position) {
		// The row view, position and adapter id are handed over as a real tap gives them to the
		// item-click listener.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		ServerRule.settle();
	}

	/** The list scrolled to its last row (the footer below it takes no selection) and left to rest there. */
	public static void loadMore(BaseListView list) {
		// count - 1 is the footer, so count - 2 is the last data row: a header, 10 rows and a
		// footer give 12, selecting row 10.
		row(list, list.getCount() - 2);
		// The idle scroll state is delivered by hand, since setSelection reports none, so the
		// list's own scroll handling runs at the bottom.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ServerRule.settle();
	}

	/** The list scrolled back to its top, pulled down far and let go, which refreshes it. */
	public static void pull(BaseListView list) {
		// Scrolls up one list height at a time until the first row shows, at most getCount times
		// so the loop cannot spin forever.
		for (int i = 0; i < list.getCount() && list.getFirstVisiblePosition() > 0; i++) {
			list.scrollListBy(-list.getHeight());
		}
		long t = SystemClock.uptimeMillis();
		// Down at y 10, moves to 300 and 1500, up at 1500: a 1490-pixel downward drag at x 10.
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 },
				{ MotionEvent.ACTION_MOVE, 1500 }, { MotionEvent.ACTION_UP, 1500 } }) {
			// All events share timestamp t and go straight to onTouchEvent, bypassing touch
			// dispatch.
			list.onTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
		}
		ServerRule.settle();
	}

	/** A small JPEG written at path, as a camera or the gallery leaves it. */
	public static File photo(String path) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A 40 by 30 bitmap compressed at quality 90 gives a real, decodable JPEG.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** The camera that screen asked for takes its photo where it was told and comes back with resultCode. */
	public static void camera(Activity screen, Intent camera, int resultCode) throws Exception {
		// The photo is written to the EXTRA_OUTPUT file before the result is delivered, so the
		// screen finds it when its result handling runs.
		photo(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shadowOf(screen).receiveResult(camera, resultCode, null);
	}

	/**
	 * The camera that screen asked for comes back with RESULT_OK but without its photo. A screen
	 * that waits for the photo on the main thread gets one 20 s later, so that the test goes on.
	 */
	public static void cameraWithoutPhoto(Activity screen, Intent camera) {
		// The writer sleeps 20 seconds; if interrupted first it writes nothing.
		Thread late = new Thread(() -> {
			try {
				Thread.sleep(20000);
				photo(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			} catch (Exception e) {
				// the screen went on without it
			}
		});
		late.start();
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		// receiveResult returns once the screen's result handling ends, and the interrupt then
		// stops a writer still asleep; a screen blocked waiting for the file sees it after 20 s.
		late.interrupt();
	}

	/** The gallery that screen asked for hands back a picture of the phone's. */
	public static void gallery(Activity screen, Intent gallery) throws Exception {
		File picture = photo(new File(screen.getCacheDir(), "picked.jpg").getPath());
		// The result intent carries a file: Uri as its data.
		shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/** Picks a day (month from 1) in the date picker on show and confirms it. */
	public static void pickDate(int year, int month, int day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 3 becomes 2.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServerRule.settle();
	}
}
