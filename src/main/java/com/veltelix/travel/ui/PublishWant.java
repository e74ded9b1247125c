/*
 * Lets the user pick one of twelve wants and publish it with a description and the current
 * location. init sets up the title bar, creates an empty WantModel and preselects the want code
 * already stored on AppState.currentUser. Each selectWantN sets wantCode and highlights only its
 * own button. onPublishClick requires a nonzero wantCode, fills the model, sends it through
 * WantService with a WantCallback, and also posts a message built from the model through
 * TxWeiboService.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.WantModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.AppState;
import unnamed.TxWeiboService;
import unnamed.WantService;
import unnamed.InviteMessageBuilder;
import unnamed.NearbyUserParser;
import unnamed.LoadCallback;
import unnamed.WantCallback;

@EActivity(R.layout.publish_want_new_layout)
public class PublishWant extends Activity {
	/**
	 * 0 means nothing is chosen. Codes 1 to 12 match wantButton1 to wantButton12 and selectWant1
	 * to selectWant12.
	 */
	private int wantCode;
	
	@ViewById
	TextView titleText;
	
	@ViewById
	EditText describeEdit;
	
	@ViewById
	Button wantButton1;
	
	@ViewById
	Button wantButton2;
	
	@ViewById
	Button wantButton3;
	
	@ViewById
	Button wantButton4;
	
	@ViewById
	Button wantButton5;
	
	@ViewById
	Button wantButton6;
	
	@ViewById
	Button wantButton7;
	
	@ViewById
	Button wantButton8;
	
	@ViewById
	Button wantButton9;
	
	@ViewById
	Button wantButton10;
	
	@ViewById
	Button wantButton11;
	
	@ViewById
	Button wantButton12;
	
	@ViewById
	Button publishButton;
	
	@ViewById
	Button backButton;
	
	/**
	 * Created fresh in init, so it starts with default fields; onPublishClick fills it before each
	 * request.
	 */
	private WantModel wantModel;
	
	/**
	 * Created on the first publish and reused for later ones.
	 */
	private WantService wantRequest;
	
    /**
     * This class only reads and writes it through the static accessors below; nothing here assigns
     * it otherwise.
     */
    private NearbyUserParser wantParser;
    
    public static WantModel getWantModel(PublishWant publishwant)
    {
        return publishwant.wantModel;
    }

    public static NearbyUserParser getWantParser(PublishWant publishwant)
    {
        return publishwant.wantParser;
    }

    public static void setWantParser(PublishWant publishwant, NearbyUserParser parser)
    {
        publishwant.wantParser = parser;
    }

	/**
	 * Bound to this activity at field initialization and passed to every WantService request.
	 */
	private LoadCallback wantCallback = new WantCallback(this);
    
    /**
     * Returns all twelve buttons to the unselected background. Each selectWantN calls it first, so
     * exactly one button shows as selected.
     */
    private void resetWantButtons() {
    	wantButton1.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton2.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton3.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton4.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton5.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton6.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton7.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton8.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton9.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton10.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton11.setBackgroundResource(R.drawable.publish_want_btn_bg);
    	wantButton12.setBackgroundResource(R.drawable.publish_want_btn_bg);
    }
	
    @AfterViews
	void init(){
    	BaseApplicationList.getInstance().addActivity(this);
    	
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setText("发表");
		publishButton.setTextColor(Color.WHITE);
		publishButton.setTextSize(18);
		// Resource 0 removes the button's background.
		publishButton.setBackgroundResource(0);
		
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("发表需求");
		
	    wantModel = new WantModel();
	    
	    // A stored code outside 1 to 12 matches no case. wantCode keeps that value, no button is
	    // highlighted, and the publish check still passes.
	    if (AppState.currentUser.want.code != 0){
	    	wantCode = AppState.currentUser.want.code;
	    	// Calling the click handler reuses its highlight logic; it sets wantCode again to the
	    	// same value.
	    	switch (AppState.currentUser.want.code) {
			case 1:
				this.selectWant1();
				break;
			case 2:
				this.selectWant2();
				break;
			case 3:
				this.selectWant3();
				break;
			case 4:
				this.selectWant4();
				break;
			case 5:
				this.selectWant5();
				break;
			case 6:
				this.selectWant6();
				break;
			case 7:
				this.selectWant7();
				break;
			case 8:
				this.selectWant8();
				break;
			case 9:
				this.selectWant9();
				break;
			case 10:
				this.selectWant10();
				break;
			case 11:
				this.selectWant11();
				break;
			case 12:
				this.selectWant12();
				break;
			}
	    } else {
	    	wantCode = 0;
	    }
	}
	
	/**
	 * Setting the code, clearing every highlight, then highlighting its own button means selecting
	 * twice leaves the same state. The other eleven handlers follow the same pattern.
	 */
	@Click
	public void selectWant1(){
		wantCode = 1;
		resetWantButtons();
		wantButton1.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant2(){
		wantCode = 2;
		resetWantButtons();
		wantButton2.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant3(){
		wantCode = 3;
		resetWantButtons();
		wantButton3.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant4(){
		wantCode = 4;
		resetWantButtons();
		wantButton4.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant5(){
		wantCode = 5;
		resetWantButtons();
		wantButton5.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant6(){
		wantCode = 6;
		resetWantButtons();
		wantButton6.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant7(){
		wantCode = 7;
		resetWantButtons();
		wantButton7.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant8(){
		wantCode = 8;
		resetWantButtons();
		wantButton8.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant9(){
		wantCode = 9;
		resetWantButtons();
		wantButton9.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant10(){
		wantCode = 10;
		resetWantButtons();
		wantButton10.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant11(){
		wantCode = 11;
		resetWantButtons();
		wantButton11.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	@Click
	public void selectWant12(){
		wantCode = 12;
		resetWantButtons();
		wantButton12.setBackgroundResource(R.drawable.publish_want_btn_select_bg);
	}
	
	/**
	 * Closes only this screen; nothing is published.
	 */
	@Click
	public void onBackClick(){
		finish();
	}
	
	@Click
	public void onPublishClick(){
		// With no want chosen, a Toast asks for one and nothing is sent.
		if(wantCode == 0){
			Toast.makeText(this, "请选择一个需求", Toast.LENGTH_SHORT).show();
		}else{
			// Code and name are copied when the chosen want is not the model's, so a publish sends
			// the want chosen last. The name is the chosen want's.
			if(wantModel.code != wantCode){
    			wantModel.code = wantCode;
    			// AppState.wantNames is looked up by the code, so its keys need to cover every
    			// code that can be chosen.
    			wantModel.name = AppState.wantNames.get(wantCode);
    		}
			
			// Converts degrees to integer millionths, and the cast truncates toward zero. For
			// example, 31.25 becomes 31250000 and -121.5 becomes -121500000.
			wantModel.latitude = (int)(AppState.currentUser.location.locLatitude*1e6);
			wantModel.longitude = (int)(AppState.currentUser.location.locLongitude*1e6);
			// Empty text is sent as an empty description; its content is not checked.
			wantModel.describe = describeEdit.getText().toString();
			wantModel.isShow = true;
			
			if(wantRequest == null){
				wantRequest = new WantService();
			}
			
		    // The TxWeiboService post starts right after request() returns, without waiting for
		    // wantCallback.
		    wantRequest.request(wantModel,wantCallback);
		    new TxWeiboService(getApplicationContext()).send(InviteMessageBuilder.buildWantMessage(wantModel));
		}
	}
}
