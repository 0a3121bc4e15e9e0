/*
 * Lists majors, read on a worker thread from the local database, and opens the detail screen for a
 * tapped row. The "from" extra picks the source. With 0, it lists the majors of the given bigType
 * and smallType, titled with smallType. With any other value, it lists collected majors under the
 * title "专业收藏". The worker posts the result to mHandler, which attaches the adapter on the main
 * thread and hides the list when it is empty.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaren.android.app.adapter.MajorListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.MajorBean;

import java.util.List;

/**
 * 专业列表页面
 */
public class MajorListActivity extends BaseActivity {


	private LinearLayout toplL;
	
	private ImageView backIv;
	
	private TextView titleTv;
	
	private ListView mListView;
	
	private List<MajorBean> mList;
	
	private String bigType,smallType;
	
	private MajorListAdapter mMajorListAdapter;
	
	private int from=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_major_list);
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
		
		bigType=getIntent().getStringExtra("bigType");
		smallType=getIntent().getStringExtra("smallType");
		// A missing extra defaults to 0, which selects the category query.
		from=getIntent().getIntExtra("from", 0);
		backIv = (ImageView) findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText(from==0?smallType:"专业收藏");
		
		mListView=(ListView) findViewById(R.id.major_lsitview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent(MajorListActivity.this, MajorDetailActivity.class);
				// Passes the bean itself; MajorDetailActivity reads it back with
				// getSerializableExtra("major").
				intent.putExtra("major", mList.get(arg2));
				startActivity(intent);
			}
		});
		
		// The query runs once, in onCreate. Collection changes made on the detail screen do not
		// appear here until this activity is created again.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// This local shadows the field. The field is assigned only in the handler, on the
				// main thread.
				List<MajorBean> mList;
				if(from==0){
					mList=mDButil.getMarjor(bigType, smallType);
				}else{
					mList=mDButil.getMarjorwithCollection();
				}
				Message msg=new Message();
				msg.obj=mList;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
	final Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The handler takes the list as non-null; size() below is called on it directly.
			mList = (List<MajorBean>) msg.obj;
			mMajorListAdapter=new MajorListAdapter(MajorListActivity.this, mList);
			mListView.setAdapter(mMajorListAdapter);
			// An empty result hides the ListView entirely rather than showing an empty adapter.
			if(mList.size()==0){
				mListView.setVisibility(View.GONE);
			}else{
				mListView.setVisibility(View.VISIBLE);
			}
		}
	};
}
