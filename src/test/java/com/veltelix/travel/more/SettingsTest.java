/*
 * Tests binding a phone number in settings. The phone row opens a dialog whose OK button checks
 * the number, stores it on the server and shows it; once bound, the more tab's authentication
 * entry opens. openSettings resets AppState.editDialogShowing, signs up bob and opens settings
 * from the more tab before each test, and enter() repeats the dialog steps.
 */
package com.veltelix.travel.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.AppState;

/** Settings, opened from the more tab: binding a phone number, which authentication needs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public ServerRule server = new ServerRule();

	UserModel user;
	Activity more;
	Activity settings;

	@Before
	public void openSettings() throws Exception {
		// A static flag keeps its value between tests in one JVM, so it is cleared here to keep an
		// earlier test's value from carrying over.
		AppState.editDialogShowing = false;
		user = ServerRule.signUp("bob");
		more = More.tab();
		settings = Steps.open(Steps.started(more, R.id.settingLayout));
	}

	/** Types number into the phone dialog and presses button; answers the dialog. */
	Dialog enter(String number, int button) {
		Steps.click(settings, R.id.settingPhoneLayout);
		// Each call opens the dialog again and works on the latest one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.edit)).setText(number);
		Steps.click(dialog.findViewById(button));
		return dialog;
	}

	@Test
	public void bindingAPhoneLetsTheUserApplyForAuthentication() throws Exception {
		assertTrue(Steps.texts(settings).containsAll(Arrays.asList("bob", "bob@example.com", "未绑定")));
		enter("13800138000", R.id.okButt);
		assertEquals("手机号已绑定", ShadowToast.getTextOfLatestToast());
		assertEquals("13800138000", server.server.data.users.get(user.userID).getString("phoneNum"));
		assertTrue(Steps.texts(settings).contains("13800138000"));
		assertEquals("UserAuth_", Steps.open(Steps.started(more, R.id.authLayout)).getClass().getSimpleName());
	}

	@Test
	public void phoneMistakesAreRefused() throws Exception {
		// Empty input is refused and the dialog stays showing; cancel then closes it.
		Dialog dialog = enter("", R.id.okButt);
		assertEquals("输入不能为空哦", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancelButt).performClick();
		assertFalse(dialog.isShowing());
		// Ten digits are refused with a toast.
		enter("1380013800", R.id.okButt);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		// Cancel with a valid number stores nothing on the server.
		enter("13800138000", R.id.cancelButt);
		assertFalse(server.server.data.users.get(user.userID).has("phoneNum"));
		// With bob removed from the server, the server's error text reaches the toast, and
		// settings still shows the unbound state.
		server.server.data.users.remove(user.userID);
		enter("13800138000", R.id.okButt);
		assertEquals("no such user: " + user.userID, ShadowToast.getTextOfLatestToast());
		assertTrue(Steps.texts(settings).contains("未绑定"));
	}
}
