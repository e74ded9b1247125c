/*
 * Binds the joined-person list and the three count text views, wires the back button and row
 * clicks, then runs both setup methods. onCreate sets the layout, and each setContentView overload
 * calls bindViews. bindViews ends with initData and then initTitle, so the first request starts
 * only after listView is assigned.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.JoinedBackListener;
import unnamed.PersonItemClickListener;

public final class JoinedPerson_ extends JoinedPerson {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_joined_person);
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
        listView = (BaseListView) findViewById(R.id.listView);
        // The count fields map to ids whose names differ from the field names.
        womanNumText = (TextView) findViewById(R.id.womanNumDate);
        manNumText = (TextView) findViewById(R.id.manNumDate);
        allNumText = (TextView) findViewById(R.id.allNumDate);
        {
            View view_backOneTextApp = findViewById(R.id.backOneTextApp);
            if (view_backOneTextApp != null) {
                view_backOneTextApp.setOnClickListener(new JoinedBackListener(this));
            }
        }
        {
            // Row clicks go through PersonItemClickListener with this activity; the listener is
            // attached to the same view that listView holds.
            AdapterView view_listView = (AdapterView) findViewById(R.id.listView);
            if (view_listView != null) {
                view_listView.setOnItemClickListener(new PersonItemClickListener(this));
            }
        }
        // initData runs before initTitle, so the page request is sent before the title is set;
        // both need the layout already attached.
        initData();
        initTitle();
    }

    private void readSavedState(Bundle savedInstanceState) {
    }
}
