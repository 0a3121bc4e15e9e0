/*
 * Shows a list of ads fetched from the AppConnect SDK, and reports an ad click when a row is
 * tapped. initView wires the header and the list, then starts a background thread that fetches the
 * ad list and posts it to mHandler. The handler runs on the main thread, stores the list in lists
 * and attaches the adapter. Row clicks look up lists by position, and rows exist only after the
 * handler has set both lists and the adapter.
 */
package com.tordaren.android.app.showui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

import com.tordaren.android.app.adapter.JPTJAdapter;
import com.tordaren.android.app.baseui.BaseActivity;

import java.util.List;

/**
 * 精品推荐
 */
public class JPTJListActivity extends BaseActivity{

	private LinearLayout toplL;

	private ImageView backIv;

	private TextView titleTv;

	private ListView mListView;

	private JPTJAdapter mJPTJAdapter = null;

	/**
	 * Assigned only in mHandler on the main thread; the item click reads it by row position.
	 */
	private List<AdInfo> lists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jptj_list);
		initView();
	}

	private void initView() {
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
		titleTv.setText("精品推荐");

		mListView = (ListView) findViewById(R.id.college_lsitview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				AppConnect.getInstance(JPTJListActivity.this).clickAd(JPTJListActivity.this, lists.get(arg2).getAdId());

			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This local shadows the field; the field is assigned only when the handler
				// receives the message.
				List<AdInfo> lists = AppConnect.getInstance(
						JPTJListActivity.this).getAdInfoList();

				Message msg = new Message();
				msg.obj = lists;
				// mHandler is built during field initialisation on the main thread, so
				// handleMessage runs there and may touch views.
				mHandler.sendMessage(msg);
			}
		}).start();

	}

	final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			lists = (List<AdInfo>) msg.obj;
			// A null or empty result leaves the ListView with no adapter, so the screen stays
			// blank.
			if (lists != null && lists.size() > 0) {
				mJPTJAdapter = new JPTJAdapter(JPTJListActivity.this, lists);
				mListView.setAdapter(mJPTJAdapter);
			}
		}
	};
}
