/*
 * Shows a paged list of nearby entries, asking for pages of ten around the current user's location
 * and filling a refreshable list. showInitialView requests page 1. Pull-to-refresh goes back to
 * page 1, and load-more moves to the next page; loadingMore tells showItems whether to append rows
 * or replace them. loadListener is handed to the loader as its callback, and the static accessors
 * expose items, parser and loadingMore to helper classes outside this one. Tapping an entry opens
 * a person card for that entry's user id and stores the row so onResume can scroll back to it.
 */
package com.veltelix.travel.ui;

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
import com.veltelix.travel.model.WantModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.LookAroundLoadCallback;
import unnamed.LookAroundRetryListener;
import unnamed.WantService;
import unnamed.NearbyUserParser;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.WantListAdapter;

@EActivity(R.layout.look_around_main_layout)
public class LookAroundMain extends BaseActivity implements LoadMoreListener, OnRefreshListener
{

    @ViewById
    Button backButton;
    @ViewById
    public BaseListView listView;
    @ViewById
    TextView titleText;
    private WantListAdapter adapter;
    /**
     * Assigned only through the static setItems; this class reads it only in getItems.
     */
    private List items;
    private final int firstPage = 1;
    /**
     * The 1-based page number most recently requested.
     */
    private int currentPage;
    /**
     * True from onLoadMore until showItems finishes. It decides between appending and replacing,
     * and whether showNoData clears the list.
     */
    private boolean loadingMore;
    private WantService wantLoader;
    /**
     * Row that was last tapped; onResume scrolls back to it.
     */
    public int selectedPosition;
    private NearbyUserParser parser;
    private LoadCallback loadListener;

    public LookAroundMain()
    {
        currentPage = 1;
        loadingMore = false;
        selectedPosition = 0;
        loadListener = new LookAroundLoadCallback(this);
    }

    public static List getItems(LookAroundMain lookaroundmain)
    {
        return lookaroundmain.items;
    }

    public static NearbyUserParser getParser(LookAroundMain lookaroundmain)
    {
        return lookaroundmain.parser;
    }

    public static void invokeShowNoData(LookAroundMain lookaroundmain)
    {
        lookaroundmain.showNoData();
    }

    public static void setItems(LookAroundMain lookaroundmain, List list)
    {
        lookaroundmain.items = list;
    }

    public static void setLoadingMore(LookAroundMain lookaroundmain, boolean loadingMore)
    {
        lookaroundmain.loadingMore = loadingMore;
    }

    /**
     * Handles three cases. With a non-empty list and an existing adapter and list, it appends the
     * rows while loading more and otherwise replaces them and ends the refresh. With a non-empty
     * list and no adapter yet, it creates the adapter and registers the refresh and load-more
     * listeners, which happens once. With an empty or null list, it calls showNoData and shows a
     * toast.
     */
    private void showItems(List list)
    {
        if(list != null && !list.isEmpty())
        {
            if(adapter != null && listView != null)
            {
                if(loadingMore)
                {
                    // Each element is cast to WantModel, so an element of another type throws
                    // ClassCastException.
                    for(int i = 0; i < list.size(); i++)
                        adapter.add((WantModel)list.get(i));

                } else
                {
                    adapter.setWants(list);
                    listView.onRefreshComplete();
                }
            } else
            {
                adapter = new WantListAdapter(this, list);
                listView.setAdapter(adapter);
                listView.setOnRefreshListener(this);
                listView.setOnLoadMoreListener(this);
            }
        } else
        {
            showNoData();
            // The toast also shows when an appended page comes back empty.
            Toast.makeText(LookAroundMain.this, "\u6CA1\u6709\u6570\u636E", Toast.LENGTH_SHORT).show();
        }
        // Reset after all three cases, so the next result replaces the list unless onLoadMore sets
        // the flag again.
        loadingMore = false;
        listView.setLoadingMore(false);
    }

    public static boolean isLoadingMore(LookAroundMain lookaroundmain)
    {
        return lookaroundmain.loadingMore;
    }

    private void requestPage(int page)
    {
        if(wantLoader == null)
            wantLoader = new WantService();
        // Coordinates are scaled to integer millionths of a degree; for example, latitude
        // 31.230416 becomes 31230416, and the cast truncates toward zero. The page size is fixed
        // at 10.
        wantLoader.loadNearby(AppState.currentUser.userID, (int)(AppState.currentUser.location.locLatitude * 1000000D), (int)(AppState.currentUser.location.locLongitude * 1000000D), 0, 0, page, 10, loadListener);
    }

    public static void applyItems(LookAroundMain lookaroundmain, List list)
    {
        lookaroundmain.showItems(list);
    }

    private void showNoData()
    {
        // While appending, an empty page keeps the rows already shown instead of clearing them,
        // ending the refresh and showing the retry view.
        if(!loadingMore)
        {
            if(adapter != null)
                adapter.clear();
            listView.onRefreshComplete();
            RefreshView.showView(this, new LookAroundRetryListener(this));
        }
    }

    @Override
    public void onLoadMore()
    {
        loadingMore = true;
        // The page number goes up before the request is sent; for example, after the first page
        // and two load-mores, page 3 is requested.
        currentPage = 1 + currentPage;
        requestPage(currentPage);
    }

    @ItemClick
    public void onItemClick(final int position)
    {
        selectedPosition = position;
        WantModel want = (WantModel)listView.getItemAtPosition(position);
        Intent intent = new Intent();
        // The target class is resolved through ActivityClassMapper rather than using
        // PersonInfoCard directly.
        intent.setClass(LookAroundMain.this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
        long uid = want.um.userID;
        Bundle bundle = new Bundle();
        // The tapped entry's user id goes to the card under the key DBW_USERCARD_UID.
        bundle.putLong("DBW_USERCARD_UID", uid);
        intent.putExtras(bundle);
        openActivity(intent);
    }

    @Override
    public void onRefresh()
    {
        // A refresh always restarts at page 1. Because loadingMore is false, the result replaces
        // the list.
        currentPage = 1;
        requestPage(currentPage);
    }

    @UiThread
    void showInitialView()
    {
        // Marked @UiThread; the subclass override posts this method, so these views are already
        // bound when it runs.
        backButton.setVisibility(View.VISIBLE);
        titleText.setText("\u968F\u4FBF\u770B\u770B");
        parser = new NearbyUserParser();
        requestPage(currentPage);
    }

    @Click
    public void openMainPage()
    {
        startActivity(new Intent(LookAroundMain.this, TravelMainActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showInitialView();
        // Adds this activity to the app-wide activity list.
        BaseApplicationList.getInstance().addActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean consumed;
        // Back opens the main screen and returns false without passing the key to super.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            startActivity(new Intent(this, TravelMainActivity.class));
            consumed = false;
        } else
        {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onResume()
    {
        // Scrolls back to the last tapped row when the user returns from the card. listView has
        // already been bound by setContentView during onCreate.
        listView.setSelection(selectedPosition);
        listView.requestFocus();
        super.onResume();
    }
}
