/*
 * Screen listing other users who share a given want. Results appear either as a paged
 * pull-to-refresh list fetched around the current user's location, or on a map fetched around the
 * visible map center. initAfterCreate reads the want code from the intent, starts the Baidu map
 * manager kept on the application object and asks for page 1. pageIndex and loadingMore are shared
 * by onRefresh, onLoadMore and showWants, which uses loadingMore to choose between appending and
 * replacing rows. selectedPosition keeps the last tapped row so onResume can scroll back to it.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.WantModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.LoadMoreListener;
import unnamed.MapKeyListener;
import unnamed.WantService;
import unnamed.MapStateCallback;
import unnamed.OnRefreshListener;
import unnamed.LoadCallback;
import unnamed.RefreshView;
import unnamed.SameWantListAdapter;
import unnamed.WantListOverlay;
import unnamed.SameWantListCallback;
import unnamed.SameWantMapCallback;
import unnamed.SameWantMapTouchListener;
import unnamed.SameWantRefreshListener;
import unnamed.SameWantInfoCallback;
import unnamed.SameWantMapRefreshCallback;

/**
 * 同需求人
 *
 */
@EActivity(R.layout.same_want_person_layout)
public class SameWantPerson extends BaseActivity implements LoadMoreListener, OnRefreshListener {
	private MapController mMapController;
	private MyLocationOverlay mLocationOverlay;
	private WantService wantRequester;
	
	@ViewById
	Button backButton;
	
	@ViewById
	LinearLayout mapPanel;
	
	@ViewById
	RelativeLayout mapLayout;
	
	@ViewById
	public MapView mapView;
	
	@ViewById
	ImageView rightLine;
	
	@ViewById
	ImageView leftLine;
	
	@ViewById
	public TextView wantName;
	
	@ViewById
	LinearLayout listLayout;
	     
    private final int defaultMode = 1;
    /**
     * Want code read from the PARAM_USER_WANT extra, 0 when absent. It is passed to both the list
     * and the map requests.
     */
    private int wantCode = 0;
    /**
     * Current list page. It starts at 1 to match the first request; onRefresh resets it and
     * onLoadMore advances it.
     */
    private int pageIndex = 1;
    public int selectedPosition = 0;
    
	@ViewById
	public BaseListView listView;

	// 数据相关
	private List wantList;
	private SameWantListAdapter adapter;
	/**
	 * True only between onLoadMore and the next showWants, which resets it. While it is set,
	 * results are appended and an empty page leaves the shown rows alone.
	 */
	private boolean loadingMore = false;
	
	private WantListOverlay wantOverlay;
	private View pointOverlay;
	
	/****************************************************************
	// 监听器
	/****************************************************************/
	private LoadCallback requestCallback = new SameWantListCallback(this);
	
	private MapStateCallback mapCallback = new SameWantMapCallback(this);
	
	private View.OnTouchListener mapTouchListener = new SameWantMapTouchListener(this);
	
