/*
 * Drives the Tencent Weibo sign-in from the login screen, with the Weibo profile given by the
 * system properties tencent.weibo.nick and tencent.weibo.sex. openTheForm sets them before
 * launching, and signOutOfWeibo clears them after each test. The launch opens TxWeiboBind_ into
 * bind, which each test uses either to register a new account or to open TxWeiboOld_ and bind an
 * existing one. assertBound then checks the single row in start.weibo.
 */
package com.veltelix.travel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.TravelMainActivity;
import com.veltelix.travel.ui.TxWeiboBind_;
import com.veltelix.travel.ui.TxWeiboOld_;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppState;

/**
 * Signing in through Tencent Weibo from the login screen, with the phone's Weibo app signed in to
 * gina's Weibo account (the stand-in's setting): the Weibo form, filled in from gina's Weibo
 * profile, registers a new account bound to the Weibo account, or binds an existing one.
 */
@RunWith(RobolectricTestRunner.class)
public class TxWeiboTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * The Weibo form, opened before each test.
	 */
	Activity bind;

	@Before
	public void openTheForm() throws Exception {
		// Set before the launch so the form reads gina's profile; they are cleared after each test
		// because system properties last for the whole JVM.
		System.setProperty("tencent.weibo.nick", "gina");
		// Sex 1 shows as the man button checked.
		System.setProperty("tencent.weibo.sex", "1");
		Activity login = StartExample.launch();
		bind = Steps.open(Steps.started(login, R.id.txWeiboLoginBtn));
		assertTrue(bind instanceof TxWeiboBind_);
	}

	@After
	public void signOutOfWeibo() {
		System.clearProperty("tencent.weibo.nick");
		System.clearProperty("tencent.weibo.sex");
	}

	@Test
	public void registerAnAccountBoundToWeibo() throws Exception {
		// The form offers binding, and its register button is labelled to enter the app; the
		// nickname and gender come from the profile.
		assertEquals(View.VISIBLE, bind.findViewById(R.id.bindButt).getVisibility());
		assertEquals("进入搭伴玩", ((TextView) bind.findViewById(R.id.registerButt)).getText().toString());
		assertEquals("gina", ((TextView) bind.findViewById(R.id.nikeNameEdit)).getText().toString());
		assertTrue(((RadioButton) bind.findViewById(R.id.manButt)).isChecked());
		Screen.fill(bind, "gina", "secret1", "secret1");
		Steps.click(bind, R.id.registerButt);
		// Registering signs gina in and opens the main screen straight from the form, with no
		// phone step.
		assertEquals(TravelMainActivity.class.getName(), Screen.openedName(bind));
		assertEquals("gina", AppState.currentUser.account);
		assertBound(AppState.currentUser.userID);
	}

	@Test
	public void bindAnExistingAccount() throws Exception {
		long id = ServerRule.signUp("hank").userID;
		Activity old = Steps.open(Steps.started(bind, R.id.bindButt));
		assertTrue(old instanceof TxWeiboOld_);
		Steps.type(old, R.id.LoginAccount, "hank");
		Steps.click(old, R.id.submitBtn);
		// Missing and wrong passwords are refused, and nothing is bound.
		assertEquals("请输入账号和密码。", Screen.toast());
		Steps.type(old, R.id.LoginPassword, "secret2");
		Steps.click(old, R.id.submitBtn);
		assertEquals("密码错误", Screen.toast());
		assertTrue(server.server.data.table("start.weibo").isEmpty());
		Steps.type(old, R.id.LoginPassword, "secret1");
		Steps.click(old, R.id.submitBtn);
		// The right password binds hank, and the main screen is started from the Weibo form, not
		// from TxWeiboOld_.
		assertEquals(TravelMainActivity.class.getName(), Screen.openedName(bind));
		assertBound(id);
	}

	@Test
	public void formMistakes() throws Exception {
		Screen.fill(bind, "gina", "secret1", "secret1");
		((RadioGroup) bind.findViewById(R.id.genderRadioGroup)).clearCheck();
		Steps.click(bind, R.id.registerButt);
		assertEquals("不选性别会变人妖哦^_^", Screen.toast());
		// With the gender still cleared and the name now empty, the name message shows, so the
		// name is checked before the gender.
		Steps.type(bind, R.id.nikeNameEdit, "");
		Steps.click(bind, R.id.registerButt);
		assertEquals("用户名不能为空哦 ^_^", Screen.toast());
		assertNull(Screen.opened(bind));
		assertTrue(server.server.data.users.isEmpty());
	}

	private void assertBound(long userID) throws Exception {
		List<JSONObject> bindings = server.server.data.table("start.weibo");
		assertEquals(1, bindings.size());
		assertEquals(userID, bindings.get(0).getLong("userID"));
		// The Weibo id is "wb-" plus the hex of the nickname's String.hashCode: "gina" hashes to
		// 3172885, giving "wb-306a15".
		assertEquals("wb-" + Integer.toHexString("gina".hashCode()), bindings.get(0).getString("weiboID"));
	}
}
