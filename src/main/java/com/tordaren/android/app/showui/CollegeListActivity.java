/*
 * Lists colleges from the local database for one category chosen by the "type" extra, and opens
 * CollegeDetailActivity for the tapped row. A worker thread picks a query by type, runs it, and
 * posts the result to mHandler. On the main thread, mHandler stores the result in mList, sets the
 * adapter and switches between the list and the empty view. Item clicks index mList, so they
 * follow whatever the handler last stored.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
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

import cn.waps.AppConnect;

import com.tordaren.android.app.adapter.CollegeListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.CollegeBean;

import java.util.List;

public class CollegeListActivity extends BaseActivity {
	
	/**
	 * Indexed by types 0 to 3; type 4 uses city as the title, 5 uses collegetype, and higher
	 * values use a fixed collection title.
	 */
	private static final String[] titles = {"重点高校","本科高校","专科高校","所有高校"};
	private ImageView backIv;
	private TextView titleTv,isNull;
	private LinearLayout toplL;
	private ListView mListView;
	private int type;
	private String city;
	private String collegetype;
	private List<CollegeBean> mList;
	private CollegeListAdapter mCollegeListAdapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_list);
		type = getIntent().getIntExtra("type", 0);
		city = getIntent().getStringExtra("city");
		collegetype = getIntent().getStringExtra("collegetype");
		initView();
	}
	
	private void initView(){
		toplL = (LinearLayout)findViewById(R.id.bar_action_click_ll);
		isNull = (TextView)findViewById(R.id.isnull_id);
		toplL.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							CollegeListActivity.this.finish();
						}
					});
		backIv = (ImageView)findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView)findViewById(R.id.title_text);
		if(type<4){
			titleTv.setText(titles[type]);
		}else if(type==4){
			titleTv.setText(city);
		}else if(type==5){
			titleTv.setText(collegetype);
		}else{
			titleTv.setText("院校收藏");
		}		
		mListView = (ListView)findViewById(R.id.college_lsitview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(CollegeListActivity.this,CollegeDetailActivity.class);
				intent.putExtra("college", mList.get(arg2));
				startActivity(intent);
			}
		});
		LinearLayout adlayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		AppConnect.getInstance(this).showBannerAd(this, adlayout);
		new Thread(new Runnable() {				
			@Override
			public void run() {
				String args = "";
				// This local list shadows the field, so the worker never writes mList; the field
				// is set only on the main thread in handleMessage.
				List<CollegeBean> mList = null;
				switch (type) {
				case 0://重点高校
					// Keeps only ranks 1 to 100, in rank order.
					args = "select * from c_detail where (rank <= 100) and (rank >= 1) order by rank";
					mList = mDButil.getAllCollege(args);
					break;
				case 1://本科高校
					args = "select * from c_detail where type!='高职高专' order by rank";
					mList = mDButil.getAllCollege(args);
					break;
				case 2://专科高校
					args = "select * from c_detail where type=='高职高专' order by rank";
					mList = mDButil.getAllCollege(args);
					break;
				case 3://全部高校
					args = "select * from c_detail order by rank";
					mList = mDButil.getAllCollege(args);
					break;
				case 4://地区高校
					args = "select * from c_detail where sf=? order by rank";
					// Types 4 and 5 bind their value as a query argument; for type 4, every
					// occurrence of the three suffix strings is removed from city before it is
					// matched against sf.
					mList = mDButil.getAllCollegeArea(args,city.replace("省", "").replace("市", "").replace("特别行政区", ""));
					break;
				case 5://类型高校
					args = "select * from c_detail where type=? order by rank";
					mList = mDButil.getAllCollegeArea(args,collegetype);
					break;
				case 6://收藏的高校
					// The collection flag is compared as the text 'true', and this is the only
					// query with no ordering.
					args = "select * from c_detail where collection = 'true'";
					mList = mDButil.getAllCollege(args);
					break;
				default:
					break;
				}
				Message msg = new Message();
				msg.obj = mList;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * Built when the activity is constructed on the main thread, so it exists before the worker
	 * posts and runs handleMessage on the UI thread.
	 */
	Handler mHandler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mList = (List<CollegeBean>)msg.obj;
			Log.i("test", mList.toString());
			mCollegeListAdapter = new CollegeListAdapter(CollegeListActivity.this,mList);
			mListView.setAdapter(mCollegeListAdapter);
			// An empty result hides the list and shows isNull; any other size does the reverse.
			if(mList.size()==0){
				mListView.setVisibility(View.GONE);
				isNull.setVisibility(View.VISIBLE);
			}else{
				mListView.setVisibility(View.VISIBLE);
				isNull.setVisibility(View.GONE);
			}
		}
	};
}
