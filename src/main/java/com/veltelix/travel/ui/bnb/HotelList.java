/*
 * Shows a paged hotel list that can be filtered three ways, pulled down to refresh and extended by
 * loading more rows. Every fetch goes through loadPage, which asks HotelService for page pageIndex
 * of pageSize rows with the current filterType and hands over requestCallback. The static
 * accessors let that callback and the other helper classes read and change pageIndex and loading,
 * and pass results on to showHotels. onRefresh returns to page 1 so showHotels replaces the rows,
 * while onLoadMore sets loading and advances the page so the rows are appended instead.
 */
package com.veltelix.travel.ui.bnb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.BnbInfoModel;
import com.veltelix.travel.model.UserModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.BnbHelper;
import unnamed.HotelListAdapter;
import unnamed.HotelListLoadCallback;
import unnamed.HotelListReloadListener;
import unnamed.HotelService;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;

@EActivity(R.layout.bnb_hotel_list_layout)
public class HotelList extends BaseActivity implements LoadMoreListener,
		OnRefreshListener {

	@ViewById
	public BaseListView listView;// 显示列表的控件

	@ViewById
	TextView titleText;// 标题的文字

	@ViewById
	Button backButton;// 返回按钮

	@ViewById
	Button todayButton;// 今日特价分类按钮

	@ViewById
	Button nearButton;// 离我最近分类按钮

	@ViewById
	Button lowestButton;// 最低价分类按钮

	private HotelListAdapter hotelAdapter;// 列表适配器

	private HotelService hotelLoader;

	private BnbHelper helper;

	/**
	 * Values 1, 2 and 3 belong to the today, near and lowest buttons; it starts at 1 to match the
	 * today button that init highlights.
	 */
	private int filterType = 1;// 查询的分类方式

	/**
	 * Counts from 1. onLoadMore raises it before requesting, and resetList lowers it again when a
	 * load-more returns nothing, so a failed request for page 3 leaves it at 2.
	 */
	private int pageIndex = 1;// 请求页码

	private final int pageSize = 20;// 每一页加载的数据

	/**
	 * Set on tap and restored in onResume, so coming back from the hotel page scrolls to the same
	 * row.
	 */
	public int selectedPosition = 0;// 当前选中的 Item

	// 是否正在加载更多数据
	private boolean loading = false;

	// 加载更多的布局
	@ViewById
	public RelativeLayout loadMoreView;// 加载更多布局

	/**
	 * These static accessors take the screen as an argument so separate callback and listener
	 * classes can reach its private state.
	 */
	public static int getPageIndex(HotelList hotelList) {
		return hotelList.pageIndex;
	}

	public static void setPageIndex(HotelList hotelList, int pageIndex) {
		hotelList.pageIndex = pageIndex;
	}

	public static BnbHelper getHelper(HotelList hotelList) {
		return hotelList.helper;
	}

	/**
	 * Results arrive here; showHotels then picks between replace, append or reset by looking at
	 * the loading flag.
	 */
	public static void onHotelsLoaded(HotelList hotelList, List hotels) {
		hotelList.showHotels(hotels);
	}

	public static void setLoading(HotelList hotelList, boolean loading) {
		hotelList.loading = loading;
	}

	public static boolean isLoading(HotelList hotelList) {
		return hotelList.loading;
	}

	@AfterViews
	void init() {
		BaseApplicationList.getInstance().addActivity(this);

		hotelLoader = new HotelService(this);

		helper = new BnbHelper();

		// 将今日特价设置成选中的按钮背景
		todayButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);

		titleText.setText("酒店客栈");

		// The first request uses page 1 and filter 1; the refresh and load-more listeners are
		// attached only later, in showHotels, when the first non-empty result creates the adapter.
		loadPage();
	}

	// 返回按钮单击事件
	@Click
	public void onBackClick() {
		goBack();
	}

	// 今日特价分类按钮事件
	@Click
	public void onTodayClick() {
		// Tapping the active filter again does nothing; otherwise the page goes back to 1 through
		// onRefresh, and only the chosen button keeps the selected background.
		if (filterType != 1) {
			filterType = 1;
			onRefresh();

			todayButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
			nearButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
			lowestButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
		}
	}

	// 离我最近按钮单击事件
	@Click
	public void onNearClick() {
		// Same pattern as onTodayClick, for filter 2.
		if (filterType != 2) {
			filterType = 2;
			onRefresh();

			todayButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
			nearButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
			lowestButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
		}
	}

	// 最低价按钮单击事件
	@Click
	public void onLowestClick() {
		// Same pattern as onTodayClick, for filter 3.
		if (filterType != 3) {
			filterType = 3;
			onRefresh();

			todayButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
			nearButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
			lowestButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		}
	}

	// 下拉刷新数据
	@Override
	public void onRefresh() {
		// loading is left as it is; showHotels reads it to decide between replacing and appending.
		pageIndex = 1;
		loadPage();
	}

	// 加载更多
	@Override
	public void onLoadMore() {
		// loading must be set before the request, so that showHotels appends the page and
		// resetList can undo the increment; from page 1 this asks for page 2.
		loading = true;
		pageIndex++;
		loadPage();
	}

	// 单击 Item 进入酒店自己的页面
	@ItemClick
	public void onHotelItemClick(int position) {
		selectedPosition = position;
		Intent mIntent = new Intent();
		mIntent.setClass(this,
				ActivityClassMapper.getActivityClass(BnbMain.class));
		Bundle mBundle = new Bundle();
		// The row's uid and hotelName are copied into a UserModel and passed under
		// parameterFromHotelList to the class ActivityClassMapper returns for BnbMain.
		BnbInfoModel item = (BnbInfoModel) listView.getItemAtPosition(position);
		UserModel user = new UserModel(); // 要把UserModel的userID, account赋值传递
		user.userID = item.uid;
		user.account = item.hotelName;
		mBundle.putSerializable("parameterFromHotelList", user);// 添加要传递的参数
		mIntent.putExtras(mBundle);
		openActivity(mIntent);
	}

	@Override
	protected void onResume() {
		// 在重新浏览此页时 设置选中 Item
		listView.setSelection(selectedPosition);

		listView.requestFocus();
		super.onResume();
	}

	// 读取相应的数据
	private void loadPage() {
		// Page, size and filter are read at call time, so callers change pageIndex or filterType
		// first. requestCallback is a field initializer and already exists when init calls this.
		hotelLoader.loadHotels(pageIndex, pageSize, filterType, requestCallback);
	}

	// 加载数据后的回调
	private LoadCallback requestCallback = new HotelListLoadCallback(this);

	// 显示酒店列表
	private void showHotels(List hotels) {
		// A null or empty page goes to resetList, which acts differently for a refresh and a
		// load-more; the no-data toast is shown in both cases.
		if (hotels == null || hotels.isEmpty()) {
			resetList();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			// The first non-empty result builds the adapter and wires the list listeners; later
			// results reuse it.
			if (hotelAdapter == null || listView == null) {
				hotelAdapter = new HotelListAdapter(this, hotels);
				listView.setAdapter(hotelAdapter);
				listView.setOnRefreshListener(this);// 设置下拉刷新控件的 Listener
				listView.setOnLoadMoreListener(this);// 设置加载更多数据列表控件的 Listener
			} else {
				// 当 Loading 时
				if (loading) {
					// Appends each row of the next page after the rows already shown.
					for (int i = 0; i < hotels.size(); i++) {
						hotelAdapter.addHotel((BnbInfoModel) hotels.get(i));
					}
				} else {// 设置新的数据到列表控件，并通知列表控件刷新结束
					// Replaces every row and ends the pull-to-refresh indicator.
					hotelAdapter.setData(hotels);
					listView.onRefreshComplete();
				}
			}
		}

		// Cleared on every path, empty results included, so the next scroll can start another
		// load-more.
		loading = false;
		listView.setLoadingMore(false);// 通知列表控件本次加载结束
	}

	// 重置列表
	private void resetList() {
		// After a refresh the rows are cleared and a reload view with HotelListReloadListener is
		// shown; after a load-more the rows stay and only the page number steps back, so the same
		// page is asked for next time.
		if (!loading) {
			if (hotelAdapter != null) {
				hotelAdapter.clear();
			}
			listView.onRefreshComplete();
			RefreshView.showView(this, new HotelListReloadListener(this));
		} else {
			pageIndex--;
		}
	}

	// 监听手机上的返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through goBack and returns false, so the default handling in super is
		// not reached.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
