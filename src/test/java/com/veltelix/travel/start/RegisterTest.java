/*
 * Covers registration from the login screen. form fills the RegisterMain_ form through
 * Screen.fill, and its button starts the phone screen. Binding or skipping the phone starts
 * StartAnimMain, and that splash signs in and opens either the main screen or the login screen.
 * Checks read the user row the server stored under the current user's id, and the toast the form
 * raises for each mistake, with nothing stored while any mistake remains.
 */
package com.veltelix.travel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.LoginAppMain_;
import com.veltelix.travel.ui.RegistePhone_;
import com.veltelix.travel.ui.RegisterMain_;
import com.veltelix.travel.ui.StartAnimMain;
import com.veltelix.travel.ui.TravelMainActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;

/** Registration: the form, the phone number, and the splash that signs the new user in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the form from the login screen and fills it in for account. */
	static Activity form(String account, String passWord, String again) throws Exception {
		// The form is reached from a fresh login screen, and its title is checked before filling.
		Activity login = StartExample.launch();
		Activity form = Steps.open(Steps.started(login, R.id.registerButt));
		assertTrue(form instanceof RegisterMain_);
		assertTrue(Steps.texts(form).contains("注册账号"));
		Screen.fill(form, account, passWord, again);
		return form;
	}

	@Test
	public void registerBindPhoneAndSignIn() throws Exception {
		Activity form = form("carol", "secret1", "secret1");
		// The woman button is stored as gender 2.
		Steps.click(form, R.id.womanButt);
		Activity phone = Steps.open(Steps.started(form, R.id.registerButt));
		assertTrue(phone instanceof RegistePhone_);
		Steps.type(phone, R.id.phoneNumEdit, "13800138000");
		Steps.click(phone, R.id.boundButt);
		// The stored row is looked up by the current user's id, showing that registration signed
		// carol in before the phone step.
		JSONObject stored = server.server.data.users.get(AppState.currentUser.userID);
		assertEquals("carol", stored.getString("account"));
		assertEquals(2, stored.getInt("gender"));
		assertEquals("13800138000", stored.getString("phoneNum"));
		// The phone screen starts the splash, which signs in and opens the main screen.
		Activity splash = Steps.open(Screen.opened(phone));
		assertTrue(splash instanceof StartAnimMain);
		assertEquals(TravelMainActivity.class.getName(), Screen.openedName(splash));
		assertEquals("carol", AppState.currentUser.account);
		assertEquals("13800138000", AppState.currentUser.phoneNum);
	}

	@Test
	public void formMistakesAreShownAndNothingIsSent() throws Exception {
		// The passwords differ first; each later step clears one mistake and brings out the next:
		// too short, an email without @, then an empty email.
		Activity form = form("carol", "secret1", "secret2");
		Steps.click(form, R.id.manButt);
		Steps.click(form, R.id.registerButt);
		assertEquals("两次密码不一样 -_-||", Screen.toast());
		Steps.type(form, R.id.passWordEdit, "short");
		Steps.type(form, R.id.rePassEdit, "short");
		Steps.click(form, R.id.registerButt);
		assertEquals("为了您的账号安全，请输入六位以上密码  ^_^", Screen.toast());
		Steps.type(form, R.id.passWordEdit, "secret1");
		Steps.type(form, R.id.rePassEdit, "secret1");
		Steps.type(form, R.id.emailEdit, "carol.example.com");
		Steps.click(form, R.id.registerButt);
		assertEquals("邮箱格式不正确哦  ^_^", Screen.toast());
		Steps.type(form, R.id.emailEdit, "");
		Steps.click(form, R.id.registerButt);
		assertEquals("邮箱不能为空哦 ^_^", Screen.toast());
		// None of the refused submits stored a user.
		assertTrue(server.server.data.users.isEmpty());
		// Once the server holds carol, the same nickname is refused even with a new email, so the
		// name is checked for duplicates on its own.
		ServerRule.signUp("carol");
		Steps.type(form, R.id.emailEdit, "other@example.com");
		Steps.click(form, R.id.registerButt);
		assertEquals("这个用户名已经有人用了", Screen.toast());
		assertNull(Screen.opened(form));
	}

	@Test
	public void skipThePhoneAndARefusedSplashGoesBackToLogin() throws Exception {
		ServerRule.signUp("dave");
		// Opening the phone screen straight after a sign-up skips the form, with dave as the
		// current user.
		Activity phone = Steps.open(new Intent(RuntimeEnvironment.getApplication(), RegistePhone_.class));
		// Five digits are refused as a phone number.
		Steps.type(phone, R.id.phoneNumEdit, "12345");
		Steps.click(phone, R.id.boundButt);
		assertEquals("请输入正确的手机号", Screen.toast());
		// Changing the kept password makes the splash's sign-in fail.
		AppState.currentUser.passWord = "wrong12";
		Steps.click(phone, R.id.skipButt);
		Intent splashIntent = Screen.opened(phone);
		// The splash is started with the user's email as the login name.
		assertEquals("dave@example.com", splashIntent.getStringExtra("LOGIN_LOGIN_NAME"));
		Activity splash = Steps.open(splashIntent);
		assertEquals("密码错误", Screen.toast());
		// On the refused sign-in, the splash reports the password error and goes back to login.
		assertEquals(LoginAppMain_.class.getName(), Screen.openedName(splash));
		// Skipping leaves phoneNum null on the server.
		assertTrue(server.server.data.users.get(AppState.currentUser.userID).isNull("phoneNum"));
	}
}
