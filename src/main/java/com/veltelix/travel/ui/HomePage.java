/*
 * Runs the home map screen. onCreate gives one shared HomePageClickListener to every id in
 * BUTTONS, makes sure the application holds a started Baidu map manager, centres the map on the
 * signed-in user's saved position at AppState.zoomLevel, and asks HomeMapLoader for a first load.
 * The helper classes (listeners, map callback, loader, hide task) reach this page's private views
 * and overlays only through the static accessors, which take the page as an argument. The map
 * manager starts in onResume and stops in onPause, and the my-location overlay follows it once one
 * has been set.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.lvyou.ba.R;

import unnamed.AppState;
import unnamed.HomeControlsHideTask;
import unnamed.HomeMapStateCallback;
import unnamed.HomeMapTouchListener;
import unnamed.HomePageClickListener;
import unnamed.HomeMapLoader;
import unnamed.MapKeyListener;
import unnamed.MapStateCallback;
import unnamed.WantItemOverlay;

/**
 * 首页, the first tab of the main screen: a map of the wants published near the signed-in user,
 * one marker each (a tap opens the publisher's card), with refresh, zoom and my-location buttons;
 * and buttons to publish a want, to the nearby wants list, to the messages, to one's own card and
 * to the people of each of the twelve wants. The zoom buttons show for a while after the map or
 * a map button is touched.
 */
public class HomePage extends BaseActivity {

	/** MessageMain sends it 2 when the messages have been opened. */
	public static Handler appUpdater = new Handler(Looper.getMainLooper());

	/**
	 * Each id must exist in home_page_layout, since onCreate calls setOnClickListener on
	 * findViewById's result without a null check.
	 */
	private static final int[] BUTTONS = { R.id.publishButt, R.id.refreshButt, R.id.bigButt, R.id.locationButt,
			R.id.smallButt, R.id.randLookBtn, R.id.publishBtn, R.id.msgButt, R.id.userInfoLayout, R.id.showWant1,
			R.id.showWant2, R.id.showWant3, R.id.showWant4, R.id.showWant5, R.id.showWant6, R.id.showWant7,
			R.id.showWant8, R.id.showWant9, R.id.showWant10, R.id.showWant11, R.id.showWant12 };

	private MapView mapView;
	private MapController mapController;
	private View zoomLayout;
	private WantItemOverlay wantOverlay;
	private MyLocationOverlay myLocationOverlay;
	private MapStateCallback mapStateCallback = new HomeMapStateCallback(this);
	private HomeMapLoader loader = new HomeMapLoader(this);
	/**
	 * Created on the main thread with the page, so it posts there; it serves only the zoom-button
	 * hide timer.
	 */
	private Handler handler = new Handler();
	private Runnable hideControlsTask = new HomeControlsHideTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_layout);
		// Added to the app-wide list, so exitApp finishes this page too.
		BaseApplicationList.getInstance().addActivity(this);

		mapView = (MapView) findViewById(R.id.mapView);
		zoomLayout = findViewById(R.id.homeZoomLayout);
		HomePageClickListener listener = new HomePageClickListener(this);
		for (int id : BUTTONS) {
			findViewById(id).setOnClickListener(listener);
		}

		BaseApplication app = (BaseApplication) getApplication();
		// Created once per process and kept on the application, so reopening the page reuses the
		// manager instead of building and initialising another.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapKeyListener());
		}
		app.mapManager.start();
		super.initMapActivity(app.mapManager);

		HomeMapLoader.locate(this);
		mapController = mapView.getController();
		mapController.setZoom(AppState.zoomLevel);
		// Degrees to microdegrees: 39.9 becomes 39900000, and the cast drops any fraction left.
		mapController.setCenter(new GeoPoint((int) (AppState.currentUser.location.locLatitude * 1E6),
				(int) (AppState.currentUser.location.locLongitude * 1E6)));
		mapView.setOnTouchListener(new HomeMapTouchListener(this));
		// The zoom buttons show on opening and hide five seconds later unless this is called
		// again.
		showControlsTemporarily(this);
		// The first load uses refreshLater; later loads go through triggerRefresh, which calls
		// refresh.
		loader.refreshLater();
	}

	/** A want published from here (request 1) is shown at once. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with RESULT_OK; a cancelled publish or any other request leaves the map
		// unchanged.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			triggerRefresh(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		((BaseApplication) getApplication()).mapManager.start();
		// Null until a helper calls setMyLocationOverlay, so an early resume has nothing to
		// enable.
		if (myLocationOverlay != null) {
			myLocationOverlay.enableMyLocation();
		}
	}

	@Override
	protected void onPause() {
		((BaseApplication) getApplication()).mapManager.stop();
		if (myLocationOverlay != null) {
			myLocationOverlay.disableMyLocation();
		}
		super.onPause();
	}

	/** Static accessors for the listener and the callbacks of this page. */
	public static MapView getMapView(HomePage page) {
		return page.mapView;
	}

	public static MapController getMapController(HomePage page) {
		return page.mapController;
	}

	public static MapStateCallback getMapStateCallback(HomePage page) {
		return page.mapStateCallback;
	}

	/**
	 * Null until setWantOverlay has stored one.
	 */
	public static WantItemOverlay getWantOverlay(HomePage page) {
		return page.wantOverlay;
	}

	public static void setWantOverlay(HomePage page, WantItemOverlay overlay) {
		page.wantOverlay = overlay;
	}

	public static MyLocationOverlay getMyLocationOverlay(HomePage page) {
		return page.myLocationOverlay;
	}

	public static void setMyLocationOverlay(HomePage page, MyLocationOverlay overlay) {
		page.myLocationOverlay = overlay;
	}

	/** Loads the wants near the signed-in user again. */
	public static void triggerRefresh(HomePage page) {
		page.loader.refresh();
	}

	/** Shows the zoom buttons, and hides them five seconds after the last call. */
	public static void showControlsTemporarily(HomePage page) {
		page.zoomLayout.setVisibility(View.VISIBLE);
		// Removing the pending task first restarts the countdown: calls at 0 s and 3 s hide the
		// buttons at 8 s, not at 5 s.
		page.handler.removeCallbacks(page.hideControlsTask);
		page.handler.postDelayed(page.hideControlsTask, 5000);
	}

	public static void hideControls(HomePage page) {
		// GONE rather than INVISIBLE, so the zoom buttons give up their space in the layout.
		page.zoomLayout.setVisibility(View.GONE);
	}
}