	/**
	 * Inflates a fresh info bubble and adds it hidden at the top left so it can be filled in. It
	 * is then moved to the want's coordinates, anchored at its bottom center, and shown. The
	 * negative y offset lifts it by the marker image's height, so a 40 px tall marker gives y =
	 * -40 and the bubble sits above the marker rather than over it.
	 */
	public void showPointOnMap(final WantModel want) {
		//生成view
		pointOverlay = super.getLayoutInflater().inflate(R.layout.point_of_interest_on_map_layout, null);
		mapView.addView(pointOverlay, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		pointOverlay.setVisibility(View.GONE);

		ImageView headImage = ((ImageView) pointOverlay.findViewById(R.id.headImgMap));
		TextView nickName = ((TextView) pointOverlay.findViewById(R.id.nickNameMap));
		ImageView genderImg = ((ImageView) pointOverlay.findViewById(R.id.genderImgMap));
		TextView wantTitle = ((TextView) pointOverlay.findViewById(R.id.wantMap));
		
		//设置控件内容
		BaseApplication.imageLoader.display(headImage, want.um.iconURL);
		nickName.setText(want.um.account);
		wantTitle.setText(want.name);
		// Same gender codes as registration: 1 is man, 2 is woman, and anything else shows the
		// unknown image.
		if(1 == want.um.gender){
			genderImg.setImageResource(R.drawable.gender_man);
		}
		else if(2 == want.um.gender){
			genderImg.setImageResource(R.drawable.gender_woman);
		}
		else{
			genderImg.setImageResource(R.drawable.gender_unknown);
		}

		// want.latitude and want.longitude go straight into the integer GeoPoint constructor, so
		// they are already in microdegrees.
		GeoPoint geoPoint = new GeoPoint(want.latitude, want.longitude);
		MapView.LayoutParams layoutParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, geoPoint,
				MapView.LayoutParams.BOTTOM_CENTER);
		layoutParam.y = -this.getResources().getDrawable(R.drawable.default_user_on_map_man)
				.getIntrinsicHeight();
		mapView.updateViewLayout(pointOverlay, layoutParam);
		pointOverlay.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Null or empty results clear the list, end pull-to-refresh and show the refresh prompt, except
	 * during load more.
	 * The first non-empty result creates the adapter and registers the refresh and load-more
	 * listeners. Later results append during load more, otherwise they replace the items and end
	 * pull-to-refresh. The loading flags are reset in every case.
	 */
	public void showWants(List wants) {
		if (wants != null  && !wants.isEmpty()) {
			if (adapter != null && listView != null) {
				if (loadingMore) {
					for (int i = 0; i < wants.size(); ++i) {
						adapter.addItem((WantModel)wants.get(i));
					}
				} else {
					adapter.setItems(wants);
					listView.onRefreshComplete();
				}
			} else {
				// List Adapter
				adapter = new SameWantListAdapter(this, wants);
				listView.setAdapter(adapter);
				
				listView.setOnRefreshListener(this);
		    	listView.setOnLoadMoreListener(this);
			}
		} else {
			clearAndLocateSelf();
			Toast.makeText(this, "没有数据",  Toast.LENGTH_SHORT).show();
		} // end if wants
		
		// reset flag.
		loadingMore = false;
		listView.setLoadingMore(false);
	}

	/**
	 * Converts the user's stored degrees to the integer microdegrees GeoPoint expects, so 30.5
	 * becomes 30500000. It asks for the given page at 15 rows, passing 0 where the map refresh
	 * passes its latitude span.
	 */
	private void requestWants(int page) {
    	wantRequester.fetchSameWant(new GeoPoint((int)(AppState.currentUser.location.locLatitude * 1E6), 
				(int)(AppState.currentUser.location.locLongitude * 1E6)), 
				0, wantCode, page, 15, requestCallback);
    }
	
	/**
	 * Remembers the row for onResume, then opens the person card for that row's user, passing the
	 * user id under DBW_USERCARD_UID.
	 */
	@ItemClick
	public void onItemClick(int pos) {
		selectedPosition = pos;
		
		WantModel want = (WantModel)listView.getItemAtPosition(pos);
		
		long uid = want.um.userID;
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle b = new Bundle();
		b.putLong("DBW_USERCARD_UID", uid);
		intent.putExtras(b);
		openActivity(intent);
	}
	
	@Click
	public void onRefreshClick() {
		refreshAtMapCenter();
	}
	
	@Click
	public void onZoomOutClick() {
		// One zoom step per click, so level 12 becomes 11; onZoomInClick does the opposite.
		mMapController.setZoom(mapView.getZoomLevel() - 1);
	}
	
	@Click
	public void onLocateClick() {
		mMapController.animateTo(new GeoPoint((int) (AppState.currentUser.location.locLatitude * 1E6),
				(int) (AppState.currentUser.location.locLongitude * 1E6)));
	}
	
	@Click
	public void onZoomInClick() {
		mMapController.setZoom(mapView.getZoomLevel() + 1);
	}
	
	/**
	 * 清空列表数据，并显示刷新提示。
	 */
	private void clearAndLocateSelf() {
		// Skipped during load more, so an empty next page does not wipe the rows already shown.
		if (!loadingMore) {
			if (adapter != null) {
				adapter.clearItems();
			}
			listView.onRefreshComplete();
			
			RefreshView.showView(this, new SameWantRefreshListener(this));
		}
	}
	
	private void switchToMap() {
    	// Hides the empty-list refresh prompt before showing the map, then fetches wants for the
    	// area now in view.
    	RefreshView.hideView();
    	leftLine.setVisibility(View.GONE);
    	rightLine.setVisibility(View.VISIBLE);
    	listView.setVisibility(View.GONE);
    	mapLayout.setVisibility(View.VISIBLE);
    	refreshAtMapCenter();
    }
	
	@Click
	public void onShowMapClick() {
		switchToMap();
	}
	
	@Click
	public void onShowListClick() {
		switchToList();
	}
    
    /**
     * Unlike switchToMap, this does not fetch anything; the list keeps its last results.
     */
    private void switchToList() {
    	leftLine.setVisibility(View.VISIBLE);
    	rightLine.setVisibility(View.GONE);
    	mapLayout.setVisibility(View.GONE);
    	listView.setVisibility(View.VISIBLE);
    }
	
	/**
	 * The refresh button's background must be an AnimationDrawable or the cast throws. The request
	 * uses the current center and latitude span with 0 for both page and page size, unlike the
	 * paged list requests. The running animation is handed to the callback.
	 */
	private void refreshAtMapCenter() {
		AnimationDrawable refreshAnimation = (AnimationDrawable)findViewById(R.id.refreshButt).getBackground();
		refreshAnimation.start();
		GeoPoint point = mapView.getMapCenter();
        int latitudeSpan = mapView.getLatitudeSpan();
		wantRequester.fetchSameWant(point, latitudeSpan, wantCode, 0, 0, new SameWantMapRefreshCallback(this, refreshAnimation));
	}
    
	@Override
	public void onLoadMore() {
		// Set before the request so showWants appends. Starting from page 1, the first call asks
		// for page 2.
		loadingMore = true;
		++pageIndex;
		requestWants(pageIndex);
	}

	@Override
	public void onRefresh() {
		// Back to page 1; with loadingMore false, showWants replaces the rows.
		pageIndex = 1;
		requestWants(pageIndex);
	}
	
	/**
	 * The subclass posts this, so it runs after the layout's views are bound. Want details are
	 * fetched only when the current user's want code is 0.
	 */
	@UiThread
	void initAfterCreate() {
		wantCode = getIntent().getIntExtra("PARAM_USER_WANT", 0);
		if(AppState.currentUser.want.code == 0){
			WantModel want = new WantModel();
			want.code = wantCode;
			wantRequester.fetchWant(want, new SameWantInfoCallback(this));
		}

		wantName.setText("   " + AppState.wantNames.get(wantCode) +"   ");
		backButton.setVisibility(View.VISIBLE);
		
        BaseApplication app = (BaseApplication)this.getApplication();
        // The map manager is created and initialised once and kept on the application object for
        // later reuse. It is started again on every entry.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(getApplication());
            app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapKeyListener());
        }
        
