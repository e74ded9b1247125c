/*
 * An activity searches users by name and invites them into a group chat. The keyword is taken from
 * the edit box only when the search button is tapped; refresh and load-more reuse it, with ten
 * rows per page. Results arrive through searchCallback into showUsers, where loadingMore decides
 * between appending and replacing. A new search or refresh also empties users and hides the
 * selection panel. inviteSelected sends one invite per entry in users to the group of the
 * ChatModel read from "paramsTeamInviteData". The views and fields users, pageIndex, clearButton,
 * contentText and selectedInfoLayout are public, so other classes can reach them.
 */
package com.veltelix.travel.ui.team;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.UserModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FriendService;
import unnamed.GroupService;
import unnamed.InviteSearchAdapterListener;
import unnamed.InviteSearchCallback;
import unnamed.InviteSearchTextWatcher;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.StringUtils;
import unnamed.TeamInviteSendCallback;
import unnamed.UserInviteAdapter;
import unnamed.UserItemListener;
import unnamed.UserSearchParser;

@EActivity(R.layout.team_invite_search_layout)
public class TeamInviteSearch extends Activity implements LoadMoreListener, OnRefreshListener {

	private UserSearchParser parser;
	private FriendService searchService;
	/**
	 * Set only in onSearchClick.
	 */
	private String keyword;

	@ViewById Button backButton;

	@ViewById EditText searchEdit;
	@ViewById public Button clearButton;
	@ViewById Button searchButton;
	@ViewById TextView titleText;

	@ViewById BaseListView userList;
	@ViewById Button sendButton;
	@ViewById public TextView contentText;
	@ViewById public LinearLayout selectedInfoLayout;
	
	private boolean loadingMore = false;
	public int selected = 0;
	private ChatModel chat;
	private UserInviteAdapter userAdapter;
	/**
	 * Emptied by search on each new search or refresh; inviteSelected invites every entry it
	 * holds.
	 */
	public List users = new ArrayList();

	/**
	 * Ten rows are requested per page.
	 */
	public final int pageSize = 10;
	public int pageIndex = 1;

	/**
	 * Non-empty results are appended during load-more and replace the list otherwise. The first
	 * results create the adapter and listeners. An empty first page empties the list. Any response
	 * ends the pending spinner.
	 */
	public void showUsers(List newUsers) {
		if (newUsers != null && !newUsers.isEmpty()) {
			if (userAdapter != null && userList != null) {

				if (loadingMore) {

					for (int i = 0; i < newUsers.size(); i++) {
						userAdapter.addUser((UserModel) newUsers.get(i));
					}
				} else {

					userAdapter.setUsers(newUsers);
					// onRefreshComplete is also called in the tail below for this path, so it runs
					// twice here.
					userList.onRefreshComplete();
				}
			} else {

				userAdapter = new UserInviteAdapter(this, newUsers, adapterListener);
				userList.setAdapter(userAdapter);
				userList.setOnRefreshListener(this);
				userList.setOnLoadMoreListener(this);
			}
		} else if (newUsers != null && !loadingMore && userAdapter != null) {

			userAdapter.setUsers(newUsers);
		}

		if (loadingMore && userList != null) {
			loadingMore = false;
			userList.setLoadingMore(false);
		} else if (userList != null) {
			userList.onRefreshComplete();
		}
	}

	private LoadCallback searchCallback = new InviteSearchCallback(this);

	private void search() {
		// A new search or refresh empties users and hides the selection panel; a load-more keeps
		// them, as its rows stay shown with theirs.
		if (!loadingMore) {
			users.clear();
			selectedInfoLayout.setVisibility(View.GONE);
		}

		// The same keyword is sent with the current page, e.g. page 3 after two load-mores.
		searchService.searchUsers(keyword, pageIndex, pageSize, searchCallback);
	}

	@Override
	public void onLoadMore() {
		// loadingMore must be set before search so that users and the panel are kept.
		loadingMore = true;
		pageIndex++;
		search();
	}
	
	@Override
	public void onRefresh() {

		// The keyword stays the same; only the page restarts.
		pageIndex = 1;
		
		search();
	}
	
	@AfterViews
	void init() {

        // 管理Activity队列
        BaseApplicationList.getInstance().addActivity(this);

    	// The keyboard stays hidden when the screen opens.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The chat is used only when invites are sent.
		chat = (ChatModel) getIntent().getExtras().getSerializable("paramsTeamInviteData");
		titleText.setText("搜 索");
		searchEdit.addTextChangedListener(textWatcher);

		searchService = new FriendService();
		parser = new UserSearchParser();
	}

	private UserItemListener adapterListener = new InviteSearchAdapterListener(this);

	private TextWatcher textWatcher = new InviteSearchTextWatcher(this);

	@Click
	public void onSearchClick() {
		keyword = searchEdit.getText().toString();
		// An empty keyword shows a toast and starts no search; the stored keyword is still
		// overwritten.
		if (StringUtils.isNotEmpty(keyword)) {
			// Each tap starts again at page 1.
			pageIndex = 1;
			search();
		} else {

			Toast.makeText(this, "请输入您要搜索的用户名", Toast.LENGTH_SHORT).show();
		}
	}

	@Click
	public void clearSearch() {
		// Only the text is cleared; the list and keyword stay as they were.
		searchEdit.setText("");
	}

	@Click
	public void close() {
		finish();
	}
	
	private LoadCallback inviteCallback = new TeamInviteSendCallback(this);

	@Click
	public void inviteSelected() {
		
		if (users.size() > 0) {
			
			GroupService groupService = new GroupService();
			
			for (int i = 0; i < users.size(); i++) {
				
				// Each entry must be a UserModel; all invites share inviteCallback.
				groupService.inviteMember(((UserModel) users.get(i)).userID, chat.groupID, inviteCallback);
			}
		}
	}
}
