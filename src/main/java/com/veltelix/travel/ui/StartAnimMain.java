/*
 * Shows the splash layout and at once signs in with the credentials handed over in the intent
 * extras. The callback decides what comes next. backToLogin is its way out: it opens a new login
 * screen and closes the splash, so back does not return to it.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;
import unnamed.StartAnimLoginCallback;
import unnamed.UserService;

/**
 * The splash that the phone screen opens after registration: signs in with the name and password
 * in its extras (LOGIN_LOGIN_NAME, LOGIN_PASS_WORD) and opens the main screen; when the sign-in is
 * refused it returns to the login screen.
 */
public class StartAnimMain extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_anim_layout);
		new UserService(this).login(getIntent().getStringExtra("LOGIN_LOGIN_NAME"),
				getIntent().getStringExtra("LOGIN_PASS_WORD"), new StartAnimLoginCallback(this));
	}

	public void backToLogin() {
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(LoginAppMain.class)));
		finish();
	}
}
