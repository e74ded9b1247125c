/*
 * Lists the users interested in one route, paged with pull-to-refresh and load-more. initData
 * reads ROUTE_ID from the intent and, when it is not 0, requests page 1 through RouteListLoader
 * with JoinedPersonCallback. The static showUsersFor, handleEmptyFor and setter methods expose the
 * private display steps and state to classes that take this activity. showUsers creates the
 * adapter on the first non-empty list and afterwards appends or replaces depending on appending,
 * which onLoadMore sets and showUsers clears. Tapping a row opens that user's info card.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.EmptyRetryCallback;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.RouteDataStore;
import unnamed.RouteListLoader;
import unnamed.TripRequest;
import unnamed.UserSimpleAdapter;
import unnamed.JoinedPersonCallback;

/**
 * 拼团的人列表
 */
@EActivity(R.layout.route_joined_person)
public class JoinedPerson extends BaseActivity implements LoadMoreListener,OnRefreshListener{
    @ViewById
    public BaseListView listView;
    @ViewById
    public TextView womanNumText;
    @ViewById
    public TextView manNumText;
    @ViewById
    public TextView allNumText;
    private UserSimpleAdapter adapter;
    private RouteListLoader fetcher;
    private RouteDataStore dataStore;
    private TripRequest personFetcher;

    //是否正在添加数据
    private boolean appending = false;
    /**
     * The page that onRefresh resets to.
     */
    private final int firstPage = 1;
    private int page = 1;
    /**
     * 0 means no route, and initData then sends no request.
     */
    private long routeId = 0;
    /**
     * Passed with every request made by loadPage.
     */
    private LoadCallback fetchCallback = new JoinedPersonCallback(this);

    public static RouteDataStore getDataStore(JoinedPerson activity) {
        return activity.dataStore;
    }

    public static TripRequest getPersonFetcher(JoinedPerson activity) {
        return activity.personFetcher;
    }

    public static void handleEmptyFor(JoinedPerson activity) {
        activity.handleEmpty();
    }

    public static void showUsersFor(JoinedPerson activity, List users) {
        activity.showUsers(users);
    }

    public static void setDataStore(JoinedPerson activity,
                                    RouteDataStore dataStore) {
        activity.dataStore = dataStore;
    }

    public static void setPersonFetcher(JoinedPerson activity,
                                        TripRequest fetcher) {
        activity.personFetcher = fetcher;
    }

    /**
     * Lets outside classes set the flag; showUsers resets it to false after each result.
     */
    public static void setAppending(JoinedPerson activity, boolean appending) {
        activity.appending = appending;
    }

    private void showUsers(List users) {
        // Null or empty means no data. The toast is always shown, but clearing and the retry view
        // happen only when not appending, so an empty load-more keeps the rows already shown.
        if (users == null || users.isEmpty()) {
            handleEmpty();
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        } else {
            // adapter stays null until the first non-empty list, which takes the else branch and
            // creates it.
            if (adapter != null && listView != null) {
                if (appending) {
                    for (int i = 0; i < users.size(); i++) {
                        adapter.add((UserModel) users.get(i));
                    }
                } else {
                    adapter.setUsers(users);
                    // The refresh indicator is ended only when the list was replaced.
                    listView.onRefreshComplete();
                }
            } else {
                // First non-empty list: this activity registers for refresh and load-more only
                // here, so neither gesture works before data arrives.
                adapter = new UserSimpleAdapter(this, users);
                listView.setAdapter(adapter);
                listView.setOnRefreshListener(this);
                listView.setOnLoadMoreListener(this);

            }
        }
        // Cleared on every path, so only the result right after onLoadMore is appended.
        appending = false;
        listView.setLoadingMore(false);
    }

    public static boolean isAppending(JoinedPerson activity) {
        return activity.appending;
    }

    /**
     * Creates the loader on first use, then passes the route id, 10, the given page number and the
     * shared callback.
     */
    private void loadPage(int action) {
        if (fetcher == null) {
            fetcher = new RouteListLoader();
        }
        fetcher.loadJoinedUsers(routeId, 10, action, fetchCallback);
    }

    /**
     * Clears the list, ends a refresh and offers a retry view only when this is not a load-more.
     */
    private void handleEmpty() {
        if (!appending) {
            if (adapter != null) {
                adapter.clear();
            }
            listView.onRefreshComplete();
            RefreshView.showView(this, new EmptyRetryCallback(this));
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so the matching result is appended. For example, going from page
        // 1 to page 2 adds the new users below the existing ones.
        appending = true;
        this.page++;
        this.loadPage(page);
    }

    @AfterViews
    void initData() {
        // Missing extra gives 0, which skips loading below.
        routeId = this.getIntent().getLongExtra("ROUTE_ID", 0);
        if (routeId != 0) {
            this.loadPage(page);
        }
        BaseApplicationList.getInstance().addActivity(this);
    }

    @AfterViews
    void initTitle(){
        TextView tittle=(TextView)findViewById(R.id.textOneTextApp);
        // Sets the title text of the shared header view.
        tittle.setText("有意向用户");
    }

    @ItemClick
    public void onPersonClick(int itemPosition) {
        // The row's UserModel supplies the id passed on as DBW_USERCARD_UID.
        UserModel user = (UserModel) listView.getItemAtPosition(itemPosition);
        Intent intent = new Intent();
        intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
        long userId = user.userID;
        Bundle bundle = new Bundle();
        bundle.putLong("DBW_USERCARD_UID", userId);
        intent.putExtras(bundle);
        this.openActivity(intent);
    }

    @Click
    public void onBackClicked() {
        goBack();
    }

    @Override
    public void onRefresh() {
        // Back to firstPage (1). appending is false unless a load-more result is still
        // outstanding, so the result replaces the list.
        page = firstPage;
        loadPage(page);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through goBack like the back button; returning true consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
