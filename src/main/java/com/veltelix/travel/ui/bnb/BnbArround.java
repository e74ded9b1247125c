/*
 * Shows one record's surrounding places in three tabs (the titles are 周边美食, 周边景点 and 周边特色),
 * loading each list through HotelService for the user held in a shared BnbCommonModel. initViews
 * reads that model from the intent, sets up the first tab and starts a load. Each tab selector
 * changes currentTab and loads again, and the result comes back through loadCallback rather than
 * as a return value. The static accessors give code outside the instance the helper and the active
 * tab, and a way to rebuild the adapter from whichever model list matches currentTab. The goto
 * methods pass the same model on to the sibling pages under one extra key.
 */
package com.veltelix.travel.ui.bnb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import unnamed.ArroundLoadCallback;
import unnamed.BnbHelper;
import unnamed.HotelService;
import unnamed.LoadCallback;
import unnamed.ShopListAdapter;

@EActivity(R.layout.bnb_arround_list_layout)
public class BnbArround extends BaseActivity
{
	@ViewById
	Button specialTab;
	
	@ViewById
	ImageView arroundIcon1;
	
	@ViewById
	LinearLayout arroundTabLayout1;
	
	@ViewById
	RelativeLayout loadMoreView;
	
	@ViewById
	TextView timeTitle;
	
	@ViewById
	BaseListView listView;
	
	/**
	 * Taken from the intent in initViews and handed on unchanged by every goto method. loadData
	 * and openUserCard read commonModel.user.userID, and bindList reads foodList, spotList and
	 * otherList, so the extra must hold a model whose user is set.
	 */
	public BnbCommonModel commonModel;
	
	private ShopListAdapter adapter;
	
	private HotelService hotelLoader;
	
	private BnbHelper helper;
	
	/**
	 * True only until the first tab switch, and no code sets it back. From then on bindList also
	 * calls notifyDataSetChanged after attaching a new adapter.
	 */
	private boolean firstLoad = true;
	

	@ViewById
	Button todayTab;
	
	@ViewById
	ImageView arroundIcon2;
	
	@ViewById
	LinearLayout arroundTabLayout2;
	
	@ViewById
	TextView titleText;
	
	@ViewById
	Button environmentTab;
	
	@ViewById
	ImageView arroundIcon3;
	
	@ViewById
	LinearLayout arroundTabLayout3;
	
	@ViewById
	Button arroundTab;
	
	@ViewById
	Button commentTab;
	
	@ViewById
	Button backButton;
	
	@ViewById
	Button addTeamButton;
	
	private int currentTab = 1;	//1=美食，2=景点，3=其他特色
	
	/**
	 * Built when the field is initialised, before any view exists, and reused for every loadData
	 * call.
	 */
	private LoadCallback loadCallback = new ArroundLoadCallback(this);
	
