/*
 * Displays one major passed in as a serialized MajorBean, and lets the user toggle whether it is
 * collected. onCreate must call initView before setData, because setData writes to the text views
 * that initView looks up. setData fills the header and the fields, and splits the overview text
 * into four sections by their headings. A tap on the star flips isCollection, writes the new value
 * to the database on a worker thread, then refreshes the icon and shows a toast through a
 * main-thread handler.
 */
package com.tordaren.android.app.showui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.MajorBean;

public class MajorDetailActivity extends BaseActivity {


	private LinearLayout toplL;
	
	private ImageView backIv;

	private TextView titleTv,nameTv,text1,text2,text3,text4,text5,text6,text7,text8,text9,text10;
	
	private MajorBean mMajorBean=null;
	
	/**
	 * Volatile because the worker thread in changeCollection reads it while the main thread flips
	 * it.
	 */
	private volatile boolean isCollection;
	
	private ImageView collectionIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_major_detail);
		initView();
		setData();
	}

	private void initView() {
		nameTv=(TextView) findViewById(R.id.name_tv);
		text1=(TextView) findViewById(R.id.text1);
		text2=(TextView) findViewById(R.id.text2);
		text3=(TextView) findViewById(R.id.text3);
		text4=(TextView) findViewById(R.id.text4);
		text5=(TextView) findViewById(R.id.text5);
		
		text6=(TextView) findViewById(R.id.text6);
		text7=(TextView) findViewById(R.id.text7);
		text8=(TextView) findViewById(R.id.text8);
		text9=(TextView) findViewById(R.id.text9);
		text10=(TextView) findViewById(R.id.text10);
		
	}

	private void setData() {
		
		toplL = (LinearLayout) findViewById(R.id.bar_action_click_ll);
		toplL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Relies on the caller putting a MajorBean under "major", as MajorListActivity does.
		// Without it, the next getter call throws.
		mMajorBean=(MajorBean) getIntent().getSerializableExtra("major");
		backIv = (ImageView) findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText(mMajorBean.getM_name());
		
		isCollection=mMajorBean.isCollection();
		collectionIv =  (ImageView) findViewById(R.id.collection_imageView1);
		collectionIv.setVisibility(View.VISIBLE);
		collectionIv.setImageResource(isCollection?R.drawable.collection_choose:R.drawable.collection_unchoose);
		
		nameTv.setText(mMajorBean.getM_name());
		
		// Concatenating a null getter yields the text "null". The replace strips it, so "学年：null"
		// becomes "学年：". It would also strip "null" from inside a real value. text5 does no such
		// stripping.
		text1.setText(("学年："+mMajorBean.getXn()).replace("null", ""));
		text2.setText((("授予学位："+mMajorBean.getSyxw()).replace("null", "")));
		text3.setText(("开设院校数量："+mMajorBean.getKisyxsl()).replace("null", ""));
		text4.setText((("专业代码："+mMajorBean.getZydm()).replace("null", "")));
		text5.setText("所属类别："+mMajorBean.getM_bigtype()+">"+mMajorBean.getM_smalltype());
		
		text6.setText(mMajorBean.getZykc());
		
		String content=mMajorBean.getZygk();
		
		// The content must contain all four headings in this order, otherwise a bound is -1 or
		// reversed and substring throws. Example: for "教学实践A培养目标B培养要求C就业方向D", jxsj is "教学实践A" and
		// text7 shows "A".
		String jxsj=content.substring(content.indexOf("教学实践"), content.indexOf("培养目标"));
		String pymb=content.substring(content.indexOf("培养目标"), content.indexOf("培养要求"));
		String pyyq=content.substring(content.indexOf("培养要求"), content.indexOf("就业方向"));
		// The last section runs to the end of the string.
		String jyfx=content.substring(content.indexOf("就业方向"), content.length());
		
		text7.setText(jxsj.replaceFirst("教学实践", ""));
		text8.setText(pymb.replaceFirst("培养目标", ""));
		text9.setText(pyyq.replaceFirst("培养要求", ""));
		text10.setText(jyfx.replaceFirst("就业方向", ""));
		
		collectionIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeCollection();
			}
		});	
	}
	
	
	private void changeCollection(){
		isCollection=!isCollection;
		// A new handler is built on each tap on the main thread. It reads isCollection when the
		// message arrives, so the icon shows the latest toggle.
		Handler mHandler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				collectionIv.setImageResource(isCollection?R.drawable.collection_choose:R.drawable.collection_unchoose);
				Toast.makeText(MajorDetailActivity.this, isCollection?"收藏成功":"已取消收藏", Toast.LENGTH_LONG).show();
			};
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The id is turned into a string by concatenation before the update. One write at a
				// time, each reading the flag as it stands, so the last write stores what the icon shows.
				synchronized (MajorDetailActivity.this) {
					mDButil.updateMajorByid(mMajorBean.getM_id()+"", isCollection);
				}
				mHandler.sendEmptyMessage(0);
			}
		}).start();	
	}
	
	
}