        app.mapManager.start();
        super.initMapActivity(app.mapManager);
        mapView.setDrawOverlayWhenZooming(true);
        mMapController = mapView.getController();
        mMapController.setCenter(new GeoPoint((int) (AppState.currentUser.location.locLatitude * 1E6),
                (int) (AppState.currentUser.location.locLongitude * 1E6)));
        mMapController.setZoom(AppState.zoomLevel);
        mMapController.animateTo(new GeoPoint((int) (AppState.currentUser.location.locLatitude * 1E6),
                (int) (AppState.currentUser.location.locLongitude * 1E6)));
        mapView.setDrawOverlayWhenZooming(true);
        
        mLocationOverlay = new MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(mLocationOverlay);
        mLocationOverlay.enableMyLocation();

        //显示需求的说明性文字
        pointOverlay = super.getLayoutInflater().inflate(R.layout.point_of_interest_on_map_layout, null);
		mapView.addView(pointOverlay, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		pointOverlay.setVisibility(View.GONE);
		mapView.setOnTouchListener(mapTouchListener);
 		
		//显示同需求的人
 		requestWants(1);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// wantRequester has to exist before initAfterCreate, whose body uses it for the first
		// requests.
		super.onCreate(savedInstanceState);
		wantRequester = new WantService();
		initAfterCreate();
		BaseApplicationList.getInstance().addActivity(this);
	}

	/**
	 * The back key is consumed and sent to goBack; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
	}
	
	@Click
	public void onBackClick() {
		goBack();
	}
	
	/**
	 * Stops the map manager without a null check, so initAfterCreate must already have set it.
	 */
	@Override
	protected void onPause() {
		((BaseApplication) this.getApplication()).mapManager.stop();
		if (mLocationOverlay != null)
			mLocationOverlay.disableMyLocation();
		super.onPause();
	}

	@Override
	protected void onResume() {
		BaseApplication app = (BaseApplication) this.getApplication();
		if (app.mapManager != null) {
			app.mapManager.start();
		}
		if (mLocationOverlay != null)
			mLocationOverlay.enableMyLocation();
        // Scrolls back to the row tapped before leaving for a person card.
        listView.setSelection(selectedPosition);
        listView.requestFocus();
		super.onResume();		
	}
}
