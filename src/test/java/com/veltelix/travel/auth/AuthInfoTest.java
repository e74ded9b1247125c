/*
 * Robolectric tests of the auth details screen: users get an auth through Auth.authed, the screen
 * is opened directly or through 更多 and the settings, and tests type into its fields, save, and
 * compare the toast, the screen's state and the server's user and auth.details records. Auth type
 * 2 shows the driving-record field and hides the service section; type 3 shows the service
 * section.
 */
package com.veltelix.travel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.auth.AuthInfo_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

/** The signed-in user's auth details, which the settings open for a driver, guide or tour leader. */
@RunWith(RobolectricTestRunner.class)
public class AuthInfoTest {

	@Rule
	public ServerRule server = new ServerRule();

	static Activity open() {
		// Opens the screen directly with a null intent, skipping the settings path.
		return Steps.open(AuthInfo_.class, null);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The auth details as account opens them: signed in, 更多, the settings, 认证信息. */
	static Activity fromTheSettings(String account) throws Exception {
		Activity more = Steps.tab(Steps.signIn(account), "更多");
		Activity settings = Steps.open(Steps.started(more, R.id.settingLayout));
		// Each hop takes the intent the click started and opens it, since Robolectric only records
		// it.
		return Steps.open(Steps.started(settings, R.id.settingAuthText));
	}

	@Test
	public void theSettingsOpenAGuidesDetails() throws Exception {
		Auth.authed("bob", 3);
		Activity info = fromTheSettings("bob");
		assertEquals("认证信息", text(info, R.id.textOneTextApp));
		assertEquals(View.VISIBLE, info.findViewById(R.id.serviceLayout).getVisibility());
	}

	/** A QQ that is no number is refused with a word, the screen stays and nothing is saved. */
	@Test
	public void aQqThatIsNoNumberIsRefused() throws Exception {
		Auth.authed("bob", 3);
		Activity info = fromTheSettings("bob");
		Steps.type(info, R.id.editQQ, "12a");
		Steps.click(info, R.id.saveBtn);
		// 12a holds a letter, so the save is refused and nothing reaches auth.details.
		assertEquals("QQ号只能是数字哦 ^_^", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());
		assertTrue(server.server.data.table("auth.details").isEmpty());
	}

	@Test
	public void detailsAreSavedAndShownNextTime() throws Exception {
		UserModel bob = Auth.authed("bob", 2);
		Activity info = open();
		// Type 2, a driver, shows the driving-record field and hides the service section.
		assertEquals(View.VISIBLE, info.findViewById(R.id.jlLayout).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.serviceLayout).getVisibility());
		Steps.type(info, R.id.editPhone, "13900000000");
		Steps.type(info, R.id.editQQ, "12345");
		Steps.type(info, R.id.editEmail, "bob@example.com");
		Steps.type(info, R.id.editJl, "十年驾龄");
		Steps.type(info, R.id.editUrl, "http://bob.example");
		Steps.click(info, R.id.saveBtn);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// The description and url are checked on the user record itself, which the save updates.
		JSONObject card = server.server.data.user(bob.userID);
		assertEquals("十年驾龄", card.getString("auth_desc"));
		assertEquals("http://bob.example", card.getString("auth_url"));
		// Reopening shows the saved values read back into the fields.
		info = open();
		assertEquals("13900000000", text(info, R.id.editPhone));
		assertEquals("12345", text(info, R.id.editQQ));
		assertEquals("十年驾龄", text(info, R.id.editJl));
	}

	@Test
	public void savingNeedsAnAuth() throws Exception {
		// carol has no auth, so the save is refused with a prompt to apply first.
		ServerRule.signUp("carol");
		Activity info = open();
		Steps.type(info, R.id.editEmail, "carol@example.com");
		Steps.click(info, R.id.saveBtn);
		assertEquals("请先申请认证", ShadowToast.getTextOfLatestToast());
		assertTrue(server.server.data.table("auth.details").isEmpty());
	}

	@Test
	public void cancellingTheAuthAsksFirst() throws Exception {
		UserModel bob = Auth.authed("bob", 3);
		Activity info = open();
		assertEquals(View.VISIBLE, info.findViewById(R.id.serviceLayout).getVisibility());
		Steps.click(info, R.id.delAuthBtn);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button closes the dialog and leaves auth_type at 3.
		Steps.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertEquals(3, server.server.data.user(bob.userID).getInt("auth_type"));
		Steps.click(info, R.id.delAuthBtn);
		// Confirming resets auth_type to 0 on the server and in AppState.currentUser, and closes
		// the screen.
		Steps.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("已取消认证", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.server.data.user(bob.userID).getInt("auth_type"));
		assertEquals(0, AppState.currentUser.auth_type);
		assertTrue(info.isFinishing());
	}
}
