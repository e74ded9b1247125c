/*
 * Screen where the user enters a phone number to bind to the account. onRegisterClick checks the
 * text and, if it passes, calls UserService.bindPhone with a RegistePhoneCallback; otherwise it
 * shows a Toast. The back key and showExitDialog both open ExitConfirmDialog. goToLogin starts
 * StartAnimMain with the current user's email and password and then closes this screen.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ExitConfirmDialog;
import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.UserService;
import unnamed.LoadCallback;
import unnamed.RegistePhoneCallback;

/**
 * 注册电话输入界面
 * @ClassName RegistePhone
 */
@EActivity(R.layout.register_phone_layout)
public class RegistePhone extends Activity{
	
	@ViewById
	EditText phoneEdit;

	/**
	 * Bound to this activity at field initialization and reused for every bindPhone call.
	 */
	private LoadCallback bindCallback = new RegistePhoneCallback(this);
	
	@Click
	public void showExitDialog() {
		new ExitConfirmDialog(this).show();
	}
	
	@Click
	public void onRegisterClick(){
		String phone = phoneEdit.getText().toString();
		// Three checks must all pass: the text is not empty, StringUtils.isMobile accepts it, and
		// it is exactly 11 characters long. A number that isMobile accepts at another length is
		// still rejected.
		if (StringUtils.isNotEmpty(phone) && StringUtils.isMobile(phone) && phone.length() == 11){
			new UserService(this).bindPhone(phone, bindCallback);
		}else{
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Click
	public void goToLogin(){
		// Sends AppState.currentUser's email and password as the LOGIN_LOGIN_NAME and
		// LOGIN_PASS_WORD extras. finish() then removes this screen, so back does not return to
		// it.
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(StartAnimMain.class));
		Bundle bundle =new Bundle();
		bundle.putString("LOGIN_LOGIN_NAME", AppState.currentUser.email);
		bundle.putString("LOGIN_PASS_WORD", AppState.currentUser.passWord);
		intent.putExtras(bundle);
		this.startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always shows the exit dialog and reports the key as consumed, so the default back
		// action never runs here. Other keys go to the base class.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ExitConfirmDialog(this).show();
			flag = true;
		}else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
}
