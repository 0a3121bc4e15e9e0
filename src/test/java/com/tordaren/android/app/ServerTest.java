/*
 * Runs the app's screens under Robolectric against a local CegPj server and checks what they show.
 * Before each test a server starts on a port the OS picks and its servlet base URL goes into the
 * cegpj.server system property; after each test the current server is stopped. Helpers start
 * activities, click views and return the Intent a click starts. Wait.until runs the main looper
 * until background results arrive. Network failures are tested by stopping the server, and by
 * swapping in one that answers with HTML.
 */
package com.tordaren.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.bean.ScoreBean;
import com.tordaren.android.app.dialog.LoadingDialog;
import com.tordaren.android.app.showui.CollegeDetailActivity;
import com.tordaren.android.app.showui.CollegeDetailMoreActivity;
import com.tordaren.android.app.showui.CollegeListActivity;
import com.tordaren.android.app.showui.R;
import com.tordaren.android.app.showui.ScoreSearchActivity;
import com.tordaren.android.app.showui.ScoreSearchChildActivity;
import com.tordaren.android.app.showui.ScoreSearchParentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cegpj.CegPjServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	/**
	 * Holds whichever server is current; answerWithAPage replaces it, so stopStandIn stops the
	 * replacement rather than the stopped original.
	 */
	private HttpServer server;

	@Before
	public void startStandIn() throws Exception {
		server = CegPjServer.start(0);
		System.setProperty("cegpj.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/CegPj/servlet/");
	}

	@After
	public void stopStandIn() {
		server.stop(0);
	}

	/** Points the app at a server that answers every action with a page that is not JSON. */
	private void answerWithAPage() throws Exception {
		// The reply is status 200, so any failure the app reports comes from reading the body, not
		// from the HTTP status.
		server.stop(0);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		System.setProperty("cegpj.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/CegPj/servlet/");
		// Clears the earlier 网络异常 toast, so the next Wait.until cannot be satisfied by a toast
		// shown before this server took over.
		ShadowToast.reset();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views and click
		// listeners exist when this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent tap(Activity screen, int viewId, int position) {
		// A negative position means a plain click on the view; otherwise the view is an
		// AdapterView and the row at that position is clicked, with its position also passed as
		// the row id.
		if (position < 0) {
			screen.findViewById(viewId).performClick();
		} else {
			((AdapterView<?>) screen.findViewById(viewId)).performItemClick(null, position, position);
		}
		// Returns null when the click started nothing; the Intent is taken off Robolectric's
		// queue, so a second call does not see it again.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static Intent waitForScreen(Activity screen) {
		// A one-slot array lets the lambda keep the Intent it polls; the Intent leaves the queue
		// when read, so it must be kept on the first non-null read.
		Intent[] next = new Intent[1];
		Wait.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return next[0];
	}

	private static CollegeBean guangdong(int position) {
		// Opens the college list with type 4 and city 广东省, then waits for the adapter, which is
		// set once the list has loaded.
		ListView list = start(CollegeListActivity.class,
				new Intent().putExtra("type", 4).putExtra("city", "广东省")).findViewById(R.id.college_lsitview);
		Wait.until(() -> list.getAdapter() != null);
		return (CollegeBean) list.getAdapter().getItem(position);
	}

	/** Each heading of a section with the text under it. */
	private static List<String> section(Intent intent) {
		// Returns the screen title first, then one "group：child" string per group, using only the
		// first child; with no adapter the list holds just the title.
		CollegeDetailMoreActivity more = start(CollegeDetailMoreActivity.class, intent);
		ExpandableListAdapter adapter = ((ExpandableListView) more.findViewById(R.id.zyjs_expandableListView1))
				.getExpandableListAdapter();
		List<String> texts = new ArrayList<String>();
		texts.add(((TextView) more.findViewById(R.id.title_text)).getText().toString());
		for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
			texts.add(adapter.getGroup(g) + "：" + adapter.getChild(g, 0));
		}
		return texts;
	}

	@Test
	public void theFiveSectionsShowTheRecordFetchedOnce() throws Exception {
		CollegeDetailActivity detail = start(CollegeDetailActivity.class, new Intent().putExtra("college", guangdong(0)));
		detail.findViewById(R.id.gxgk_rl).performClick();
		// Read right after the click, while the detail fetch is still running and its loading
		// dialog is showing.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LoadingDialog);
		assertEquals("请稍后...", shadowOf((LoadingDialog) loading).getMessage().toString());
		Intent overview = waitForScreen(detail);
		assertFalse(loading.isShowing());
		assertEquals(Arrays.asList("院校概括", "师资力量：中山大学拥有一支结构合理、水平较高的师资队伍，教授与副教授占专任教师多数。",
				"历史沿革：1924年孙中山先生亲手创立，初名国立广东大学。", "在校生信息：本科生约3.3万人，研究生约3.5万人。"),
				section(overview));
		server.stop(0); // the record is kept: the other sections open without the server
		// These sections need no fetch, so tap returns their Intent at once without waiting.
		assertEquals(Arrays.asList("招生信息", "招生简章：中山大学按照教育部有关规定，实行平行志愿投档，依据考生成绩择优录取。",
				"自主招生：参加强基计划招生，具体办法见当年招生简章。", "保送生招生：接收符合教育部规定条件的保送生。",
				"特长生招生：招收高水平运动队和艺术特长学生，须参加学校组织的专项测试。"), section(tap(detail, R.id.zsxx_rl, -1)));
		assertEquals(Arrays.asList("报考指南", "奖励资助：设有国家奖学金、国家助学金、学校奖学金及勤工助学岗位，家庭经济困难学生可申请助学贷款。",
				"就业状况：毕业生就业率保持在95%以上，主要去向为升学、企事业单位和政府部门。"), section(tap(detail, R.id.bkzn_rl, -1)));
		assertEquals(Arrays.asList("院校设施", "食宿条件：学生公寓多为四人间，配有空调和独立卫生间，校内设有多个学生食堂。",
				"重点实验室：设有国家重点实验室5个。", "重点专业：临床医学、生态学、工商管理、哲学。"), section(tap(detail, R.id.yxss_rl, -1)));
		CollegeDetailMoreActivity about = start(CollegeDetailMoreActivity.class, tap(detail, R.id.gxxq_rl, -1));
		assertEquals("中山大学由孙中山先生创办，现有广州、珠海、深圳三个校区。", ((TextView) about.findViewById(R.id.text6)).getText().toString());

		// Opens a second college after the server has stopped, so its fetch fails; it shows the
		// toast and starts no screen.
		CollegeDetailActivity offline = start(CollegeDetailActivity.class, new Intent().putExtra("college", guangdong(1)));
		offline.findViewById(R.id.gxgk_rl).performClick();
		Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(offline).getNextStartedActivity());

		// Covers the second failure: the server answers, but with a body that is not JSON.
		answerWithAPage();
		offline.findViewById(R.id.gxgk_rl).performClick();
		Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(offline).getNextStartedActivity());
	}

	private static List<String> scores(ScoreSearchActivity search, String school, String area, String km) {
		ListView list = search.findViewById(R.id.score_lsitview);
		// Clearing the adapter makes the wait below see the list from this search, not the one
		// left by the previous search.
		list.setAdapter(null);
		search.findViewById(R.id.search_btn).performClick();
		Wait.until(() -> list.getAdapter() != null);
		// A positive height shows the list was sized to its rows after the search.
		assertTrue(list.getLayoutParams().height > 0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ScoreBean row = (ScoreBean) list.getAdapter().getItem(i);
			assertEquals(Arrays.asList(school, area, km), Arrays.asList(row.getSchool(), row.getProvince(), row.getKm()));
			rows.add(row.getYear() + " " + row.getMin_score());
		}
		return rows;
	}

	@Test
	public void aScoreSearchListsTheRowsOfItsPicks() throws Exception {
		// The controller is kept so the screen can be paused, resumed and destroyed later.
		ActivityController<ScoreSearchActivity> controller = Robolectric.buildActivity(ScoreSearchActivity.class).setup();
		ScoreSearchActivity search = controller.get();
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("请选择搜索条件", ShadowToast.getTextOfLatestToast());

		// Each pair is the view that opens a picker and the row to pick in it. The picker's result
		// is handed back with receiveResult, since these activities are built separately.
		for (int[] pick : new int[][] {{R.id.eare_tv, 18}, {R.id.km_tv, 1}}) {
			Intent request = tap(search, pick[0], -1);
			ScoreSearchParentActivity picker = start(ScoreSearchParentActivity.class, request);
			tap(picker, R.id.type_lsitview, pick[1]);
			shadowOf(search).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		}
		ScoreSearchParentActivity area = start(ScoreSearchParentActivity.class, tap(search, R.id.gx_tv, -1));
		// Picking a school takes two screens: an area, then a college from a list that loads in
		// the background.
		ScoreSearchChildActivity child = start(ScoreSearchChildActivity.class, tap(area, R.id.type_lsitview, 18));
		ListView colleges = child.findViewById(R.id.college_lsitview);
		Wait.until(() -> colleges.getAdapter() != null);
		tap(child, R.id.college_lsitview, 0);
		// The college choice is not handed back through receiveResult; a pause and resume comes
		// before gx_tv is checked.
		controller.pause().resume();
		assertEquals("广东省 中山大学", ((TextView) search.findViewById(R.id.gx_tv)).getText().toString());

		// The expected rows are listed newest year first, as the screen's adapter holds them.
		assertEquals(Arrays.asList("2020 643", "2019 640", "2018 637"), scores(search, "中山大学", "广东省", "理科"));
		Intent request = tap(search, R.id.km_tv, -1);
		// Feeds the course result straight to the search screen (code 20, extra res), without
		// opening the picker.
		shadowOf(search).receiveResult(request, 20, new Intent().putExtra("res", "文科"));
		assertEquals(Arrays.asList("2020 631", "2019 628", "2018 625"), scores(search, "中山大学", "广东省", "文科"));

		// Repeats both failures on the search button: first no server, then a server answering
		// with HTML.
		server.stop(0);
		search.findViewById(R.id.search_btn).performClick();
		Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		answerWithAPage();
		search.findViewById(R.id.search_btn).performClick();
		Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		controller.destroy();
	}

	@Test
	public void aLogoReplacesTheDefaultImageOnceLoaded() throws Exception {
		// Builds a 10×6 PNG served by a second local server, so a loaded logo is told apart from
		// the 48-wide default image by width alone.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(10, 6, BufferedImage.TYPE_INT_RGB), "png", png);
		HttpServer logos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		logos.createContext("/logo.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		logos.start();
		try {
			// The first detail screen opens with the college as loaded, before its logo URL is
			// changed.
			CollegeBean college = guangdong(0);
			ImageView plain = start(CollegeDetailActivity.class, new Intent().putExtra("college", college))
					.findViewById(R.id.photo_imageView1);
			college.setLogourl("http://127.0.0.1:" + logos.getAddress().getPort() + "/logo.png");
			ImageView logo = start(CollegeDetailActivity.class, new Intent().putExtra("college", college))
					.findViewById(R.id.photo_imageView1);
			Wait.until(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 10);
			assertEquals(48, ((BitmapDrawable) plain.getDrawable()).getBitmap().getWidth());
		} finally {
			// Stops the logo server even when an assertion fails.
			logos.stop(0);
		}
	}
}
