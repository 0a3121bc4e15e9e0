/*
 * Supplies a fixed menu whose six labels come from a static array, pairing each row with an icon
 * picked by its position. No data is passed in; getCount, getItem and getView all index the same
 * array, and getView reuses recycled rows through a tag-stored ViewHolder before setting label and
 * icon.
 */
package com.tordaren.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaren.android.app.showui.R;

public class FindListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * Order matters: getView's switch picks each icon by index, so moving or inserting a label
	 * here shifts every icon after it unless the cases change too.
	 */
	private static final String[] strs = {"历年分数线查询","我的专业收藏","我的院校收藏","分享","精品推荐","关于我们"};
	public FindListAdapter(Context ct){
		mLayoutInflater = LayoutInflater.from(ct);
	}
	
	@Override
	public int getCount() {
		return strs.length;
	}
	@Override
	public Object getItem(int position) {
			return strs[position];
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		 ViewHolder mViewHolder = null; 
		if(view == null){
		
			mViewHolder = new ViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_find, null);
			mViewHolder.icon = (ImageView) view.findViewById(R.id.icon_imageView1);
			mViewHolder.text = (TextView) view.findViewById(R.id.content_textView1);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		mViewHolder.text.setText(strs[position]);
		switch (position) {
		case 0:
			mViewHolder.icon.setImageResource(R.drawable.lnfsx_icon);
			break;
		case 1:
			mViewHolder.icon.setImageResource(R.drawable.zysc_icon);
			break;
		case 2:
			mViewHolder.icon.setImageResource(R.drawable.yxsc_icon);
			break;
		case 3:
			mViewHolder.icon.setImageResource(R.drawable.share_icon);
			break;
		case 4:
			mViewHolder.icon.setImageResource(R.drawable.jptj_icon);
			break;
		case 5:
			mViewHolder.icon.setImageResource(R.drawable.about_icon);
			break;

		// Not reached while the array holds six entries, since positions run 0 to 5; a seventh
		// label would get no icon set here.
		default:
			break;
		}
		return view;
	}
	final static class ViewHolder{
		ImageView icon;
		TextView text;
	}
	

}
