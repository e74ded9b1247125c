/*
 * Subclass of BnbEnvironment that binds the layout's views to the parent's fields and attaches the
 * click listeners by hand. onCreate sets the layout. Each setContentView overload then runs
 * bindViews, which looks up the fields, registers the listeners and finally calls initViews. So
 * each setContentView call starts a new environment load.
 */
package com.veltelix.travel.ui.bnb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.EnvAddTeamClick;
import unnamed.EnvArroundClick;
import unnamed.EnvBackClick;
import unnamed.EnvCommentClick;
import unnamed.EnvSpecialClick;
import unnamed.EnvTodayClick;

public final class BnbEnvironment_ extends BnbEnvironment
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// restoreState is empty and runs before super.onCreate.
		restoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bnb_environment_main_layout);
	}
	
	private void restoreState(Bundle savedInstanceState)
	{
	}
	
	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindViews();
	}
	
	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		bindViews();
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindViews();
	}
	
	/**
	 * titleText, backButton and addTeamButton come from ids with different names: textOneTextApp,
	 * backOneTextApp and addTeamOneTextApp. Listeners go to six views. environmentTab, the current
	 * page, gets none. Each listener is attached only if its view exists.
	 */
	private void bindViews()
	{
		environmentTab = ((Button)findViewById(R.id.environmentTab));
		listView = ((BaseListView)findViewById(R.id.listView));
		todayTab = ((Button)findViewById(R.id.todayTab));
		loadMoreView = ((RelativeLayout)findViewById(R.id.base_list_view_load_more_view));
		commentTab = ((Button)findViewById(R.id.commentTab));
		arroundTab = ((Button)findViewById(R.id.arroundTab));
		backButton = ((Button)findViewById(R.id.backOneTextApp));
		specialTab = ((Button)findViewById(R.id.specialTab));
		titleText = ((TextView)findViewById(R.id.textOneTextApp));
		addTeamButton = ((Button)findViewById(R.id.addTeamOneTextApp));
		timeTitle = ((TextView)findViewById(R.id.timeTitle));
		
		View tab = findViewById(R.id.backOneTextApp);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvBackClick(this));
		}
		
		tab = findViewById(R.id.arroundTab);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvArroundClick(this));
		}
		
		tab = findViewById(R.id.specialTab);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvSpecialClick(this));
		}
		
		tab = findViewById(R.id.todayTab);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvTodayClick(this));
		}
		
		tab = findViewById(R.id.commentTab);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvCommentClick(this));
		}
		
		tab = findViewById(R.id.addTeamOneTextApp);
		if(tab != null)
		{
			tab.setOnClickListener(new EnvAddTeamClick(this));
		}
		
		// Runs after every field is bound, because initViews uses titleText, environmentTab and
		// addTeamButton.
		initViews();
	}
}
