/*
 * Robolectric tests for the launcher and the small screens it reaches. Each test starts a fresh
 * MainActivity, clicks panel rows, tabs and search links, then checks the component and extras of
 * the next started intent. The last two tests start the recommended-apps screen and two list
 * screens directly: they check the rows, the toasts from clicking and downloading, and the ad text
 * each screen shows.
 */
package com.tordaren.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaren.android.app.showui.AboutActivity;
import com.tordaren.android.app.showui.CollegeListActivity;
import com.tordaren.android.app.showui.JPTJListActivity;
import com.tordaren.android.app.showui.MainActivity;
import com.tordaren.android.app.showui.MajorListActivity;
import com.tordaren.android.app.showui.R;
import com.tordaren.android.app.showui.ScoreSearchActivity;
import com.tordaren.android.app.showui.SearchActivity;
import com.tordaren.android.app.showui.TypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * JUnit builds a new test object for each test, so every test gets its own fully started
	 * launcher.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Intent tap(int listId, int position) {
		AdapterView<?> list = main.findViewById(listId);
		// Clicks with a null view and uses the position as the id, which is enough for the
		// item-click listeners.
		list.performItemClick(null, position, position);
		return shadowOf(main).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void collegePanelOpensLevelsKindsAreasAndSearch() {
		// Rows 0 to 3 must carry their own row number as the type extra.
		for (int type = 0; type < 4; type++) {
			Intent intent = tap(R.id.college_entry_lv, type);
			assertOpens(CollegeListActivity.class, intent);
			assertEquals(type, intent.getIntExtra("type", -1));
		}
		assertOpens(TypeListActivity.class, tap(R.id.college_entry_lv, 4));
		// Five fixed entries come first, so row 23 is area 18.
		Intent area = tap(R.id.college_entry_lv, 5 + 18);
		assertEquals(4, area.getIntExtra("type", -1));
		assertEquals("广东省", area.getStringExtra("city"));
		main.findViewById(R.id.college_search_tv).performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertOpens(SearchActivity.class, search);
		assertEquals(0, search.getIntExtra("type", -1));
	}

	@Test
	public void majorPanelOpensACategoryAndSearch() {
		main.findViewById(R.id.tab_major).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.major_panel).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.college_panel).getVisibility());
		ExpandableListView majors = main.findViewById(R.id.major_elv);
		// The group has to be expanded first; otherwise its children have no flat position to
		// click.
		majors.expandGroup(7);
		// group 7 (工学) is the eighth row; its 17th child is 计算机类
		majors.performItemClick(null, 7 + 1 + 16, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertOpens(MajorListActivity.class, intent);
		assertEquals("工学", intent.getStringExtra("bigType"));
		assertEquals("计算机类", intent.getStringExtra("smallType"));
		main.findViewById(R.id.major_search_tv).performClick();
		assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
	}

	@Test
	public void findMenuOpensItsSixEntries() {
		main.findViewById(R.id.tab_find).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.find_lv).getVisibility());
		assertOpens(ScoreSearchActivity.class, tap(R.id.find_lv, 0));
		Intent majors = tap(R.id.find_lv, 1);
		assertOpens(MajorListActivity.class, majors);
		assertEquals(1, majors.getIntExtra("from", 0));
		Intent colleges = tap(R.id.find_lv, 2);
		assertOpens(CollegeListActivity.class, colleges);
		assertEquals(6, colleges.getIntExtra("type", 0));
		// Row 3 starts a chooser; the send intent it wraps is read back from EXTRA_INTENT.
		Intent share = tap(R.id.find_lv, 3);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
		assertOpens(JPTJListActivity.class, tap(R.id.find_lv, 4));
		// Row 5 takes the default branch to the about screen, which is then started to check its
		// title.
		Intent about = tap(R.id.find_lv, 5);
		assertOpens(AboutActivity.class, about);
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals("关于我们", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void recommendedAppsListTheAdsAndReachDownloadAndClick() {
		JPTJListActivity screen = Robolectric.buildActivity(JPTJListActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.college_lsitview);
		Wait.until(() -> list.getAdapter() != null);
		// The recommended-apps list shows three entries; row 1 is 错题本 with size 12M.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("错题本", ((TextView) row.findViewById(R.id.name_textView1)).getText().toString());
		assertEquals("12M", ((TextView) row.findViewById(R.id.size_textView1)).getText().toString());
		// Clicking the row's download button and clicking the row itself each show their own toast
		// naming the entry.
		row.findViewById(R.id.down_button1).performClick();
		assertEquals("下载：错题本", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 2, 2);
		assertEquals("打开：作文素材", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screensThatAskForAdsShowThem() {
		CollegeListActivity list = Robolectric.buildActivity(CollegeListActivity.class).setup().get();
		LinearLayout banner = list.findViewById(R.id.AdLinearLayout);
		// The college list's banner and the score search's small banner each show a different ad
		// text in their first child.
		assertEquals("广告：单词速记", ((TextView) banner.getChildAt(0)).getText().toString());
		ScoreSearchActivity search = Robolectric.buildActivity(ScoreSearchActivity.class).setup().get();
		LinearLayout mini = search.findViewById(R.id.miniAdLinearLayout);
		assertEquals("广告：错题本", ((TextView) mini.getChildAt(0)).getText().toString());
		// Starting the score search also leaves a dialog showing.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
