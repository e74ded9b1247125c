/*
 * Binds the city-details views, wires the back and publish buttons, and defers loadRoute onto the
 * main thread's message queue. super.onCreate triggers loadRoute before setContentView, but the
 * override here only posts a LoadRouteRunnable. By the time the queue runs it, setContentView has
 * called bindViews, so publishButton and titleText are assigned. callSuperLoadRoute is the static
 * way back to the base loadRoute for a holder of this instance.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.veltelix.travel.widget.MarqueeText;
import com.lvyou.ba.R;

import unnamed.CityBackListener;
import unnamed.LoadRouteRunnable;
import unnamed.PublishClickListener;

public final class CityDetails_ extends CityDetails {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        readSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destination_details_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        routeList = (ExpandableListView) findViewById(R.id.expandableListView);
        publishButton = (Button) findViewById(R.id.publishRouteButt);
        // The title field maps to an id whose name differs from the field name.
        titleText = (MarqueeText) findViewById(R.id.tittleText);
        {
            View view_backButt = findViewById(R.id.backButt);
            if (view_backButt != null) {
                view_backButt.setOnClickListener((new CityBackListener(this)));
            }
        }
        {
            View view_publishRouteButt = findViewById(R.id.publishRouteButt);
            if (view_publishRouteButt != null) {
                view_publishRouteButt.setOnClickListener((new PublishClickListener(this)));
            }
        }
    }

    private void readSavedState(Bundle savedInstanceState) {
    }

    /**
     * Created when the activity is instantiated, so it is bound to that thread's looper, the main
     * thread for an activity.
     */
    private Handler handler = new Handler();

    public static void callSuperLoadRoute(CityDetails_ details) {
        details.superLoadRoute();
    }

    @Override
    public void loadRoute() {
        // Posting instead of running keeps the base loadRoute from touching views that are still
        // null during onCreate.
        handler.post(new LoadRouteRunnable(CityDetails_.this));
    }

    /**
     * Calls the base version directly; calling loadRoute here would only post again.
     */
    private void superLoadRoute() {
        super.loadRoute();
    }
}
