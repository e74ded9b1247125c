/*
 * Concrete PublishWant activity that ties the publish_want_new_layout to its fields. onCreate sets
 * the layout, and each setContentView overload calls bindViews after the base call. bindViews
 * assigns the title, the description field, the twelve want buttons and the back and publish
 * buttons by id, sets one listener per clickable id, and finally calls init, which uses those
 * fields.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.Want9ClickListener;
import unnamed.Want11ClickListener;
import unnamed.Want2ClickListener;
import unnamed.Want1ClickListener;
import unnamed.Want3ClickListener;
import unnamed.WantPublishClickListener;
import unnamed.Want5ClickListener;
import unnamed.Want8ClickListener;
import unnamed.Want4ClickListener;
import unnamed.Want6ClickListener;
import unnamed.Want10ClickListener;
import unnamed.Want7ClickListener;
import unnamed.BackButtonClickListener;
import unnamed.Want12ClickListener;

public final class PublishWant_ extends PublishWant
{

    /**
     * The want buttons bind wantId1 to wantId12 in matching number order. The title binds
     * textOneTextApp, and the publish button binds addTeamOneTextApp.
     */
    private void bindViews()
    {
        wantButton4 = (Button) findViewById(R.id.wantId4);
        titleText = (TextView) findViewById(R.id.textOneTextApp);
        wantButton1 = (Button) findViewById(R.id.wantId1);
        wantButton9 = (Button) findViewById(R.id.wantId9);
        wantButton2 = (Button) findViewById(R.id.wantId2);
        wantButton11 = (Button) findViewById(R.id.wantId11);
        describeEdit = (EditText) findViewById(R.id.describeEdit);
        wantButton8 = (Button) findViewById(R.id.wantId8);
        wantButton5 = (Button) findViewById(R.id.wantId5);
        wantButton6 = (Button) findViewById(R.id.wantId6);
        wantButton7 = (Button) findViewById(R.id.wantId7);
        wantButton3 = (Button) findViewById(R.id.wantId3);
        wantButton12 = (Button) findViewById(R.id.wantId12);
        backButton = (Button) findViewById(R.id.backOneTextApp);
        publishButton = (Button) findViewById(R.id.addTeamOneTextApp);
        wantButton10 = (Button) findViewById(R.id.wantId10);
        // A listener is set only when its id exists in the layout; a missing id leaves that view
        // without a handler.
        View view = findViewById(R.id.wantId9);
        if(view != null)
            view.setOnClickListener(new Want9ClickListener(this));
        view = findViewById(R.id.wantId5);
        if(view != null)
            view.setOnClickListener(new Want5ClickListener(this));
        view = findViewById(R.id.wantId8);
        if(view != null)
            view.setOnClickListener(new Want8ClickListener(this));
        view = findViewById(R.id.wantId4);
        if(view != null)
            view.setOnClickListener(new Want4ClickListener(this));
        view = findViewById(R.id.wantId6);
        if(view != null)
            view.setOnClickListener(new Want6ClickListener(this));
        view = findViewById(R.id.wantId10);
        if(view != null)
            view.setOnClickListener(new Want10ClickListener(this));
        view = findViewById(R.id.wantId7);
        if(view != null)
            view.setOnClickListener(new Want7ClickListener(this));
        // The backButton field and this listener both use backOneTextApp.
        view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new BackButtonClickListener(this));
        view = findViewById(R.id.wantId12);
        if(view != null)
            view.setOnClickListener(new Want12ClickListener(this));
        view = findViewById(R.id.wantId11);
        if(view != null)
            view.setOnClickListener(new Want11ClickListener(this));
        view = findViewById(R.id.wantId2);
        if(view != null)
            view.setOnClickListener(new Want2ClickListener(this));
        view = findViewById(R.id.wantId1);
        if(view != null)
            view.setOnClickListener(new Want1ClickListener(this));
        view = findViewById(R.id.wantId3);
        if(view != null)
            view.setOnClickListener(new Want3ClickListener(this));
        view = findViewById(R.id.addTeamOneTextApp);
        if(view != null)
            view.setOnClickListener(new WantPublishClickListener(this));
        // init runs last, so publishButton, titleText and the want buttons it touches are already
        // assigned. The order of the lookups above it does not matter.
        init();
    }

    /**
     * Empty; saved state is not restored into any field.
     */
    private void initFromBundle(Bundle bundle)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The base onCreate runs before setContentView, which binds the views and runs init while
        // onCreate is still in progress.
        initFromBundle(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.publish_want_new_layout);
    }

    /**
     * Binding after the base call lets findViewById see the new content. Calling setContentView
     * again rebinds the views and reruns init, which creates a new wantModel.
     */
    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        bindViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        bindViews();
    }
}
