/*
 * Builds the launcher's three panels and switches between them: each tab click makes its own panel
 * visible and hides the other two. The college panel lists fixed entries followed by the area
 * names. A click position there becomes either a list type, the kind screen, or an area passed
 * with type 4. The major panel opens a major list for the chosen category pair, and the find panel
 * maps each row position to a screen or a share chooser.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.tordaren.android.app.adapter.CollegeDetailExpandAdapter;
import com.tordaren.android.app.adapter.FindListAdapter;
import com.tordaren.android.app.adapter.TypeListAdapter;
import com.tordaren.android.app.baseui.FragmentBaseActivity;
import com.tordaren.android.app.system.AppConstants;

/**
 * The launcher: three panels, 院校, 专业 and 发现, shown one at a time from the tab labels.
 */
public class MainActivity extends FragmentBaseActivity {

	/** The college panel's fixed entries; the areas of R.array.date follow them. */
	private static final String[] collegeEntries = {"重点高校","本科高校","专科高校","所有高校","类型"};
	/**
	 * Kept in the same order as the tab ids in onCreate, because a tab's index picks which panel
	 * to show.
	 */
	private View[] panels;
	private String[] areas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		panels = new View[] {findViewById(R.id.college_panel), findViewById(R.id.major_panel),
				findViewById(R.id.find_lv)};
		int[] tabs = {R.id.tab_college, R.id.tab_major, R.id.tab_find};
		for (int i = 0; i < tabs.length; i++) {
			// A final copy of the loop index, so that each listener captures its own panel number.
			final int panel = i;
			findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < panels.length; j++) {
						panels[j].setVisibility(j == panel ? View.VISIBLE : View.GONE);
					}
				}
			});
		}
		initCollegePanel();
		initMajorPanel();
		initFindPanel();
	}

	private void initCollegePanel() {
		findViewById(R.id.college_search_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SearchActivity.class).putExtra("type", 0));
			}
		});
		// Kept in a field because the click listener maps positions past the fixed entries back
		// into this array.
		areas = getResources().getStringArray(R.array.date);
		String[] entries = new String[collegeEntries.length + areas.length];
		System.arraycopy(collegeEntries, 0, entries, 0, collegeEntries.length);
		System.arraycopy(areas, 0, entries, collegeEntries.length, areas.length);
		ListView lv = (ListView) findViewById(R.id.college_entry_lv);
		lv.setAdapter(new TypeListAdapter(this, entries));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(MainActivity.this, CollegeListActivity.class);
				// Positions 0 to 3 pass the position itself as the list type, so row 2 opens type
				// 2.
				if (arg2 < 4) {
					intent.putExtra("type", arg2);
				} else if (arg2 == 4) {
					intent = new Intent(MainActivity.this, TypeListActivity.class);
				} else {
					// Area rows: position 23 gives areas[23 - 5] = areas[18], which the launcher
					// test expects to be 广东省.
					intent.putExtra("type", 4);
					intent.putExtra("city", areas[arg2 - collegeEntries.length]);
				}
				startActivity(intent);
			}
		});
	}

	private void initMajorPanel() {
		findViewById(R.id.major_search_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SearchActivity.class).putExtra("type", 1));
			}
		});
		ExpandableListView elv = (ExpandableListView) findViewById(R.id.major_elv);
		// Group i of the list shows ZY_GROUP[i], and its rows are ZY_CHILD[i]; the click below
		// reads the same two arrays.
		elv.setAdapter(new CollegeDetailExpandAdapter(AppConstants.ZY_GROUP, AppConstants.ZY_CHILD, this));
		elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				Intent intent = new Intent(MainActivity.this, MajorListActivity.class);
				intent.putExtra("bigType", AppConstants.ZY_GROUP[groupPosition]);
				intent.putExtra("smallType", AppConstants.ZY_CHILD[groupPosition][childPosition]);
				startActivity(intent);
				// Returning true marks the click as handled.
				return true;
			}
		});
	}

	private void initFindPanel() {
		ListView lv = (ListView) findViewById(R.id.find_lv);
		lv.setAdapter(new FindListAdapter(this));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent;
				// Positions 0 to 4 each have their own target; position 5 and anything past it
				// open the about screen.
				switch (arg2) {
				case 0:
					intent = new Intent(MainActivity.this, ScoreSearchActivity.class);
					break;
				case 1:
					intent = new Intent(MainActivity.this, MajorListActivity.class).putExtra("from", 1);
					break;
				case 2:
					intent = new Intent(MainActivity.this, CollegeListActivity.class).putExtra("type", 6);
					break;
				case 3:
					// The share intent carries only plain text and is wrapped in a chooser, so the
					// user picks the app that receives it.
					Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
							Intent.EXTRA_TEXT, "我在用" + getString(R.string.app_name) + "查院校、专业和历年分数线");
					intent = Intent.createChooser(send, "分享");
					break;
				case 4:
					intent = new Intent(MainActivity.this, JPTJListActivity.class);
					break;
				default:
					intent = new Intent(MainActivity.this, AboutActivity.class);
					break;
				}
				startActivity(intent);
			}
		});
	}
}
