/*
 * Checks publishing a want from the map tab. A choice is required, and the want is stored with the
 * user's id and the page's position. Failures show the server's message, and each user has one
 * want that a later publish replaces. openFromHome puts the phone and user at a position, opens
 * the home page and follows its publish button.
 */
package com.veltelix.travel.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.HomePage;
import com.veltelix.travel.ui.PublishWant_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class PublishWantTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void publishedWantIsStoredAndShowsOnOthersMaps() throws Exception {
		long alice = ServerRule.signUp("alice").userID;
		PublishWant_ page = openFromHome(30.25, 120.16);
		// The fifth want button publishes code 5 with the fifth name.
		page.findViewById(R.id.wantId5).performClick();
		((EditText) page.findViewById(R.id.describeEdit)).setText("周末去西湖");
		Steps.click(page, R.id.addTeamOneTextApp);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		JSONObject want = server.server.data.table("people.wants").get(0);
		assertEquals(alice, want.getLong("uid"));
		assertEquals(5, want.getInt("code"));
		assertEquals("逛街", want.getString("name"));
		assertEquals("周末去西湖", want.getString("describe"));
		// This is 30.25 from openFromHome, in micro-degrees.
		assertEquals(30250000, want.getInt("latitude"));
		// Publishing also writes to the TxWeiboService log.
		assertFalse(ShadowLog.getLogsForTag("TxWeiboService").isEmpty());

		ServerRule.signUp("bob");
		// bob is only 0.01 degrees north of alice's want, so his map shows it.
		HomePage home = HomePageTest.open(30.26, 120.16);
		assertEquals(1, HomePage.getWantOverlay(home).size());
	}

	@Test
	public void publishNeedsAChoiceAnAccountAndKeepsTheLastWant() throws Exception {
		AppState.setCurrentUser(new UserModel());
		PublishWant_ page = openFromHome(30.25, 120.16);
		page.findViewById(R.id.addTeamOneTextApp).performClick();
		assertEquals("请选择一个需求", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.wantId2).performClick();
		Steps.click(page, R.id.addTeamOneTextApp);
		// The empty user has id 0, which the server does not know.
		assertEquals("发表失败：no such user: 0", ShadowToast.getTextOfLatestToast());
		assertTrue(server.server.data.table("people.wants").isEmpty());

		// Signing carol up lets the same open page publish for her.
		ServerRule.signUp("carol");
		page.findViewById(R.id.wantId3).performClick();
		Steps.click(page, R.id.addTeamOneTextApp);
		assertEquals(3, server.server.data.table("people.wants").get(0).getInt("code"));
		page = openFromHome(30.25, 120.16);
		page.findViewById(R.id.wantId7).performClick();
		Steps.click(page, R.id.addTeamOneTextApp);
		// This is a live view of the table: the size and fields checked below reflect the later
		// publish.
		List<JSONObject> wants = server.server.data.table("people.wants");
		assertEquals("旅行", wants.get(0).getString("name"));
		// Reopened with no choice made, the page keeps want 7, and the publish replaces carol's
		// want rather than adding one.
		page = openFromHome(30.25, 120.16);
		((EditText) page.findViewById(R.id.describeEdit)).setText("还是旅行");
		Steps.click(page, R.id.addTeamOneTextApp);
		assertEquals(1, wants.size());
		assertEquals(7, wants.get(0).getInt("code"));
		assertEquals("还是旅行", wants.get(0).getString("describe"));
	}

	static PublishWant_ openFromHome(double latitude, double longitude) {
		return Steps.open(PublishWant_.class, Steps.started(HomePageTest.open(latitude, longitude), R.id.publishBtn));
	}
}
