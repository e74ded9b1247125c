/*
 * Fills the account, email and phone rows from AppState.currentUser, so that user must be set
 * before this screen opens. Tapping the phone row leads to editPhone, which opens an
 * EditDialogOwner. The dialog's listener reports back through onPhoneEntered, and a valid number
 * goes to the server with SettingPhoneCallback. The phone row's text is changed only through
 * showPhone.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lvyou.ba.R;
import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;

import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.EditDialogOwner;
import unnamed.SettingPhoneCallback;
import unnamed.SettingPhoneClickListener;
import unnamed.SettingPhoneDialogListener;
import unnamed.StringUtils;
import unnamed.UserService;

/**
 * The signed-in user's settings (the more tab and the user's own card open it): shows the account
 * and email, binds a phone number (which authentication needs) through a one-line dialog, and for a
 * driver, guide or tour leader (auth type 2, 3 or 4) opens the auth details.
 */
public class SettingMain extends BaseActivity {

	/**
	 * Kept so that showPhone can update the row after a bind without looking the view up again.
	 */
	private TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_main_layout);
		BaseApplicationList.getInstance().addActivity(this);
		((TextView) findViewById(R.id.textOneTextApp)).setText("设置");
		findViewById(R.id.backOneTextApp).setOnClickListener(new BackClickListener(this));
		((TextView) findViewById(R.id.settingAccountText)).setText(AppState.currentUser.account);
		((TextView) findViewById(R.id.settingEmailText)).setText(AppState.currentUser.email);
		phoneText = (TextView) findViewById(R.id.settingPhoneText);
		showPhone(AppState.currentUser.phoneNum);
		findViewById(R.id.settingPhoneLayout).setOnClickListener(new SettingPhoneClickListener(this));
		View auth = findViewById(R.id.settingAuthText);
		// Any auth_type below 2 hides the row; for example, 1 hides it and 3 shows it.
		auth.setVisibility(AppState.currentUser.auth_type >= 2 ? View.VISIBLE : View.GONE);
		auth.setOnClickListener(new SettingPhoneClickListener(this));
	}

	public void editPhone() {
		// Passes the dialog's title and hint text. The result returns through
		// SettingPhoneDialogListener into onPhoneEntered.
		new EditDialogOwner(this, new SettingPhoneDialogListener(this), "绑定手机号", "请输入11位手机号", null, null)
				.show();
	}

	/** The phone dialog closed: 1 is OK with the number typed. */
	public void onPhoneEntered(int resultCode, String phone) {
		// Any other result code, such as a cancel, drops the input silently.
		if (resultCode != 1) {
			return;
		}
		// StringUtils.isMobile decides what counts as a phone number. Only a number it accepts is
		// sent, and a rejected one just shows a toast.
		if (StringUtils.isMobile(phone)) {
			new UserService(this).bindPhone(phone, new SettingPhoneCallback(this));
		} else {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}
	}

	/** The bound phone number, or "未绑定" when there is none. */
	public void showPhone(String phone) {
		phoneText.setText(StringUtils.isNotEmpty(phone) ? phone : "未绑定");
	}
}
