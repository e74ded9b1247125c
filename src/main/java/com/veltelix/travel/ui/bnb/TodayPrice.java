/*
 * Hotel tab that lists today's special rooms, using the shared hotel layout. It reads a
 * BnbCommonModel from the parameterCommonHotelData extra, shows the hotel name and the current
 * time, and asks HotelService.loadHotelPrices for prices, passing TodayPriceLoadCallback. The
 * main, environment, around and comments buttons each open a sibling screen with the same model,
 * and the card button opens the owner's profile by user id. Static helpers let callback classes
 * reach the helper and build the list adapter from commonModel.todayList.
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
import unnamed.AdapterCallback;
import unnamed.BnbHelper;
import unnamed.DateUtils;
import unnamed.HotelService;
import unnamed.LoadCallback;
import unnamed.RoomListAdapter;
import unnamed.TodayPriceAdapterCallback;
import unnamed.TodayPriceLoadCallback;

@EActivity(R.layout.bnb_main_layout)
public class TodayPrice extends BaseActivity {

	@ViewById
	TextView hotelNameText;// 酒店的名字

	@ViewById
	TextView dateText;// 当前时间的显示

	@ViewById
	Button todayButton;// 今日特价的按钮

	@ViewById
	Button mainButton;// 主里面的按钮

	@ViewById
	Button arroundButton;// 周边按钮

	@ViewById
	Button environmentButton;// 环境按钮

	@ViewById
	Button judgeButton;// 评论的按钮

	@ViewById
	BaseListView listView;// 显示今日特价列表的控件

	@ViewById
	RelativeLayout loadingLayout;// 加载页面的布局

	@ViewById
	Button userCardButton;// 显示他人资料的按钮

	@ViewById
	Button backButton;// 返回按钮

	public BnbCommonModel commonModel;

	private RoomListAdapter priceAdapter; 

	private HotelService priceLoader;

	private BnbHelper helper;

	@AfterViews
	void initViews() {
		BaseApplicationList.getInstance().addActivity(this);

		priceLoader = new HotelService(this);

		helper = new BnbHelper();

		// The model created here is replaced by the extra below, so after this method commonModel
		// is whatever the bundle held.
		if (commonModel == null) {
			commonModel = new BnbCommonModel();
		}
		Intent mIntent = getIntent(); // 获取已有的intent对象

		Bundle mBundle = mIntent.getExtras(); // 获取Bundle对象

		// Expects extras and a model whose user is set; the title and every later request use
		// user.account and user.userID.
		commonModel = (BnbCommonModel) mBundle
				.getSerializable("parameterCommonHotelData");// 获取Bundle中的参数
		hotelNameText.setText(commonModel.user.account);
		// Shows the time when the screen opens; it is not updated afterwards.
		dateText.setText(DateUtils.format(System.currentTimeMillis(),
				"yyyy年MM月dd日 HH:mm"));

		// The list stays empty until bindAdapter runs with a non-empty todayList.
		loadPrices();

		// 将今日特价设置成选中的按钮背景
		todayButton
				.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		loadingLayout.setVisibility(View.GONE);
		userCardButton.setVisibility(View.VISIBLE);
		userCardButton.setBackgroundResource(R.drawable.bnb_title_right_btn);
	}

	// 主按钮的单击事件，进入客栈主页面
	@Click
	public void onMainClick() {
		// The four tab handlers all pass commonModel under parameterCommonHotelData, the same key
		// initViews reads.
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("parameterCommonHotelData", commonModel);
		openActivity(new Intent(TodayPrice.this,
				ActivityClassMapper.getActivityClass(BnbMain.class))
				.putExtras(mBundle));
	}

	// 环境按钮的单击事件，进入客栈环境界面
	@Click
	public void onEnvironmentClick() {
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("parameterCommonHotelData", commonModel);
		openActivity(new Intent(TodayPrice.this,
				ActivityClassMapper.getActivityClass(BnbEnvironment.class))
				.putExtras(mBundle));
	}

	// 周边按钮的单击事件，进入客栈周边界面
	@Click
	public void onArroundClick() {
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("parameterCommonHotelData", commonModel);
		openActivity(new Intent(TodayPrice.this,
				ActivityClassMapper.getActivityClass(BnbArround.class))
				.putExtras(mBundle));
	}

	// 评论按钮的单击事件，进入评论界面
	@Click
	public void onJudgeClick() {
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("parameterCommonHotelData", commonModel);
		openActivity(new Intent(TodayPrice.this,
				ActivityClassMapper.getActivityClass(BnbJudge.class))
				.putExtras(mBundle));
	}

	// 显示他人资料的按钮
	@Click
	public void onUserCardClick() {
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle bundle = new Bundle();
		// Passes the owner's userID as a long under DBW_USERCARD_UID.
		bundle.putLong("DBW_USERCARD_UID", commonModel.user.userID); // 此
																// Activity中已经有用户信息
		intent.putExtras(bundle);
		openActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 返回按钮单击事件
	@Click
	public void onBackClick() {
		goBack();
	}
	
	private void bindAdapter() {
		// The adapter is built once, on the first non-empty todayList; later calls while it exists
		// do nothing.
		if (commonModel.todayList != null && !commonModel.todayList.isEmpty()) {
			if (priceAdapter == null || listView == null) {
				priceAdapter = new RoomListAdapter(commonModel.todayList, this,
						adapterCallback);
				listView.setAdapter(priceAdapter);
			}
		}
    }

    /**
     * Static entry point so callback classes can trigger bindAdapter.
     */
    public static void refreshAdapter(TodayPrice todayPrice) {
		todayPrice.bindAdapter();
    }

	private void loadPrices() {
		// Asks for prices with the owner's userID and 2; the result goes to priceCallback.
		priceLoader.loadHotelPrices(commonModel.user.userID, 2, priceCallback);
	}

	/**
	 * Field initializers run at construction, before initViews, so both callbacks exist when
	 * loadPrices fires.
	 */
	private LoadCallback priceCallback = new TodayPriceLoadCallback(this);
	
    /**
     * Handed to RoomListAdapter when bindAdapter creates it.
     */
    private AdapterCallback adapterCallback = new TodayPriceAdapterCallback(this);

	/**
	 * Lets callback classes reach this screen's private helper.
	 */
	public static BnbHelper getHelper(TodayPrice todayPrice) {
		return todayPrice.helper;
	}

}
