/*
 * A picker screen whose title and list depend on the "type" extra. Type 0 lists areas from a
 * string-array resource and type 1 lists three subject categories; both hand the picked text back
 * to the caller in a "res" extra and close. Any other type also lists areas, but when type is 2 a
 * pick goes forward instead: it is stored in ScoreSearchActivity.city and also passed as the
 * "city" extra to ScoreSearchChildActivity. The click handler has cases only for types 0, 1 and 2.
 */
package com.tordaren.android.app.showui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaren.android.app.adapter.TypeListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;

public class ScoreSearchParentActivity extends BaseActivity {

    private ImageView backIv; // 返回按钮
    private TextView titleTv; // 标题
    private LinearLayout toplL;
    private ListView mListView;
    private String[] areas;
    private String[] types = { "文科", "理科", "综合"};
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        toplL = (LinearLayout) findViewById(R.id.bar_action_click_ll);
        toplL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScoreSearchParentActivity.this.finish();
            }
        });
        // A missing extra reads as 0, so the screen defaults to the area picker with result code
        // 10.
        type = getIntent().getIntExtra("type", 0);
        areas = getResources().getStringArray(R.array.date);
        backIv = (ImageView) findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        titleTv = (TextView) findViewById(R.id.title_text);
        mListView = (ListView) findViewById(R.id.type_lsitview);
        if (type == 0) {
            titleTv.setText("考生所在地选择");
            mListView.setAdapter(new TypeListAdapter(this, areas));
        } else if(type == 1){
        	titleTv.setText("科目选择");
            mListView.setAdapter(new TypeListAdapter(this, types));
        }else{
        	titleTv.setText("目标所在地选择");
            mListView.setAdapter(new TypeListAdapter(this, areas));
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
                // arg2 is the tapped row, and it indexes the same array the adapter was built from
                // for this type, so the row text and the returned value always match.
                switch (type) {
                case 0:
                    Intent data = new Intent();
                    data.putExtra("res", areas[arg2]);
                    // Area picks come back with code 10 and subject picks with code 20, so one
                    // result handler can tell the two lists apart while reading the same "res"
                    // key.
                    setResult(10, data);
                    finish();
                    break;
                case 1:
                	Intent data1 = new Intent();
                    data1.putExtra("res", types[arg2]);
                    setResult(20, data1);
                    finish();
					break;
                case 2:
                	// The city goes into a static field as well as the intent, so it outlives this
                	// screen, which finishes right after starting the child.
                	ScoreSearchActivity.city=areas[arg2];
                	 Intent intent = new Intent(ScoreSearchParentActivity.this, ScoreSearchChildActivity.class);
                	 intent.putExtra("city", areas[arg2]);
                     startActivity(intent);
                     finish();
                    break;
                }
            }
        });

    }
}
