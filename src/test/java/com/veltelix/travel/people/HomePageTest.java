package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void mapShowsTheWantsNearMeAndATapOpensThatUser() throws Exception {
		long alice = People.want("alice", 3, 31.2400, 121.4737);
		People.want("carol", 5, 31.2200, 121.4737);
		People.want("bob", 7, 31.2304, 121.4737);
		HomePage page = open(31.2304, 121.4737);
		MapView map = page.findViewById(R.id.mapView);
		assertEquals(2, HomePage.getMapGestureListener(page).size());
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - 5);
		assertNull(shadowOf(page).getNextStartedActivity());
		int up = (int) Math.round(9600 / (360e6 / (256 * Math.pow(2, map.getZoomLevel()))));
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - up - 5);
		assertEquals(alice, shadowOf(page).getNextStartedActivity().getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void emptyMapToastsAndTheButtonsWork() throws Exception {
		UserModel bob = ServerRule.signUp("bob");
		HomePage page = open(30.0, 120.0);
		assertEquals("附近没有人发表过状态", ShadowToast.getTextOfLatestToast());
		MapView map = page.findViewById(R.id.mapView);
		People.mapButtons(page, map, 30.5, 120.5);
		People.want("dave", 2, 30.5, 120.6);
		AppState.setCurrentUser(bob);
		Steps.click(page, R.id.refreshButt);
		assertEquals(1, HomePage.getMapGestureListener(page).size());
		page.findViewById(R.id.randLookBtn).performClick();
		assertEquals(LookAroundMain_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.msgButt).performClick();
		assertEquals(MessageMain_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	static HomePage open(double latitude, double longitude) {
		People.at(latitude, longitude);
		return Steps.open(HomePage.class, null);
	}

	static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
