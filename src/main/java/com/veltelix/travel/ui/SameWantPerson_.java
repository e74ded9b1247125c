package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.SameWantShowMapClickListener;
import unnamed.SameWantZoomOutClickListener;
import unnamed.SameWantBackClickListener;
import unnamed.SameWantShowListClickListener;
import unnamed.SameWantZoomInClickListener;
import unnamed.SameWantRefreshClickListener;
import unnamed.SameWantLocateClickListener;
import unnamed.SameWantItemClickListener;
import unnamed.SameWantInitTask;

/**
 * Subclass that sets the layout in onCreate, binds the map, list and control views, and wires the
 * click and item-click listeners each time content is set.
 */
public final class SameWantPerson_
extends SameWantPerson
{

    private Handler handler = new Handler();

    private void bindViews() {
        mapLayout = ((RelativeLayout) findViewById(R.id.mapLayout));
        backButton = ((Button) findViewById(R.id.backTwoButtAppBase));
        mapPanel = ((LinearLayout) findViewById(R.id.showMapLayout));
        wantName = ((TextView) findViewById(R.id.wantName));
        listLayout = ((LinearLayout) findViewById(R.id.showListLayout));
        mapView = ((MapView) findViewById(R.id.mapView));
        leftLine = ((ImageView) findViewById(R.id.leftBtnLine));
        listView = ((BaseListView) findViewById(R.id.listView));
        rightLine = ((ImageView) findViewById(R.id.rightBtnLine));
        // The showMapLayout view bound to mapPanel is also the switch-to-map button.
        // showListLayout is both listLayout and the list button.
        View viewById = findViewById(R.id.showMapLayout);
        if(viewById != null)
            viewById.setOnClickListener(new SameWantShowMapClickListener(this));
        View viewById_2 = findViewById(R.id.smallButt);
        if(viewById_2 != null)
            viewById_2.setOnClickListener(new SameWantZoomOutClickListener(this));
        View viewById_3 = findViewById(R.id.backTwoButtAppBase);
        if(viewById_3 != null)
            viewById_3.setOnClickListener(new SameWantBackClickListener(this));
        View viewById_4 = findViewById(R.id.showListLayout);
        if(viewById_4 != null)
            viewById_4.setOnClickListener(new SameWantShowListClickListener(this));
        View viewById_5 = findViewById(R.id.bigButt);
        if(viewById_5 != null)
            viewById_5.setOnClickListener(new SameWantZoomInClickListener(this));
        View viewById_6 = findViewById(R.id.refreshButt);
        if(viewById_6 != null)
            viewById_6.setOnClickListener(new SameWantRefreshClickListener(this));
        View viewById_7 = findViewById(R.id.locationButt);
        if(viewById_7 != null)
            viewById_7.setOnClickListener(new SameWantLocateClickListener(this));
        // The list is taken as an AdapterView for item clicks, which reach onItemClick with the
        // tapped position.
        AdapterView viewById_8 = (AdapterView) findViewById(R.id.listView);
        if(viewById_8 != null)
            viewById_8.setOnItemClickListener(new SameWantItemClickListener(this));
        return;
    }

    private void injectExtras(Bundle bundle) {}

    public void callSuperInitAfterCreate() {
        super.initAfterCreate();
    }

    /**
     * Posting delays initialisation until after onCreate returns and setContentView has bound
     * mapView, listView and the other fields. Running it directly from the parent's onCreate would
     * reach them before they are assigned.
     */
    @Override
    public void initAfterCreate() {
        handler.post(new SameWantInitTask(this));
    }

    /**
     * Extras first, then the parent's onCreate, which posts init and registers the activity, then
     * the layout, which binds the views.
     */
    public void onCreate(Bundle bundle) {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.same_want_person_layout);
    }

    public void setContentView(int viewId) {
        super.setContentView(viewId);
        bindViews();
        return;
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
        return;
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        bindViews();
        return;
    }
}
