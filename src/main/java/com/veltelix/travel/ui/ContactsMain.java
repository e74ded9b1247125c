/*
 * Shows the friend list in a paged pull-to-refresh list and reuses the same list for username
 * search. queryPage sends either a search or a friend-list request to FriendService, and the
 * responses arrive at callback objects built with this instance. The static methods let those
 * objects read and change this screen's private state and call showUsers, showLoadError, queryPage
 * and requestUserDetail. showUsers and showLoadError use the adapter and the loadingMore flag to
 * tell a first load, a refresh and a load-more apart, and the searching flag picks both the
 * request and what back does.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.TextChange;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.RefreshView;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.FriendListAdapter;
import unnamed.UserItemListener;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.FriendService;
import unnamed.PageResult;
import unnamed.LoadCallback;
import unnamed.ContactsUserItemListener;
import unnamed.ContactsDetailCallback;
import unnamed.ContactsListCallback;
import unnamed.ContactsRetryListener;

@EActivity(com.lvyou.ba.R.layout.contacts_main_layout)
public class ContactsMain extends BaseActivity implements LoadMoreListener,
		OnRefreshListener {
	private ConfirmDialog confirmDialog;
	@ViewById
	Button clearButton;
	@ViewById
	EditText searchEdit;
	private FriendListAdapter listAdapter;
	@ViewById
	public BaseListView listView;
	private FriendService userService;
	/**
	 * Page number that a new search restarts from.
	 */
	private final int startPage = 1;
	/**
	 * Friend-list and search pages are counted separately, so searching does not move the
	 * friend-list position. Both start at 1, and only onLoadMore raises them.
	 */
	private int normalPage = 1;
	private int searchPage = 1;
	private PageResult dataSource;
	/**
	 * The list that exitSearchMode shows again when leaving search; it is set only from outside,
	 * through setUsers.
	 */
	private List users;
	private boolean searching = false;
	/**
	 * True from onLoadMore until showUsers finishes; it makes showUsers append rows and makes
	 * showLoadError keep the existing rows.
	 */
	private boolean loadingMore = false;
	private UserItemListener adapterListener = new ContactsUserItemListener(
			this);

	// 供外部回调类访问本页面状态
	public static ConfirmDialog getConfirmDialog(ContactsMain main) {
		return main.confirmDialog;
	}

	public static List getUsers(ContactsMain main) {
		return main.users;
	}

	public static PageResult getDataSource(ContactsMain main) {
		return main.dataSource;
	}

	public static void callShowLoadError(ContactsMain main) {
		main.showLoadError();
	}

	public static void callQueryPage(ContactsMain main, int page) {
		main.queryPage(page);
	}

	public static void callRequestUserDetail(ContactsMain main, long userID) {
		main.requestUserDetail(userID);
	}

	public static void setConfirmDialog(ContactsMain main, ConfirmDialog confirmDialog) {
		main.confirmDialog = confirmDialog;
	}

	public static void setUsers(ContactsMain main, List users) {
		main.users = users;
	}

	public static void setDataSource(ContactsMain main, PageResult dataSource) {
		main.dataSource = dataSource;
	}

	public static void setLoadingMore(ContactsMain main, boolean loadingMore) {
		main.loadingMore = loadingMore;
	}

	public static boolean isLoadingMore(ContactsMain main) {
		return main.loadingMore;
	}

	public static void callShowUsers(ContactsMain main, List values) {
		main.showUsers(values);
	}

	public static void setSearching(ContactsMain main, boolean searching) {
		main.searching = searching;
	}

	public static boolean isSearching(ContactsMain main) {
		return main.searching;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// initViews is @UiThread; in ContactsMain_ this call only posts it, so it runs after
		// onCreate returns and the layout is bound.
		initViews();
	}

	@UiThread
	void initViews() {
		userService = new FriendService();
		queryPage(normalPage);
		((TextView) findViewById(com.lvyou.ba.R.id.textOneTextApp)).setText("好友列表");
	}

	// 按用户名搜索
	@Click
	public void startSearch() {
		searching = true;
		clearButton.setVisibility(View.VISIBLE);

		// A non-empty query restarts at page 1; typing li, for example, requests searchUsers("li",
		// 1, 15, listCallback).
		if (StringUtils.isNotEmpty(searchEdit.getText().toString())) {
			searchPage = startPage;
			queryPage(searchPage);
		} else {
			Toast.makeText(this, "请输入要搜索的用户名", Toast.LENGTH_SHORT).show();
		}
	}

	@Click
	public void onCancelSearch() {
		exitSearchMode();
	}

	@Click
	public void onClearSearch() {
		searchEdit.setText("");
		clearButton.setVisibility(View.INVISIBLE);
	}

	// 手机原生返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitSearchMode();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private LoadCallback detailCallback = new ContactsDetailCallback(this);

	private void requestUserDetail(long userID) {
		userService.getUserDetail(userID, detailCallback);
	}

	private LoadCallback listCallback = new ContactsListCallback(
			this);

	/**
	 * The searching flag picks the request, not the caller, with 15 rows per page. Both kinds use
	 * listCallback, so search and friend-list results reach the same handler.
	 */
	private void queryPage(int page) {
		if (searching) {
			userService.searchUsers(searchEdit.getText().toString(), page,
					15, listCallback);
		} else {
			userService.getFriendList(page, 15, listCallback);
		}
	}

	private void showUsers(List values) {
		// There are three cases. First data builds the adapter and registers the refresh and
		// load-more listeners here; a load-more appends each row; a refresh replaces all rows and
		// ends the pull-to-refresh state. Null or empty results go to showLoadError, which keeps
		// the rows during a load-more.
		if (values != null && !values.isEmpty()) {
			if (listAdapter != null && listView != null) {
				if (loadingMore) {
					for (int i = 0; i < values.size(); i++) {
						listAdapter.addUser((UserModel) values.get(i));
					}
				} else {
					listAdapter.setData(values);
					listView.onRefreshComplete();
				}
			} else {
				// 首次加载
				listAdapter = new FriendListAdapter(this,
						values, adapterListener);
				listView.setAdapter(listAdapter);
				listView.setOnRefreshListener(this);
				listView.setOnLoadMoreListener(this);
			}
		} else {
			showLoadError();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		}
		// Reset in every branch so that the next response is not taken for a load-more.
		loadingMore = false;
		listView.setLoadingMore(false);
	}

	/**
	 * A failed load-more keeps the rows already shown. Any other failure clears them, ends a
	 * refresh and shows a retry view.
	 */
	private void showLoadError() {
		if (!loadingMore) {
			if (listAdapter != null) {
				listAdapter.clear();
			}
			listView.onRefreshComplete();
			RefreshView.showView(this, new ContactsRetryListener(this));
		}
	}

	// 退出搜索
	private void exitSearchMode() {
		// In search mode with saved users, the saved users are shown again. If the adapter was
		// never built, showUsers builds it first so setData has a target, and the list then gets a
		// copy of users. Otherwise, or when not searching, back leaves the screen.
		if (searching) {
			searching = false;
			if (users != null && !users.isEmpty()) {
				if (listView == null || listAdapter == null) {
					showUsers(users);
				}
				listAdapter.setData(new ArrayList(users));
				listView.onRefreshComplete();
			} else {
				goBack();
			}
		} else {
			goBack();
		}
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// Restarts only the current mode's counter at page 1; the other mode keeps its page.
		if (searching) {
			searchPage = 1;
			queryPage(searchPage);
		} else {
			normalPage = 1;
			queryPage(normalPage);
		}
	}

	// 上拉加载更多
	@Override
	public void onLoadMore() {
		// Set before the request so that showUsers appends the page. The counter is raised first:
		// normalPage 1 becomes 2, and page 2 is requested.
		loadingMore = true;
		if (searching) {
			searchPage++;
			queryPage(searchPage);
		} else {
			normalPage++;
			queryPage(normalPage);
		}
	}

	@ItemClick
	public void onItemClick(int position) {
		ActivityClassMapper.showUserDetail(this, (UserModel) listView.getItemAtPosition(position));
	}

	@TextChange(2131099876)
	public void onSearchTextChanged(CharSequence text, TextView textView,
			int start, int before, int count) {
		// 按搜索后，在输入框里清空字符串。
		if (StringUtils.isEmpty(searchEdit.getText().toString())) {
			searching = false;
			onRefresh();
		}
	}
}
