/*
 * Lists the colleges of one province or city from the local database, ordered by rank, and returns
 * the tapped college to ScoreSearchActivity. A worker thread runs the query and posts the list to
 * mHandler, which attaches the adapter on the main thread and hides the list when it is empty. A
 * click writes the college's id and name into ScoreSearchActivity's static fields and finishes,
 * and ScoreSearchActivity's onResume then shows the name.
 */
package com.tordaren.android.app.showui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaren.android.app.adapter.CollegeListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.CollegeBean;

import java.util.List;

/**
 * 择校-学校列表
 */
public class ScoreSearchChildActivity extends BaseActivity {

	private LinearLayout toplL;

	private ImageView backIv;

	private TextView titleTv;

	private ListView mListView;

	private CollegeListAdapter mCollegeListAdapter = null;

	private String city;
	
	private List<CollegeBean> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_list);

		toplL = (LinearLayout) findViewById(R.id.bar_action_click_ll);
		toplL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		backIv = (ImageView) findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("目的地大学");
		// Expected in the intent. The worker thread calls replace on it without a null check.
		city = getIntent().getStringExtra("city");

		mListView = (ListView) findViewById(R.id.college_lsitview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					ScoreSearchActivity.id=mList.get(arg2).getId();
					ScoreSearchActivity.college=mList.get(arg2).getName();
					finish();
			}
		});
		
		
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The city goes in as the bind argument for sf, not spliced into the SQL.
				String args = "select * from c_detail where sf=?"
						+ " order by rank";
				// The name is stripped of every "省", "市" and "特别行政区" to match the stored sf value:
				// "广东省" becomes "广东", "北京市" becomes "北京". Each replace removes all occurrences,
				// not just a suffix.
				List<CollegeBean> mList = mDButil.getAllCollegeArea(args,
						city.replace("省", "").replace("市", "").replace("特别行政区", ""));
				Message msg = new Message();
				msg.obj = mList;
				mHandler.sendMessage(msg);
			}
		}).start();

	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The handler takes the list as non-null; toString and size are called on it directly.
			mList = (List<CollegeBean>) msg.obj;
			Log.i("test", mList.toString());
			mCollegeListAdapter = new CollegeListAdapter(
					ScoreSearchChildActivity.this, mList);
			mListView.setAdapter(mCollegeListAdapter);
			if (mList.size() == 0) {
				mListView.setVisibility(View.GONE);
			} else {
				mListView.setVisibility(View.VISIBLE);
			}
		}
	};
}
