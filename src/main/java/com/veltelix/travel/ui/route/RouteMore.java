/*
 * Shows routes grouped by origin or destination city in a list with pull-to-refresh and load-more
 * paging, and forwards the user either to a city's routes or to a search. init picks the route
 * type from the launching intent and requests page 1, and the results are shown by displayList.
 * The page counter, the loading flag and the adapter are shared by the refresh, load-more and
 * display paths. displayList must clear the loading flag after each response so the next request
 * is read correctly.
 */
package com.veltelix.travel.ui.route;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.CityRouteModel;
import com.veltelix.travel.model.RouteIndexDataModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.Calendar;
import java.util.List;

import unnamed.RouteMoreLoadCallback;
import unnamed.RouteMoreDateSetListener;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.DestinationAdapter;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RouteListLoader;
import unnamed.RouteDataStore;
import unnamed.LoadCallback;

@EActivity(R.layout.route_more_main_layout)
public class RouteMore extends BaseActivity implements LoadMoreListener, OnRefreshListener {
	/**
	 * Page number sent with the next request. Refresh resets it to 1 and each load-more adds one,
	 * so after two load-mores the request asks for page 3 of 20-item pages.
	 */
	public int page = 1;
	public final int pageSize = 20;
	/**
	 * True only between onLoadMore and the next displayList, where it decides whether results are
	 * appended or replace the list.
	 */
	private boolean loading = false;
	/**
	 * Either from_num or target_num, fixed in init. It is sent with every request, passed to the
	 * adapter, and decides the type given to the city screen.
	 */
	private String routeType;
	private LoadCallback callback;
	private DatePickerDialog.OnDateSetListener dateListener;
	private int year;
	private int month;
	private int day;
	@ViewById
	Button backButton,
	addTeamButton, searchButton;
	@ViewById
	TextView titleText;
	@ViewById
	EditText fromCityInput, targetCityInput;
	@ViewById
	public TextView timeView;
	@ViewById
	public BaseListView routeList;
	DestinationAdapter adapter;
	public List cityList;
	RouteListLoader loader;
	public RouteDataStore dataSource;
	/**
	 * Row last opened; onResume scrolls back to it.
	 */
	public int selectedPosition = 0;

	public RouteMore() {
		// Both helpers hold this activity, so they are built once per instance, before any view
		// exists.
		this.callback = new RouteMoreLoadCallback(this);
		this.dateListener = new RouteMoreDateSetListener(this);
	}

	// Lets the load callback hand loaded routes to the activity.
	public static void displayList(RouteMore routeMore, List list) {
		routeMore.displayList(list);
	}

	private void displayList(List list) {
		if (list != null && !list.isEmpty()) {
			// The first non-empty result creates the adapter and only then registers this activity
			// for refresh and load-more, so paging cannot start before a first page is shown.
			if ((this.adapter == null) || (this.routeList == null)) {
				this.adapter = new DestinationAdapter(this, list, routeType);
				this.routeList.setAdapter(this.adapter);
				routeList.setOnRefreshListener(this);
				routeList.setOnLoadMoreListener(this);
			} else {
				// During load-more the new rows are appended one by one; otherwise the result
				// counts as a refresh and replaces every row.
				if (loading) {
					for (int i = 0; i < list.size(); i++) {
						this.adapter.addItem((CityRouteModel) list.get(i));
					}
				} else {
					this.adapter.setItems(list);
					this.routeList.onRefreshComplete();
				}

			}

		} else {
			// A null or empty result leaves the shown items as they are, ends a refresh (not a
			// load-more) and shows a short toast.
			if (!loading) {
				this.routeList.onRefreshComplete();
			}
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		}

		// Reset on every path, including empty results, so the next refresh or load-more starts
		// clean.
		loading = false;
		this.routeList.setLoadingMore(false);
	}

	/**
	 * The argument is not read; the request uses the page field, so callers set page before
	 * calling.
	 */
	private void loadPage(int pageNumber) {
		loader.loadCityRoutes(page, pageSize, routeType, callback);
	}

	@Override
	public void onLoadMore() {
		// The increment comes before the request so the next page is asked for, and the flag makes
		// displayList append.
		page++;
		loading = true;
		loadPage(page);
	}

	@ItemClick
	public void onCityClick(int position) {
		// Stored before leaving so onResume can restore this row on return.
		selectedPosition = position;
		CityRouteModel model = (CityRouteModel) routeList.getItemAtPosition(position);
		RouteIndexDataModel params = new RouteIndexDataModel();
		params.cityID = model.destinCityCode;
		params.cityName = model.destinCity;
		// from_num gives the city screen the type now_city; any other route type gives
		// target_city.
		if (routeType.equals("from_num")) {
			params.type = "now_city";
		} else {
			params.type = "target_city";
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("param_from_index", params);
		openActivity(new Intent(this, ActivityClassMapper.getActivityClass(RouteCities.class)).putExtras(bundle));

	}

	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 with loading false, so displayList replaces the rows and ends
		// the refresh.
		page = 1;
		loadPage(page);
	}

	@AfterViews
	void init() {
		BaseApplicationList.getInstance().addActivity(this);
		String intentBack = this.getIntent().getStringExtra("param_route_more_type");
		// The extra must be present. now_city selects origin mode and any other value selects
		// destination mode.
		if (intentBack.equals("now_city")) {
			routeType = "from_num";
			titleText.setText("出发地");
		} else {
			routeType = "target_num";
			titleText.setText("目的地");
		}
		if (loader == null) {
			loader = new RouteListLoader();
		}
		// The first page is requested before the date fields are set; those fields only seed the
		// date dialog later.
		loadPage(page);
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Click
	public void onBackClick() {
		goBack();
	}

	@Click
	public void onPickDateClick() {
		showDialog(1);
	}

	@Click
	public void onSearchClick() {
		// At least one city must be filled in. Both city texts and the shown time go to
		// RouteSearch under the keys its init reads.
		if (StringUtils.isEmpty(fromCityInput.getText().toString()) && StringUtils.isEmpty(targetCityInput.getText().toString())) {
			Toast.makeText(this, "请输入搜索条件", Toast.LENGTH_SHORT).show();
		} else {
			Intent createIntent = new Intent(this, ActivityClassMapper.getActivityClass(RouteSearch.class));
			Bundle bundle = new Bundle();
			bundle.putString("param_route_search_from_city_text", fromCityInput.getText().toString());
			bundle.putString("param_route_search_target_city_text", targetCityInput.getText().toString());
			bundle.putString("param_route_search_time_text", timeView.getText().toString());
			createIntent.putExtras(bundle);
			openActivity(createIntent);
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 1:
				// Id 1 opens a date picker starting on the date captured in init; any other id
				// returns null.
				dialog = new DatePickerDialog(this, dateListener, year, month, day);
				break;
			default:
				break;
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through goBack and returns false without calling the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Restores the list to the last opened row before the superclass resume runs.
		routeList.setSelection(this.selectedPosition);
		routeList.requestFocus();
		super.onResume();
	}
}
