package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SettingMain;

/**
 * The phone row of the settings: asks for the number to bind.
 */
public class SettingPhoneClickListener implements View.OnClickListener {

	final SettingMain setting;

	public SettingPhoneClickListener(SettingMain setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		setting.editPhone();
	}
}
