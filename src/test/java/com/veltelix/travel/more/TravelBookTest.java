/*
 * Tests the travel guide screen. Entries put straight into the server's more.books table show as
 * rows, and both the open button and a row click start a VIEW intent for that entry's url. An
 * empty guide shows a toast and a refresh prompt, and the prompt reloads the list once an entry
 * exists.
 */
package com.veltelix.travel.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.TravelBookMain_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The travel guide: the server's entries, each opening its page; an empty guide can be refreshed. */
@RunWith(RobolectricTestRunner.class)
public class TravelBookTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** An entry as an operator puts it into the server (no screen adds one). */
	void add(String title, String url) throws Exception {
		// Each call appends a row, and the list shows the rows in the order they were added.
		server.server.data.table("more.books").add(new JSONObject().put("title", title).put("url", url));
	}

	Activity open() throws Exception {
		return Steps.open(new Intent(RuntimeEnvironment.getApplication(), TravelBookMain_.class));
	}

	@Test
	public void entriesOpenTheirPages() throws Exception {
		add("北京攻略", "http://guide.example/beijing");
		add("丽江攻略", "http://guide.example/lijiang");
		Activity book = open();
		assertTrue(Steps.texts(book).containsAll(Arrays.asList("宝 典", "北京攻略", "丽江攻略")));
		ListView list = (ListView) book.findViewById(R.id.listView);
		// findViewById returns the first bookOpenButton in the view tree, which belongs to the
		// first entry.
		Intent page = Steps.started(book, R.id.bookOpenButton);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://guide.example/beijing", page.getDataString());
		// Child 1 at position 1 is the second entry, so this list has no row ahead of the entries.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("http://guide.example/lijiang", shadowOf(book).getNextStartedActivity().getDataString());
	}

	@Test
	public void emptyGuideCanBeRefreshed() throws Exception {
		Activity book = open();
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		assertTrue(Steps.texts(book).contains("点击刷新"));
		add("北京攻略", "http://guide.example/beijing");
		// Refreshing after the entry is added shows it and removes the prompt.
		Steps.click(book, R.id.refreshButt);
		assertTrue(Steps.texts(book).contains("北京攻略") && !Steps.texts(book).contains("点击刷新"));
	}
}
