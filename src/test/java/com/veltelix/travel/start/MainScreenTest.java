/*
 * Opens TravelMainActivity, an ActivityGroup, directly after a sign-up and checks its bar of five
 * tabs. The three arrays line up by index: each tab's title, the simple class name of the activity
 * its click shows, and one text that screen displays. A click must make the group's local activity
 * manager show that activity, with its decor view as the first child of the content area.
 */
package com.veltelix.travel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.TravelMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tabbed main screen that a sign-in opens (UserService.signIn): five tabs, each showing its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void fiveTabsEachShowTheirScreen() throws Exception {
		ServerRule.signUp("ivy");
		ActivityGroup main = (ActivityGroup) Steps.open(new Intent(RuntimeEnvironment.getApplication(),
				TravelMainActivity.class));
		ViewGroup bar = (ViewGroup) main.findViewById(R.id.base_tab_bar);
		ViewGroup content = (ViewGroup) main.findViewById(R.id.base_tab_content);
		String[] titles = { "搭伴玩", "目的地", "随记", "旅游服务", "更多" };
		String[] screens = { "HomePage", "RouteIndex_", "PhotoNoteList_", "AuthList_", "AppMore_" };
		String[] shows = { "随便看看", "[目的地]", "随记", "导游", "退出登录" };
		assertEquals(titles.length, bar.getChildCount());
		// Clicks run from last to first, and (i + 1) % titles.length is the tab clicked just
		// before; for i = 4 it wraps to tab 0, which this loop has not clicked yet.
		for (int i = titles.length - 1; i >= 0; i--) {
			TextView tab = (TextView) bar.getChildAt(i);
			assertEquals(titles[i], tab.getText().toString());
			Steps.click(tab);
			Activity shown = main.getLocalActivityManager().getCurrentActivity();
			assertEquals(screens[i], shown.getClass().getSimpleName());
			// The shown screen's decor view must be the first child of the content area.
			assertEquals(shown.getWindow().getDecorView(), content.getChildAt(0));
			assertTrue(tab.isSelected() && !bar.getChildAt((i + 1) % titles.length).isSelected());
			assertTrue(Steps.texts(content).contains(shows[i]));
		}
	}
}
