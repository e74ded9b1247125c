/*
 * Binds TeamInviteSearch to its layout and routes its taps. onCreate sets the layout after the
 * parent onCreate, and every setContentView overload binds the views. Each view field is found by
 * a layout id whose name differs from the field's own. Click listeners go on the search, back,
 * clear and send buttons, each only if its view exists, and then init runs. initBundle is empty,
 * so this screen requests no window features.
 */
package com.veltelix.travel.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.InviteSearchBackListener;
import unnamed.InviteSearchButtonListener;
import unnamed.InviteSearchClearListener;
import unnamed.InviteSearchSendListener;

public final class TeamInviteSearch_ extends TeamInviteSearch {

	@SuppressWarnings("unused")
	private void initBundle(Bundle savedInstanceState) {
		
	}

	private void bindViews() {
		
		// The title and back button come from ids shared with a common title bar; the list comes
		// from listView.
		titleText = ((TextView) findViewById(R.id.textOneTextApp));
		clearButton = ((Button) findViewById(R.id.teamSearchClearBtn));
		backButton = ((Button) findViewById(R.id.backOneTextApp));
		userList = ((BaseListView) findViewById(R.id.listView));
		searchEdit = ((EditText) findViewById(R.id.teamSearchText));
		sendButton = ((Button) findViewById(R.id.sendButt));
		// contentText is bound to the view with id contentEdit.
		contentText = ((TextView) findViewById(R.id.contentEdit));
		
		searchButton = ((Button) findViewById(R.id.teamSearchBtn));
		selectedInfoLayout = ((LinearLayout) findViewById(R.id.selectedInfoLayout));
		
		// The search button is looked up again by id for its listener; if it is absent, no
		// listener is set.
		View teamSearchBtn = findViewById(R.id.teamSearchBtn);
		if (teamSearchBtn != null) {
			teamSearchBtn.setOnClickListener(new InviteSearchButtonListener(this));
		}
		View backOneTextApp = findViewById(R.id.backOneTextApp);
		if (backOneTextApp != null) {
			backOneTextApp.setOnClickListener(new InviteSearchBackListener(this));
		}
		View teamSearchClearBtn = findViewById(R.id.teamSearchClearBtn);
		if (teamSearchClearBtn != null) {
			teamSearchClearBtn
					.setOnClickListener(new InviteSearchClearListener(this));
		}
		View sendButt = findViewById(R.id.sendButt);
		if (sendButt != null) {
			sendButt.setOnClickListener(new InviteSearchSendListener(this));
		}
		
		// init runs last because it uses titleText and searchEdit, which are bound above.
		this.init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.initBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Setting the layout here triggers bindViews and then init.
		setContentView(R.layout.team_invite_search_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every overload binds again and reruns init.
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
