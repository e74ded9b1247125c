/*
 * Shows the user's published trips in a list that supports pull-to-refresh and load-more.
 * showRouteTab sets up the header and requests the current page through requestPage, which passes
 * loadCallback to a RouteListLoader. displayRoutes takes a loaded page and builds, appends to or
 * replaces the adapter's rows. The fields page and loadingMore are shared: onLoadMore and
 * onRefresh set them before a request, and displayRoutes reads and resets them after it. Tapping a
 * row opens RouteDetails, and returning to this screen reselects that row.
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

import unnamed.ActivityClassMapper;
import unnamed.AddRouteListener;
import unnamed.ConfirmDialog;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.PublishedRouteDetailCallback;
import unnamed.PublishedRouteItemListener;
import unnamed.PublishedRoutePageCallback;
import unnamed.PublishedRouteRefreshHandler;
import unnamed.RefreshView;
import unnamed.RouteAddAdapter;
import unnamed.RouteDataStore;
import unnamed.RouteListLoader;
import unnamed.TripRequest;

@EActivity(R.layout.my_route)
public class PublishedRoute extends BaseActivity implements LoadMoreListener,
		OnRefreshListener {

	@ViewById
	public BaseListView routeListView;

	@ViewById
	Button myRouteButton;

	@ViewById
	Button myJoinedButton;

	@ViewById
	TextView titleText;

	@ViewById
	Button publishRouteButton;

	private List routes;

	private RouteAddAdapter routeAdapter;

	private RouteDataStore dataStore;

	private RouteListLoader routeLoader;

	/**
	 * Number of the first page, and the value that onRefresh resets page to.
	 */
	private final int firstPage = 1;

	/**
	 * Page most recently requested. onLoadMore raises it before it asks for that page.
	 */
	private int page = firstPage;

	/**
	 * True only between onLoadMore and the next displayRoutes, where it makes a page append to the
	 * rows instead of replacing them.
	 */
	private boolean loadingMore = false;

	private ConfirmDialog confirmDialog;

	/**
	 * Row tapped last, reselected in onResume.
	 */
	private int selectedPosition;

	private LoadCallback loadCallback = new PublishedRoutePageCallback(this);

	private AddRouteListener itemCallback = new PublishedRouteItemListener(this);

	private LoadCallback detailCallback = new PublishedRouteDetailCallback(this);

	@Click
	public void onBackClicked() {
		goBack();
	}

	@Click
	public void openJoinedRoutes() {
		Intent joinedRoute = new Intent(this,
				ActivityClassMapper.getActivityClass(JoinedRoute.class));

		joinedRoute.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		openActivity(joinedRoute);
	}

	@UiThread
	void showRouteTab() {
		titleText.setText("行程");

		publishRouteButton.setVisibility(View.INVISIBLE);

		myRouteButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		// On first show, page still equals firstPage, so the first request is page 1.
		requestPage(page);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showRouteTab();

		BaseApplicationList.getInstance().addActivity(this);
	}

	/**
	 * Creates the loader on first use, then asks for the given page with a fixed size of 10. For
	 * example, after two load-more calls this is page 3 with size 10.
	 */
	private void requestPage(int page) {
		if (routeLoader == null) {
			routeLoader = new RouteListLoader();
		}

		routeLoader.loadPage(page, 10, loadCallback);
	}

	public void displayRoutes(List result) {
		if (null == result || result.isEmpty()) {
			resetRouteAdapter();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			// The first non-empty page creates the adapter. Refresh and load-more listeners are
			// attached only here, so they do nothing until some data has arrived.
			if (this.routeAdapter == null || routeListView == null) {
				routeAdapter = new RouteAddAdapter(this, result, itemCallback);
				routeListView.setAdapter(routeAdapter);
				routeListView.setOnRefreshListener(this);
				routeListView.setOnLoadMoreListener(this);
			} else {
				if (loadingMore) {
					// Each element is cast to TripRequest, so any other element type throws
					// ClassCastException.
					for (int i = 0; i < result.size(); i++) {
						routeAdapter.addItem((TripRequest) result.get(i));
					}
				} else {
					routeAdapter.setItems(result);
					routeListView.onRefreshComplete();
				}
			}
		}

		// Cleared on every path, including an empty page, so the list can ask for more again.
		loadingMore = false;
		routeListView.setLoadingMore(false);
	}

	/**
	 * An empty page during load-more keeps the rows already shown. Only an empty first or
	 * refreshed page clears the list, ends the refresh and shows the refresh view.
	 */
	private void resetRouteAdapter() {
		if (!loadingMore) {
			if (routeAdapter != null) {
				routeAdapter.clearItems();
			}
			routeListView.onRefreshComplete();
			RefreshView.showView(this, new PublishedRouteRefreshHandler(this));
		}

	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		// The page is raised before the request and is not lowered if the page comes back empty.
		page++;

		requestPage(page);
	}

	@ItemClick
	public void openRouteDetails(int position) {
		selectedPosition = position;

		TripRequest routeItem = (TripRequest) routeListView
				.getItemAtPosition(position);
		Bundle b = new Bundle();
		// The trip's createdTime is sent as the ROUTE_ID extra. RouteDetails reads it as a long.
		b.putSerializable("ROUTE_ID", routeItem.createdTime);

		Intent routeDetailsIntent = new Intent(this,
				ActivityClassMapper.getActivityClass(RouteDetails.class));

		openActivity(routeDetailsIntent.putExtras(b));

	}

	@Override
	public void onRefresh() {
		// loadingMore stays false, so displayRoutes replaces the rows with this page.
		page = firstPage;

		requestPage(page);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key does the same as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Restores the last tapped row when the user comes back from the details screen.
		routeListView.setSelection(selectedPosition);
		routeListView.requestFocus();
		super.onResume();
	}


}
