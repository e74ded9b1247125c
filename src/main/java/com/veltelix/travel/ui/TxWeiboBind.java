/*
 * Registration screen: on creation it reveals the bind button and relabels the register button,
 * creates a TxWeiboService with bindCallback as its callback, and requests user info through
 * profileCallback. bindAccount validates the form into a LoginModel and hands it to
 * presenter.register, stopping at the first failed check with a toast. Profile data can be pushed
 * back into the form through the static applyProfile, which fills the nickname and gender
 * controls.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.LoginModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;
import unnamed.LoadCallback;
import unnamed.SignInCallback;
import unnamed.StringUtils;
import unnamed.TxWeiboProfileCallback;
import unnamed.TxWeiboService;
import unnamed.UserBrief;

/**
 * Registration form that validates input and sends a LoginModel through TxWeiboService. The bind
 * button opens TxWeiboOld for an existing account.
 */
@EActivity(R.layout.register_main_layout)
public class TxWeiboBind extends Activity {

	/**
	 * Public, and assigned only in initPresenter; it stays null until onCreate has run.
	 */
	public TxWeiboService presenter;
	@ViewById
	EditText emailEdit, nickNameEdit, passwordEdit, rePasswordEdit;
	@ViewById
	Button bindButton, registerButton;
	@ViewById
	RadioGroup genderGroup;
	@ViewById
	RadioButton manButton, womanButton;

	/**
	 * Installed as the service callback in initPresenter, whereas profileCallback is passed only
	 * to the userInfo request.
	 */
	private LoadCallback bindCallback = new SignInCallback(this);

	private LoadCallback profileCallback = new TxWeiboProfileCallback(this);

	@Click
	public void bindAccount() {
		LoginModel model = buildLoginModel();
		// A null model means a check already showed its toast, so nothing is sent.
		if (model == null) {
			return;
		}
		presenter.register(model);
	}

	@Click
	public void openOldLogin() {
		Intent intent = new Intent();
		intent.setClass(this, ActivityClassMapper.getActivityClass(TxWeiboOld.class));
		startActivity(intent);
	}

	private LoginModel buildLoginModel() {
		// Checks run in a fixed order and the first failure wins: empty fields, then password
		// match, gender, email format and finally length. An empty email therefore gets the
		// empty-field toast, not the format one, and a matching five-character password passes the
		// match test but fails the length check, since 5 < 6.
		if (StringUtils.isEmpty(emailEdit.getText().toString())) {
			Toast.makeText(this, "邮箱不能为空哦 ^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (StringUtils.isEmpty(nickNameEdit.getText().toString())) {
			Toast.makeText(this, "用户名不能为空哦 ^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (StringUtils.isEmpty(passwordEdit.getText().toString())) {
			Toast.makeText(this, "密码不能为空哦 ^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		// Compared as exact strings, so a trailing space or a case difference counts as a
		// mismatch.
		if (!passwordEdit.getText().toString().equals(rePasswordEdit.getText().toString())) {
			Toast.makeText(this, "两次密码不一样 -_-||", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (genderGroup.getCheckedRadioButtonId() != R.id.manButt
				&& genderGroup.getCheckedRadioButtonId() != R.id.womanButt) {
			Toast.makeText(this, "不选性别会变人妖哦^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (!StringUtils.isEmail(emailEdit.getText().toString())) {
			Toast.makeText(this, "邮箱格式不正确哦  ^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (passwordEdit.getText().toString().length() < 6) {
			Toast.makeText(this, "为了您的账号安全，请输入六位以上密码  ^_^", Toast.LENGTH_SHORT).show();
			return null;
		}
		LoginModel model = new LoginModel();
		model.email = emailEdit.getText().toString();
		model.account = nickNameEdit.getText().toString();
		model.passWord = passwordEdit.getText().toString();
		model.passwordAgain = rePasswordEdit.getText().toString();
		// Gender is coded 1 for the man button and 2 for the woman button.
		if (genderGroup.getCheckedRadioButtonId() == R.id.manButt) {
			model.gender = 1;
		} else {
			if (genderGroup.getCheckedRadioButtonId() == R.id.womanButt) {
				model.gender = 2;
			} else
				model.gender = 4;
		}
		return model;
	}

	public static void applyProfile(TxWeiboBind txWeiboBind, UserBrief localProfile) {
		txWeiboBind.fillProfile(localProfile);
	}

	// 本地填充用户信息控件
	private void fillProfile(UserBrief user) {
		// Views are looked up by id here instead of through the bound fields.
		EditText nikeNameEdit = ((EditText) findViewById(R.id.nikeNameEdit));
		RadioButton manRadio = ((RadioButton) findViewById(R.id.manButt));
		RadioButton womanRadio = ((RadioButton) findViewById(R.id.womanButt));
		nikeNameEdit.setText(user.nickName);
		// Only gender 1 selects the man button; any other value, 0 included, selects woman.
		if (user.gender == 1) {
			manRadio.setChecked(true);
			womanRadio.setChecked(false);
		} else {
			manRadio.setChecked(false);
			womanRadio.setChecked(true);
		}
	}

	private void initPresenter() {
		BaseApplicationList.getInstance().addActivity(this);
		presenter = new TxWeiboService(getApplicationContext());
		presenter.setCallback(bindCallback);
	}

	@UiThread
	void showEnterButton() {
		bindButton.setVisibility(View.VISIBLE);
		// setWidth takes pixels, so the button is 120 px wide whatever the screen density.
		registerButton.setWidth(120);
		registerButton.setText("进入搭伴玩");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before initPresenter; the button change does not depend on the presenter.
		showEnterButton();
		initPresenter();
		// initPresenter must run first, because presenter is null until it does.
		presenter.userInfo(profileCallback);
	}

}
