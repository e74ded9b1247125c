/*
 * Subclass that finds each view by layout ID after every setContentView call and wires click and
 * item-click listeners to them. showRouteTab is redirected through a main-thread Handler, and
 * superShowRouteTab exposes the base version so a posted task can run it.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.PublishedRouteBackClickListener;
import unnamed.PublishedRouteItemClickListener;
import unnamed.PublishedRouteJoinedClickListener;
import unnamed.PublishedRouteShowTabRunnable;

public final class PublishedRoute_ extends PublishedRoute {

	/**
	 * Built on the thread that creates the activity, so posted tasks run on that thread's looper.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		injectExtras(savedInstanceState);
		// super.onCreate calls showRouteTab, which here only posts a task. That task runs after
		// onCreate returns, when setContentView below has already bound titleText and the other
		// views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_route);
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

	/**
	 * Each listener is attached only if its view exists in the layout, so a missing ID is skipped
	 * rather than throwing.
	 */
	private void bindViews() {
		myJoinedButton = ((Button) findViewById(R.id.myJoinedBtn));
		titleText = ((TextView) findViewById(R.id.tittleTextMyRoute));
		publishRouteButton = ((Button) findViewById(R.id.publishRouteButtMyRoute));
		routeListView = ((BaseListView) findViewById(R.id.listView));
		myRouteButton = ((Button) findViewById(R.id.myRouteBtn));

		View joinedView = findViewById(R.id.myJoinedBtn);
		if (joinedView != null)
			joinedView.setOnClickListener(
					new PublishedRouteJoinedClickListener(this));

		View backView = findViewById(R.id.backButtMyRoute);
		if (backView != null)
			backView.setOnClickListener(
					new PublishedRouteBackClickListener(this));

		// Item taps on the route list go to the listener built with this activity.
		AdapterView localAdapterView = (AdapterView) findViewById(R.id.listView);
		if (localAdapterView != null)
			localAdapterView.setOnItemClickListener(new PublishedRouteItemClickListener(
					this));
	}

	private void injectExtras(Bundle savedInstanceState) {
	}

	@Override
	public void showRouteTab() {
		handler.post(new PublishedRouteShowTabRunnable(this));
	}

	public void superShowRouteTab() {
		super.showRouteTab();
	}
}
