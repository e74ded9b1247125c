/*
 * Checks the look-around list, reached from the launch screen without an account: paging, pull to
 * refresh, an empty list with a retry, and the card a row opens. openFromLogin sets an empty user
 * and puts the phone at 30,120 before following the launch screen's button.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.StartExample;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.LookAroundMain_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
		// Counting down makes user0, at the phone's own position, the last one signed up, so
		// nearest holds its id.
		for (int i = 11; i >= 0; i--) {
			nearest = People.want("user" + i, 1 + i, 30 + i * 0.01, 120);
		}
		LookAroundMain_ page = openFromLogin();
		BaseListView list = page.findViewById(R.id.listView);
		assertEquals(10, Steps.rows(list));
		// 0.01 degrees of latitude is about 1.1 km, so user1 shows at that distance.
		assertTrue(Steps.line(list), Steps.line(list).contains("user0") && Steps.line(list).contains("1.1公里"));
		Steps.loadMore(list);
		// Pages hold 10 rows, so the 12 users fill one page and part of a second.
		assertEquals(12, Steps.rows(list));
		Steps.pull(list);
		// Pulling reloads the first page only.
		assertEquals(10, Steps.rows(list));
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent card = shadowOf(page).getNextStartedActivity();
		assertEquals(nearest, card.getLongExtra("DBW_USERCARD_UID", 0));
	}

	@Test
	public void emptyListOffersARetry() throws Exception {
		LookAroundMain_ page = openFromLogin();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		People.want("alice", 1, 30, 120);
		// People.want changed the current user, so an empty one is set back before the retry.
		AppState.setCurrentUser(new UserModel());
		Steps.click(page, R.id.refreshButt);
		assertEquals(1, Steps.rows((BaseListView) page.findViewById(R.id.listView)));
	}

	static LookAroundMain_ openFromLogin() throws Exception {
		AppState.setCurrentUser(new UserModel());
		People.phone(30, 120);
		return Steps.open(LookAroundMain_.class, Steps.started(StartExample.launch(), R.id.lookAroundButt));
	}
}
