/*
 * Binds DeleteMember to its layout and routes its calls. onCreate requests a window with no title,
 * calls the parent onCreate, then sets the layout. Every setContentView overload binds listView
 * and the click and item-click listeners, then runs initViews. setupWindow is overridden to post a
 * runnable to this activity's handler, and callSuperSetupWindow exposes the parent version so it
 * can be reached later.
 */
package com.veltelix.travel.ui.team;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lvyou.ba.R;

import unnamed.DeleteMemberCloseListener;
import unnamed.DeleteMemberItemClickListener;
import unnamed.DeleteMemberSetupRunnable;

public final class DeleteMember_ extends DeleteMember {
	private Handler handler = new Handler();

	@SuppressWarnings ("unused")
	private void initBundle(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content view is set, which is why
		// this runs first in onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void bindViews() {
		listView = ((ListView) findViewById(R.id.listView));
		View closeButt = findViewById(R.id.closeButt);
		if (closeButt != null) {
			closeButt.setOnClickListener(new DeleteMemberCloseListener(this));
		}
		// The same view is looked up again as an AdapterView to attach the item-click listener; if
		// it is missing, no listener is set.
		AdapterView listView = ((AdapterView)findViewById(R.id.listView));
		if (listView != null) {
			listView.setOnItemClickListener(new DeleteMemberItemClickListener(this));
		}
		// initViews runs only after listView is bound.
		this.initViews();
	}
	
	@Override
	public void setupWindow() {
		// Posting defers the window sizing and member fetch until after the current message, so
		// they run after onCreate returns.
		handler.post(new DeleteMemberSetupRunnable(this));
	}

	public void callSuperSetupWindow() {
		super.setupWindow();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.initBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_member_delete_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each call binds again and runs initViews again.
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
