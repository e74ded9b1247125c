/*
 * Builds a bottom tab bar at run time from the subclass's parallel arrays and hosts each tab's
 * screen inside this one through the LocalActivityManager. onCreate inflates one base_tab_item per
 * id, gives it a BaseTabClickListener carrying its index, and then shows tab 0. showTab fetches
 * the tab's screen under its class name, swaps that screen's window into the content area and
 * recolours the whole bar.
 */
package com.veltelix.travel.app;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.BaseTabClickListener;

/**
 * A screen with a row of tabs at the bottom, each showing another screen above it. The subclass
 * describes the tabs with parallel arrays (index i of each is one tab): getTabIcons the icons,
 * getTabIds the tab views' ids, getTabClasses the screens, getTabTitles the words, and names its
 * layout with getLayoutResId (a content area base_tab_content and a tab row base_tab_bar, as
 * app_base_layout has them). The first tab shows when the screen opens; a tab's screen is started
 * the first time it is shown and kept while the group lives.
 */
public abstract class BaseActivityGroup extends ActivityGroup {

	private static final int TAB_COLOR = 0xFF1E88E5;
	private static final int SELECTED_TAB_COLOR = 0xFF0D47A1;

	private ViewGroup content;
	private TextView[] tabs;
	private Class[] screens;

	protected abstract int[] getTabIcons();

	protected abstract int[] getTabIds();

	protected abstract int getLayoutResId();

	public abstract Class[] getTabClasses();

	protected abstract String[] getTabTitles();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		content = (ViewGroup) findViewById(R.id.base_tab_content);
		ViewGroup bar = (ViewGroup) findViewById(R.id.base_tab_bar);
		int[] icons = getTabIcons();
		int[] ids = getTabIds();
		String[] titles = getTabTitles();
		screens = getTabClasses();
		// The tab count comes from ids alone, so icons, titles and screens need at least that many
		// entries or the loop or showTab throws ArrayIndexOutOfBoundsException.
		tabs = new TextView[ids.length];
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < ids.length; i++) {
			TextView tab = (TextView) inflater.inflate(R.layout.base_tab_item, bar, false);
			// The inflated tab takes the subclass's id, so those ids name these views although the
			// layout itself has none of them.
			tab.setId(ids[i]);
			tab.setText(titles[i]);
			// The four slots are left, top, right and bottom, and 0 means none, so the icon sits
			// above the title.
			tab.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
			tab.setOnClickListener(new BaseTabClickListener(this, i));
			bar.addView(tab);
			tabs[i] = tab;
		}
		// Needs at least one screen class; an empty getTabClasses array makes screens[0] throw
		// here.
		showTab(0);
	}

	/** Shows tab index's screen in the content area and marks that tab as the selected one. */
	public void showTab(int index) {
		// The class name is the manager's id for the screen, so a second showTab of the same tab
		// gets the already running screen back instead of a new one.
		Window window = getLocalActivityManager().startActivity(screens[index].getName(),
				new Intent(this, screens[index]));
		// Only one tab's window is attached at a time; the one removed here stays in the manager.
		content.removeAllViews();
		content.addView(window.getDecorView(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		for (int i = 0; i < tabs.length; i++) {
			// Every tab is reset on each call, so exactly the tab at index ends selected and
			// coloured SELECTED_TAB_COLOR.
			tabs[i].setSelected(i == index);
			tabs[i].setBackgroundColor(i == index ? SELECTED_TAB_COLOR : TAB_COLOR);
		}
	}

	@Override
	protected void onDestroy() {
		BaseApplicationList.getInstance().remove(this);
		super.onDestroy();
	}
}
