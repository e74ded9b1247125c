/*
 * Binds RouteIndex's view fields and click handlers and triggers its setup. onCreate passes the
 * layout to setContentView, and each setContentView overload calls findViews after the content is
 * set. findViews looks up views by id, attaches a listener to each one it finds, and then calls
 * setUpViews. The fields are therefore assigned before setUpViews uses them, and each further
 * setContentView call repeats the lookups and setUpViews, starting another load.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.FromMoreClickListener;
import unnamed.AddTeamClickListener;
import unnamed.SearchClickListener;
import unnamed.TargetMoreClickListener;
import unnamed.RouteIndexPublishedClickListener;
import unnamed.SearchTimeClickListener;
import unnamed.TargetItemClickListener;
import unnamed.FromItemClickListener;

public final class RouteIndex_ extends RouteIndex
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes no action with the saved state.
        handleSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call, not super.onCreate, is what binds the views and runs setUpViews.
        setContentView(R.layout.route_main_new_layout);
    }

    private void findViews() {
        // Several ids differ from the field names. For example, searchBtnRouteMainNew comes from
        // R.id.searchBtn and publishButton from R.id.addTeamOneTextApp.
        searchBtnRouteMainNew = (Button) findViewById(R.id.searchBtn);
        searchFromText = (EditText) findViewById(R.id.searchFromText);
        publishButton = (Button) findViewById(R.id.addTeamOneTextApp);
        fromMore = (Button) findViewById(R.id.fromMore);
        tittleTextRouteIndex = (TextView) findViewById(R.id.textOneTextApp);
        searchTime = (TextView) findViewById(R.id.searchTime);
        backButtRouteIndex = (Button) findViewById(R.id.backOneTextApp);
        targetGrid = (GridView) findViewById(R.id.hotTarget);
        fromGrid = (GridView) findViewById(R.id.hotFrom);
        searchTargetText = (EditText) findViewById(R.id.searchTargetText);
        targetMore = (Button) findViewById(R.id.targetMore);
        View view_fromMore = findViewById(R.id.fromMore);
        // A listener is attached only when the layout has that id; a missing view is skipped
        // rather than causing a failure.
        if (view_fromMore != null) {
            view_fromMore.setOnClickListener(new FromMoreClickListener(this));
        }
        View view_addTeamOneTextApp = findViewById(R.id.addTeamOneTextApp);
        if (view_addTeamOneTextApp != null) {
            view_addTeamOneTextApp.setOnClickListener(new AddTeamClickListener(this));
        }
        View view_searchBtn = findViewById(R.id.searchBtn);
        if (view_searchBtn != null) {
            view_searchBtn.setOnClickListener(new SearchClickListener(this));
        }
        View view_targetMore = findViewById(R.id.targetMore);
        if (view_targetMore != null) {
            view_targetMore.setOnClickListener(new TargetMoreClickListener(this));
        }
        View view_backButtRouteIndex = findViewById(R.id.backOneTextApp);
        if (view_backButtRouteIndex != null) {
            view_backButtRouteIndex.setOnClickListener(new RouteIndexPublishedClickListener(this));
        }
        View view_searchTime = findViewById(R.id.searchTime);
        if (view_searchTime != null) {
            view_searchTime.setOnClickListener(new SearchTimeClickListener(this));
        }
        // Item clicks use AdapterView listeners, one per grid, separate from the click listeners
        // above.
        AdapterView adapterView_targetGrid = (AdapterView) findViewById(R.id.hotTarget);
        if (adapterView_targetGrid != null) {
            adapterView_targetGrid.setOnItemClickListener(new TargetItemClickListener(this));
        }
        AdapterView adapterView_fromGrid = (AdapterView) findViewById(R.id.hotFrom);
        if (adapterView_fromGrid != null) {
            adapterView_fromGrid.setOnItemClickListener(new FromItemClickListener(this));
        }
        // Called last, since setUpViews dereferences the grids, buttons and search fields assigned
        // above.
        setUpViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The content must be set first, or findViewById finds nothing.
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

}
