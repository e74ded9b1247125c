/*
 * Subclass of InviteMember that binds the invite-member layout's views into the inherited fields
 * and wires four buttons to listener objects, each of which receives this activity. Every
 * setContentView overload calls the superclass first and then initViews, so the fields are filled
 * only after a layout is set. onCreate triggers that by installing invite_member_layout after
 * super.onCreate. loadData and refreshList do not do their work at once: they post a task to a
 * Handler, and the static call* helpers with the private super* methods let that task reach the
 * InviteMember implementations this class overrides.
 */
package com.veltelix.travel.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.InviteMemberAddListener;
import unnamed.InviteMemberBackListener;
import unnamed.InviteMemberOkListener;
import unnamed.InviteMemberSearchListener;
import unnamed.LoadDataTask;
import unnamed.RefreshListTask;

public final class InviteMember_ extends InviteMember {

	/**
	 * Created during instance construction with the no-argument constructor, so it posts to the
	 * looper of the thread that builds the activity. Posted tasks run later, not inside the
	 * caller's stack frame.
	 */
	private Handler handler = new Handler();

	/**
	 * Empty. It runs before super.onCreate, so any restoration added here would happen before the
	 * superclass sees the bundle.
	 */
	private void initState(Bundle savedInstanceState) {
	}

	// called from the posted task to run the superclass implementation on the UI thread
	public static void callLoadData(InviteMember_ member) {
		member.superLoadData();
	}

	/**
	 * Static entry point that lets an outside task reach the private superRefreshList. That method
	 * runs InviteMember's own refreshList, not this class's posting override.
	 */
	public static void callRefreshList(InviteMember_ member, int index) {
		member.superRefreshList(index);
	}

	private void initViews() {
		mDownLayout = ((LinearLayout) findViewById(R.id.downLayout));
		mListView = ((BaseListView) findViewById(R.id.listView));
		mTopLayout = ((LinearLayout) findViewById(R.id.topLayout));
		mDownText = ((TextView) findViewById(R.id.downText));
		mTopProSpinner = ((Spinner) findViewById(R.id.topProSpinner));
		mDownCitySpinner = ((Spinner) findViewById(R.id.downCitySpinner));
		mNameEdit = ((EditText) findViewById(R.id.nameEdit));
		mDownProSpinner = ((Spinner) findViewById(R.id.downProSpinner));
		mTitleText = ((TextView) findViewById(R.id.textOneTextApp));
		mTopCitySpinner = ((Spinner) findViewById(R.id.topCitySpinner));
		View view_backOneTextApp = findViewById(R.id.backOneTextApp);
		// Each clickable view is optional: a layout without this id gets no listener instead of
		// throwing a NullPointerException.
		if (view_backOneTextApp != null) {
			view_backOneTextApp.setOnClickListener(new InviteMemberBackListener(this));
		}
		View view_searchButt = findViewById(R.id.searchButt);
		if (view_searchButt != null) {
			view_searchButt.setOnClickListener(new InviteMemberSearchListener(this));
		}
		View view_downOkButt = findViewById(R.id.downOkButt);
		if (view_downOkButt != null) {
			view_downOkButt.setOnClickListener(new InviteMemberOkListener(this));
		}
		View view_addButt = findViewById(R.id.addButt);
		if (view_addButt != null) {
			view_addButt.setOnClickListener(new InviteMemberAddListener(this));
		}
	}

	@Override
	public void refreshList(int index) {
		// Posting defers the refresh until the looper handles the message. Calling refreshList
		// twice before then queues two independent refreshes, each with its own index.
		handler.post(new RefreshListTask(this, index));
	}

	@Override
	public void loadData() {
		handler.post(new LoadDataTask(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initState(savedInstanceState);
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate, and the overridden setContentView then fills the
		// view fields, so those fields are still null while the superclass onCreate runs.
		setContentView(R.layout.invite_member_layout);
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

	private void superLoadData() {
		// Uses super explicitly. Calling loadData() here would hit this class's override and post
		// another task instead of doing the work.
		super.loadData();
	}

	private void superRefreshList(int index) {
		super.refreshList(index);
	}
}
