/*
 * Lists trips for one city in a list with pull-to-refresh and load-more, sorted by one of four
 * fields. initData reads a RouteIndexDataModel from the starting intent, whose type and city name
 * set the title, and then loads the first page. Each sort button highlights itself, goes back to
 * page 1 and reloads with its field. loadCities clears the rows when the field changes, and
 * displayCities builds, appends to or replaces the rows depending on loadingMore.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.RouteIndexDataModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.CityUsersAdapter;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.RouteCitiesLoadCallback;
import unnamed.RouteCitiesRefreshHandler;
import unnamed.RouteDataStore;
import unnamed.RouteListLoader;
import unnamed.TripRequest;

@EActivity(R.layout.route_cities_list_layout)
public class RouteCities extends BaseActivity implements LoadMoreListener,
		OnRefreshListener {

	@ViewById
	public BaseListView cityListView;

	@ViewById
	Button sortTimeButton;
	@ViewById
	Button sortCityButton;
	@ViewById
	Button sortSexButton;
	@ViewById
	Button sortPositionButton;

	@ViewById
	Button backButton;

	@ViewById
	TextView titleText;

	/**
	 * Current sort field, "time" by default. loadCities compares it by reference.
	 */
	private String sortField = "time";

	/**
	 * Either "target_city" or "now_city" as used for the title. initData overwrites it from
	 * routeIndex.
	 */
	private String targetType = "target_city";

	public RouteIndexDataModel routeIndex;

	public int page = 1;

	/**
	 * Rows per page requested from the loader.
	 */
	public final int pageSize = 20;

	private boolean loadingMore = false;

	public int selectedPosition = 0;

	RouteListLoader loader;

	public RouteDataStore dataStore;

	CityUsersAdapter adapter;

	LoadCallback loadCallback = new RouteCitiesLoadCallback(this);

	@Click
	public void onBackClicked() {
		goBack();
	}

	@Click
	public void sortByTime() {
		// Clears the highlight from all four buttons first, so exactly one button shows as
		// selected.
		resetSortButtons();
		sortTimeButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		page = 1;
		loadCities(page, "time");
	}

	@Click
	public void sortByCity() {
		resetSortButtons();
		sortCityButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);

		page = 1;
		loadCities(page, "city");
	}

	@Click
	public void sortBySex() {
		resetSortButtons();
		sortSexButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);

		page = 1;
		loadCities(page, "sex");
	}

	@Click
	public void sortByPosition() {
		resetSortButtons();
		sortPositionButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);

		page = 1;
		loadCities(page, "position");
	}

	void resetSortButtons() {
		sortTimeButton
				.setBackgroundResource(R.drawable.route_city_user_type_btn);
		sortCityButton
				.setBackgroundResource(R.drawable.route_city_user_type_btn);
		sortSexButton
				.setBackgroundResource(R.drawable.route_city_user_type_btn);
		sortPositionButton
				.setBackgroundResource(R.drawable.route_city_user_type_btn);
	}

	@AfterViews
	void initData() {
		BaseApplicationList.getInstance().addActivity(this);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras holding a RouteIndexDataModel under this key. If the extras
		// or the model are missing, this method throws.
		routeIndex = (RouteIndexDataModel) bundle
				.getSerializable("param_from_index");
		targetType = routeIndex.type;

		// Any other type leaves the title text unchanged.
		if (targetType.equals("target_city")) {// 去向
			titleText.setText("去往 " + routeIndex.cityName);
		} else if (targetType.equals("now_city")) {// 出发
			titleText.setText(routeIndex.cityName + " 出发");
		}

		if (null == loader) {
			loader = new RouteListLoader();
		}

		loadCities(page, sortField);
	}

	private void loadCities(int page, String orderField) {
		// a different sort order starts the list over
		if (orderField != sortField) {
			if (adapter != null) {
				adapter.clearItems();
			}
			sortField = orderField;
		}
		// Requests the page for routeIndex.cityID with the current sort field and target type.
		// Results come back through loadCallback.
		loader.load(routeIndex.cityID, sortField, targetType, page, pageSize,
				loadCallback);
	}

	public void displayCities(List result) {
		if (null == result || result.isEmpty()) {
			resetCityList();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		} else {

			// The adapter and the refresh and load-more listeners exist only after the first
			// non-empty page.
			if (null != adapter && null != cityListView) {
				if (loadingMore) {
					for (int i = 0; i < result.size(); i++) {
						adapter.addItem((TripRequest) result.get(i));
					}
				} else {
					adapter.setItems(result);
					cityListView.onRefreshComplete();
				}
			} else {
				adapter = new CityUsersAdapter(this, result);
				cityListView.setAdapter(adapter);
				cityListView.setOnRefreshListener(this);
				cityListView.setOnLoadMoreListener(this);
			}
		}
		// Reset after every page, empty or not, so a later scroll can load more.
		loadingMore = false;
		cityListView.setLoadingMore(false);
	}

	/**
	 * An empty load-more page leaves the current rows in place, and page is not moved back.
	 * Otherwise the rows are cleared and a refresh ends.
	 */
	private void resetCityList() {
		if (!loadingMore) {
			if (adapter != null) {
				adapter.clearItems();
			}
			cityListView.onRefreshComplete();

			RefreshView.showView(this, new RouteCitiesRefreshHandler(
					this));
		}
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		page++;

		loadCities(page, sortField);
	}

	@Override
	public void onRefresh() {
		// Keeps the current sort field. Because loadingMore is false, the reply replaces the rows.
		page = 1;
		loadCities(page, sortField);
	}

	@ItemClick
	public void openCityRoutes(int position) {

		selectedPosition = position;
		TripRequest routeItem = (TripRequest) cityListView
				.getItemAtPosition(position);

		// Passes the trip's createdTime as a long ROUTE_ID extra, which RouteDetails reads with
		// getLongExtra.
		Intent routeDetailsIntent = new Intent(this,
				ActivityClassMapper.getActivityClass(RouteDetails.class)).putExtra(
				"ROUTE_ID", routeItem.createdTime);

		openActivity(routeDetailsIntent);
	}

	@Override
	protected void onResume() {
		// Returns the list to the row that was tapped last.
		cityListView.setSelection(selectedPosition);
		cityListView.requestFocus();
		super.onResume();
	}

}
