/*
 * Subclass that carries out the view binding declared by BnbJudge's annotations. onCreate sets the
 * layout, the overridden setContentView calls bindViews, and bindViews looks up each view,
 * attaches the click listeners and finally calls setUp. setUp therefore runs inside onCreate,
 * after every field it reads has been bound. Calling any setContentView overload again would bind
 * the views and run setUp once more.
 */
package com.veltelix.travel.ui.bnb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.JudgeArroundClickListener;
import unnamed.JudgeBackClickListener;
import unnamed.JudgeBadLayoutClickListener;
import unnamed.JudgeEnvironmentClickListener;
import unnamed.JudgeGoodLayoutClickListener;
import unnamed.JudgeRightTitleClickListener;
import unnamed.JudgeSendClickListener;
import unnamed.JudgeSpecialTabClickListener;
import unnamed.JudgeTodayClickListener;

public final class BnbJudge_ extends BnbJudge {
    /**
     * Several fields come from ids that differ from their names: sendButton from sendButt,
     * accountText from textOneTextApp, rightTitleButton from addTeamOneTextApp, and loadMoreView
     * from the list view's load-more row.
     */
    private void bindViews() {
        sendButton = (Button) findViewById(R.id.sendButt);
        arroundTab = (Button) findViewById(R.id.arroundTab);
        listView = (BaseListView) findViewById(R.id.listView);
        commentBadLayout = (LinearLayout) findViewById(R.id.commentBadLayout);
        todayTab = (Button) findViewById(R.id.todayTab);
        environmentTab = (Button) findViewById(R.id.environmentTab);
        contentEdit = (EditText) findViewById(R.id.contentEdit);
        badNumText = (TextView) findViewById(R.id.badNumText);
        accountText = (TextView) findViewById(R.id.textOneTextApp);
        commentGoodLayout = (LinearLayout) findViewById(R.id.commentGoodLayout);
        loadMoreView = (RelativeLayout) findViewById(R.id.base_list_view_load_more_view);
        rightTitleButton = (Button) findViewById(R.id.addTeamOneTextApp);
        // commentTab gets no click listener below; it is the tab that setUp marks as selected.
        commentTab = (Button) findViewById(R.id.commentTab);
        goodNumText = (TextView) findViewById(R.id.goodNumText);
        backOneTextApp = (Button) findViewById(R.id.backOneTextApp);
        specialTab = (Button) findViewById(R.id.specialTab);
        timeTitle = (TextView) findViewById(R.id.timeTitle);
        {
            View view = findViewById(R.id.specialTab);
            if (view!= null) {
                view.setOnClickListener(new JudgeSpecialTabClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.arroundTab);
            if (view!= null) {
                view.setOnClickListener(new JudgeArroundClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.addTeamOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new JudgeRightTitleClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.commentGoodLayout);
            if (view!= null) {
                view.setOnClickListener(new JudgeGoodLayoutClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.commentBadLayout);
            if (view!= null) {
                view.setOnClickListener(new JudgeBadLayoutClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.sendButt);
            if (view!= null) {
                view.setOnClickListener(new JudgeSendClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new JudgeBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.environmentTab);
            if (view!= null) {
                view.setOnClickListener(new JudgeEnvironmentClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.todayTab);
            if (view!= null) {
                view.setOnClickListener(new JudgeTodayClickListener(this));
            }
        }
        // This must come last, because setUp reads bound fields such as accountText, commentTab
        // and listView.
        setUp();
    }

    private void initFromBundle(android.os.Bundle savedInstanceState) {}

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Runs before super.onCreate and does nothing with the saved state.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call triggers bindViews and, through it, setUp.
        setContentView(R.layout.bnb_judge_main_layot);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload binds only after the layout is in place, because findViewById finds
        // nothing before that.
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
