/*
 * Checks the map tab. Wants published by signed-up users appear as markers, and a tap on a marker
 * opens that user's card. The zoom, location and refresh buttons work, and the other buttons start
 * their screens. Positions come through People, which sets the phone's simulated fix and the
 * current user's location; open sets both before the page starts, so the page has them from
 * creation. tap sends a press and a release at one point of a view.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.HomePage;
import com.veltelix.travel.ui.LookAroundMain_;
import com.veltelix.travel.ui.MessageMain_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The phone has no fix: bob is at 0,0. dave's want has no position (latitude 0) and is the nearest. */
	@Test
	public void mapShowsTheWantsNearMeAndATapOpensThatUser() throws Exception {
		People.want("dave", 2, 0, 0.003);
		long alice = People.want("alice", 3, 0.0035, 0.0001);
		People.want("carol", 5, -0.004, 0.0001);
		People.want("bob", 7, 0.0001, 0.0001);
		HomePage page = (HomePage) Steps.tab(Steps.signIn("bob"), "搭伴玩");
		MapView map = page.findViewById(R.id.mapView);
		assertEquals(2, HomePage.getWantOverlay(page).size());
		// A tap 5 pixels above the centre hits no marker, so no screen starts.
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - 5);
		assertNull(shadowOf(page).getNextStartedActivity());
		// Gives the pixel distance from the centre to alice's marker. 3500 is her latitude in
		// micro-degrees, and 360e6 / (256 * 2^zoom) is micro-degrees per pixel. At zoom 15 that is
		// about 42.9, so up is 82.
		int up = (int) Math.round(3500 / (360e6 / (256 * Math.pow(2, map.getZoomLevel()))));
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - up - 5);
		assertEquals(alice, shadowOf(page).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void emptyMapToastsAndTheButtonsWork() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		HomePage page = open(30.0, 120.0);
		assertEquals("附近没有人发表过状态", ShadowToast.getTextOfLatestToast());
		MapView map = page.findViewById(R.id.mapView);
		// This also moves the phone and bob to 30.5,120.5, near where dave's want is published
		// next.
		People.mapButtons(page, map, 30.5, 120.5);
		People.want("dave", 2, 30.5, 120.6);
		// Signing dave up changes the current user, so bob is set back before refreshing.
		AppState.setCurrentUser(bob);
		Steps.click(page, R.id.refreshButt);
		assertEquals(1, HomePage.getWantOverlay(page).size());
		LocationManager phone = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
		// A second refresh must not register another location listener.
		int following = shadowOf(phone).getLocationUpdateListeners().size();
		Steps.click(page, R.id.refreshButt);
		assertEquals(following, shadowOf(phone).getLocationUpdateListeners().size());
		page.findViewById(R.id.randLookBtn).performClick();
		assertEquals(LookAroundMain_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.msgButt).performClick();
		assertEquals(MessageMain_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	/** Every map control answers a touch where it shows; the home tab's icon stands apart from the bar. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void mapControlsCanBeTappedAndTheHomeIconShows() throws Exception {
		ServerRule.signUp("bob");
		ActivityGroup main = Steps.signIn("bob");
		View screen = main.getWindow().getDecorView();
		Activity page = Steps.tab(main, "搭伴玩");
		// Each control is pressed with a touch sent to the whole window at the control's centre.
		// If the map or another view took the touch, isPressed would stay false.
		for (int id : new int[] { R.id.refreshButt, R.id.locationButt, R.id.bigButt, R.id.smallButt }) {
			View control = page.findViewById(id);
			int[] at = new int[2];
			control.getLocationInWindow(at);
			MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + control.getWidth() / 2,
					at[1] + control.getHeight() / 2, 0);
			screen.dispatchTouchEvent(touch);
			assertTrue(control.isPressed());
			// Cancelling releases the press before the next control is tried.
			touch.setAction(MotionEvent.ACTION_CANCEL);
			screen.dispatchTouchEvent(touch);
		}
		Steps.tab(main, "更多");
		TextView home = main.findViewById(R.id.homePage);
		// The pixel at 16,16 of the icon drawn above the text must differ from the tab's
		// background colour.
		int icon = ((BitmapDrawable) home.getCompoundDrawables()[1]).getBitmap().getPixel(16, 16);
		assertNotEquals(((ColorDrawable) home.getBackground()).getColor(), icon);
	}

	/**
	 * A current user must already be set, since People.at writes to its location.
	 */
	static HomePage open(double latitude, double longitude) {
		People.at(latitude, longitude);
		return Steps.open(HomePage.class, null);
	}

	static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
