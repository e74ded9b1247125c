/*
 * Binds RouteMain's views and click listeners, forwards activity results, and moves setupViews and
 * resetSearch onto the main thread's queue. onCreate lets RouteMain.onCreate run, which calls
 * setupViews, and only then sets the content view, which calls findViews. Because setupViews here
 * only posts, its body runs after the views are bound. The private super methods are the only path
 * to the RouteMain bodies, since the overrides only post.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.MyPublishedClickListener;
import unnamed.RouteSearchClickListener;
import unnamed.ClearClickListener;
import unnamed.PublishRouteClickListener;
import unnamed.MyJoinedClickListener;
import unnamed.RouteItemClickListener;
import unnamed.SetupViewsPoster;
import unnamed.ResetSearchPoster;

public final class RouteMain_ extends RouteMain
{

    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity, which for an activity is the main thread.
     */
    private Handler mainHandler = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations
    public static void runSetupViews(RouteMain_ main) {
        main.superSetupViews();
    }

    public static void runResetSearch(RouteMain_ main) {
        main.superResetSearch();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        handleSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destination_main_layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first. Only request 1118 is forwarded, with resultCode and data
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1118:
                onPublishResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void findViews() {
        routeList = (BaseListView) findViewById(R.id.listView);
        titleText = (TextView) findViewById(R.id.tittleTextMyRoute);
        backButton = (Button) findViewById(R.id.backButtMyRoute);
        clearButton = (Button) findViewById(R.id.clearButt);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        // The published, search, publish and joined buttons are not kept in fields; only their
        // listeners are attached.
        View view_publishedButt = findViewById(R.id.myPublishedButt);
        if (view_publishedButt != null) {
            view_publishedButt.setOnClickListener(new MyPublishedClickListener(this));
        }
        View view_searchButt = findViewById(R.id.searchButt);
        if (view_searchButt != null) {
            view_searchButt.setOnClickListener(new RouteSearchClickListener(this));
        }
        View view_clearButt = findViewById(R.id.clearButt);
        if (view_clearButt != null) {
            view_clearButt.setOnClickListener(new ClearClickListener(this));
        }
        View view_publishRouteButt = findViewById(R.id.publishRouteButtMyRoute);
        if (view_publishRouteButt != null) {
            view_publishRouteButt.setOnClickListener(new PublishRouteClickListener(this));
        }
        View view_myJoinedButt = findViewById(R.id.myJoinedButt);
        if (view_myJoinedButt != null) {
            view_myJoinedButt.setOnClickListener(new MyJoinedClickListener(this));
        }
        // Unlike RouteIndex_, findViews does not start setup here; the posted setupViews from
        // onCreate does that.
        AdapterView adapterView_routeList = (AdapterView) findViewById(R.id.listView);
        if (adapterView_routeList != null) {
            adapterView_routeList.setOnItemClickListener(new RouteItemClickListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findViews();
    }

    private void handleSavedState(Bundle savedInstanceState) {
    }

    @Override
    public void setupViews() {
        // Without the post, RouteMain.setupViews would run inside onCreate while titleText and
        // backButton are still null.
        mainHandler.post(new SetupViewsPoster(this));
    }

    @Override
    public void resetSearch() {
        // This is posted too, so the reset happens after the current event. For example, onKeyDown
        // returns true before searching is cleared.
        mainHandler.post(new ResetSearchPoster(this));
    }

    private void superSetupViews() {
        super.setupViews();
    }

    private void superResetSearch() {
        super.resetSearch();
    }
}
