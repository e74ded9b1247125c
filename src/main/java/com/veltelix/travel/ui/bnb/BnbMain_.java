/*
 * Subclass that does the view binding for BnbMain. onCreate sets the layout, each setContentView
 * overload calls bindViews after the layout is in place, and bindViews finds the views, attaches
 * six click listeners and then runs setUp. specialTab gets no listener; it is the tab that setUp
 * marks as selected.
 */
package com.veltelix.travel.ui.bnb;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.MainArroundClickListener;
import unnamed.MainBackClickListener;
import unnamed.MainCommentClickListener;
import unnamed.MainEnvironmentClickListener;
import unnamed.MainRightTitleClickListener;
import unnamed.MainTodayClickListener;

public final class BnbMain_ extends BnbMain {
    private void bindViews() {
        timeTitle = (TextView) findViewById(R.id.timeTitle);
        commentTab = (Button) findViewById(R.id.commentTab);
        arroundTab = (Button) findViewById(R.id.arroundTab);
        todayTab = (Button) findViewById(R.id.todayTab);
        specialTab = (Button) findViewById(R.id.specialTab);
        // Title-bar fields come from shared ids: rightTitleButton from addTeamOneTextApp and
        // accountText from textOneTextApp.
        rightTitleButton = (Button) findViewById(R.id.addTeamOneTextApp);
        backOneTextApp = (Button) findViewById(R.id.backOneTextApp);
        environmentTab = (Button) findViewById(R.id.environmentTab);
        loadMoreView = (RelativeLayout) findViewById(R.id.base_list_view_load_more_view);
        listView = (BaseListView) findViewById(R.id.listView);
        accountText = (TextView) findViewById(R.id.textOneTextApp);
        {
            View view = findViewById(R.id.environmentTab);
            if (view!= null) {
                view.setOnClickListener(new MainEnvironmentClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.arroundTab);
            if (view!= null) {
                view.setOnClickListener(new MainArroundClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new MainBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.addTeamOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new MainRightTitleClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.commentTab);
            if (view!= null) {
                view.setOnClickListener(new MainCommentClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.todayTab);
            if (view!= null) {
                view.setOnClickListener(new MainTodayClickListener(this));
            }
        }
        // This is the last step, because setUp uses timeTitle, loadMoreView, specialTab,
        // accountText and rightTitleButton bound above.
        setUp();
    }

    private void initFromBundle(android.os.Bundle savedInstanceState) {}

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Triggers bindViews and, through it, setUp, still within onCreate.
        setContentView(R.layout.bnb_main_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        bindViews();
    }

}
