/*
 * Shows the routes the user has joined as a paged list, ten per page, with pull-to-refresh and
 * load-more. onCreate registers the activity and calls initUi, which sets up the header and the
 * joined tab button and requests the current page through RouteListLoader with loadCallback.
 * onRoutesLoaded takes a result page and either replaces the rows or appends them, depending on
 * loadingMore. The page counter, the loadingMore flag and routeAdapter are shared by onRefresh,
 * onLoadMore and onRoutesLoaded. They must stay in step: onLoadMore sets the flag before the
 * request, and onRoutesLoaded clears it after every result.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.RefreshView;
import unnamed.RoutesLoadCallback;
import unnamed.ItemActionListener;
import unnamed.JoinLoadCallback;
import unnamed.RefreshCallback;
import unnamed.ActivityClassMapper;
import unnamed.RouteListAdapter;
import unnamed.RouteActionListener;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RouteListLoader;
import unnamed.RouteDataStore;
import unnamed.TripRequest;
import unnamed.LoadCallback;

@EActivity(R.layout.my_route)
public class JoinedRoute extends BaseActivity implements LoadMoreListener,
        OnRefreshListener {
	private RouteListAdapter routeAdapter;
	
	private List routes;
	
	   private RouteListLoader routeListLoader;
	    private RouteDataStore routeDataStore;

	/**
	 * Sets the paging state before any view exists: the first page is 1, and the callbacks are
	 * built once, each bound to this activity.
	 */
	public JoinedRoute() {
		firstPage = 1;
		page = 1;

		loadingMore = false;
		loadCallback = new RoutesLoadCallback(this);
		actionListener = new ItemActionListener(this);
		joinCallback = new JoinLoadCallback(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplicationList.getInstance().addActivity(this);
		initUi();
	}

	@ViewById
	TextView titleText;

	@ViewById
	Button publishButton;

	/**
	 * Touches injected views, so the views must be bound before this body runs. JoinedRoute_
	 * defers it by posting it to a handler.
	 */
	@UiThread
	void initUi() {
		titleText.setText("行程");
		publishButton.setVisibility(View.INVISIBLE);
		myJoinedButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		loadRoutes(page);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key is consumed so that back always goes through goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * There are four cases. A non-empty page with an existing adapter is appended when loading
	 * more, or replaces the rows and ends the refresh otherwise. A non-empty page with no adapter
	 * yet creates the adapter and registers the refresh and load-more listeners. A null or empty
	 * page shows the refresh view and a toast. Example: a first load of 10 routes creates the
	 * adapter, then a load-more returning 3 adds them one by one, giving 13 rows.
	 */
	public void onRoutesLoaded(List routeList) {
		if ((routeList != null && !routeList.isEmpty()) && routeAdapter != null
				&& listView != null) {
			if (loadingMore) {
				// Rows are added one at a time because a load-more page extends the list rather
				// than replacing it.
				for (int index = 0; index < routeList.size(); index++) {
					routeAdapter
							.add((TripRequest) routeList.get(index));
				}
			} else {
				routeAdapter.setRoutes(routeList);
				listView.onRefreshComplete();
			}
		} else {
			if (routeList != null && !routeList.isEmpty()) {
				routeAdapter = new RouteListAdapter(this,
						routeList, actionListener);
				listView.setAdapter(routeAdapter);
				listView.setOnRefreshListener(this);
				listView.setOnLoadMoreListener(this);
			} else {
				showRefreshView();
				Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs on every path, including the empty case, so that a finished request always clears
		// the load-more state in both the flag and the list view.
		loadingMore = false;
		listView.setLoadingMore(false);
	}

	/**
	 * An empty load-more page keeps the rows already shown. Only a first load or a refresh clears
	 * them, and ends the refresh.
	 */
	private void showRefreshView() {
		if (!loadingMore) {
			if (routeAdapter != null)
				routeAdapter.clear();
			listView.onRefreshComplete();
			RefreshView.showView(this,
					new RefreshCallback(this));
		}
	}

	@ViewById
	Button myJoinedButton;

	@Override
	public void onLoadMore() {
		// The flag is set before the request so that onRoutesLoaded appends the page instead of
		// replacing the list.
		loadingMore = true;
		page++;
		loadRoutes(page);
	}

	@ItemClick
	public void onItemClick(int position) {
		TripRequest itemAtPosition = (TripRequest) listView.getItemAtPosition(position);

		Bundle bundle = new Bundle();
		// The clicked row's createdTime is passed to RouteDetails under the ROUTE_ID key.
		bundle.putSerializable("ROUTE_ID", itemAtPosition.createdTime);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteDetails.class)).putExtras(bundle);
		openActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Resets to the first page without touching loadingMore. The result then replaces the rows
		// and ends the refresh.
		page = firstPage;
		loadRoutes(page);
	}

	/**
	 * Creates the loader on first use and reuses it afterwards. The page size is fixed at 10.
	 */
	private void loadRoutes(int pageNumber) {
		if (routeListLoader == null) {
			routeListLoader = new RouteListLoader();
		}
		routeListLoader.getJoinedRoutes(pageNumber, 10, loadCallback);
	}

	@ViewById
	public BaseListView listView;

	/**
	 * Assigned once in the constructor as 1, and used by onRefresh to restart paging.
	 */
	private final int firstPage;

	private int page;

	@ViewById
	Button myRouteButton;

	private boolean loadingMore;

	private LoadCallback loadCallback;

	private RouteActionListener actionListener;

	private ConfirmDialog confirmDialog;

	private LoadCallback joinCallback;

	@Click
	public void onBackClick() {
		goBack();
	}
	@Click
	public void onCloseClick() {
		goBack();
	}
}
