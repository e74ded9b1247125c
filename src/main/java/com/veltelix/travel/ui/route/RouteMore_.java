/*
 * Fills in RouteMore's views and handlers once a layout is set. onCreate calls the superclass and
 * then sets the route-more layout. Every setContentView overload then looks up each view by id,
 * attaches click listeners to the search button, back button and time view and an item listener to
 * the list, and finally calls init. Because init is reached through setContentView, it runs again,
 * and reloads the first page, each time a content view is set.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.RouteMoreSearchClickListener;
import unnamed.RouteMoreBackClickListener;
import unnamed.RouteMoreTimeClickListener;
import unnamed.RouteMoreItemClickListener;

public final class RouteMore_ extends RouteMore {

	@Override
	public void onCreate(Bundle savedInstanceState){
		// initExtras has an empty body, so saved state adds nothing before the superclass runs.
		initExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_more_main_layout);
	}

	@Override
	public void setContentView(int layoutResID){
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view){
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params){
		super.setContentView(view, params);
		bindViews();
	}

	/**
	 * Must run after a content view exists, since findViewById finds nothing before that. A view
	 * that is not found simply keeps no listener.
	 */
	private void bindViews(){
		fromCityInput = ((EditText) findViewById(R.id.searchFromText));
		targetCityInput = ((EditText) findViewById(R.id.searchTargetText));
		backButton = ((Button) findViewById(R.id.backOneTextApp));
		addTeamButton = ((Button) findViewById(R.id.addTeamOneTextApp));
		timeView = ((TextView) findViewById(R.id.searchTime));
		routeList = ((BaseListView) findViewById(R.id.listView));
		searchButton = ((Button) findViewById(R.id.searchBtn));
		titleText = ((TextView) findViewById(R.id.textOneTextApp));
		{
			View view = findViewById(R.id.searchBtn);
			if (view != null){
				view.setOnClickListener(new RouteMoreSearchClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.backOneTextApp);
			if (view != null){
				view.setOnClickListener(new RouteMoreBackClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.searchTime);
			if (view != null){
				view.setOnClickListener(new RouteMoreTimeClickListener(this));
			}
		}
		{
			AdapterView view = (AdapterView) findViewById(R.id.listView);
			if (view != null){
				view.setOnItemClickListener(new RouteMoreItemClickListener(this));
			}
		}
		// Called last so init sees the title view and the list already assigned.
		init();
	}

	private void initExtras(Bundle bundle){
	}
}
