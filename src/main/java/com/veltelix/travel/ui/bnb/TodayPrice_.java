/*
 * Binds the today-price screen's views to fields of TodayPrice and attaches click listeners to its
 * back button, its add-team button and its four tab buttons. onCreate runs injectExtras, which is
 * empty, then the parent's onCreate, then loads bnb_main_layout. Each setContentView overload
 * passes through to the parent and then calls bindViews, so the fields are looked up again
 * whenever the content view is replaced.
 */
package com.veltelix.travel.ui.bnb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.TodayPriceAddTeamClickListener;
import unnamed.TodayPriceArroundClickListener;
import unnamed.TodayPriceBackClickListener;
import unnamed.TodayPriceCommentClickListener;
import unnamed.TodayPriceEnvironmentClickListener;
import unnamed.TodayPriceSpecialClickListener;

public final class TodayPrice_
    extends TodayPrice
{

    private void injectExtras(Bundle bundle)
    {
    }

    public void onCreate(Bundle bundle)
    {
        // The bundle is handed to injectExtras, which does nothing with it.
        injectExtras(bundle);
        super.onCreate(bundle);
        // Calling setContentView after super.onCreate makes the overridden version below run
        // bindViews once the bnb_main_layout views exist.
        setContentView(R.layout.bnb_main_layout);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        bindViews();
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        bindViews();
    }

    private void bindViews()
    {
        // findViewById returns null for an id that is absent from the current layout, so these
        // fields can hold null; only the listener attachments below check for that.
        hotelNameText = (TextView)findViewById(R.id.textOneTextApp);
        loadingLayout = (RelativeLayout)findViewById(R.id.base_list_view_load_more_view);
        environmentButton = (Button)findViewById(R.id.environmentTab);
        todayButton = (Button)findViewById(R.id.todayTab);
        backButton = (Button)findViewById(R.id.backOneTextApp);
        dateText = (TextView)findViewById(R.id.timeTitle);
        userCardButton = (Button)findViewById(R.id.addTeamOneTextApp);
        listView = (BaseListView)findViewById(R.id.listView);
        mainButton = (Button)findViewById(R.id.specialTab);
        arroundButton = (Button)findViewById(R.id.arroundTab);
        judgeButton = (Button)findViewById(R.id.commentTab);
        // Each listener receives this activity and is attached only when its view exists, so a
        // layout without one of these ids skips that handler instead of throwing.
        View view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new TodayPriceBackClickListener(this));
        view = findViewById(R.id.arroundTab);
        if(view != null)
            view.setOnClickListener(new TodayPriceArroundClickListener(this));
        view = findViewById(R.id.addTeamOneTextApp);
        if(view != null)
            view.setOnClickListener(new TodayPriceAddTeamClickListener(this));
        view = findViewById(R.id.environmentTab);
        if(view != null)
            view.setOnClickListener(new TodayPriceEnvironmentClickListener(this));
        view = findViewById(R.id.specialTab);
        if(view != null)
            view.setOnClickListener(new TodayPriceSpecialClickListener(this));
        View view1 = findViewById(R.id.commentTab);
        if(view1 != null)
            view1.setOnClickListener(new TodayPriceCommentClickListener(this));
        // initViews() is called last, only after every field above is assigned, and it runs again on
        // each later setContentView call.
        initViews();
    }
}
