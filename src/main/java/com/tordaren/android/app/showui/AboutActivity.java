/*
 * Shows a static screen with a fixed title and a visible back arrow, and closes itself when the
 * top bar is tapped.
 */
package com.tordaren.android.app.showui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaren.android.app.baseui.BaseActivity;

public class AboutActivity extends BaseActivity {
	
	private ImageView backIv;
	private TextView titleTv;
	private LinearLayout toplL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The tap listener is attached to the bar layout, not to backIv, which is only made
		// visible here.
		toplL = (LinearLayout)findViewById(R.id.bar_action_click_ll);
		toplL.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							AboutActivity.this.finish();
						}
					});
		backIv = (ImageView)findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView)findViewById(R.id.title_text);
		titleTv.setText("关于我们");
	}
	
	
}
