/*
 * Robolectric tests that drive the list, detail and search screens against the app's own data.
 * They check which names each screen shows and in what order, the extras passed from one screen to
 * the next, and that favourites of colleges and majors can be set and cleared. Helpers start a
 * screen through its full startup, wait for a list's adapter before reading its names, and turn a
 * row tap into the intent it started.
 */
package com.tordaren.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.bean.MajorBean;
import com.tordaren.android.app.showui.CollegeDetailActivity;
import com.tordaren.android.app.showui.CollegeListActivity;
import com.tordaren.android.app.showui.MajorDetailActivity;
import com.tordaren.android.app.showui.MajorListActivity;
import com.tordaren.android.app.showui.R;
import com.tordaren.android.app.showui.SearchActivity;
import com.tordaren.android.app.showui.TypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/**
	 * setup() runs the activity through create, start and resume, so its loaders have been
	 * launched by the time it returns.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Level-only calls pass an empty key and value, so the screen also receives an extra it does
	 * not need.
	 */
	private static Intent colleges(int type, String key, String value) {
		return new Intent().putExtra("type", type).putExtra(key, value);
	}

	/** The names a list shows once its loader has answered, in the list's order. */
	private static List<String> shown(Activity screen, int listId) {
		ListView list = screen.findViewById(listId);
		// The screens set their adapter only after loading, so reading before this would see no
		// list.
		Wait.until(() -> list.getAdapter() != null);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Any item that is not a CollegeBean is cast to MajorBean, so a list holding anything
			// else fails with ClassCastException.
			names.add(item instanceof CollegeBean ? ((CollegeBean) item).getName()
					: ((MajorBean) item).getM_name());
		}
		return names;
	}

	private static Intent tap(Activity screen, int listId, int position) {
		((AdapterView<?>) screen.findViewById(listId)).performItemClick(null, position, position);
		// The shadow hands out each started intent once, so every tap returns only the intent it
		// started.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void toggleStar(Activity screen, String toast) {
		screen.findViewById(R.id.collection_imageView1).performClick();
		// The star click is done once the latest toast shows the expected text.
		Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void levelsListTheirCollegesInRankOrder() {
		assertEquals(Arrays.asList("清华大学", "北京大学", "浙江大学", "中山大学", "北京师范大学", "华南理工大学",
				"中国农业大学", "暨南大学", "中央民族大学", "浙江工业大学"),
				shown(start(CollegeListActivity.class, colleges(0, "", "")), R.id.college_lsitview));
		// The 13 undergraduate colleges plus the 2 vocational ones make the 15 that type 3 shows
		// below.
		List<String> undergraduate = shown(start(CollegeListActivity.class, colleges(1, "", "")), R.id.college_lsitview);
		assertEquals(13, undergraduate.size());
		assertFalse(undergraduate.contains("深圳职业技术学院"));
		assertEquals(Arrays.asList("深圳职业技术学院", "浙江金融职业学院"),
				shown(start(CollegeListActivity.class, colleges(2, "", "")), R.id.college_lsitview));
		assertEquals(15, shown(start(CollegeListActivity.class, colleges(3, "", "")), R.id.college_lsitview).size());
	}

	@Test
	public void regionsMatchWithTheirSuffixStripped() {
		// 广东省 is passed with its suffix and still matches the stored area; 香港特别行政区 matches the
		// same way.
		assertEquals(Arrays.asList("中山大学", "华南理工大学", "暨南大学", "广东外语外贸大学", "深圳职业技术学院"),
				shown(start(CollegeListActivity.class, colleges(4, "city", "广东省")), R.id.college_lsitview));
		assertEquals(Arrays.asList("香港大学"),
				shown(start(CollegeListActivity.class, colleges(4, "city", "香港特别行政区")), R.id.college_lsitview));
		CollegeListActivity none = start(CollegeListActivity.class, colleges(4, "city", "西藏自治区"));
		assertTrue(shown(none, R.id.college_lsitview).isEmpty());
		// An empty result hides the list and shows the empty-state view instead.
		assertEquals(View.VISIBLE, none.findViewById(R.id.isnull_id).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.college_lsitview).getVisibility());
	}

	@Test
	public void aKindOpensItsColleges() {
		TypeListActivity kinds = start(TypeListActivity.class, new Intent());
		// The kind list's row 11 maps to list type 5, which here shows one college.
		Intent intent = tap(kinds, R.id.type_lsitview, 11);
		assertEquals(5, intent.getIntExtra("type", 0));
		assertEquals(Arrays.asList("中央民族大学"), shown(start(CollegeListActivity.class, intent), R.id.college_lsitview));
	}

	@Test
	public void aCollegeDetailSetsAndClearsItsFavourite() {
		CollegeListActivity guangdong = start(CollegeListActivity.class, colleges(4, "city", "广东省"));
		shown(guangdong, R.id.college_lsitview);
		// Row 2 of the Guangdong list above is 暨南大学.
		CollegeDetailActivity detail = start(CollegeDetailActivity.class, tap(guangdong, R.id.college_lsitview, 2));
		assertEquals("暨南大学", text(detail, R.id.collegename_text));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.collegelevel_211).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.collegelevel_985).getVisibility());
		assertEquals("广州 国务院侨办", text(detail, R.id.belong_tv));
		assertEquals("19", text(detail, R.id.bs_tv));
		toggleStar(detail, "收藏成功");
		// Type 6 lists the favourites, so after one star it shows just this college.
		assertEquals(Arrays.asList("暨南大学"), shown(start(CollegeListActivity.class, colleges(6, "", "")), R.id.college_lsitview));
		toggleStar(detail, "已取消收藏");
		assertTrue(shown(start(CollegeListActivity.class, colleges(6, "", "")), R.id.college_lsitview).isEmpty());
	}

	@Test
	public void countsAndFlagsAreReadFromTheirText() {
		List<CollegeBean> all = new ArrayList<CollegeBean>();
		ListView list = start(CollegeListActivity.class, colleges(3, "", "")).findViewById(R.id.college_lsitview);
		shown((Activity) list.getContext(), R.id.college_lsitview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			all.add((CollegeBean) list.getAdapter().getItem(i));
		}
		// Positions in the full list: 0 is 清华大学, 8 is 中央民族大学 and 13 is 深圳职业技术学院.
		CollegeBean tsinghua = all.get(0), muc = all.get(8), szpt = all.get(13);
		assertEquals(87, tsinghua.getYs());
		assertEquals(110, tsinghua.getSs());
		assertEquals(0, muc.getYs()); // blank
		assertEquals(0, szpt.getYs()); // 暂无
		assertEquals(0, szpt.getBs()); // blank
		assertTrue(muc.isIs985());
		assertFalse(szpt.isIs211());
		CollegeDetailActivity detail = start(CollegeDetailActivity.class, new Intent().putExtra("college", tsinghua));
		// Two phone numbers in the source are shown one per line.
		assertEquals("010-62770334\n010-62782051", text(detail, R.id.lxdh_tv));
	}

	@Test
	public void aCategoryListsItsMajorsAndADetailSetsItsFavourite() {
		MajorListActivity design = start(MajorListActivity.class,
				new Intent().putExtra("bigType", "艺术学").putExtra("smallType", "设计学类"));
		assertEquals(Arrays.asList("视觉传达设计", "环境设计", "产品设计"), shown(design, R.id.major_lsitview));
		MajorDetailActivity detail = start(MajorDetailActivity.class, tap(design, R.id.major_lsitview, 1));
		assertEquals("环境设计", text(detail, R.id.name_tv));
		// The category line joins the big and small category with >.
		assertEquals("所属类别：艺术学>设计学类", text(detail, R.id.text5));
		toggleStar(detail, "收藏成功");
		MajorListActivity favourites = start(MajorListActivity.class, new Intent().putExtra("from", 1));
		assertEquals(Arrays.asList("环境设计"), shown(favourites, R.id.major_lsitview));
		// Opening the major list with from=1 shows favourites under its own title.
		assertEquals("专业收藏", text(favourites, R.id.title_text));
		toggleStar(detail, "已取消收藏");
		assertTrue(shown(start(MajorListActivity.class, new Intent().putExtra("from", 1)), R.id.major_lsitview).isEmpty());
	}

	@Test
	public void aMajorDetailSplitsItsFourSections() {
		MajorListActivity computing = start(MajorListActivity.class,
				new Intent().putExtra("bigType", "工学").putExtra("smallType", "计算机类"));
		assertEquals(3, shown(computing, R.id.major_lsitview).size());
		MajorDetailActivity detail = start(MajorDetailActivity.class, tap(computing, R.id.major_lsitview, 0));
		// One description is split into four sections, each in its own text view.
		assertEquals("课程设计、生产实习、毕业设计。", text(detail, R.id.text7));
		assertEquals("掌握计算机软硬件基础理论与技术的专门人才。", text(detail, R.id.text8));
		assertEquals("具备程序设计、系统分析与计算机应用能力。", text(detail, R.id.text9));
		assertEquals("软件开发、系统运维、科研院所、信息技术企业。", text(detail, R.id.text10));
		assertEquals("学年：四年", text(detail, R.id.text1));
	}

	@Test
	public void searchFindsCollegesAndMajorsByPartOfTheirName() {
		SearchActivity search = start(SearchActivity.class, new Intent().putExtra("type", 0));
		((TextView) search.findViewById(R.id.search_et)).setText("浙江");
		ListView results = search.findViewById(R.id.search_res_lsitview);
		Wait.until(() -> results.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("浙江大学", "浙江工业大学", "浙江中医药大学", "浙江金融职业学院"),
				shown(search, R.id.search_res_lsitview));
		Intent college = tap(search, R.id.search_res_lsitview, 1);
		assertEquals(CollegeDetailActivity.class.getName(), college.getComponent().getClassName());
		assertEquals("浙江工业大学", ((CollegeBean) college.getSerializableExtra("college")).getName());

		// Text cleared while its query runs: the query's answer doesn't bring the list back.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The pool's completed-task count before the edits, so the wait below can tell that the 大学
		// query has finished.
		long done = pool.getCompletedTaskCount();
		((TextView) search.findViewById(R.id.search_et)).setText("大学");
		((TextView) search.findViewById(R.id.search_et)).setText("");
		Wait.until(() -> pool.getCompletedTaskCount() > done);
		Wait.until(() -> true);
		assertEquals(View.GONE, results.getVisibility());

		SearchActivity majors = start(SearchActivity.class, new Intent().putExtra("type", 1));
		((TextView) majors.findViewById(R.id.search_et)).setText("工程");
		ListView found = majors.findViewById(R.id.search_res_lsitview);
		Wait.until(() -> found.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("软件工程", "网络工程", "电子信息工程", "通信工程"), shown(majors, R.id.search_res_lsitview));
		// Row 3 of the 工程 results is 通信工程, and its bean travels in the major extra.
		Intent major = tap(majors, R.id.search_res_lsitview, 3);
		assertEquals(MajorDetailActivity.class.getName(), major.getComponent().getClassName());
		assertEquals("通信工程", ((MajorBean) major.getSerializableExtra("major")).getM_name());
	}
}
