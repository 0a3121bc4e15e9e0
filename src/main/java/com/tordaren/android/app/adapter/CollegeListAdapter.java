/*
 * Feeds a list view with one row per CollegeBean from the list handed to the constructor, which
 * the adapter keeps by reference and reads on every call. getView inflates a row layout only when
 * no recycled view is offered, caches its child views in a ViewHolder stored as the view's tag,
 * then rebinds every field from the bean at that position so recycled rows do not keep values from
 * an earlier college.
 */
package com.tordaren.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.showui.R;

import java.util.List;

public class CollegeListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * Held by reference, so count and items follow whatever the caller's list contains when the
	 * list view asks.
	 */
	private List<CollegeBean> ListColleage;
	

	public CollegeListAdapter(Context ct,List<CollegeBean> ListColleage){
		mLayoutInflater = LayoutInflater.from(ct);
		this.ListColleage = ListColleage;
	}
	

	@Override
	public int getCount() {
		
		return ListColleage.size();
	}
	@Override
	public Object getItem(int position) {
		return ListColleage.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, not tied to a particular college.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		 ViewHolder mViewHolder = null; 
		if(view == null){
		
			mViewHolder = new ViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_college_list, null);
			mViewHolder.rankText = (TextView) view.findViewById(R.id.rank_text);
			mViewHolder.nameText = (TextView) view.findViewById(R.id.collegename_text);
			mViewHolder.tag211 = (TextView) view.findViewById(R.id.collegelevel_211);
			mViewHolder.tag985 = (TextView) view.findViewById(R.id.collegelevel_985);
			mViewHolder.typeText = (TextView) view.findViewById(R.id.collegetype_text);
			mViewHolder.bzIv = (ImageView) view.findViewById(R.id.collegebz_text);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		CollegeBean mcCollegeBean = ListColleage.get(position);
		// Rank comes from the position, not the bean: position 0 shows "1", position 4 shows "5".
		mViewHolder.rankText.setText(position+1+"");
		mViewHolder.nameText.setText(mcCollegeBean.getName());
		// Both tags are set to VISIBLE or GONE on every bind; setting only one branch would let a
		// recycled row keep a tag from its previous college.
		mViewHolder.tag211.setVisibility(mcCollegeBean.isIs211()? View.VISIBLE:View.GONE);
		mViewHolder.tag985.setVisibility(mcCollegeBean.isIs985()? View.VISIBLE:View.GONE);
		mViewHolder.typeText.setText(mcCollegeBean.getType());
		// The badge is chosen by comparing the trimmed type string with one literal; any other
		// type gets the college_b drawable.
		if(mcCollegeBean.getType().trim().equals("高职高专")){
			mViewHolder.bzIv.setImageResource(R.drawable.college_z);
		}else{
			mViewHolder.bzIv.setImageResource(R.drawable.college_b);
		}
		
		return view;
	}
	
	final static class ViewHolder{
		TextView rankText;
		TextView nameText;
		TextView tag211;
		TextView tag985;
		TextView typeText;
		ImageView bzIv;
		
	}

}
