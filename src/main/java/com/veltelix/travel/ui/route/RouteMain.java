/*
 * Shows a paged list of routes, either the full list or results for the text in searchEdit.
 * loadPage picks loadRoutes or searchRoutes by the searching flag and asks for 10 rows per page,
 * with a separate page counter for each mode. onRefresh resets the current counter to firstPage,
 * and onLoadMore advances it and sets loadingMore. Results come back through loadCallback, which
 * reaches private state through the static accessors and hands rows to renderRoutes, where
 * loadingMore decides between appending and replacing. Leaving search mode, by the clear button or
 * back, reloads the full list from the first page.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.CityRouteModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.OnActivityResult;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.RefreshView;
import unnamed.RouteMainLoadCallback;
import unnamed.EmptyStateAction;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.DestinationAdapter;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RouteListLoader;
import unnamed.RouteDataStore;
import unnamed.LoadCallback;

@EActivity(R.layout.destination_main_layout)
public class RouteMain extends BaseActivity implements LoadMoreListener, OnRefreshListener {

    @ViewById
    EditText searchEdit;

    @ViewById
    Button backButton;

    @ViewById
    public BaseListView routeList;

    @ViewById
    Button clearButton;

    @ViewById
    TextView titleText;

    private LoadCallback loadCallback;

    private RouteListLoader routeLoader;

    private DestinationAdapter routeAdapter;

    private final int firstPage = 1;

    private boolean loadingMore = false;

    private boolean searching = false;

    /**
     * Page to load next in the full list. It starts at 1, and only onRefresh resets it.
     */
    private int nextPage = firstPage;

    /**
     * Page counter for search mode, kept apart from nextPage so that switching modes does not mix
     * their paging.
     */
    private int searchPage = firstPage;

    private List routes;

    public int selectedPosition = 0;

    private List cachedRoutes;

    private RouteDataStore dataStore;

    public RouteMain()
    {
        // The callback gets this instance at construction, before any view exists.
        loadCallback = new RouteMainLoadCallback(this);
    }

    // Accessors for the callbacks that live outside this class
    public static List getCachedRoutes(RouteMain main)
    {
        return main.cachedRoutes;
    }

    public static RouteDataStore getDataStore(RouteMain main)
    {
        return main.dataStore;
    }

    public static void showEmptyStateFor(RouteMain main)
    {
        main.showEmptyState();
    }

    public static void setCachedRoutes(RouteMain main, List cachedRoutes)
    {
        main.cachedRoutes = cachedRoutes;
    }

    public static void setDataStore(RouteMain main, RouteDataStore dataStore)
    {
        main.dataStore = dataStore;
    }

    public static void setLoadingMore(RouteMain main, boolean loadingMore)
    {
        main.loadingMore = loadingMore;
    }

    public static boolean isSearching(RouteMain main)
    {
        return main.searching;
    }

    public static List getRoutes(RouteMain main)
    {
        return main.routes;
    }

    public static void renderRoutesFor(RouteMain main, List routes)
    {
        main.renderRoutes(routes);
    }

    public static boolean isLoadingMore(RouteMain main)
    {
        return main.loadingMore;
    }

    public static void setRoutes(RouteMain main, List routes)
    {
        main.routes = routes;
    }

    private void renderRoutes(List routes)
    {
        if(routes != null && !routes.isEmpty())
        {
            // The adapter and the refresh and load-more listeners are set only on the first
            // non-empty result. Pull-to-refresh and load-more are therefore not wired until a load
            // has returned rows.
            if(routeAdapter == null || routeList == null)
            {
                routeAdapter = new DestinationAdapter(this, routes, "target_num");
                routeList.setAdapter(routeAdapter);
                routeList.setOnRefreshListener(this);
                routeList.setOnLoadMoreListener(this);
            }else
            {
                if(loadingMore)
                {
                    // Load-more appends rows; for example, a 10-row page after 20 shown rows gives
                    // 30. Each row must be a CityRouteModel or the cast fails.
                    for(int i=0; i<routes.size(); i++)
                    {
                        routeAdapter.addItem((CityRouteModel) routes.get(i));
                    }
                }else
                {
                    // A refresh or a new search replaces all rows and ends the pull-to-refresh
                    // indicator.
                    routeAdapter.setItems(routes);
                    routeList.onRefreshComplete();
                }
            }
        }else
        {
            // An empty or null page while loading more leaves the shown rows in place, since
            // showEmptyState does nothing in that case.
            showEmptyState();
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
        // Reset on every outcome so that the next scroll can request another page.
        loadingMore = false;
        routeList.setLoadingMore(false);
    }

    private void loadPage(int page)
    {
        if(searching)
        {
            // The page size is 10 in both modes.
            routeLoader.searchRoutes(searchEdit.getText().toString(), 10, page, loadCallback);
        }else
        {
            routeLoader.loadRoutes(page, 10, loadCallback);
        }
    }

    /**
     * Clears rows, ends a pull-to-refresh and shows the retry view only outside load-more.
     */
    private void showEmptyState()
    {
        if(!loadingMore)
        {
            if(routeAdapter != null)
            {
                routeAdapter.clearItems();
            }
            routeList.onRefreshComplete();
            RefreshView.showView(this, new EmptyStateAction(this));
        }
    }

    @ItemClick
    public void onRouteItemClick(int pos)
    {
        selectedPosition = pos;
        CityRouteModel model = (CityRouteModel) routeList.getItemAtPosition(pos);
        Bundle bundle = new Bundle();
        bundle.putSerializable("parameterCityDetails", model);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(CityDetails.class));
        intent.putExtras(bundle);
        openActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so that renderRoutes appends the returned rows.
        loadingMore = true;
        if(searching)
        {
            // Advanced before loading: after the first search page, searchPage goes from 1 to 2
            // and page 2 is requested.
            searchPage++;
            loadPage(searchPage);
        }else
        {
            nextPage++;
            loadPage(nextPage);
        }
    }

    @Override
    public void onRefresh() {
        // loadingMore is not set here, so renderRoutes replaces the rows with the first page.
        if(searching)
        {
            searchPage = firstPage;
            loadPage(searchPage);
        }else
        {
            nextPage = firstPage;
            loadPage(nextPage);
        }
    }

    /**
     * data must be non-null when resultCode is 1119. The reload starts again from firstPage, as a
     * pull-to-refresh does.
     */
    @OnActivityResult(1118)
    void onPublishResult(int resultCode, Intent data)
    {
        // Any other result code, or a false or missing paramsIsRefresh extra, leaves the list
        // unchanged.
        if(resultCode == 1119)
        {
            if(data.getBooleanExtra("paramsIsRefresh", false))
            {
                // The refresh stays in the current mode, so during a search it reloads page 1 of
                // the search results.
                onRefresh();
            }
        }
    }

    @UiThread
    void setupViews()
    {
        // A new loader is created on each call.
        routeLoader = new RouteListLoader();

        titleText.setText("全部行程");
        backButton.setVisibility(View.INVISIBLE);
        // nextPage is still firstPage here, so the first request is page 1 of the full list.
        loadPage(nextPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the subclass sets the content view. RouteMain_ posts it, so it runs after
        // the views are bound.
        setupViews();
        BaseApplicationList.getInstance().addActivity(this);
    }

    /**
     * Empty text leaves the search mode unchanged. A new search starts from firstPage: onRefresh
     * in search mode resets searchPage.
     */
    @Click
    public void onSearchClick()
    {
        if(StringUtils.isNotEmpty(searchEdit.getText().toString()))
        {
            clearButton.setVisibility(View.VISIBLE);
            searching = true;
            onRefresh();
        }
    }

    @Click
    public void onClearClick()
    {
        resetSearch();
    }

    @Click
    public void openJoined()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(JoinedRoute.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openActivity(intent);
    }

    @Click
    public void openPublish()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(PublishRoute.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request 1118 is the code that onPublishResult listens for.
        startActivityForResult(intent, 1118);
    }

    @Click
    public void openPublished()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(PublishedRoute.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openActivity(intent);
    }

    @UiThread
    void resetSearch()
    {
        // Clearing searching first makes the following onRefresh reset nextPage and call
        // loadRoutes.
        searching = false;
        searchEdit.setText("");
        clearButton.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // In search mode, back only leaves the search and is consumed. Outside search it exits
            // the app at once, with no second-press prompt, and returns false.
            if(searching)
            {
                resetSearch();
                handled = true;
            }else
            {
                ((BaseApplication)getApplication()).exitApp();
            }
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        // Restores the last tapped row on return from CityDetails or another screen.
        routeList.setSelection(selectedPosition);
        routeList.requestFocus();
        super.onResume();
    }
}
