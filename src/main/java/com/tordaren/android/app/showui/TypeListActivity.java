/*
 * Shows a fixed list of 13 college categories under the title "类型". Tapping one opens
 * CollegeListActivity with "type" set to 5 and the chosen category text as "collegetype". This
 * screen stays open, so back returns to the list.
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

public class TypeListActivity extends BaseActivity {

    private ImageView backIv; // 返回按钮
    private TextView titleTv; // 标题
    private LinearLayout toplL;
    private ListView mListView;
    /**
     * The adapter is built from this array, so a row's position is its index here; reordering
     * changes only the display order.
     */
    private String[] strs = { "综合", "工科", "农业", "林业", "医药", "师范",
            "体育", "语言", "财经", "政法", "艺术", "民族", "高职高专" };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        toplL=(LinearLayout)findViewById(R.id.bar_action_click_ll);
        toplL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TypeListActivity.this.finish();
            }
        });
        backIv=(ImageView)findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        titleTv=(TextView)findViewById(R.id.title_text);
        titleTv.setText("类型");
        mListView=(ListView)findViewById(R.id.type_lsitview);
        mListView.setAdapter(new TypeListAdapter(this, strs));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
                // Unlike the pickers, this does not call finish, so several category lists can be
                // opened one after another from here.
                Intent intent = new Intent(TypeListActivity.this, CollegeListActivity.class);
                intent.putExtra("type", 5);
				intent.putExtra("collegetype", strs[arg2]);
                startActivity(intent);
            }
        });
    }
}
