/*
 * A dialog that asks for one line of text and reports the answer, or a cancel, to the owner's
 * listener. onCreate sizes the window, fills the title, hint and any custom button labels from the
 * owner, and sets AppState.editDialogShowing. Every way of closing goes through notifyResult,
 * which calls the listener, dismisses the dialog and clears that flag. The codes are 1 with the
 * text for ok, 2 for the cancel button, and 0 for the back key or lost focus.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lvyou.ba.R;

/**
 * 可编辑弹出窗
 *
 */
class EditDialog extends Dialog implements View.OnClickListener{

	final EditDialogOwner host;
	EditText editText = null;
	public EditDialog(EditDialogOwner host, Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.host = host;
	}

	/**
	 * @Description: 监听回调值
	 * @param resultCode 1--->ok 2---->cancel 0--->cancel
	 */
	private void notifyResult(int resultCode, String result){
		// The listener runs before dismiss, so the dialog is still showing while the callback
		// runs.
		host.listener.notifyResult(resultCode, result);
		dismiss();
		AppState.editDialogShowing = false;
	}
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.cancelButt :
				notifyResult(2, null);
				break;
			case R.id.okButt :
				// Empty input only shows a toast and keeps the dialog open, so the listener is
				// never told about it.
				if (StringUtils.isEmpty(editText.getText().toString())) {
					Toast.makeText(host.context, "输入不能为空哦", Toast.LENGTH_SHORT).show();
					break;
				}
				notifyResult(1,editText.getText().toString());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.dialog_one_edit);
		AppState.editDialogShowing = true;
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The window size is a fraction of the screen: a 2000 by 1080 px screen gives a window 800
		// px high and 864 px wide.
		params.height = (int)(0.4 * AppState.screenHeight);
		params.width = (int)(0.8 * AppState.screenWidth);
		params.alpha = 1.0f;
		params.dimAmount = 0.0f;
		this.getWindow().setAttributes(params);
		
		Button okButt = (Button) findViewById(R.id.okButt);
		okButt.setOnClickListener(this);
		// The layout's own label stays unless the owner supplies text that StringUtils.isNotEmpty
		// accepts.
		if(StringUtils.isNotEmpty(host.okText)){
		    okButt.setText(host.okText);
		}
		Button cancelButt = (Button) findViewById(R.id.cancelButt);
		cancelButt.setOnClickListener(this);
		if(StringUtils.isNotEmpty(host.cancelText)){
		    cancelButt.setText(host.cancelText);
		}

		TextView titleText = (TextView) findViewById(R.id.titleText); 
		titleText.setText(host.title);
		editText = (EditText) findViewById(R.id.edit);
		editText.setHint(host.hint);		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			notifyResult(0, null);
		}
		// Every key is consumed, so only the back key has any effect.
		return true;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(!hasFocus){
			// Losing window focus counts as a cancel and reports 0.
			notifyResult(0, null);
		}
	}
}
