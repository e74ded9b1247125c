/*
 * Small activity that asks for a group chat name. onCreate hides the title bar, sizes the window
 * to 80% of the screen width and 40% of its height with no background dim, and registers itself in
 * the shared activity list. Saving returns the entered name in the launching intent with result
 * code 2. Cancel and close both finish without calling setResult.
 */
package com.veltelix.travel.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.AppState;
import unnamed.StringUtils;

@EActivity(R.layout.set_group_name_layout) public class SetGroupName extends Activity {
	
	@ViewById EditText nameEdit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before any content view is set. In SetGroupName_ the layout is installed
		// only after this onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setupWindow();		
		BaseApplicationList.getInstance().addActivity(this);
	}
	
	@UiThread
	void setupWindow() {
		WindowManager.LayoutParams params =  getWindow().getAttributes();
		// Example: on a 1080 by 1920 screen the window becomes 864 wide and 768 tall. The int cast
		// drops any fraction.
		params.height = (int) (AppState.screenHeight*0.4);
		params.width = (int) (AppState.screenWidth*0.8);
		params.alpha = 1.0f;    
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);
	}
	
	@Click
	public void onSaveClick() {
		// An empty name shows the toast and keeps the activity open, so nothing is returned.
		if (StringUtils.isEmpty(nameEdit.getText().toString() )) {
			Toast.makeText(this, "群聊名称不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// putExtra changes and returns the intent that started this activity, so the caller
			// gets back its own extras plus the name under parameterChatModel.
			setResult(2, getIntent().putExtra("parameterChatModel", nameEdit.getText().toString()));
			finish();
		}
	}
	
	@Click
	public void onCancelClick() {
		finish();
	}
	
	@Click
	public void onCloseClick() {
		finish();
	}
}
