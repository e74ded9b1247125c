/*
 * Binds SameWantPerson's views and click targets to the same_want_person_layout ids, and defers
 * initAfterCreate through a Handler. onCreate runs the parent's onCreate first, whose call to
 * initAfterCreate only posts a SameWantInitTask. It then sets the layout, which binds the views,
 * so the posted work runs after the fields it uses are set. callSuperInitAfterCreate exposes the
 * parent's body, which the override hides.
 */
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

public final class SameWantPerson_
extends SameWantPerson
{

    private Handler handler = new Handler();

    private void bindViews() {
        // mapPanel and listLayout share the showMapLayout and showListLayout ids with the views
        // that receive the clicks for switching between map and list.
        mapLayout = ((RelativeLayout) findViewById(R.id.mapLayout));
        backButton = ((Button) findViewById(R.id.backTwoButtAppBase));
        mapPanel = ((LinearLayout) findViewById(R.id.showMapLayout));
        wantName = ((TextView) findViewById(R.id.wantName));
        listLayout = ((LinearLayout) findViewById(R.id.showListLayout));
        mapView = ((MapView) findViewById(R.id.mapView));
        leftLine = ((ImageView) findViewById(R.id.leftBtnLine));
        listView = ((BaseListView) findViewById(R.id.listView));
        rightLine = ((ImageView) findViewById(R.id.rightBtnLine));
        // Listeners are attached only when the view is present, so a layout without one of these
        // ids leaves that action unbound.
        View showMapLayout = findViewById(R.id.showMapLayout);
        if(showMapLayout != null)
            showMapLayout.setOnClickListener(new SameWantShowMapClickListener(this));
        View smallButt = findViewById(R.id.smallButt);
        if(smallButt != null)
            smallButt.setOnClickListener(new SameWantZoomOutClickListener(this));
        View backTwoButtAppBase = findViewById(R.id.backTwoButtAppBase);
        if(backTwoButtAppBase != null)
            backTwoButtAppBase.setOnClickListener(new SameWantBackClickListener(this));
        View showListLayout = findViewById(R.id.showListLayout);
        if(showListLayout != null)
            showListLayout.setOnClickListener(new SameWantShowListClickListener(this));
        View bigButt = findViewById(R.id.bigButt);
        if(bigButt != null)
            bigButt.setOnClickListener(new SameWantZoomInClickListener(this));
        View refreshButt = findViewById(R.id.refreshButt);
        if(refreshButt != null)
            refreshButt.setOnClickListener(new SameWantRefreshClickListener(this));
        View locationButt = findViewById(R.id.locationButt);
        if(locationButt != null)
            locationButt.setOnClickListener(new SameWantLocateClickListener(this));
        // The list is looked up again as a plain AdapterView only to attach the item click
        // listener; this local name shadows the listView field.
        AdapterView listView = (AdapterView) findViewById(R.id.listView);
        if(listView != null)
            listView.setOnItemClickListener(new SameWantItemClickListener(this));
        return;
    }

    private void injectExtras(Bundle bundle) {}

    public void callSuperInitAfterCreate() {
        super.initAfterCreate();
    }

    /**
     * Posting to the Handler delays the parent's work until after the current onCreate, and with
     * it the view binding, has finished.
     */
    @Override
    public void initAfterCreate() {
        handler.post(new SameWantInitTask(this));
    }

    public void onCreate(Bundle bundle) {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.same_want_person_layout);
    }

    /**
     * Every setContentView overload rebinds, so the fields always point at views from the latest
     * layout.
     */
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
