/*
 * An activity invites users into a group chat. It shows a grid of categories from
 * AppState.wantList and searches for users who share the selected category around the current
 * user's location, in a paged list with refresh and load-more. init reads the ChatModel from
 * "paramsTeamInviteData", builds the grid, sets the title from the first category and starts the
 * first search. Results come back through searchCallback into showUsers, where loadingMore decides
 * whether to append or replace. inviteSelected sends one invite per entry in selectedUsers to the
 * chat's group. The public fields selectedUsers, selected, selectedInfoLayout and contentText are
 * open to other classes.
 */
package com.veltelix.travel.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.GroupService;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.WantService;
import unnamed.NearbyUserParser;
import unnamed.OnRefreshListener;
import unnamed.TeamInviteAdapterListener;
import unnamed.TeamInviteNearbyCallback;
import unnamed.TeamInviteSendCallback;
import unnamed.WantInviteAdapter;
import unnamed.WantItemAdapter;
import unnamed.WantItemListener;

@EActivity(R.layout.team_invite_member_layout)
public class TeamInvite extends Activity implements LoadMoreListener, OnRefreshListener {

	private NearbyUserParser parser;
	private WantService searchService;
	/**
	 * wantCode holds the code of the picked category (see onWantClick). pageIndex is reset by onRefresh
	 * and raised by onLoadMore.
	 */
	private int wantCode = 1;
	private int pageIndex = 1;
	/**
	 * The number of rows requested per page.
	 */
	private int pageSize = 20;

	@ViewById Button backButton;
	@ViewById TextView titleText;
	@ViewById Button addTeamButton;

	@ViewById public LinearLayout selectedInfoLayout;
	@ViewById BaseListView memberList;
	@ViewById Button sendButton;
	@ViewById public TextView contentText;
	@ViewById GridView wantGrid;

	public int selected = 0;
	
	/**
	 * Set by onLoadMore and cleared in showUsers; while true, results are appended instead of
	 * replacing the list.
	 */
	private boolean loadingMore = false;
	private ChatModel chat;
	private WantItemAdapter gridAdapter;
	private WantInviteAdapter wantAdapter;
	private List users;
	public List selectedUsers = new ArrayList();

	/**
	 * Non-empty results are appended during load-more and replace the list otherwise. The first
	 * results create the adapter and register the refresh and load-more listeners. An empty first
	 * page empties the list and the selection. Null or empty results still end the pending spinner.
	 */
	public void showUsers(List newUsers) {
		
		if (newUsers != null && !newUsers.isEmpty()) {
			
			if (wantAdapter != null && memberList != null) {

				if (loadingMore) {

					for (int i = 0; i < newUsers.size(); i++) {
						
						wantAdapter.addWant((WantModel) newUsers.get(i));
					}
				} else {

					wantAdapter.setWants(newUsers);
					memberList.onRefreshComplete();
				}
			} else {

				// The adapter and listeners are created only once, when the first non-empty result
				// arrives; the spinner is stopped by the tail below.
				wantAdapter = new WantInviteAdapter(this, newUsers, adapterListener);
				memberList.setAdapter(wantAdapter);
				memberList.setOnRefreshListener(this);
				memberList.setOnLoadMoreListener(this);
			}
		} else if (newUsers != null && !loadingMore && wantAdapter != null) {

			wantAdapter.setWants(newUsers);
			selectedUsers.clear();
			selectedInfoLayout.setVisibility(View.GONE);
		}

		// Exactly one spinner is stopped per response: the load-more footer when paging, otherwise
		// the pull-refresh header.
		if (loadingMore && memberList != null) {
			loadingMore = false;
			memberList.setLoadingMore(false);
		} else if (memberList != null) {
			memberList.onRefreshComplete();
		}
	}

	LoadCallback searchCallback = new TeamInviteNearbyCallback(this);

	private void setupGrid() {
		// The grid and onWantClick both index AppState.wantList, so grid positions match list
		// positions.
		gridAdapter = new WantItemAdapter(this, AppState.wantList);
		wantGrid.setAdapter(gridAdapter);
	}

	private void searchWants() {
		searchService.fetchSameWant(
				new GeoPoint( (int)(AppState.currentUser.location.locLatitude * 1E6),  
						(int)(AppState.currentUser.location.locLongitude * 1E6)),
				50000000,
				wantCode,
				pageIndex,
				pageSize,
				searchCallback);
	}

	@Override
	public void onLoadMore() {
		
		loadingMore = true;
		
		// The first load-more asks for page 2, the next for page 3.
		pageIndex++;
		
		searchWants();
	}

	@ItemClick
	public void onWantClick(int position) {
		
		// position indexes AppState.wantList directly, matching the grid built from it in
		// setupGrid.
		titleText.setText(((WantModel) AppState.wantList.get(position)).name);

		wantCode = ((WantModel) AppState.wantList.get(position)).code;
		
		// A new category restarts at page 1, and because loadingMore is untouched, the results
		// replace the list.
		pageIndex = 1;
		
		searchWants();
	}

	@Override
	public void onRefresh() {
		
		pageIndex = 1;

		searchWants();
	}
	
	@Click
	public void openSearch() {
		
		Intent intent = new Intent();
		// The search screen gets the same chat, so its invites go to the same group.
		intent.setClass(this, ActivityClassMapper.getActivityClass(TeamInviteSearch.class));
		
		Bundle b = new Bundle();
		b.putSerializable("paramsTeamInviteData", chat);
		
		startActivity(intent.putExtras(b));
	}

	@AfterViews
	void init () {

        // 管理Activity队列
        BaseApplicationList.getInstance().addActivity(this);

		searchService = new WantService();
		parser = new NearbyUserParser();

		setupGrid();

		chat = (ChatModel) getIntent().getExtras().getSerializable("paramsTeamInviteData");
		// finish only schedules closing; the lines below still run.
		if (chat.groupID == 0) {
			finish();
		}
		
		// AppState.wantList must be non-empty. Its first entry gives the initial title, while wantCode
		// stays 1 until a category is clicked.
		titleText.setText(((WantModel) AppState.wantList.get(0)).name);
		
		addTeamButton.setVisibility(View.VISIBLE);
		// The add button serves as the entry to openSearch.
		addTeamButton.setBackgroundResource(R.drawable.team_invite_search_btn);

		searchWants();
	}

	@Click
	public void close() {
		finish();
	}
	
	private WantItemListener adapterListener = new TeamInviteAdapterListener(this);
	private LoadCallback inviteCallback = new TeamInviteSendCallback(this);

	@Click
	public void inviteSelected() {
		
		// An empty selection sends nothing. Otherwise, all invites share inviteCallback, which
		// runs once per request.
		if (selectedUsers.size() > 0) {
			
			GroupService groupService = new GroupService();
			
			for (int i = 0; i < selectedUsers.size(); i++) {
				
				groupService.inviteMember(((UserModel) selectedUsers.get(i)).userID, chat.groupID, inviteCallback);
			}
		}
	}
}
