/*
 * A confirm-exit dialog with three buttons. onCreate sets AppState.exitDialogShowing, and every
 * closing path clears it. The ok button stops the weibo service, clears the current user's cache
 * and asks the application to exit. The exit and cancel buttons, the back key and lost focus only
 * dismiss the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.veltelix.travel.app.BaseApplication;
import com.lvyou.ba.R;

class ExitAppDialog extends Dialog implements View.OnClickListener{

	final ExitConfirmDialog host;

	public ExitAppDialog(ExitConfirmDialog host, Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.host = host;
	}


	public void onClick(View view) {
		switch(view.getId()){
			case R.id.okButt :
				// Ok does not call dismiss. It clears the flag, then stops the service and clears
				// the user cache before exitApp(0L) runs.
				AppState.exitDialogShowing = false;
				TxWeiboService.cancel(host.context);
				UserCache.clear(AppState.currentUser.userID);
				((BaseApplication)((Activity)host.context).getApplication()).exitApp(0L);
				break;
			case R.id.exit:
			    dismiss();
			    AppState.exitDialogShowing = false;
				break;
			case R.id.cancelButt :
			    dismiss();
			    AppState.exitDialogShowing = false;
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.exit_app_dialog);
		AppState.exitDialogShowing = true;
		findViewById(R.id.okButt).setOnClickListener(this);
		findViewById(R.id.exit).setOnClickListener(this);
		findViewById(R.id.cancelButt).setOnClickListener(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		if(keyCode == KeyEvent.KEYCODE_BACK){
		    dismiss();
            AppState.exitDialogShowing = false;
		}
		// True is returned for every key, so keys other than back are swallowed as well.
		return true;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(!hasFocus){
		    dismiss();
            AppState.exitDialogShowing = false;
		}
	}
}
