/*
 * Shows one college from the CollegeBean in the "college" intent extra, lets the user toggle
 * whether it is collected, and opens CollegeDetailMoreActivity for one of five sections. The
 * section detail is not in the bean. The first section tap fetches it from the server through
 * MyAsyncTask and caches the first record in mCollegeDetailBean, and later taps reuse that cache
 * without a request. The click handlers and onPostExecute share currentType, so the section opened
 * is the one stored when the fetch completes. The collection flag is flipped on the main thread,
 * written to the database on a worker thread, and shown in the icon through a main-thread Handler.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.bean.CollegeDetailBean;
import com.tordaren.android.app.system.AppConstants;
import com.tordaren.android.app.util.HttpUtil;
import com.tordaren.android.app.util.ImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollegeDetailActivity extends BaseActivity {
	
	private ImageView collectionIv;
	private ImageView backIv;
	private ImageView photoIV;
	private TextView titleTv;
	private TextView nameTv;
	private TextView is211Tv;
	private TextView is985Tv;
	private TextView belongTv;
	private TextView ysTv;
	private TextView bsTv;
	private TextView ssTv;
	private TextView txdzTv;
	private TextView lxdhTv;
	private TextView xxwzTv;
	/**
	 * Written on the main thread and read by the worker thread in changeCollection; volatile makes
	 * each flip visible to the next write.
	 */
	private volatile boolean isCollection;
	private LinearLayout toplL;
	private CollegeBean mCollegeBean = null;
	private CollegeDetailBean mCollegeDetailBean;
	private RelativeLayout gxxq_rl;
	private RelativeLayout gxgk_rl;
	private RelativeLayout zsxx_rl;
	private RelativeLayout bkzn_rl;
	private RelativeLayout yxss_rl;
	/**
	 * Kept so onDestroy can cancel a running fetch; only the most recently started task is held.
	 */
	private MyAsyncTask mMyAsyncTask;
	
	/**
	 * Passed on as the "type" extra: 0 to 3 pick a grouped list in CollegeDetailMoreActivity, and
	 * 4 shows the plain description text.
	 */
	private int currentType = 0;//0-4
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_detail);
		// initView must run first, because setdata reads mCollegeBean and writes to the views that
		// initView looks up.
		initView();
		setdata();
	}
	
	private void initView(){
		toplL = (LinearLayout)findViewById(R.id.bar_action_click_ll);
		toplL.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							CollegeDetailActivity.this.finish();
						}
					});
		 mCollegeBean = (CollegeBean) getIntent().getSerializableExtra("college");
		// The icon's starting state comes from the bean passed in, not from a fresh database read.
		isCollection = mCollegeBean.isCollection();
		collectionIv = (ImageView)findViewById(R.id.collection_imageView1);
		collectionIv.setVisibility(View.VISIBLE);
		collectionIv.setImageResource(isCollection?R.drawable.collection_choose:R.drawable.collection_unchoose);
		
		backIv = (ImageView)findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		
		
		titleTv = (TextView)findViewById(R.id.title_text);
		
		titleTv.setText(mCollegeBean.getName());
		
		photoIV = (ImageView)findViewById(R.id.photo_imageView1);
		
		nameTv = (TextView)findViewById(R.id.collegename_text);
		is211Tv = (TextView)findViewById(R.id.collegelevel_211);
		is985Tv = (TextView)findViewById(R.id.collegelevel_985);
		belongTv = (TextView)findViewById(R.id.belong_tv);
		ysTv = (TextView)findViewById(R.id.ys_tv);
		bsTv = (TextView)findViewById(R.id.bs_tv);
		ssTv = (TextView)findViewById(R.id.ss_tv);
		txdzTv = (TextView)findViewById(R.id.txdz_tv);
		lxdhTv = (TextView)findViewById(R.id.lxdh_tv);
		xxwzTv = (TextView)findViewById(R.id.xxwz_tv);
		
		gxxq_rl = (RelativeLayout)findViewById(R.id.gxxq_rl);
		gxgk_rl = (RelativeLayout)findViewById(R.id.gxgk_rl);
		zsxx_rl = (RelativeLayout)findViewById(R.id.zsxx_rl);
		bkzn_rl = (RelativeLayout)findViewById(R.id.bkzn_rl);
		yxss_rl = (RelativeLayout)findViewById(R.id.yxss_rl);
	}
	
	private void setdata(){
		ImageManager.getInstance(this).displayImage(photoIV, mCollegeBean.getLogourl(),
				R.drawable.icon_college_default);
		nameTv.setText(mCollegeBean.getName());
		is211Tv.setVisibility(mCollegeBean.isIs211()?View.VISIBLE:View.GONE);
		is985Tv.setVisibility(mCollegeBean.isIs985()?View.VISIBLE:View.GONE);
		belongTv.setText(mCollegeBean.getDq()+" "+mCollegeBean.getBelong());
		// Concatenating with "" produces a String, so setText is never given an int, which Android
		// would read as a resource id.
		ysTv.setText(mCollegeBean.getYs()+"");
		bsTv.setText(mCollegeBean.getBs()+"");
		ssTv.setText(mCollegeBean.getSs()+"");
		txdzTv.setText(mCollegeBean.getAddress());
		String lxdh = mCollegeBean.getPhone();
		// A null or empty phone clears the field; otherwise each comma becomes a line break, so
		// "a,b" shows as two lines.
		if(lxdh==null||lxdh.equals("")){
			lxdhTv.setText("");
		}else{
			lxdh = lxdh.replace(",", "\n");
			lxdhTv.setText(lxdh);
		}
		xxwzTv.setText(mCollegeBean.getWeburl());
		collectionIv.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				changeCollection();
			}
		});
		gxgk_rl.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				currentType = 0;
				toNext();
			}
		});
		zsxx_rl.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				currentType = 1;
				toNext();
			}
		});
		bkzn_rl.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				currentType = 2;
				toNext();
			}
		});
		yxss_rl.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				currentType = 3;
				toNext();
			}
		});
		gxxq_rl.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				currentType = 4;
				toNext();
			}
		});
	}
	
	/**
	 * With no cached detail this starts a fetch whose onPostExecute opens the next screen;
	 * otherwise it opens CollegeDetailMoreActivity at once with the cached bean.
	 */
	private void toNext(){
		if(mCollegeDetailBean==null){
			 mMyAsyncTask = new MyAsyncTask();
			 String[] params = new String[]{mCollegeBean.getId()+""};
			 mMyAsyncTask.execute(params);
		}else{
			Intent intent = new Intent(CollegeDetailActivity.this,CollegeDetailMoreActivity.class);
			intent.putExtra("type", currentType);
			intent.putExtra("content", mCollegeDetailBean);
			startActivity(intent);
		}
	}
	
	/**
	 * The flag flips immediately on the main thread, and the handler reads it again when its
	 * message arrives, so after quick repeated taps each icon update and toast shows the latest
	 * value.
	 */
	private void changeCollection(){
		isCollection = !isCollection;
		// Created on the main thread, this Handler runs handleMessage there, so the icon and toast
		// are touched only on the UI thread and only after the write.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				collectionIv.setImageResource(isCollection?R.drawable.collection_choose:R.drawable.collection_unchoose);
				Toast.makeText(CollegeDetailActivity.this, isCollection?"收藏成功":"已取消收藏", Toast.LENGTH_LONG).show();
			}
		};
		new Thread(new Runnable() {				
			@Override
			public void run() {
				// One write at a time, each reading the flag as it stands, so the last write
				// stores the state that the icon shows.
				synchronized (CollegeDetailActivity.this) {
					mDButil.updateCollegeByid(mCollegeBean.getId()+"", isCollection);
				}
				// Sent after the lock is released, so the UI updates only once this tap's database
				// write has returned.
				mHandler.sendEmptyMessage(0);
			}
		}).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the background thread; onCancelled then runs instead of
		// onPostExecute and closes the loading dialog.
		if(mMyAsyncTask!=null)
			mMyAsyncTask.cancel(true);
	}
	
	/**
	 * Fetches a college's detail records off the main thread. The single parameter is the college
	 * id, sent as the collegeId form field, and the result is the parsed list or null.
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, List<CollegeDetailBean>>{
		@Override
		protected List<CollegeDetailBean> doInBackground(String... params) {
			String url = AppConstants.serverUrl("GetCollegeInfoAction");
			Map<String, String> rawParams = new HashMap<String, String>();
			rawParams.put("collegeId", params[0]);
			String res =HttpUtil.postRequest(url, rawParams);
			Log.i("test", "=="+res);
			List<CollegeDetailBean> mList_return = null;
			// An empty, absent or non-JSON reply yields null, which onPostExecute reports as a
			// network error.
			if(res!=null&&!res.equals("")){
				try {
					mList_return = JSON.parseArray(res,CollegeDetailBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return mList_return;
		}
		@Override
		protected void onPreExecute() {
			showLoadingDialog("请稍后...",CollegeDetailActivity.this);
		}
		@Override
		protected void onPostExecute(List<CollegeDetailBean> result) {
			closeLoadingDialog();
			if(result==null){
				Toast.makeText(CollegeDetailActivity.this, "网络异常", Toast.LENGTH_LONG).show();
			}else{
				// An empty list opens nothing and shows no toast. Only the first record is cached
				// and used, so later taps skip the network.
				if(result.size()>0){
					Intent intent = new Intent(CollegeDetailActivity.this,CollegeDetailMoreActivity.class);
					intent.putExtra("type", currentType);
					mCollegeDetailBean = result.get(0);
					intent.putExtra("content", mCollegeDetailBean);
					startActivity(intent);
				}
			}
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
			closeLoadingDialog();
		}
	}
	
}
