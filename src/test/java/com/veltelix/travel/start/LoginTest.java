/*
 * Drives the login screen as launched by StartExample against ServerRule's server, typing into it
 * through Steps and reading toasts and started screens through Screen. Every test starts signed
 * out, because signedOut replaces the current user with an empty UserModel. Tests that sign up
 * call it again, since signUp leaves the new user signed in. Server tables such as start.resets
 * and start.versions are read or filled directly to check or steer what the app does.
 */
package com.veltelix.travel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.LoginAppMain_;
import com.veltelix.travel.ui.LookAroundMain_;
import com.veltelix.travel.ui.TravelMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppState;
import unnamed.WantService;

/** The login screen: the start, signing in, the forgotten password, the version check, looking around. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void signedOut() {
		// An empty UserModel has userID 0, which wrongPairsAreRefused checks as the signed-out
		// state.
		AppState.setCurrentUser(new UserModel());
	}

	@Test
	public void start() throws Exception {
		// A launch with no one signed in lands on the login screen, showing the account hint and
		// the version name.
		Activity login = StartExample.launch();
		assertTrue(login instanceof LoginAppMain_);
		List<String> texts = Steps.texts(login);
		assertTrue(texts.toString(), texts.contains("[账号或邮箱]") && texts.contains("版本 1.0"));
	}

	@Test
	public void rightPairSignsInAndTheAccountIsFilledInNextTime() throws Exception {
		ServerRule.signUp("alice");
		signedOut();
		Activity login = StartExample.launch();
		Steps.type(login, R.id.accountEdit, "alice");
		Steps.type(login, R.id.passWordEdit, "secret1");
		Steps.click(login, R.id.loginButt);
		assertEquals(TravelMainActivity.class.getName(), Screen.openedName(login));
		// Only the account name was typed, yet the current user's email is set, so signing in
		// loads the whole stored user.
		assertEquals("alice@example.com", AppState.currentUser.email);
		// A second launch fills in the last account.
		Activity next = StartExample.launch();
		assertTrue(Steps.texts(next).contains("alice"));
	}

	@Test
	public void wrongPairsAreRefused() throws Exception {
		ServerRule.signUp("alice");
		signedOut();
		Activity login = StartExample.launch();
		Steps.type(login, R.id.accountEdit, "alice");
		// An account with no password is refused before anything is sent; then comes a wrong
		// password, then an unknown account with the wrong password still typed.
		Steps.click(login, R.id.loginButt);
		assertEquals("请输入账号和密码。", Screen.toast());
		Steps.type(login, R.id.passWordEdit, "secret2");
		Steps.click(login, R.id.loginButt);
		assertEquals("密码错误", Screen.toast());
		Steps.type(login, R.id.accountEdit, "bob");
		Steps.click(login, R.id.loginButt);
		assertEquals("该账号不存在", Screen.toast());
		// None of the refusals opens a screen or signs anyone in.
		assertNull(Screen.opened(login));
		assertEquals(0, AppState.currentUser.userID);
	}

	@Test
	public void forgottenPassword() throws Exception {
		ServerRule.signUp("alice");
		Activity login = StartExample.launch();
		// A reset needs the account field first; the account may also be given as the email in any
		// case, and the mail goes to the stored lower-case address.
		Steps.click(login, R.id.forgetPassText);
		assertEquals("请先输入账号或邮箱", Screen.toast());
		Steps.type(login, R.id.accountEdit, "bob");
		Steps.click(login, R.id.forgetPassText);
		assertEquals("该账号不存在", Screen.toast());
		Steps.type(login, R.id.accountEdit, "ALICE@example.com");
		Steps.click(login, R.id.forgetPassText);
		assertEquals("重置密码的邮件已发到 alice@example.com", Screen.toast());
		// The one accepted request writes one reset row.
		List<JSONObject> resets = server.server.data.table("start.resets");
		assertEquals(1, resets.size());
		assertEquals("alice@example.com", resets.get(0).getString("email"));
	}

	@Test
	public void newestVersionIsAnnounced() throws Exception {
		List<JSONObject> versions = server.server.data.table("start.versions");
		// With only version 1.0 (code 1) stored, the launch announces nothing.
		versions.add(new JSONObject().put("versionCode", 1).put("versionName", "1.0"));
		StartExample.launch();
		assertNull(Screen.toast());
		// Codes 2 and 3 go in ahead of code 1, so the rows run 2, 3, 1; the toast names 1.2, which
		// is code 3, so the newest is picked by code and not by row position.
		versions.add(0, new JSONObject().put("versionCode", 2).put("versionName", "1.1"));
		versions.add(1, new JSONObject().put("versionCode", 3).put("versionName", "1.2"));
		StartExample.launch();
		assertEquals("搭伴玩有新版本 1.2 了，快去更新吧", Screen.toast());
	}

	@Test
	public void lookAroundWithoutAnAccount() throws Exception {
		ServerRule.signUp("alice");
		WantModel want = new WantModel();
		want.code = 3;
		want.name = "爬山";
		want.describe = "找人一起爬山";
		want.isShow = true;
		// alice publishes a shown want while signed in, and the app is signed out after it.
		ServerRule.answer(callback -> new WantService().request(want, callback));
		signedOut();
		Activity login = StartExample.launch();
		// The look-around button opens LookAroundMain_ without an account, and it lists alice's
		// want with her name.
		Activity look = Steps.open(Steps.started(login, R.id.lookAroundButt));
		assertTrue(look instanceof LookAroundMain_);
		List<String> texts = Steps.texts(look);
		assertTrue(texts.toString(), texts.contains("alice") && texts.contains("找人一起爬山"));
	}

	@Test
	public void txWeiboSignInSaysWhyItFailed() throws Exception {
		// No Weibo profile is set up here, unlike in TxWeiboTest, so the Weibo button fails with a
		// toast and opens nothing.
		Activity login = StartExample.launch();
		Steps.click(login, R.id.txWeiboLoginBtn);
		assertEquals("腾讯微博登录失败：没有可用的腾讯微博账号", Screen.toast());
		assertNull(Screen.opened(login));
	}
}
