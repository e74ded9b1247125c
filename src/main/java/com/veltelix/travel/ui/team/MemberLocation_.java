/*
 * Binds MemberLocation to its layout and routes its calls. onCreate requests a window with no
 * title, then sets the layout. Every setContentView overload binds listView, attaches the close
 * and item-click listeners and calls setupWindow directly. loadTeamInfo is overridden to post a
 * runnable, and callSuperLoadTeamInfo exposes the parent version for it. This makes the window
 * setup run at once while the member fetch and registration are deferred.
 */
package com.veltelix.travel.ui.team;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lvyou.ba.R;

import unnamed.MemberLocationCloseListener;
import unnamed.MemberLocationItemClickListener;
import unnamed.MemberLocationLoadRunnable;

public final class MemberLocation_ extends MemberLocation {
	private Handler handler = new Handler();

	@SuppressWarnings ("unused")
	private void initBundle(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void bindViews() {
		listView = ((ListView) findViewById(R.id.listView));
		View closeButt = findViewById(R.id.closeButt);
		if (closeButt != null) {
			closeButt.setOnClickListener(new MemberLocationCloseListener(this));
		}
		// The list is looked up again as an AdapterView for the item-click listener, which is
		// skipped if the view is absent.
		AdapterView listView = ((AdapterView)findViewById(R.id.listView));
		if (listView != null) {
			listView.setOnItemClickListener(new MemberLocationItemClickListener(this));
		}
		// setupWindow is called directly here, not deferred, so teamId and the services are set
		// before loadTeamInfo is posted.
		this.setupWindow();
	}
	
	@Override
	public void loadTeamInfo() {
	
		// Posting defers the fetch and registration until the current message has finished.
		handler.post(new MemberLocationLoadRunnable(this));
	}

	public void callSuperLoadTeamInfo() {
		super.loadTeamInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.initBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_member_location_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each call rebinds the views and runs setupWindow again.
		this.bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.bindViews();
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.bindViews();
	}
}
