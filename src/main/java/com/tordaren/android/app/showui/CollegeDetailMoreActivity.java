/*
 * Shows one section of a college's detail, using the CollegeDetailBean and the "type" int from the
 * intent extras. Types 0 to 3 fill an expandable list with fixed group titles, take one child
 * string per group from the bean, and expand every group. Type 4 hides the list and shows the
 * bean's plain description instead. The title is set only for types 0 to 3.
 */
package com.tordaren.android.app.showui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaren.android.app.adapter.CollegeDetailExpandAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.CollegeDetailBean;

public class CollegeDetailMoreActivity extends BaseActivity {
	
	private ImageView backIv;
	private LinearLayout toplL;
	private TextView titleTv;
	private TextView name_college;
	private TextView college_instr;
	private CollegeDetailBean mCollegeDetailBean;
	private int currentType = 0;
	private String collegeName;
	private ExpandableListView mExpandableListView;
	/**
	 * Each group array lines up row for row with the child array built in the matching case:
	 * group1 has three titles, so child1 has three rows, and row i appears under title i.
	 */
	private String[] group1 = {"师资力量","历史沿革","在校生信息"};
	private String[] group2 = {"招生简章","自主招生","保送生招生","特长生招生"};
	private String[] group3 = {"奖励资助","就业状况"};
	private String[] group4 = {"食宿条件","重点实验室","重点专业"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_detail_more);
		initView();
	}
	
	private void initView(){
		toplL = (LinearLayout)findViewById(R.id.bar_action_click_ll);
		toplL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CollegeDetailMoreActivity.this.finish();
			}
		});
		// Defaults to 0 when the extra is absent, which opens the first grouped section.
		currentType = getIntent().getIntExtra("type", 0);
		mCollegeDetailBean = (CollegeDetailBean) getIntent().getSerializableExtra("content");
		collegeName = mCollegeDetailBean.getC_name();
		backIv = (ImageView)findViewById(R.id.back_iv);
		backIv.setVisibility(View.VISIBLE);
		titleTv = (TextView)findViewById(R.id.title_text);
		name_college = (TextView)findViewById(R.id.name_college);
		college_instr = (TextView)findViewById(R.id.text6);
		
		name_college.setText(collegeName);
		college_instr.setText(mCollegeDetailBean.getC_detail());
		
		mExpandableListView = (ExpandableListView)findViewById(R.id.zyjs_expandableListView1);
		// The list is the default view and only type 4 swaps these back; a type outside 0 to 4
		// leaves the list visible with no adapter set.
		college_instr.setVisibility(View.GONE);
		mExpandableListView.setVisibility(View.VISIBLE);
		
		switch (currentType) {
		case 0://院校概括
			titleTv.setText("院校概括");
			// Each inner array holds one string, so every group has exactly one child, namely the
			// bean field for that title, such as getC_szll under the first title.
			String child1[][] = {
					{mCollegeDetailBean.getC_szll()},
					{mCollegeDetailBean.getC_lsyg()},
					{mCollegeDetailBean.getC_zxsxx()}};
			CollegeDetailExpandAdapter mCollegeDetailExpandAdapter = new CollegeDetailExpandAdapter(group1, child1, this);
			mExpandableListView.setAdapter(mCollegeDetailExpandAdapter);
			// Expanding every group after setAdapter shows all the texts without a tap;
			// expandGroup needs the adapter in place first.
			for (int i = 0; i < mCollegeDetailExpandAdapter.getGroupCount(); i++) {
				mExpandableListView.expandGroup(i);
			}
			break;
		case 1://招生信息
			titleTv.setText("招生信息");
			String child2[][] = {
					{mCollegeDetailBean.getC_zsjz()},
					{mCollegeDetailBean.getC_zzzs()},
					{mCollegeDetailBean.getC_bsszs()},
					{mCollegeDetailBean.getC_tcszs()}};
			CollegeDetailExpandAdapter mCollegeDetailExpandAdapter2 = new CollegeDetailExpandAdapter(group2, child2, this);
			mExpandableListView.setAdapter(mCollegeDetailExpandAdapter2);
			for (int i = 0; i < mCollegeDetailExpandAdapter2.getGroupCount(); i++) {
				mExpandableListView.expandGroup(i);
			}
			break;
		case 2://报考指南
			titleTv.setText("报考指南");
			String child3[][] = {
					{mCollegeDetailBean.getC_jlzz()},
					{mCollegeDetailBean.getC_jyzk()}};
			CollegeDetailExpandAdapter mCollegeDetailExpandAdapter3 = new CollegeDetailExpandAdapter(group3, child3, this);
			mExpandableListView.setAdapter(mCollegeDetailExpandAdapter3);
			for (int i = 0; i < mCollegeDetailExpandAdapter3.getGroupCount(); i++) {
				mExpandableListView.expandGroup(i);
			}
			break;
		case 3://院校设施
			titleTv.setText("院校设施");
			String child4[][] = {
					{mCollegeDetailBean.getC_sstj()},
					{mCollegeDetailBean.getC_zdsys()},
					{mCollegeDetailBean.getC_zdzy()}};
			CollegeDetailExpandAdapter mCollegeDetailExpandAdapter4 = new CollegeDetailExpandAdapter(group4, child4, this);
			mExpandableListView.setAdapter(mCollegeDetailExpandAdapter4);
			for (int i = 0; i < mCollegeDetailExpandAdapter4.getGroupCount(); i++) {
				mExpandableListView.expandGroup(i);
			}
			break;
		// The title stays unset here, and the name and description text are shown instead of the
		// list.
		case 4:
			college_instr.setVisibility(View.VISIBLE);
			mExpandableListView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
	}
	
}
