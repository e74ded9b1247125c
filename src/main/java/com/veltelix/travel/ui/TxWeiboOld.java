/*
 * Login screen: onCreate registers the activity and creates the presenter, and onSubmit builds a
 * LoginModel from the two fields once both are filled.
 */
package com.veltelix.travel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.LoginModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.StringUtils;
import unnamed.TxWeiboService;

/**
 * Login screen for an existing account. The account and password are passed to TxWeiboService.login.
 */
@EActivity(R.layout.tx_weibo_bind_layout)
public class TxWeiboOld extends Activity {

	@ViewById
	EditText accountEdit, passwordEdit;
	@ViewById
	Button submitButton;

	private TxWeiboService presenter;

	@Click
	public void onSubmit() {
		// Either field empty stops the submit with one shared toast.
		if (StringUtils.isEmpty(accountEdit.getText().toString())
				|| StringUtils.isEmpty(passwordEdit.getText().toString())) {
			Toast.makeText(this, "请输入账号和密码。", Toast.LENGTH_SHORT).show();
			return;
		}
		LoginModel model = new LoginModel();
		// The account text is stored in the model's email field; only email and passWord are set.
		model.email = accountEdit.getText().toString();
		model.passWord = passwordEdit.getText().toString();
		presenter.login(model);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplicationList.getInstance().addActivity(this);
		// onSubmit relies on this presenter, so it must exist before any click arrives.
		presenter = new TxWeiboService(getApplicationContext());
	}
}
