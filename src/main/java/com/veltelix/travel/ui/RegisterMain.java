/*
 * Registration screen that checks the email, nickname, password, confirmation and gender inputs,
 * builds a LoginModel from them and hands it to UserService.register with one shared result
 * callback. Validation failures are reported one at a time by toast. The back key and the back
 * view both reopen the login screen and finish this one. The activity also registers itself with
 * BaseApplicationList and reports pause and resume to Umeng analytics.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.LoginModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityClassMapper;
import unnamed.LoadCallback;
import unnamed.RegisterResultCallback;
import unnamed.StringUtils;
import unnamed.UserService;

@EActivity(R.layout.register_main_layout)
public class RegisterMain extends Activity {

	@ViewById
	EditText emailEdit;
	
	@ViewById
	TextView titleView;
	
	@ViewById
	RadioGroup genderGroup;
	
	
	@ViewById
	EditText passWordEdit;
	
	@ViewById
	EditText rePassEdit;
	
	@ViewById
	EditText nickNameEdit;
	
    /**
     * One callback instance serves every registration attempt made from this activity.
     */
    private LoadCallback callback = new RegisterResultCallback(this);
	
	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a toast and returns
	 * null. For example, a password "abc12" typed the same way twice passes the match check but
	 * fails the length check, since 5 < 6. Gender is stored as 1 for the man button and 2 for the
	 * woman button.
	 */
	private LoginModel buildLoginModel() {
		LoginModel user = null;
		
		if (StringUtils.isEmpty(emailEdit.getText().toString())) {
			Toast.makeText(this, "邮箱不能为空哦 ^_^",  Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(nickNameEdit.getText().toString())) {
			Toast.makeText(this, "用户名不能为空哦 ^_^",  Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(passWordEdit.getText().toString())) {
			Toast.makeText(this, "密码不能为空哦 ^_^",  Toast.LENGTH_SHORT).show();
		} else if (!passWordEdit.getText().toString().equals(rePassEdit.getText().toString())) {
			Toast.makeText(this, "两次密码不一样 -_-||",  Toast.LENGTH_SHORT).show();
		} else if ((genderGroup.getCheckedRadioButtonId() != R.id.manButt) &&
				(genderGroup.getCheckedRadioButtonId() != R.id.womanButt)) {
			Toast.makeText(this, "您还没输性别呢 ^_^",  Toast.LENGTH_SHORT).show();
		} else if (!StringUtils.isEmail(emailEdit.getText().toString())) {
			Toast.makeText(this, "邮箱格式不正确哦  ^_^",  Toast.LENGTH_SHORT).show();
		} else if (passWordEdit.getText().toString().length() < 6) {
			Toast.makeText(this, "为了您的账号安全，请输入六位以上密码  ^_^",  Toast.LENGTH_SHORT).show();
		} else {
			user = new LoginModel();
			user.email = emailEdit.getText().toString();
			user.account = nickNameEdit.getText().toString();
			user.passWord = passWordEdit.getText().toString();
			if (genderGroup.getCheckedRadioButtonId() == R.id.manButt) {
				user.gender = 1;
			} else if (genderGroup.getCheckedRadioButtonId() == R.id.womanButt) {
				user.gender = 2;
			} else {
				user.gender = 4;
			}
		}
		
		return user;
	}
	
	@UiThread
	void updateTitle() {
		titleView.setText("注册账号");
	}
	
	@Click
	public void onRegisterClick() {
		// A null model means a toast has already been shown, so nothing is sent to the server.
		if (buildLoginModel() != null) {
			new UserService(this).register(buildLoginModel(), callback);
		}
	}
	
	@Click
	public void returnToLogin() {
        Intent appLoginIntent = new Intent();
        appLoginIntent.setClass(this, ActivityClassMapper.getActivityClass(LoginAppMain.class));
        startActivity(appLoginIntent);
        this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateTitle();
		BaseApplicationList.getInstance().addActivity(this);
	}
	
	/**
	 * The back key is consumed and routed to returnToLogin, so it reopens the login screen instead
	 * of just closing this one. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        	returnToLogin();
        } else {
        	consumed = super.onKeyDown(keyCode, event);
        }
        
        return consumed;
	}
	
    protected void onPause() {
    	MobclickAgent.onPause(this);
    	super.onPause();
    }
    
    protected void onResume() {
    	MobclickAgent.onResume(this);
    	super.onResume();
    }
}
