/*
 * Subclass that binds TravelBookMain's views after each setContentView, attaches the item-click
 * listener, and makes loadItems asynchronous by posting it to a Handler. invokeSuperLoadItems and
 * superLoadItems give outside code a way to reach the inherited loadItems, since calling the
 * override would only post another task.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.ItemClickCallback;
import unnamed.LoadItemsRunnable;

public final class TravelBookMain_
    extends TravelBookMain
{

    /**
     * Created with the object, so it posts to the looper of the thread that constructed the
     * activity.
     */
    private Handler handler = new Handler();

    private void loadExtras(Bundle savedInstanceState) {
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_book_main_layout);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    public static void invokeSuperLoadItems(TravelBookMain_ instance) {
        instance.superLoadItems();
    }

    /**
     * @see com.veltelix.travel.ui.TravelBookMain#loadItems()
     */
    @Override
    public void loadItems() {
        // Returns at once; the fetch starts only when the posted LoadItemsRunnable runs later on
        // the handler's thread.
        handler.post(new LoadItemsRunnable(this));
    }

    private void bindViews() {
        listView = ((ListView) findViewById(R.id.listView));
        // The titleText assigned here from R.id.titleText is reassigned by initViews below.
        titleText = ((TextView) findViewById(R.id.titleText));
        {
            AdapterView view = ((AdapterView) findViewById(R.id.listView));
            if (view!= null) {
                view.setOnItemClickListener(new ItemClickCallback(this));
            }
        }
        // initViews, and through it loadItems, runs on every bind, so each setContentView call
        // starts another fetch.
        initViews();
    }

    private void superLoadItems() {
        super.loadItems();
    }

}
