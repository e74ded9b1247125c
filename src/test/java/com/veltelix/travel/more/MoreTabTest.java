/*
 * Checks each entry of the more tab. Six entries each start a named screen showing an expected
 * text, feedback starts nothing and shows a toast every time, and authentication is refused while
 * no phone is bound.
 */
package com.veltelix.travel.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The more tab: each entry opens its screen; feedback sends nothing; authentication needs a phone. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void everyEntryOpensItsScreen() throws Exception {
		ServerRule.signUp("amy");
		Activity more = More.tab();
		// The three arrays run in step: entry i must start a screen whose simple class name is
		// exactly screens[i] and that shows shows[i], whether or not the name ends in an
		// underscore.
		int[] entries = { R.id.inviteLayout, R.id.teamLayout, R.id.hotelLayout, R.id.friendlistLayout,
				R.id.settingLayout, R.id.aboutusLayout };
		String[] screens = { "InviteContacts", "TeamList", "MyHotel_", "ContactsMain_", "SettingMain",
				"SettingAboutUs" };
		String[] shows = { "邀请好友", "我的团队", "开通客栈", "好友列表", "amy@example.com", "版本 1.0" };
		for (int i = 0; i < entries.length; i++) {
			// All six are started from the same more activity, one after another.
			Activity screen = Steps.open(Steps.started(more, entries[i]));
			assertEquals(screens[i], screen.getClass().getSimpleName());
			assertTrue(Steps.texts(screen).toString(), Steps.texts(screen).contains(shows[i]));
		}
	}

	@Test
	public void feedbackSendsNothing() throws Exception {
		ServerRule.signUp("amy");
		Activity more = More.tab();
		// Pressed twice, so the refusal also holds on a repeat press.
		for (int i = 0; i < 2; i++) {
			assertNull(Steps.started(more, R.id.reportLayout));
			assertEquals("意见反馈暂不可用，没有发送。", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void authenticationNeedsABoundPhone() throws Exception {
		ServerRule.signUp("amy");
		// Right after sign-up no phone is bound, so nothing starts.
		assertNull(Steps.started(More.tab(), R.id.authLayout));
		assertEquals("请先到用户设置里绑定手机号才能申请认证。", ShadowToast.getTextOfLatestToast());
	}
}
