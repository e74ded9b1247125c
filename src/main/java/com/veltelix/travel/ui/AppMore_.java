/*
 * Subclass that wires AppMore's views at run time. onCreate sets the screen's layout, and each
 * setContentView overload then calls bindViews. bindViews fills the inherited view fields by
 * resource id, attaches to each tappable view a click listener object built with this activity,
 * and finally runs setupViews. Because of that order, code in AppMore can use its view fields only
 * after setContentView has run.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppMoreAuthClickListener;
import unnamed.AppMoreSettingClickListener;
import unnamed.AppMoreTeamClickListener;
import unnamed.AppMoreHotelClickListener;
import unnamed.AppMoreInviteClickListener;
import unnamed.AppMoreReportClickListener;
import unnamed.AppMoreExitClickListener;
import unnamed.AppMoreAboutUsClickListener;
import unnamed.AppMoreFriendListClickListener;

public final class AppMore_
    extends AppMore
{

    private void restoreInstanceState(Bundle saveInstanceState) {
    }

    /**
     * Copies the views into the inherited fields first, then attaches the listeners, each built
     * with this activity. The null checks skip an id the layout lacks instead of failing.
     * setupViews must stay last because it uses backButton and registers the activity.
     */
    private void bindViews() {
        aboutUsLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.aboutusLayout));
        titleText = ((TextView)findViewById(com.lvyou.ba.R.id.textOneTextApp));
        reportLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.reportLayout));
        backButton = ((Button)findViewById(com.lvyou.ba.R.id.backOneTextApp));
        travelbookLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.travelbookLayout));
        teamLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.teamLayout));
        settingLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.settingLayout));
        exitButton = ((Button)findViewById(com.lvyou.ba.R.id.exitAppBtn));
        hotelLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.hotelLayout));
        friendListLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.friendlistLayout));
        inviteLayout = ((LinearLayout)findViewById(com.lvyou.ba.R.id.inviteLayout));
        // authLayout has no field of its own; it is looked up only to attach its listener.
        View view = findViewById(com.lvyou.ba.R.id.authLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreAuthClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.settingLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreSettingClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.teamLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreTeamClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.hotelLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreHotelClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.inviteLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreInviteClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.reportLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreReportClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.exitAppBtn);
        if (view!= null) {
            view.setOnClickListener(new AppMoreExitClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.aboutusLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreAboutUsClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.friendlistLayout);
        if (view!= null) {
            view.setOnClickListener(new AppMoreFriendListClickListener(this));
        }
        setupViews();
    }

    /**
     * Runs restoreInstanceState before the base onCreate; setting the layout then triggers
     * bindViews through the overrides below.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        restoreInstanceState(saveInstanceState);
        super.onCreate(saveInstanceState);
        setContentView(com.lvyou.ba.R.layout.app_more_main_layout);
    }

    /**
     * Every overload binds again, so a second setContentView call rebinds the fields and runs
     * setupViews again, which adds this activity to the list once more.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }
}
