/*
 * Shows a fixed about page whose title bar back button closes it, and writes the installed version
 * name into aboutVersionText.
 */
package com.veltelix.travel.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;

import unnamed.BackClickListener;

/**
 * About us (the more tab opens it): the app's name, its version and what it is for.
 */
public class SettingAboutUs extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about_us_layout);
		BaseApplicationList.getInstance().addActivity(this);
		((TextView) findViewById(R.id.textOneTextApp)).setText("关于我们");
		findViewById(R.id.backOneTextApp).setOnClickListener(new BackClickListener(this));
		// The app's own package always exists, so NameNotFoundException is rethrown unchecked. For
		// example, versionName 2.0 shows as "版本 2.0".
		try {
			((TextView) findViewById(R.id.aboutVersionText)).setText("版本 "
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
