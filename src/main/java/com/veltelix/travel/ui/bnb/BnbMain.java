/*
 * Shows the special-price room list for one hotel user and opens the other tab screens. setUp
 * merges the intent extras into commonModel in the same way BnbJudge does, puts the current time
 * in the title and requests the price list. The list is drawn from commonModel.specialList by
 * bindSpecialList, which outside code reaches through showSpecialList. The screen has no
 * load-more, and the back key leads to the hotel list instead of closing the screen.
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
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;
import unnamed.BnbHelper;
import unnamed.DateUtils;
import unnamed.HotelService;
import unnamed.LoadCallback;
import unnamed.MainItemCallback;
import unnamed.MainLoadCallback;
import unnamed.AdapterCallback;
import unnamed.RoomListAdapter;
import unnamed.StringUtils;

@EActivity(R.layout.bnb_main_layout)
public class BnbMain extends BaseActivity{

    @ViewById RelativeLayout loadMoreView;
    @ViewById BaseListView listView;
    @ViewById TextView timeTitle;
    @ViewById Button specialTab;
    @ViewById Button commentTab;
    @ViewById Button arroundTab;
    @ViewById Button todayTab;
    @ViewById TextView accountText;
    @ViewById Button environmentTab;
    @ViewById Button rightTitleButton;
    @ViewById Button backOneTextApp;

    /**
     * Passed to every tab screen opened from here under parameterCommonHotelData; the specialList
     * inside it is what the adapter shows.
     */
    public BnbCommonModel commonModel;

    private RoomListAdapter adapter;
    private HotelService service;
    private BnbHelper helper;

    /**
     * Both callbacks are built at field initialisation with this activity; itemCallback is handed
     * to the adapter for its rows.
     */
    private LoadCallback loadCallback = new MainLoadCallback(this);

    private AdapterCallback itemCallback = new MainItemCallback(this);

    // Static accessors to the private state
    public static BnbHelper getHelper(BnbMain main) {
        return main.helper;
    }

    public static void showSpecialList(BnbMain main) {
        main.bindSpecialList();
    }

    /**
     * Reads commonModel.specialList instead of taking a list, so the model must be filled before
     * showSpecialList is called. A null or empty list leaves the screen as it is, and once an
     * adapter exists, later calls change nothing.
     */
    private void bindSpecialList(){
        if(commonModel.specialList!=null&&!commonModel.specialList.isEmpty()){
            if(adapter!=null&&listView!=null){
            }else{
                adapter = new RoomListAdapter(commonModel.specialList,this,itemCallback);//初始化adapter
                listView.setAdapter(adapter);
            }
        }
    }

    private void loadSpecialList(){
        // Always sends the user's ID with the fixed value 1, with loadCallback as the receiver.
        service.loadHotelPrices(commonModel.user.userID, 1, loadCallback);
    }

    @AfterViews
    void setUp(){
        BaseApplicationList.getInstance().addActivity(this);
        service = new HotelService(this);
        helper = new BnbHelper();
        if(commonModel == null){
            commonModel = new BnbCommonModel();
        }
        BnbCommonModel bnbTypeHotelData = new BnbCommonModel();
        // Same precondition as in BnbJudge: the intent must carry extras, or getExtras() returns
        // null.
        bnbTypeHotelData = (BnbCommonModel) getIntent().getExtras().getSerializable("parameterCommonHotelData");
        if(bnbTypeHotelData != null ){
            commonModel = bnbTypeHotelData;
        }
        UserModel mUser = new UserModel();
        mUser = (UserModel) getIntent().getExtras().getSerializable("parameterFromHotelList");
        // Applied after the hotel data, so this user replaces the one inside that data.
        if(mUser != null){
            commonModel.user = mUser;
        }
        if(StringUtils.isNotEmpty(commonModel.user.account)){
            accountText.setText(commonModel.user.account);
        }else if(bnbTypeHotelData != null && StringUtils.isNotEmpty(bnbTypeHotelData.user.account)){
            accountText.setText(bnbTypeHotelData.user.account);
        }


        // The title shows the time at which the screen was set up.
        timeTitle.setText(DateUtils.format(System.currentTimeMillis(),"yyyy年MM月dd日 HH:mm"));

        loadSpecialList();

        specialTab.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
        // This screen has no load-more, so the list's load-more row is hidden.
        loadMoreView.setVisibility(View.GONE);

        rightTitleButton.setVisibility(View.VISIBLE);
        rightTitleButton.setBackgroundResource(R.drawable.bnb_title_right_btn);
    }

    @Click
    public void openTodayPrice(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(TodayPrice.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openEnvironment(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbEnvironment.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openArround(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbArround.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openJudge(){
        Bundle b = new Bundle();
        // BnbJudge reads the model from this key in its setUp, so it keeps the same hotel and
        // user.
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbJudge.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openHotelList(){
        // Calls startActivity directly with no extras, unlike the other tabs, which pass the hotel
        // data through openActivity.
        startActivity(new Intent(this, ActivityClassMapper.getActivityClass(HotelList.class)));
    }

    @Click
    public void openUserCard(){
        Intent intent = new Intent();
        intent.setClass(this,ActivityClassMapper.getActivityClass(PersonInfoCard.class));
        Bundle b = new Bundle();
        // The user card receives only the numeric user ID.
        b.putLong("DBW_USERCARD_UID", commonModel.user.userID);
        intent.putExtras(b);
        openActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = true;
        // Back opens the hotel list instead of closing this screen, and reports false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, ActivityClassMapper.getActivityClass(HotelList.class)));
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
