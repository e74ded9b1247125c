package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.LookAroundMain_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class LookAroundTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void withoutAccountPagesRefreshesAndOpensACard() throws Exception {
		long nearest = 0;
		for (int i = 11; i >= 0; i--) {
			nearest = People.want("user" + i, 1 + i, 30 + i * 0.01, 120);
		}
		LookAroundMain_ page = openFromLogin();
		BaseListView list = page.findViewById(R.id.listView);
		assertEquals(10, People.rows(list));
		assertTrue(People.texts(list), People.texts(list).contains("user0"));
		People.scrollToEnd(list);
		ServerRule.settle();
		assertEquals(12, People.rows(list));
		People.pull(list);
		ServerRule.settle();
		assertEquals(10, People.rows(list));
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent card = shadowOf(page).getNextStartedActivity();
		assertEquals(nearest, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void emptyListOffersARetry() throws Exception {
		LookAroundMain_ page = openFromLogin();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		People.want("alice", 1, 30, 120);
		AppState.setCurrentUser(new UserModel());
		page.findViewById(R.id.refreshButt).performClick();
		ServerRule.settle();
		assertEquals(1, People.rows((BaseListView) page.findViewById(R.id.listView)));
	}

	static LookAroundMain_ openFromLogin() throws Exception {
		AppState.setCurrentUser(new UserModel());
		People.at(30, 120);
		Activity login = StartExample.launch();
		login.findViewById(R.id.lookAroundButt).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		LookAroundMain_ page = Robolectric.buildActivity(LookAroundMain_.class, intent).setup().get();
		ServerRule.settle();
		return page;
	}
}
