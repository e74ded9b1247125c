package com.veltelix.travel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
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
		Activity login = StartExample.launch();
		Screen.click(login, R.id.registerButt);
		Activity form = Screen.open(Screen.opened(login));
		assertTrue(form instanceof RegisterMain_);
		assertTrue(StartExample.visibleTexts(form.getWindow().getDecorView()).contains("注册账号"));
		Screen.type(form, R.id.emailEdit, account + "@example.com");
		Screen.type(form, R.id.nikeNameEdit, account);
		Screen.type(form, R.id.passWordEdit, passWord);
		Screen.type(form, R.id.rePassEdit, again);
		return form;
	}

	@Test
	public void registerBindPhoneAndSignIn() throws Exception {
		Activity form = form("carol", "secret1", "secret1");
		Screen.click(form, R.id.womanButt);
		Screen.click(form, R.id.registerButt);
		Activity phone = Screen.open(Screen.opened(form));
		assertTrue(phone instanceof RegistePhone_);
		Screen.type(phone, R.id.phoneNumEdit, "13800138000");
		Screen.click(phone, R.id.boundButt);
		JSONObject stored = server.server.data.users.get(AppState.currentUser.userID);
		assertEquals("carol", stored.getString("account"));
		assertEquals(2, stored.getInt("gender"));
		assertEquals("13800138000", stored.getString("phoneNum"));
		Activity splash = Screen.open(Screen.opened(phone));
		assertTrue(splash instanceof StartAnimMain);
		assertEquals(TravelMainActivity.class.getName(), Screen.openedName(splash));
		assertEquals("carol", AppState.currentUser.account);
		assertEquals("13800138000", AppState.currentUser.phoneNum);
	}

	@Test
	public void formMistakesAreShownAndNothingIsSent() throws Exception {
		Activity form = form("carol", "secret1", "secret2");
		Screen.click(form, R.id.manButt);
		Screen.click(form, R.id.registerButt);
		assertEquals("两次密码不一样 -_-||", Screen.toast());
		Screen.type(form, R.id.passWordEdit, "short");
		Screen.type(form, R.id.rePassEdit, "short");
		Screen.click(form, R.id.registerButt);
		assertEquals("为了您的账号安全，请输入六位以上密码  ^_^", Screen.toast());
		Screen.type(form, R.id.passWordEdit, "secret1");
		Screen.type(form, R.id.rePassEdit, "secret1");
		Screen.type(form, R.id.emailEdit, "carol.example.com");
		Screen.click(form, R.id.registerButt);
		assertEquals("邮箱格式不正确哦  ^_^", Screen.toast());
		Screen.type(form, R.id.emailEdit, "");
		Screen.click(form, R.id.registerButt);
		assertEquals("邮箱不能为空哦 ^_^", Screen.toast());
		assertTrue(server.server.data.users.isEmpty());
		ServerRule.signUp("carol");
		Screen.type(form, R.id.emailEdit, "other@example.com");
		Screen.click(form, R.id.registerButt);
		assertEquals("这个用户名已经有人用了", Screen.toast());
		assertNull(Screen.opened(form));
	}

	@Test
	public void skipThePhoneAndARefusedSplashGoesBackToLogin() throws Exception {
		ServerRule.signUp("dave");
		Activity phone = Screen.open(new Intent(RuntimeEnvironment.getApplication(), RegistePhone_.class));
		Screen.type(phone, R.id.phoneNumEdit, "12345");
		Screen.click(phone, R.id.boundButt);
		assertEquals("请输入正确的手机号", Screen.toast());
		AppState.current.passWord = "wrong12";
		Screen.click(phone, R.id.skipButt);
		Intent splashIntent = Screen.opened(phone);
		assertEquals("dave@example.com", splashIntent.getStringExtra("LOGIN_LOGIN_NAME"));
		Activity splash = Screen.open(splashIntent);
		assertEquals("密码错误", Screen.toast());
		assertEquals(LoginAppMain_.class.getName(), Screen.openedName(splash));
		assertTrue(server.server.data.users.get(AppState.current.userID).isNull("phoneNum"));
	}
}
