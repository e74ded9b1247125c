/*
 * Passes the phone dialog's result code and text unchanged to SettingMain.onPhoneEntered, which
 * decides what to do with them.
 */
package unnamed;

import com.veltelix.travel.ui.SettingMain;

/**
 * Hands the settings' phone dialog result to SettingMain.
 */
public class SettingPhoneDialogListener implements EditDialogListener {

	final SettingMain setting;

	public SettingPhoneDialogListener(SettingMain setting) {
		this.setting = setting;
	}

	@Override
	public void notifyResult(int resultCode, String result) {
		setting.onPhoneEntered(resultCode, result);
	}
}
