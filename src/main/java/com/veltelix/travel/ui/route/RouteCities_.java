/*
 * Subclass that finds views by layout ID after every setContentView call and attaches listeners to
 * them. The four sort buttons map listTypeBtn1 to time, listTypeBtn2 to city, listTypeBtn3 to sex
 * and listTypeBtn4 to position. The back button and list item taps are wired in the same way.
 * bindViews then calls initData, so the intent is read and the first load starts only once the
 * views exist.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.RouteCitiesBackClickListener;
import unnamed.RouteCitiesItemClickListener;
import unnamed.RouteCitiesSortCityClickListener;
import unnamed.RouteCitiesSortPositionClickListener;
import unnamed.RouteCitiesSortSexClickListener;
import unnamed.RouteCitiesSortTimeClickListener;

public final class RouteCities_ extends RouteCities {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		injectExtras(savedInstanceState);
		// The base onCreate does no loading here. The data load starts from setContentView on the
		// next line, through bindViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_cities_list_layout);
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

	private void bindViews() {
		cityListView = ((BaseListView) findViewById(R.id.listView));
		// The button IDs are not assigned in field order. Check this mapping against the click
		// listeners below when changing the layout.
		sortPositionButton = ((Button) findViewById(R.id.listTypeBtn4));
		sortCityButton = ((Button) findViewById(R.id.listTypeBtn2));
		sortSexButton = ((Button) findViewById(R.id.listTypeBtn3));
		backButton = ((Button) findViewById(R.id.backOneTextApp));
		titleText = ((TextView) findViewById(R.id.textOneTextApp));
		sortTimeButton = ((Button) findViewById(R.id.listTypeBtn1));

		View cityView = findViewById(R.id.listTypeBtn2);
		if (cityView != null)
			cityView.setOnClickListener(
					new RouteCitiesSortCityClickListener(this));

		View timeView = findViewById(R.id.listTypeBtn1);
		if (timeView != null)
			timeView.setOnClickListener(
					new RouteCitiesSortTimeClickListener(this));

		View sexView = findViewById(R.id.listTypeBtn3);
		if (sexView != null)
			sexView.setOnClickListener(
					new RouteCitiesSortSexClickListener(this));

		View positionView = findViewById(R.id.listTypeBtn4);
		if (positionView != null)
			positionView.setOnClickListener(
					new RouteCitiesSortPositionClickListener(this));

		View backView = findViewById(R.id.backOneTextApp);
		if (backView != null)
			backView.setOnClickListener(
					new RouteCitiesBackClickListener(this));

		AdapterView localAdapterView = (AdapterView) findViewById(R.id.listView);
		if (localAdapterView != null)
			localAdapterView
					.setOnItemClickListener(new RouteCitiesItemClickListener(this));

		// Runs after every field is bound. Each setContentView call repeats it, which registers
		// the activity again and issues a new page-1 load.
		initData();
	}

	private void injectExtras(Bundle savedInstanceState) {
	}
}
