/*
 * Subclass of BnbArround that binds the layout's views to the parent's fields with findViewById
 * and attaches the click listeners by hand. onCreate sets the layout. Each setContentView overload
 * calls bindViews once the view tree exists, and bindViews fills the fields, attaches the
 * listeners and then calls initViews. So initViews, and the data load it starts, runs once for
 * every setContentView call.
 */
package com.veltelix.travel.ui.bnb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.ArroundAddTeamClick;
import unnamed.ArroundEnvironmentClick;
import unnamed.ArroundBackClick;
import unnamed.ArroundCommentClick;
import unnamed.ArroundSpecialClick;
import unnamed.ArroundTabLayout1Click;
import unnamed.ArroundTabLayout2Click;
import unnamed.ArroundTabLayout3Click;
import unnamed.ArroundTodayClick;

public final class BnbArround_ extends BnbArround
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// restoreState is empty. It runs before super.onCreate and restores nothing.
		restoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
		// This call leads to bindViews and so to initViews and the first load.
		setContentView(R.layout.bnb_arround_list_layout);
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
	 * Some field names differ from their view ids: arroundIcon1 to 3 come from arroundBtn1 to 3,
	 * titleText from textOneTextApp, backButton from backOneTextApp, addTeamButton from
	 * addTeamOneTextApp and loadMoreView from base_list_view_load_more_view. These casts do not
	 * check for null, and initViews uses titleText, the icons, arroundTab, loadMoreView and
	 * addTeamButton, so the layout must contain all of those ids.
	 */
	private void bindViews()
	{
		arroundIcon1 = ((ImageView)findViewById(R.id.arroundBtn1));
		arroundTabLayout3 = ((LinearLayout)findViewById(R.id.arroundTabLayout3));
		arroundTabLayout2 = ((LinearLayout)findViewById(R.id.arroundTabLayout2));
		todayTab = ((Button)findViewById(R.id.todayTab));
		commentTab = ((Button)findViewById(R.id.commentTab));
		titleText = ((TextView)findViewById(R.id.textOneTextApp));
		arroundIcon2 = ((ImageView)findViewById(R.id.arroundBtn2));
		arroundTabLayout1 = ((LinearLayout)findViewById(R.id.arroundTabLayout1));
		environmentTab = ((Button)findViewById(R.id.environmentTab));
		loadMoreView = ((RelativeLayout)findViewById(R.id.base_list_view_load_more_view));
		arroundIcon3 = ((ImageView)findViewById(R.id.arroundBtn3));
		specialTab = ((Button)findViewById(R.id.specialTab));
		listView = ((BaseListView)findViewById(R.id.listView));
		timeTitle = ((TextView)findViewById(R.id.timeTitle));
		arroundTab = ((Button)findViewById(R.id.arroundTab));
		backButton = ((Button)findViewById(R.id.backOneTextApp));
		addTeamButton = ((Button)findViewById(R.id.addTeamOneTextApp));
		
		// This local hides the field but points to the same view. A listener is attached only when
		// the view exists in the layout.
		View addTeamButton = findViewById(R.id.addTeamOneTextApp);
		if(addTeamButton != null)
		{
			addTeamButton.setOnClickListener(new ArroundAddTeamClick(this));
		}
		
		// The three tab layouts get listeners here. The arroundTab button gets none in this
		// method.
		View tab = findViewById(R.id.arroundTabLayout1);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundTabLayout1Click(this));
		}
		
		tab = findViewById(R.id.specialTab);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundSpecialClick(this));
		}
		
		tab = findViewById(R.id.environmentTab);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundEnvironmentClick(this));
		}
		
		tab = findViewById(R.id.commentTab);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundCommentClick(this));
		}
		
		tab = findViewById(R.id.todayTab);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundTodayClick(this));
		}
		
		tab = findViewById(R.id.backOneTextApp);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundBackClick(this));
		}
		
		tab = findViewById(R.id.arroundTabLayout2);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundTabLayout2Click(this));
		}
		
		tab = findViewById(R.id.arroundTabLayout3);
		if(tab != null)
		{
			tab.setOnClickListener(new ArroundTabLayout3Click(this));
		}
		
		// Runs last, once every field and listener is in place.
		initViews();
	}
}
