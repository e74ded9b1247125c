/*
 * An AndroidAnnotations activity: its generated subclass binds the @ViewById fields and then runs
 * showVersionInfo. The other public methods are entry points called from outside, and server
 * answers come back through callback objects bound to this activity. onCreate starts the location
 * lookup and the version check before the views are bound, so neither may touch the view fields.
 * Each request builds a fresh UserService or TxWeiboService, so between calls the only state held
 * is the views themselves.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

import unnamed.ActivityClassMapper;
import unnamed.HomeMapLoader;
import unnamed.LoginForgetPassCallback;
import unnamed.LoginVersionCallback;
import unnamed.SignInCallback;
import unnamed.StringUtils;
import unnamed.TxWeiboAuthListener;
import unnamed.TxWeiboService;
import unnamed.UserService;

/**
 * The login screen, the app's first screen: signs in with account (or email) and password, fills
 * in the account that signed in last, opens the registration form, signs in through Tencent Weibo,
 * asks for a forgotten password, lets a visitor look around without an account, and on opening
 * takes the phone's position as the user's and asks the server whether a newer version of the
 * app is out.
 */
@EActivity(R.layout.login_main_new)
public class LoginAppMain extends Activity {

	/**
	 * Bound by an id taken from the field name, unlike the fields below, which name their ids.
	 */
	@ViewById
	TextView versionText;

	@ViewById(R.id.passWordEdit)
	EditText passwordInput;

	@ViewById(R.id.accountEdit)
	EditText accountInput;

	@ViewById(R.id.forgetPassText)
	TextView forgotPasswordText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is bound, so it must not rely on the view fields.
		HomeMapLoader.locate(this);
		checkForUpdates();
	}

	/** Shows the app's version under the form and fills in the account that signed in last. */
	@AfterViews
	void showVersionInfo() {
		// Uses versionName from the installed package; for example, a manifest name of 1.2 shows
		// as "版本 1.2".
		versionText.setText("版本 " + packageInfo().versionName);
		// The account is only prefilled; the user can still overwrite it before signing in.
		accountInput.setText(new UserService(this).savedAccount());
	}

	/** Asks the server for a version newer than this one. */
	@UiThread
	public void checkForUpdates() {
		// Sends versionCode, the integer build number, rather than the name shown in versionText.
		// @UiThread makes the generated subclass run this on the main thread.
		new UserService(this).checkVersion(packageInfo().versionCode, new LoginVersionCallback(this));
	}

	public void showNewVersion(String versionName) {
		Toast.makeText(this, "搭伴玩有新版本 " + versionName + " 了，快去更新吧", Toast.LENGTH_LONG).show();
	}

	public void login() {
		String account = accountInput.getText().toString();
		String passWord = passwordInput.getText().toString();
		// Only checks that both fields have text. Whether the pair is right is decided by the
		// server, through SignInCallback.
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(passWord)) {
			Toast.makeText(this, "请输入账号和密码。", Toast.LENGTH_SHORT).show();
			return;
		}
		new UserService(this).login(account, passWord, new SignInCallback(this));
	}

	/** Asks for a new password for the account typed in. */
	public void forgetPassword() {
		String account = accountInput.getText().toString();
		if (StringUtils.isEmpty(account)) {
			Toast.makeText(this, "请先输入账号或邮箱", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the account is sent; the password field is not read here.
		new UserService(this).forgetPassword(account, new LoginForgetPassCallback(this));
	}

	public void lookAround() {
		// The class to start comes from ActivityClassMapper, as for every screen switch here. The
		// login screen stays open beneath it.
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(LookAroundMain.class)));
	}

	/** The registration form returns to a new login screen, so this one closes. */
	public void openRegister() {
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(RegisterMain.class)));
		finish();
	}

	public void loginByTxWeibo() {
		// The authorization result comes back later, through a listener bound to this activity.
		new TxWeiboService(this).authorize(new TxWeiboAuthListener(this));
	}

	/** Keeps the Weibo token and opens the Weibo form, which registers or binds an account. */
	public void onTxWeiboSignedIn(WeiboToken token) {
		// The token is stored before the next screen starts. This screen stays open beneath it,
		// unlike openRegister.
		new TxWeiboService(this).keep(token);
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(TxWeiboBind.class)));
	}

	/**
	 * Looks up this app's own package, which is always installed, so the not-found case is
	 * rethrown unchecked rather than handled.
	 */
	private PackageInfo packageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
