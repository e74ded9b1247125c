/*
 * Robolectric tests of the services tab list: users with auths are made through Auth.authed, then
 * the tab is opened and driven with Steps to page, refresh, switch type and tap rows. A page holds
 * 10 users, so 11 guides give one full page and a second of a single row.
 */
package com.veltelix.travel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard_;
import com.veltelix.travel.ui.auth.AuthList_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/** The services tab: the users of one auth type, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class AuthListTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void listsATypeAPageAtATimeSwitchesTypeAndOpensACard() throws Exception {
		// Eleven guides are one more than a page, so loadMore has exactly one row to add.
		for (int i = 1; i <= 11; i++) {
			Auth.authed("guide" + i, 3);
		}
		UserModel driver = Auth.authed("driver", 2);
		AuthList_ list = Auth.tab();
		assertEquals(10, Steps.rows(list.listView));
		// Positions start at 1 because the list's header takes 0.
		assertEquals("guide1", name(list.listView, 1));
		Steps.loadMore(list.listView);
		assertEquals(11, Steps.rows(list.listView));
		assertEquals("guide11", name(list.listView, 11));
		// Pulling reloads from the first page, dropping back to 10 rows.
		Steps.pull(list.listView);
		assertEquals(10, Steps.rows(list.listView));
		Steps.click(list, R.id.typeDriver);
		assertEquals(1, Steps.rows(list.listView));
		assertEquals("driver", name(list.listView, 1));
		Steps.tap(list.listView, 1);
		Intent card = shadowOf(list).getNextStartedActivity();
		assertEquals(PersonInfoCard_.class.getName(), card.getComponent().getClassName());
		// The card gets the tapped user's id under DBW_USERCARD_UID.
		assertEquals(driver.userID, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void anEmptyTypeOffersARetryAFailedPageIsAskedAgainAndApplyingNeedsAPhone() throws Exception {
		ServerRule.signUp("alice");
		AuthList_ list = Auth.tab();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		// Without a bound phone the apply button starts nothing, so started answers null.
		assertNull(Steps.started(list, R.id.addTeamOneTextApp));
		assertEquals("请先到用户设置里绑定手机号才能申请认证。", ShadowToast.getTextOfLatestToast());
		View retry = list.findViewById(R.id.refreshButt);
		assertEquals(View.VISIBLE, retry.getVisibility());
		for (int i = 1; i <= 11; i++) {
			Auth.authed("guide" + i, 3);
		}
		Steps.click(retry);
		assertEquals(10, Steps.rows(list.listView));
		String url = ApiClient.getServerUrl();
		// Port 1 on localhost refuses the connection, so the next page fails with that message and
		// is asked for again once the url is restored.
		ApiClient.setServerUrl("http://localhost:1");
		Steps.loadMore(list.listView);
		assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
		ApiClient.setServerUrl(url);
		Steps.loadMore(list.listView);
		// The retried page adds the eleventh guide.
		assertEquals(11, Steps.rows(list.listView));
	}

	@Test
	public void driversAndTourLeadersAreListedUnderTheirButtons() throws Exception {
		Auth.authed("dan", 2);
		Auth.authed("lee", 4);
		AuthList_ list = (AuthList_) Steps.tab(Steps.signIn("lee"), "旅游服务");
		Steps.click(list, R.id.typeDriver);
		assertEquals("dan", name(list.listView, 1));
		Steps.click(list, R.id.typePlay);
		// The typePlay button is labelled 领队 and lists auth type 4.
		assertEquals("领队", ((TextView) list.findViewById(R.id.typePlay)).getText().toString());
		assertEquals("lee", name(list.listView, 1));
	}

	static String name(BaseListView list, int position) {
		// Reads the nickname of a row after it has been scrolled into view.
		return ((TextView) Steps.row(list, position).findViewById(R.id.nicknameText)).getText().toString();
	}
}
