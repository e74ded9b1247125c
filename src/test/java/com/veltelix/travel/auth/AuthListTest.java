package com.veltelix.travel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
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
		for (int i = 1; i <= 11; i++) {
			Auth.authed("guide" + i, 3);
		}
		UserModel driver = Auth.authed("driver", 4);
		AuthList_ list = Auth.tab();
		assertEquals(10, rows(list.listView));
		assertEquals("guide1", name(list.listView, 1));
		end(list.listView);
		assertEquals(11, rows(list.listView));
		assertEquals("guide11", name(list.listView, 11));
		pull(list.listView);
		assertEquals(10, rows(list.listView));
		Auth.click(list, R.id.typeDriver);
		assertEquals(1, rows(list.listView));
		assertEquals("driver", name(list.listView, 1));
		list.listView.performItemClick(row(list.listView, 1), 1, 0);
		Intent card = shadowOf(list).getNextStartedActivity();
		assertEquals(PersonInfoCard_.class.getName(), card.getComponent().getClassName());
		assertEquals(driver.userID, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void anEmptyTypeOffersARetryAFailedPageIsAskedAgainAndApplyingNeedsAPhone() throws Exception {
		ServerRule.signUp("alice");
		AuthList_ list = Auth.tab();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		assertNull(Auth.click(list, R.id.addTeamOneTextApp));
		assertEquals("请先到用户设置里绑定手机号才能申请认证。", ShadowToast.getTextOfLatestToast());
		View retry = list.findViewById(R.id.refreshButt);
		assertEquals(View.VISIBLE, retry.getVisibility());
		for (int i = 1; i <= 11; i++) {
			Auth.authed("guide" + i, 3);
		}
		Auth.click(list, retry);
		assertEquals(10, rows(list.listView));
		String url = ApiClient.getServerUrl();
		ApiClient.setServerUrl("http://localhost:1");
		end(list.listView);
		assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
		ApiClient.setServerUrl(url);
		end(list.listView);
		assertEquals(11, rows(list.listView));
	}

	/** The rows a list shows, without its pull-down header and load-more footer. */
	static int rows(BaseListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Row position's view (the header is position 0), scrolled into sight. */
	static View row(BaseListView list, int position) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String name(BaseListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.nicknameText)).getText().toString();
	}

	/** The list scrolled to its last row (the footer below it takes no selection) and left to rest there. */
	static void end(BaseListView list) {
		row(list, list.getCount() - 2);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ServerRule.settle();
	}

	/** The list pulled down far from its top and let go. */
	static void pull(BaseListView list) {
		for (int i = 0; i < 20; i++) {
			list.scrollListBy(-200);
		}
		long t = SystemClock.uptimeMillis();
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 },
				{ MotionEvent.ACTION_MOVE, 1500 }, { MotionEvent.ACTION_UP, 1500 } }) {
			list.onTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
		}
		ServerRule.settle();
	}
}
