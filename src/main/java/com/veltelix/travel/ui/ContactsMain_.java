/*
 * Subclass that binds ContactsMain's views and listeners and defers its @UiThread initViews
 * through a Handler. onCreate calls the base onCreate, which calls the overridden initViews and so
 * only posts a runnable; it then sets the layout, which runs bindViews. The posted work therefore
 * runs after the list, the search box and the clear button are bound. invokeSuperInit with
 * super$initViews gives outside classes a way into the base initViews.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;

import unnamed.ContactsSearchClickListener;
import unnamed.ContactsBackClickListener;
import unnamed.ContactsClearClickListener;
import unnamed.ContactsItemClickListener;
import unnamed.ContactsSearchTextWatcher;
import unnamed.ContactsInitViewsRunnable;

public final class ContactsMain_
    extends ContactsMain
{

    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the
     * activity, which for an activity is the main thread.
     */
    private Handler uiHandler;

    public ContactsMain_() {
        uiHandler = new Handler();
    }

    private void restoreInstanceState(Bundle saveInstanceState) {
    }

    /**
     * Lets outside classes run the base ContactsMain.initViews through super$initViews, skipping
     * the posting override.
     */
    public static void invokeSuperInit(ContactsMain_ page) {
        page.super$initViews();
    }

    private void bindViews() {
        listView = (BaseListView)findViewById(com.lvyou.ba.R.id.listView);
        clearButton = (Button)findViewById(com.lvyou.ba.R.id.clearButt);
        searchEdit = (EditText)findViewById(com.lvyou.ba.R.id.searchEdit);
        View view = findViewById(com.lvyou.ba.R.id.searchButt);
        if (view!= null) {
            view.setOnClickListener(new ContactsSearchClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.backOneTextApp);
        if (view!= null) {
            view.setOnClickListener(new ContactsBackClickListener(this));
        }
        view = findViewById(com.lvyou.ba.R.id.clearButt);
        if (view!= null) {
            view.setOnClickListener(new ContactsClearClickListener(this));
        }
        AdapterView adapterview = (AdapterView)findViewById(com.lvyou.ba.R.id.listView);
        if (adapterview!= null) {
            adapterview.setOnItemClickListener(new ContactsItemClickListener(this));
        }
        // The search box gets a text watcher built with both this activity and the box itself.
        TextView textview = (TextView)findViewById(com.lvyou.ba.R.id.searchEdit);
        if (textview!= null) {
            textview.addTextChangedListener(new ContactsSearchTextWatcher(this, textview));
        }
    }

    /**
     * Posts instead of running. super.onCreate calls this before setContentView, so the posted
     * work runs only after onCreate has returned and bindViews has filled listView and searchEdit.
     */
    @Override
    public void initViews() {
        uiHandler.post(new ContactsInitViewsRunnable(this));
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        restoreInstanceState(saveInstanceState);
        super.onCreate(saveInstanceState);
        setContentView(com.lvyou.ba.R.layout.contacts_main_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    private void super$initViews() {
        super.initViews();
    }
}
