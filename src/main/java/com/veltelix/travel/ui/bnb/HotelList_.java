/*
 * Subclass of HotelList that looks up each view by id, attaches the click listeners and then calls
 * init. onCreate sets the layout, and every setContentView overload runs bindViews after the
 * parent call, so the fields are filled and init runs each time content is set. Each listener is
 * given this activity instance.
 */
package com.veltelix.travel.ui.bnb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.HotelListBackClickListener;
import unnamed.HotelListItemClickListener;
import unnamed.HotelListLowestClickListener;
import unnamed.HotelListNearClickListener;
import unnamed.HotelListTodayClickListener;

/**
 * 为 HotelList 绑定控件和事件监听的子类.
 */
public final class HotelList_
		extends HotelList {

	public HotelList_() {
	}

	private void restoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		restoreState(savedInstanceState);

		super.onCreate(savedInstanceState);
		// Setting the layout here triggers bindViews through the overridden setContentView, and
		// that ends in init.
		setContentView(R.layout.bnb_hotel_list_layout);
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
		// Field names differ from the ids: backButton is backOneTextApp, titleText is
		// textOneTextApp, and the filter buttons are lowestBtn, todayBtn and nearBtn.
		listView = ((BaseListView) (findViewById(R.id.listView)));
		backButton = ((Button) (findViewById(R.id.backOneTextApp)));
		titleText = ((TextView) (findViewById(R.id.textOneTextApp)));
		lowestButton = ((Button) (findViewById(R.id.lowestBtn)));
		todayButton = ((Button) (findViewById(R.id.todayBtn)));
		nearButton = ((Button) (findViewById(R.id.nearBtn)));
		loadMoreView = ((RelativeLayout) (findViewById(R.id.base_list_view_load_more_view)));
		{
			// Each listener is attached only when the id exists in the layout; a missing view is
			// skipped silently.
			View view = findViewById(R.id.nearBtn);
			if (view != null) {
				view.setOnClickListener(new HotelListNearClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.lowestBtn);
			if (view != null) {
				view.setOnClickListener(new HotelListLowestClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.backOneTextApp);
			if (view != null) {
				view.setOnClickListener(new HotelListBackClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.todayBtn);
			if (view != null) {
				view.setOnClickListener(new HotelListTodayClickListener(this));
			}
		}
		{
			// Row taps are bound on the list through its AdapterView type.
			AdapterView v = ((AdapterView) findViewById(R.id.listView));
			if (v != null) {
				v.setOnItemClickListener(new HotelListItemClickListener(this));
			}
		}
		// init comes last because it uses todayButton and titleText and loads the first page.
		init();
	}

}
