/*
 * Tests signing out, from the more tab's exit button or from the exit dialog. Both must leave user
 * id 0 in AppState and in the base preferences, clear the kept Weibo token, kill the process, and
 * make the next launch open LoginAppMain_. signIn resets AppState.exitDialogShowing, signs up dan
 * and keeps a token, so the clearing can be seen.
 */
package com.veltelix.travel.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lvyou.ba.R;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.LoginAppMain_;
import com.veltelix.travel.ui.RegistePhone_;
import com.veltelix.travel.ui.TravelMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppState;
import unnamed.TxWeiboService;

/** Signing out, from the more tab or the exit dialog: nobody is signed in and every screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * The application context, used for the launch intents and for the shared preferences that are
	 * checked.
	 */
	Context app = RuntimeEnvironment.getApplication();

	/** dan signed in, with a Tencent Weibo account bound. */
	@Before
	public void signIn() throws Exception {
		AppState.exitDialogShowing = false;
		ServerRule.signUp("dan");
		WeiboToken token = new WeiboToken();
		token.accessToken = "token";
		token.openID = "weibo-dan";
		new TxWeiboService(app).keep(token);
	}

	void assertSignedOut() throws Exception {
		assertEquals(0, AppState.currentUser.userID);
		// The read default is -1, so this holds only when userId is stored as 0, not when the key
		// is missing.
		assertEquals(0, app.getSharedPreferences("base", 0).getLong("userId", -1));
		assertTrue(app.getSharedPreferences("tx_weibo", 0).getAll().isEmpty());
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(StartExample.launch() instanceof LoginAppMain_);
	}

	@Test
	public void signOutFromTheMoreTab() throws Exception {
		ActivityGroup main = (ActivityGroup) Steps.open(new Intent(app, TravelMainActivity.class));
		((ViewGroup) main.findViewById(R.id.base_tab_bar)).getChildAt(4).performClick();
		Activity more = main.getLocalActivityManager().getCurrentActivity();
		Steps.click(more, R.id.exitAppBtn);
		// Both the host and the more tab finish.
		assertTrue(main.isFinishing() && more.isFinishing());
		assertSignedOut();
	}

	@Test
	public void exitDialogSignsOutOnlyOnOk() throws Exception {
		Activity phone = Steps.open(new Intent(app, RegistePhone_.class));
		// backOneTextApp on the phone screen asks whether to exit; cancel closes the dialog.
		Steps.click(phone, R.id.backOneTextApp);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(Steps.texts(dialog.getWindow().getDecorView()).contains("确定要退出搭伴玩吗？"));
		dialog.findViewById(R.id.cancelButt).performClick();
		// The back key opens the dialog again. Its exit view closes it too, without killing the
		// process or changing the user.
		phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.exit).performClick();
		assertFalse(dialog.isShowing() || again.isShowing() || ShadowProcess.wasKilled(Process.myPid()));
		assertEquals("dan", AppState.currentUser.account);
		Steps.click(phone, R.id.backOneTextApp);
		// Only OK signs out.
		ShadowDialog.getLatestDialog().findViewById(R.id.okButt).performClick();
		assertSignedOut();
	}
}
