/*
 * One listener serves two rows and tells them apart by view id: settingAuthText opens AuthInfo
 * through ActivityClassMapper, and every other view starts the phone edit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ui.SettingMain;
import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * The phone row of the settings asks for the number to bind; the auth row opens the auth details.
 */
public class SettingPhoneClickListener implements View.OnClickListener {

	final SettingMain setting;

	public SettingPhoneClickListener(SettingMain setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settingAuthText) {
			setting.openActivity(new Intent(setting, ActivityClassMapper.getActivityClass(AuthInfo.class)));
		} else {
			// Any view that is not the auth row lands here, so attaching this listener to another
			// view would also start a phone edit.
			setting.editPhone();
		}
	}
}
