/*
 * Searches past admission score lines for a chosen school, province and subject type, and shows
 * them in a list with SDK pop-up and mini ads. Area and subject type are chosen in
 * ScoreSearchParentActivity through startActivityForResult with request code 0. That screen
 * answers with result code 10 for area or 20 for type, the text under "res". The college arrives
 * another way: the static fields college and city are set while picking, and onResume copies them
 * into collegeTv. Search posts the three values to the GetScoreListAction endpoint in MyAsyncTask
 * and shows the parsed rows in reverse order.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tordaren.android.app.adapter.ScoreListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.ScoreBean;
import com.tordaren.android.app.system.AppConstants;
import com.tordaren.android.app.util.HttpUtil;
import com.tordaren.android.app.util.ViewUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历年分数线查询
 */
public class ScoreSearchActivity extends BaseActivity {
	
	private LinearLayout toplL;

	private ImageView backIv;

	private TextView titleTv,areaTv,typeTv,collegeTv;
	
	private Button searchBtn;
	
	private ListView lv;
	
	private ScoreListAdapter mScoreListAdapter;
	
	/**
	 * Static so ScoreSearchChildActivity can write the picked school directly; onDestroy resets
	 * college and city to "".
	 */
	public static String college="";
	public static String city="";
	public static int id;
	
	private boolean isFirst=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_search);
		initView();
		if (AppConnect.getInstance(this).hasPopAd(this)) {
			AppConnect.getInstance(this).showPopAd(this);
		}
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
		titleTv.setText("历年分数线查询");
		
		areaTv=(TextView) findViewById(R.id.eare_tv);
		typeTv=(TextView) findViewById(R.id.km_tv);
		collegeTv=(TextView) findViewById(R.id.gx_tv);
		searchBtn=(Button) findViewById(R.id.search_btn);
		lv = (ListView) findViewById(R.id.score_lsitview);
		areaTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentarea=new Intent(ScoreSearchActivity.this,ScoreSearchParentActivity.class);
				intentarea.putExtra("type", 0);
				startActivityForResult(intentarea, 0);
			}
		});
		
		typeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intenttype=new Intent(ScoreSearchActivity.this,ScoreSearchParentActivity.class);
				intenttype.putExtra("type", 1);
				startActivityForResult(intenttype, 0);
			}
		});
		
		collegeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentcollege=new Intent(ScoreSearchActivity.this,ScoreSearchParentActivity.class);
				intentcollege.putExtra("type", 2);
				// Started without a result request. The picked college comes back through the
				// static fields and is read in onResume.
				startActivity(intentcollege);
			}
		});
		
		searchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The school is the bare static college name. The city prefix shown in collegeTv
				// is not sent.
				String school=college;
				String area=areaTv.getText().toString().trim();
				String km=typeTv.getText().toString().trim();
				// All three conditions must be non-empty; otherwise only a toast is shown and
				// nothing is sent.
				if(school.equals("")||area.equals("")||km.equals("")){
					Toast.makeText(ScoreSearchActivity.this, "请选择搜索条件", Toast.LENGTH_LONG).show();
				}else{
					// A fresh task each time, because an AsyncTask instance can be executed only
					// once.
					mMyAsyncTask=new MyAsyncTask();
					String[] params={school,area,km};
					mMyAsyncTask.execute(params);
				}
			}
		});
		
		AppConnect.getInstance(this).setAdBackColor(Color.argb(50, 120, 240, 120));
		AppConnect.getInstance(this).setAdForeColor(Color.BLUE);
		LinearLayout miniLayout=(LinearLayout)findViewById(R.id.miniAdLinearLayout);
		AppConnect.getInstance(this).showMiniAd(this,miniLayout, 10);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on return from each picker, so the college label refreshes without a
		// result callback.
		if(!college.equals("")){
			collegeTv.setText(city+" "+college);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the statics stops the next instance of this screen from starting with the old
		// school.
		city="";
		college="";
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only codes 10 and 20 read data. Any other code, including a cancelled picker, leaves
		// both labels unchanged.
		if(requestCode==0){
			String res;
			switch (resultCode) {
			case 10:
				res=data.getStringExtra("res");
				areaTv.setText(res);
				break;
			case 20:
				res=data.getStringExtra("res");
				typeTv.setText(res);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	private MyAsyncTask mMyAsyncTask;
	/**
	 * 获取数据
	 *
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, List<ScoreBean>> {

		@Override
		protected List<ScoreBean> doInBackground(String... params) {
			String url = AppConstants.serverUrl("GetScoreListAction");
			Map<String, String> rawParams = new HashMap<String, String>(); // 请求参数
			// The three params arrive in the order built in the click handler: school, area, km.
			rawParams.put("school", params[0]);
			rawParams.put("province", params[1]);
			rawParams.put("km", params[2]);
			String res=  HttpUtil.postRequest(url, rawParams);
			// A null, empty or non-JSON response becomes null, which onPostExecute reports as a
			// network error.
			if(res!=null&&!res.equals("")){
				try {
					return JSON.parseArray(res, ScoreBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}else{
				return null;
			}
		}

		@Override
		protected void onPreExecute() {
			// Shown on the main thread before doInBackground. It is closed in onPostExecute, or in
			// onCancelled if the task is cancelled.
			ScoreSearchActivity.this.showLoadingDialog("请稍后...", ScoreSearchActivity.this);
		}

		@Override
		protected void onPostExecute(List<ScoreBean> result) {
			ScoreSearchActivity.this.closeLoadingDialog();
			if(result==null){
				Toast.makeText(ScoreSearchActivity.this, "网络异常", Toast.LENGTH_LONG).show();
			}else{
				// Reverses the server's order in place, so rows returned as A, B, C are listed C,
				// B, A.
				Collections.reverse( result );
				mScoreListAdapter = new ScoreListAdapter(ScoreSearchActivity.this, result);
				lv.setAdapter(mScoreListAdapter);
				ViewUtil.setListViewHeightBasedOnChildren(lv);
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// A cancelled AsyncTask skips onPostExecute, so the dialog must be closed here as
			// well.
			ScoreSearchActivity.this.closeLoadingDialog();
		}

	}

}
