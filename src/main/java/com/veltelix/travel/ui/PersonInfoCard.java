/*
 * Shows one user's info card. loadUser reads a user id from the launching intent, registers this
 * activity in the shared activity list and asks UserService to load the card through a
 * PersonInfoCallback bound to this activity. The click handlers read userCard and userModel to
 * open a personal note, route details, a BnB page, a photo viewer or settings, or to send a friend
 * request and open chat. The back button and the back key both use finish() or goBack(), chosen by
 * the fromPersonInfo extra.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserCardModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.bnb.BnbMain;
import com.veltelix.travel.ui.photo.PersonalNote;
import com.veltelix.travel.ui.photo.PhotoShow;
import com.veltelix.travel.ui.route.RouteDetails;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.UserService;
import unnamed.FriendService;
import unnamed.LoadCallback;
import unnamed.PersonInfoCallback;
import unnamed.FriendRequestCallback;

@EActivity(R.layout.person_info_card)
public class PersonInfoCard extends BaseActivity {
	
	@ViewById
    public ImageButton iconImage;
	
	@ViewById
	public TextView nicknameText;
	
	@ViewById
    public TextView nowCityText;
	
	@ViewById
    public TextView distanceText;
    
    @ViewById
    public ImageView authIcon;
    
    @ViewById
    LinearLayout photoLayout;
    
    @ViewById
    public ImageView leftPhoto;
    
    @ViewById
    public ImageView rightPhoto;
    
    @ViewById
    public ImageView middlePhoto;
    
    @ViewById
    public TextView hotelText;
    
    @ViewById
    public LinearLayout wantDescLayout;
    
    @ViewById
    public LinearLayout wantLayout;
    
    @ViewById
    public TextView userWantDescText;
    
    @ViewById
    public TextView userWantText;
    
    @ViewById
    public LinearLayout tongxingLayout;
    
    @ViewById
    public TextView userTongxingText;
    
    @ViewById
    public LinearLayout authDescLayout;
    
    @ViewById
    public TextView authDescText;
    
    @ViewById
    public LinearLayout authUrlLayout;
    
    @ViewById
    public TextView authUrlText;
    
    @ViewById
    public LinearLayout authContactLayout;
    
    @ViewById
    public LinearLayout phoneLayout;
    
    @ViewById
    public TextView phoneText;
    
    @ViewById
    public LinearLayout emailLayout;
    
    @ViewById
    public TextView emailText;
    
    @ViewById
    public LinearLayout qqLayout;
    
    @ViewById
    public TextView qqText;
    
    @ViewById
    Button chatButton;
    
    /**
     * Public, so any code holding this activity can replace it. openPersonalNote, onAddFriendClick
     * and onIconClick read it, and until it is replaced it holds a default-constructed model.
     */
    public UserModel userModel = new UserModel();
    
    /*请求的卡片详细信息*/
    private UserCardModel userCard = new UserCardModel();
    
    /*用户ID*/
    private long userId = 0;
    
    /*为true时返回直接关闭页面*/
    private boolean fromPersonInfo = false; 

    /**
     * Built during field initialization with this activity, so it already exists when loadUser
     * passes it to UserService.loadUserCard.
     */
    private LoadCallback userCallback = new PersonInfoCallback(this);
    
    /**
     * Runs once the views are bound. If the DBW_USERCARD_UID extra is missing, getLongExtra
     * returns the default 0, so the screen leaves through goBack before any load starts.
     */
    @AfterViews
    void loadUser() {
    	BaseApplicationList.getInstance().addActivity(this);
    	userId = this.getIntent().getLongExtra("DBW_USERCARD_UID", 0);
    	
    	// Zero stands for "no id given", so a user id of 0 is never loaded.
    	if(userId == 0){
        	this.goBack();
        	return;
        }
        
        // When true, back closes only this activity with finish() instead of goBack().
        fromPersonInfo = this.getIntent().getBooleanExtra("ParamsPersonInfoFrom", false);
        
        //加载用户讯息卡
		UserService.loadUserCard(userId, userCallback);
    }
    
    /**
     * Passes the whole userModel as a Serializable under parameterUserModel. The target class is
     * looked up through ActivityClassMapper instead of being named directly.
     */
    @Click
    public void openPersonalNote(){
    	Intent intent = new Intent();
    	Bundle mBundle = new Bundle();
    	mBundle.putSerializable("parameterUserModel", userModel);
    	intent.putExtras(mBundle);
    	
		intent.setClass(this, ActivityClassMapper.getActivityClass(PersonalNote.class));
		this.openActivity(intent);
    }
    
    @Click
    public void openRouteDetails() {
    	// Reads the route id from whichever card is held at click time and sends it as the
    	// ROUTE_ID extra.
    	startActivity(new Intent(this, ActivityClassMapper.getActivityClass(RouteDetails.class)).putExtra("ROUTE_ID", userCard.tongxing.routeId));
    }
    
    /**
     * Builds a minimal UserModel from the card, with the card uid as userID and the hotel name
     * stored in account, and hands it to BnbMain under parameterFromHotelList.
     */
    @Click
    public void openBnbMain(){
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(BnbMain.class));
		Bundle bundle = new Bundle();
		UserModel mUser = new UserModel();
		mUser.userID = userCard.uid;
		mUser.account = userCard.hotel_name;
		bundle.putSerializable("parameterFromHotelList", mUser);
		intent.putExtras(bundle);
		openActivity(intent);
	}
    
    @Click
    public void onBackClick(){
    	// Keep this branch in step with the KEYCODE_BACK handling in onKeyDown; both choose
    	// finish() or goBack() the same way.
    	if (fromPersonInfo == true){
    		finish();
    	} else {
    		goBack();
    	}
    }
    
    /**
     * Sends the friend request for userModel.userID and opens chat right away. It does not wait
     * for FriendRequestCallback, so chat opens whatever the request's outcome.
     */
    @Click
    public void onAddFriendClick(){
      	FriendService service = new FriendService();
    	service.addFriend(userModel.userID, new FriendRequestCallback(this));
    	
    	ActivityClassMapper.openChat(this, userModel);
    }
    
    /**
     * Tapping one's own card opens settings. Tapping another user's card opens PhotoShow with a
     * one-photo list made from the card icon, starting at index 0 (DBW_PHOTO_SHOW_INDEX).
     */
    @Click
    public void onIconClick(){
    	// Compares the id in AppState.currentUser with the id in userModel, so both must be filled
    	// for the own-card branch to be taken.
    	if (AppState.currentUser.userID == userModel.userID){
    		Intent intent = new Intent();
    		intent.setClass(this, ActivityClassMapper.getActivityClass(SettingMain.class));
    		startActivity(intent);
    	}else{
    		Intent intent = new Intent();
    		intent.setClass(this, ActivityClassMapper.getActivityClass(PhotoShow.class));
    		PhotoModel photoModel = new PhotoModel();
    		photoModel.image = userCard.icon;
    		PhotoNoteModel model = new PhotoNoteModel();
    		List<PhotoModel> list = new ArrayList<PhotoModel>();
    		list.add(photoModel);
    		model.photoInfo = list;
    		Bundle mBundle = new Bundle();
    		mBundle.putSerializable("parameterFromPhotoNoteContent", model);
    		mBundle.putInt("DBW_PHOTO_SHOW_INDEX", 0);
    		intent.putExtras(mBundle);
    		startActivity(intent);
    	}
    }

	/**
	 * Only defers to the base class; onResume below does the same.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 加入屏蔽按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves the same way onBackClick does and then returns false, so the key is
		// reported as not consumed. Every other key goes to the base class.
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fromPersonInfo == true){
				finish();
			} else {
				goBack();
	    	}
			consumed = false;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Static accessors for the private userCard that take the activity as an argument. setUserCard
	 * replaces the card that openRouteDetails, openBnbMain and onIconClick read.
	 */
	public static UserCardModel getUserCard(PersonInfoCard card) {
		return card.userCard;
	}


	public static void setUserCard(PersonInfoCard card, UserCardModel userCard) {
		card.userCard = userCard;
	}
}
