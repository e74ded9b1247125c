/*
 * Binds LookAroundMain's view fields and listeners whenever a content view is set, and defers
 * showInitialView through a Handler post. onCreate runs super.onCreate first, which calls
 * showInitialView; here that call only posts the work. onCreate then sets the layout, so the back
 * button, title and list are bound before the posted work runs on a later looper pass and requests
 * the first page.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.LookAroundBackClickListener;
import unnamed.LookAroundItemClickListener;
import unnamed.LookAroundShowInitialViewRunnable;

public final class LookAroundMain_
    extends LookAroundMain
{

    private Handler uiHandler;

    public LookAroundMain_()
    {
        uiHandler = new Handler();
    }

    private void restoreState(Bundle bundle)
    {
    }

    // Lets the posted runnable run the superclass implementation.
    public static void callSuperShowInitialView(LookAroundMain_ lookaroundmain_)
    {
        lookaroundmain_.superShowInitialView();
    }

    /**
     * The backOneTextApp id fills the backButton field and also receives the back click listener.
     * The item click listener goes on the same list that fills listView.
     */
    private void initViews()
    {
        backButton = (Button)findViewById(R.id.backOneTextApp);
        listView = (BaseListView)findViewById(R.id.listView);
        titleText = (TextView)findViewById(R.id.textOneTextApp);
        View view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new LookAroundBackClickListener(this));
        AdapterView adapterview = (AdapterView)findViewById(R.id.listView);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new LookAroundItemClickListener(this));
    }

    @Override
    public void showInitialView()
    {
        // Posting here keeps backButton and titleText from being used before initViews has found
        // them.
        uiHandler.post(new LookAroundShowInitialViewRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        restoreState(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.look_around_main_layout);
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

    /**
     * Reaches LookAroundMain's version directly and skips the posting override.
     */
    private void superShowInitialView()
    {
        super.showInitialView();
    }
}