	/**
	 * BnbArround_ calls this at the end of bindViews, so the views are already bound. hotelLoader
	 * and commonModel must be set before loadData. The intent must carry the
	 * parameterCommonHotelData extra, and its value replaces whatever commonModel held.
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
		
		// The initial screen matches currentTab = 1: the food title, with the first tab icon and
		// arroundTab shown as selected.
		titleText.setText("周边美食");
		arroundIcon1.setImageResource(R.drawable.bnb_arround_tab_clicked);
		arroundTab.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		loadMoreView.setVisibility(View.GONE);
		addTeamButton.setVisibility(View.VISIBLE);
		addTeamButton.setBackgroundResource(R.drawable.bnb_title_right_btn);
		
		loadData();
	}
	
	@Click
	public void selectArroundTab()
	{
		// A click on the tab that is already active does nothing, so no duplicate request is sent.
		// currentTab starts at 1, so this branch runs only after another tab was chosen.
		if(currentTab != 1)
		{
			firstLoad = false;
			currentTab = 1;
			titleText.setText("周边美食");
			
			arroundIcon1.setImageResource(R.drawable.bnb_arround_tab_clicked);
			arroundIcon2.setImageResource(R.drawable.bnb_arround_tab_unclick);
			arroundIcon3.setImageResource(R.drawable.bnb_arround_tab_unclick);
			
			loadData();
		}
	}
	
	@Click
	public void selectSpotTab()
	{
		if(currentTab != 2)
		{
			firstLoad = false;
			currentTab = 2;
			titleText.setText("周边景点");
			
			arroundIcon1.setImageResource(R.drawable.bnb_arround_tab_unclick);
			arroundIcon2.setImageResource(R.drawable.bnb_arround_tab_clicked);
			arroundIcon3.setImageResource(R.drawable.bnb_arround_tab_unclick);
			
			loadData();
		}
	}
	
	@Click
	public void selectFeatureTab()
	{
		if(currentTab != 3)
		{
			firstLoad = false;
			currentTab = 3;
			titleText.setText("周边特色");
			
			arroundIcon1.setImageResource(R.drawable.bnb_arround_tab_unclick);
			arroundIcon2.setImageResource(R.drawable.bnb_arround_tab_unclick);
			arroundIcon3.setImageResource(R.drawable.bnb_arround_tab_clicked);
			
			loadData();
		}
	}
	
	@Click
	public void gotoMain()
	{
		// Uses the same key that initViews here and in BnbEnvironment reads, so the next page
		// receives the model that is already loaded.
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
	public void gotoEnvironment()
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterCommonHotelData", commonModel);
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbEnvironment.class));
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
	public void openUserCard()
	{
		// Only the user id is passed, under DBW_USERCARD_UID; the rest of the model stays here.
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle bundle = new Bundle();
		bundle.putLong("DBW_USERCARD_UID", commonModel.user.userID);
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
		// currentTab goes to HotelService as the list type, and the data arrives later through
		// loadCallback.
		hotelLoader.loadList(commonModel.user.userID, currentTab, loadCallback);
	}
	
	/**
	 * Rebuilds the list from the model list that matches currentTab. Example: with currentTab = 2
	 * and three entries in spotList, a new ShopListAdapter over spotList, tagged with tab 2,
	 * replaces the old one. If the matching list is null or empty, no adapter is set, and listView
	 * keeps the previous adapter after its clear call.
	 */
	private void bindList()
	{
		if(adapter != null)
			adapter.clear();
		
		switch(currentTab)
		{
		case 1:
			if(commonModel.foodList != null && !commonModel.foodList.isEmpty())
			{
				adapter = new ShopListAdapter(this, commonModel.foodList, currentTab);
				listView.setAdapter(adapter);
				// Skipped only while firstLoad is still true, which means before any tab switch.
				if(!firstLoad)
					adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			if(commonModel.spotList != null && !commonModel.spotList.isEmpty())
			{
				adapter = new ShopListAdapter(this, commonModel.spotList, currentTab);
				listView.setAdapter(adapter);
				if(!firstLoad)
					adapter.notifyDataSetChanged();
			}
			break;
		case 3:
			if(commonModel.otherList != null && !commonModel.otherList.isEmpty())
			{
				adapter = new ShopListAdapter(this, commonModel.otherList, currentTab);
				listView.setAdapter(adapter);
				if(!firstLoad)
					adapter.notifyDataSetChanged();
			}
			break;
		// The selectors only ever set currentTab to 1, 2 or 3, so no case reaches here.
		default:
			break;
		}
	}

	// Accessors used by the load callback
	public static BnbHelper getHelper(BnbArround ui)
	{
		return ui.helper;
	}

	public static int getCurrentTab(BnbArround ui)
	{
		return ui.currentTab;
	}

	public static void refreshList(BnbArround ui)
	{
		ui.bindList();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back closes the page through closeActivity, the same as goBack. The key is not passed
			// on to super.
			closeActivity();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
