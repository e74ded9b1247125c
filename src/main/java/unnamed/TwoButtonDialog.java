/*
 * A confirm dialog with two buttons that reports to the host's listener: 1 for ok, 2 for cancel, 0
 * for the back key or lost focus. onCreate sets AppState.twoButtonShowing and fills the prompt and
 * any custom button labels from the host. notifyResult calls the listener, dismisses the dialog
 * and clears the flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lvyou.ba.R;

/**
 * 两个按钮的确认框
 *
 */
class TwoButtonDialog extends Dialog implements View.OnClickListener{

	final ConfirmDialog host;
	public TwoButtonDialog(ConfirmDialog host, Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.host = host;
	}

	/**
	 * @Description: 监听回调值
	 * @param resultCode 1--->ok 2---->cancel 0--->cancel
	 */
	private void notifyResult(int resultCode){
		// The listener runs before dismiss, so isShowing() is still true during the callback.
		host.listener.notifyResult(resultCode);
		dismiss();
		AppState.twoButtonShowing = false;
	}
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.okButt :
				notifyResult(1);
				break;
			case R.id.cancelButt :
				notifyResult(2);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.dialog_two_button);
		AppState.twoButtonShowing = true;
		Button okButt = (Button) findViewById(R.id.okButt);
		okButt.setOnClickListener(this);
		// The layout's own label stays unless the host supplies text that StringUtils.isNotEmpty
		// accepts.
		if(StringUtils.isNotEmpty(host.okText)){
			okButt.setText(host.okText);
		}
		
		Button cancelButt = (Button) findViewById(R.id.cancelButt);
		cancelButt.setOnClickListener(this);
		if(StringUtils.isNotEmpty(host.cancelText)){
			cancelButt.setText(host.cancelText);
		}
		
		TextView promptText = (TextView) findViewById(R.id.promptText);
		promptText.setText(host.title);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			notifyResult(0);
		}
		// Every key is consumed, so only the back key does anything.
		return true;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus loss while the dialog shows is reported as 0 and closes it; once a result has
		// dismissed it, nothing more is reported.
		if(!hasFocus && isShowing()){
			notifyResult(0);
		}
	}
}
