/*
 * Searches routes by origin, destination and time text, and lists the matching requests with the
 * same refresh and load-more paging that RouteMore uses. init takes the three criteria from the
 * launching intent and loads page 1. The search button replaces the criteria with the current
 * inputs and starts again from page 1. Picking a result opens the route details screen.
 */
package com.veltelix.travel.ui.route;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.Calendar;
import java.util.List;

import unnamed.RouteSearchLoadCallback;
import unnamed.RouteSearchDateSetListener;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.CityUsersAdapter;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RouteListLoader;
import unnamed.RouteDataStore;
import unnamed.TripRequest;
import unnamed.LoadCallback;

@EActivity(R.layout.route_search_main_layout)
public class RouteSearch extends BaseActivity implements LoadMoreListener, OnRefreshListener{
	/**
	 * Current page, written by loadPage. Refresh and a new search restart at 1, and each load-more
	 * moves one page on.
	 */
	private int page=1;
	private final int pageSize=20;
	private boolean loading=false;
	@Click
	public void onBackClick(){
		goBack();
	}
	@Click
	public void onSearchClick(){
		if(StringUtils.isEmpty(fromCityInput.getText().toString())&&StringUtils.isEmpty(targetCityInput.getText().toString())){
			Toast.makeText(this, "请输入您要搜索的地方", Toast.LENGTH_SHORT).show();
		}else{
			// Old rows are cleared at once, so the new search starts from an empty list even
			// before its results arrive.
			if(adapter!=null){
				adapter.clearItems();
			}
			// The criteria are copied into fields so that later refresh and load-more requests
			// reuse them instead of re-reading the inputs.
			fromCity=fromCityInput.getText().toString();
			targetCity=targetCityInput.getText().toString();
			timeText=timeView.getText().toString();
			page=1;
			loadPage(page);
		}
	}
	@ViewById
	Button backButton,searchButton,addTeamButton;
	@ViewById
	TextView titleText;
	@ViewById
	EditText fromCityInput,targetCityInput;
	@ViewById
	public TextView timeView;
	@ViewById
	BaseListView resultList;
	private String fromCity,targetCity,timeText;
	CityUsersAdapter adapter;
	private RouteListLoader loader;
	LoadCallback callback;
	@Click
	public void onPickDateClick(){
		showDialog(1);
	}
	private DatePickerDialog.OnDateSetListener dateListener ;
	private int year;
	private int month;
	private int day;
	public RouteSearch(){
		this.callback = new RouteSearchLoadCallback(this);
		dateListener = new RouteSearchDateSetListener(this);
	}
	@Override
	public void onLoadMore(){
		loading=true;
		page++;
		loadPage(page);
	}
	void loadPage(int pageNumber){
		// The page argument is stored here, so the field and the request always agree.
		page=pageNumber;
		// Argument order is destination, origin, time, page size, then page.
		loader.searchRoutes(targetCity,fromCity,timeText,pageSize,page,callback);
	}
	private RouteDataStore dataSource;
	/**
	 * These static accessors reach the private data store from code that holds a RouteSearch.
	 */
	public static RouteDataStore getDataSource(RouteSearch model){
		return model.dataSource;
	}
	public static void setDataSource(RouteSearch model,RouteDataStore t){
		model.dataSource=t;
	}
	/**
	 * The first non-empty result builds the adapter. Later results append while loading; otherwise
	 * they replace the items and end the refresh. A null or empty result shows a toast and keeps
	 * the shown items; outside load-more it also ends the refresh.
	 */
	public void displayList(List list){
		if ((list == null) || (list.isEmpty())){
			if (!loading){
				resultList.onRefreshComplete();
			}
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		}else if ((adapter == null) || (resultList == null)){
			adapter = new CityUsersAdapter(this, list);
			resultList.setAdapter(adapter);
			resultList.setOnRefreshListener(this);
			resultList.setOnLoadMoreListener(this);
		}else if (loading){
			for (int i = 0; i < list.size(); ++i){
				adapter.addItem((TripRequest) list.get(i));
			}
		}
		else{
			adapter.setItems(list);
			resultList.onRefreshComplete();
		}
		// Cleared on every path, including empty results, so an empty load-more does not block the
		// next one.
		loading = false;
		resultList.setLoadingMore(false);
	}

	@Override
	public void onRefresh()
	{
		page=1;
		loadPage(page);
	}

	@ItemClick
	public void onResultClick(int position){
		TripRequest t=(TripRequest)resultList.getItemAtPosition(position);
		// The clicked request's createdTime is sent to the details screen as ROUTE_ID.
		openActivity(new Intent(this, ActivityClassMapper.getActivityClass(RouteDetails.class)).putExtra("ROUTE_ID", t.createdTime));
	}

	@AfterViews
	void init(){
		BaseApplicationList.getInstance().addActivity(this);
		// These keys match those RouteMore puts into its search intent.
		fromCity=this.getIntent().getStringExtra("param_route_search_from_city_text");
		targetCity=this.getIntent().getStringExtra("param_route_search_target_city_text");
		timeText=this.getIntent().getStringExtra("param_route_search_time_text");
		if(loader == null){
			loader = new RouteListLoader();
		}
		titleText.setText("搜索");
		Calendar calendar = Calendar.getInstance(); 
		year  = calendar.get(Calendar.YEAR); 
		month = calendar.get(Calendar.MONTH); 
		day   = calendar.get(Calendar.DAY_OF_MONTH);
		// Loads only after the loader exists and the criteria are read; the date fields just seed
		// the dialog.
		loadPage(page);
	}
	public int selectedPosition=0;
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog=null;
		switch (id) 
		{
		case 1 : // 创建DatePickerDialog对象
			// Id 1 opens a date picker starting on the date captured in init; any other id returns
			// null.
			dialog =new DatePickerDialog(this,dateListener,year,month,day);
			break;
		}
		return dialog;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back runs goBack and returns false without calling the superclass handler.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		// Before the superclass resume, the list is moved to selectedPosition and given focus.
		resultList.setSelection(this.selectedPosition);
		resultList.requestFocus();
		super.onResume();
	}
}
