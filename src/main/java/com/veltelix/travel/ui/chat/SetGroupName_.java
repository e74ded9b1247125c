/*
 * Subclass of SetGroupName that installs set_group_name_layout in onCreate, binds nameEdit, and
 * wires the ok, cancel and close buttons to listener objects given this activity. Each
 * setContentView overload calls the superclass and then initViews, so binding follows every layout
 * change. setupWindow is overridden to post a task to a Handler rather than resize the window at
 * once. The static callSetupWindow and the private superSetupWindow let that task run
 * SetGroupName's sizing code.
 */
package com.veltelix.travel.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lvyou.ba.R;

import unnamed.SetGroupNameCancelListener;
import unnamed.SetGroupNameCloseListener;
import unnamed.SetGroupNameOkListener;
import unnamed.SetupWindowTask;

public final class SetGroupName_ extends SetGroupName {

	/**
	 * Bound at construction to the current thread's looper; only setupWindow posts to it.
	 */
	private Handler handler = new Handler();

	private void initState(Bundle savedInstanceState) {
	}

	// called from the posted task to run the superclass implementation on the UI thread
	public static void callSetupWindow(SetGroupName_ groupName) {
		groupName.superSetupWindow();
	}

	private void initViews() {
		nameEdit = ((EditText) findViewById(R.id.nameEdit));
		View view_okButt = findViewById(R.id.okButt);
		if (view_okButt != null) {
			view_okButt.setOnClickListener(new SetGroupNameOkListener(this));
		}
		View view_cancelButt = findViewById(R.id.cancelButt);
		if (view_cancelButt != null) {
			view_cancelButt.setOnClickListener(new SetGroupNameCancelListener(this));
		}
		View view_closeButt = findViewById(R.id.closeButt);
		if (view_closeButt != null) {
			view_closeButt.setOnClickListener(new SetGroupNameCloseListener(this));
		}
	}

	@Override
	public void setupWindow() {
		// SetGroupName.onCreate calls setupWindow, so with this override the window sizing happens
		// only when the posted task runs, after the current onCreate call has returned.
		handler.post(new SetupWindowTask(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// An empty hook that runs before super.onCreate.
		initState(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_group_name_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initViews();
	}

	private void superSetupWindow() {
		// super is required here. Calling setupWindow() would reach the posting override and keep
		// posting new tasks instead of sizing the window.
		super.setupWindow();
	}
}
