/*
 * Shows one list of environment entries for the user in the shared BnbCommonModel, using a
 * PhotoListAdapter. initViews takes the model from the intent and asks HotelService for the data,
 * and the result comes back through loadCallback. The static accessors give code outside the
 * instance the helper and a way to bind commonModel.environmentList. The goto methods pass the
 * same model to the sibling pages under the key that initViews reads. This page works like
 * BnbArround, but with one list and no tabs.
 */
package com.veltelix.travel.ui.bnb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.BnbCommonModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;
import unnamed.BnbHelper;
import unnamed.EnvironmentLoadCallback;
import unnamed.HotelService;
import unnamed.LoadCallback;
import unnamed.PhotoListAdapter;

@EActivity(R.layout.bnb_environment_main_layout)
public class BnbEnvironment extends BaseActivity
{
	@ViewById
	Button specialTab;
	
	@ViewById
	RelativeLayout loadMoreView;
	
	@ViewById
	TextView timeTitle;
	
	@ViewById
	BaseListView listView;
	
	/**
	 * Replaced by the intent extra in initViews. loadData and openUserCard read
	 * commonModel.user.userID, so the model must have a user.
	 */
	public BnbCommonModel commonModel;
	
	private PhotoListAdapter adapter;
	
	private HotelService hotelLoader;
	
	private BnbHelper helper;
	

	@ViewById
	Button todayTab;
	
	@ViewById
	TextView titleText;
	
	@ViewById
	Button environmentTab;
	
	@ViewById
	Button arroundTab;
	
	@ViewById
	Button commentTab;
	
	@ViewById
	Button backButton;
	
	@ViewById
	Button addTeamButton;
	
	/**
	 * Built with this activity when the field is initialised, and passed to every loadEnvironment
	 * request.
	 */
	private LoadCallback loadCallback = new EnvironmentLoadCallback(this);
	
	/**
	 * BnbEnvironment_ calls this after binding the views. loadData runs before the title and tab
	 * styling are set; it only starts the request, and the data arrives later through
	 * loadCallback. The intent must carry the parameterCommonHotelData extra.
	 */
	@AfterViews
	void initViews()
	{
		BaseApplicationList.getInstance().addActivity(this);
		
		hotelLoader = new HotelService(this);
		helper = new BnbHelper();
		if(commonModel == null)
			commonModel = new BnbCommonModel();
		
		Bundle bundle = this.getIntent().getExtras();
		commonModel = (BnbCommonModel)bundle.getSerializable("parameterCommonHotelData");
		
		loadData();
		titleText.setText("环境一览");
		// Marks environmentTab as the current page.
		environmentTab.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		addTeamButton.setVisibility(View.VISIBLE);
		addTeamButton.setBackgroundResource(R.drawable.bnb_title_right_btn);
	}
	
	@Click
	public void gotoMain()
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterCommonHotelData", commonModel);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbMain.class));
		intent.putExtras(bundle);
		openActivity(intent);
	}
	
	@Click
	public void gotoTodayPrice()
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterCommonHotelData", commonModel);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(TodayPrice.class));
		intent.putExtras(bundle);
		openActivity(intent);
	}
	
	@Click
	public void openUserCard()
	{
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle bundle = new Bundle();
		bundle.putLong("DBW_USERCARD_UID", commonModel.user.userID);
		intent.putExtras(bundle);
		openActivity(intent);
	}
	
	@Click
	public void gotoArround()
	{
		// BnbArround reads its model from this same extra key in its own initViews.
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterCommonHotelData", commonModel);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbArround.class));
		intent.putExtras(bundle);
		openActivity(intent);
	}
	
	@Click
	public void gotoJudge()
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterCommonHotelData", commonModel);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbJudge.class));
		intent.putExtras(bundle);
		openActivity(intent);
	}
	
	@Click
	public void goBack()
	{
		closeActivity();
	}
	
	private void loadData()
	{
		// Unlike BnbArround, no list type is passed: there is one request for each initViews call.
		hotelLoader.loadEnvironment(commonModel.user.userID, loadCallback);
	}
	
	/**
	 * Builds the adapter only once. The first call that finds a non-empty environmentList creates
	 * a PhotoListAdapter and attaches it to listView. Later calls, with the adapter already set,
	 * change nothing here. A null or empty list leaves the list view as it is.
	 */
	private void bindList()
	{
		if(commonModel.environmentList != null && !commonModel.environmentList.isEmpty())
		{
			if(adapter == null || listView == null)
			{
				adapter = new PhotoListAdapter(this, commonModel.environmentList);
				listView.setAdapter(adapter);
			}
		}
	}

	// Accessors used by the load callback
	public static BnbHelper getHelper(BnbEnvironment ui)
	{
		return ui.helper;
	}

	public static void refreshList(BnbEnvironment ui)
	{
		ui.bindList();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back closes the page through closeActivity, the same as goBack, and super never sees
			// the key.
			closeActivity();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
