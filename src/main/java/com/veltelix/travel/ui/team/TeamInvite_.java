/*
 * Binds TeamInvite to its layout and routes its taps. onCreate sets the layout after the parent
 * onCreate, and every setContentView overload binds the views. Each view field is found by a
 * layout id whose name can differ from the field's own. Listeners are attached to back, send and
 * add-team clicks and to item clicks on the category grid, each only if its view exists. Then init
 * runs the first search.
 */
package com.veltelix.travel.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.TeamInviteBackListener;
import unnamed.TeamInviteSearchClickListener;
import unnamed.TeamInviteSendListener;
import unnamed.TeamInviteWantClickListener;

public final class TeamInvite_ extends TeamInvite {

	@SuppressWarnings("unused")
	private void initBundle(Bundle savedInstanceState) {
		
	}

	private void bindViews() {
		
		sendButton = ((Button) findViewById(R.id.sendButt));
		// The category grid is bound from id wantList, and the member list from listView.
		wantGrid = ((GridView) findViewById(R.id.wantList));
		addTeamButton = ((Button) findViewById(R.id.addTeamOneTextApp));
		selectedInfoLayout = ((LinearLayout) findViewById(R.id.selectedInfoLayout));
		memberList = ((BaseListView) findViewById(R.id.listView));
		titleText = ((TextView) findViewById(R.id.textOneTextApp));
		backButton = ((Button) findViewById(R.id.backOneTextApp));
		contentText = ((TextView) findViewById(R.id.contentEdit));
		
		View backOneTextApp = findViewById(R.id.backOneTextApp);
		if (backOneTextApp != null) {
			backOneTextApp.setOnClickListener(new TeamInviteBackListener(this));
		}
		View sendButt = findViewById(R.id.sendButt);
		if (sendButt != null) {
			sendButt.setOnClickListener(new TeamInviteSendListener(this));
		}
		// The add-team button opens the user search screen.
		View addTeamOneTextApp = findViewById(R.id.addTeamOneTextApp);
		if (addTeamOneTextApp != null) {
			addTeamOneTextApp.setOnClickListener(new TeamInviteSearchClickListener(this));
		}
		// Grid item clicks are routed through TeamInviteWantClickListener; no listener is set if
		// the grid is missing.
		AdapterView wantList = ((AdapterView)findViewById(R.id.wantList));
		if (wantList != null) {
			wantList.setOnItemClickListener(new TeamInviteWantClickListener(this));
		}
		// init runs last because it uses wantGrid, titleText and addTeamButton, which are bound
		// above.
		this.init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.initBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_invite_member_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every overload binds again and reruns init, including its first search.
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
