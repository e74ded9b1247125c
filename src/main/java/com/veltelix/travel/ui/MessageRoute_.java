/*
 * Binds MessageRoute's buttons, load-more footer, title and list whenever a content view is set.
 * It attaches click listeners to the contact, notice and back buttons and an item listener to the
 * list, then calls initData. Unlike the other screens it keeps no Handler, since MessageRoute has
 * no @UiThread method to defer.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.RouteBackClickListener;
import unnamed.RouteContactClickListener;
import unnamed.RouteItemClickListener;
import unnamed.RouteNoticeClickListener;

public final class MessageRoute_
    extends MessageRoute
{

    private void restoreState(Bundle bundle)
    {
    }

    /**
     * placeButton is looked up but gets no click listener here; it is used only in initData for
     * the tab highlight.
     */
    private void initViews()
    {
        backButton = (Button)findViewById(R.id.backOneTextApp);
        contactButton = (Button)findViewById(R.id.contactBtn);
        listView = (BaseListView)findViewById(R.id.listView);
        placeButton = (Button)findViewById(R.id.placeBtn);
        loadMoreView = (RelativeLayout)findViewById(R.id.base_list_view_load_more_view);
        titleText = (TextView)findViewById(R.id.textOneTextApp);
        noticeButton = (Button)findViewById(R.id.noticeBtn);
        View view = findViewById(R.id.contactBtn);
        if(view != null)
            view.setOnClickListener(new RouteContactClickListener(this));
        view = findViewById(R.id.noticeBtn);
        if(view != null)
            view.setOnClickListener(new RouteNoticeClickListener(this));
        view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new RouteBackClickListener(this));
        AdapterView adapterview = (AdapterView)findViewById(R.id.listView);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new RouteItemClickListener(this));
        // initData uses titleText, placeButton, loadMoreView and listView, so it must run last.
        // Each setContentView call repeats it, including addActivity and the route load.
        initData();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        restoreState(bundle);
        super.onCreate(bundle);
        // This goes through the override below, so it binds the views and runs initData.
        setContentView(R.layout.system_message_route_layout);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        initViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        initViews();
    }
}
