/*
 * Backs the app's "more" screen. Most click handlers start another screen whose class comes from
 * ActivityClassMapper, while the hotel entry loads the user's account first, feedback opens the
 * feedback SDK, and verification requires a bound phone number. Logout and a second back press
 * both end the app through BaseApplication.exitApp. AppMore_ fills the view fields, attaches the
 * click listeners and calls setupViews after binding, and several handlers read the signed-in user
 * from AppState.currentUser.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.auth.UserAuth;
import com.veltelix.travel.ui.team.TeamList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.umeng.fb.UMFeedbackService;
import com.umeng.fb.util.FeedBackListener;

import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.UserStore;
import unnamed.HotelService;
import unnamed.MyHotelOpenCallback;
import unnamed.StringUtils;
import unnamed.UserCache;
import unnamed.TxWeiboService;
import unnamed.AppMoreFeedBackListener;

@EActivity(com.lvyou.ba.R.layout.app_more_main_layout)
public class AppMore extends BaseActivity {
	@ViewById
	LinearLayout settingLayout;
	@ViewById
	LinearLayout teamLayout;
	@ViewById
	LinearLayout travelbookLayout;
	@ViewById
	LinearLayout hotelLayout;
	@ViewById
	LinearLayout inviteLayout;
	@ViewById
	LinearLayout friendListLayout;
	@ViewById
	TextView titleText;
	@ViewById
	Button backButton;
	@ViewById
	LinearLayout reportLayout;
	@ViewById
	LinearLayout aboutUsLayout;
	@ViewById
	Button exitButton;
	/**
	 * Set by the first back press; once it is true, the next back press exits the app instead of
	 * showing the hint again.
	 */
	private boolean exitPending = false;

	/**
	 * Registers this activity in the shared activity list and hides the back button, since the
	 * back key is handled in onKeyDown. AppMore_ calls this only after binding, so backButton is
	 * already set.
	 */
	@AfterViews
	void setupViews() {
		BaseApplicationList.getInstance().addActivity(this);
		backButton.setVisibility(View.INVISIBLE);
	}

	@Click
	public void openInviteContacts() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(InviteContacts.class));
		startActivity(intent);	
	}
	@Click
	public void openTeamList() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(TeamList.class));
		startActivity(intent);	
	}

	@Click
	public void openHotelList() {
		// Opens no screen itself: it loads the current user's hotel account and leaves the next
		// step to MyHotelOpenCallback.
		new HotelService(this).loadAccount(AppState.currentUser.userID, new MyHotelOpenCallback(this));
	}
	@Click
	public void openContacts() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(ContactsMain.class));
		startActivity(intent);
	}
	@Click
	public void openSettings() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(SettingMain.class));
		startActivityForResult(intent, 8);
	}

	FeedBackListener feedBackListener = new AppMoreFeedBackListener(this);;

	@Click
	public void openFeedback() {
		UMFeedbackService.openUmengFeedbackSDK(this);
		// The listener is registered after the feedback screen is opened, and it is the same
		// instance each time, created along with this activity.
		UMFeedbackService.setFeedBackListener(feedBackListener);
	}

	@Click
	public void openAboutUs() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(SettingAboutUs.class));
		startActivity(intent);
	}
	/**
	 * 进入实名认证页面
	 */
	@Click
	public void openAuth() {
		// Verification needs a bound phone number; an empty one only shows a hint to bind it in
		// user settings.
		if (StringUtils.isNotEmpty(AppState.currentUser.phoneNum)) {
			Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(UserAuth.class));
			startActivity(intent);
		}
		else {
			Toast.makeText(this, "请先到用户设置里绑定手机号才能申请认证。", Toast.LENGTH_SHORT).show();
		}
	}

	@Click
	public void logout() {
		// Clears the weibo session and the cache for the current user ID before that ID is reset
		// to 0 below. Only email and account are copied into a new model and saved, so the stored
		// user keeps just those two fields.
		TxWeiboService.cancel(getApplicationContext());
		UserCache.clear(AppState.currentUser.userID);
		BaseApplication application = (BaseApplication) getApplication();
		UserModel savedUser = new UserModel();
		savedUser.email = AppState.currentUser.email;
		savedUser.account = AppState.currentUser.account;
		UserStore.save(this, savedUser);
		application.setUserId(0L);
		application.exitApp();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitPending == true) {
				((BaseApplication) getApplication()).exitApp();
				return false;
			}
			Toast.makeText(this, "再次点击将会退出程序。", Toast.LENGTH_SHORT).show();
			exitPending = true;
			return true;
		}	
		return super.onKeyDown(keyCode, event);
	}

}
