/*
 * Lists ad entries as rows showing icon, name, text, file size and a download button. The AdInfo
 * list and context passed in are kept; getView reuses rows through a ViewHolder, fills them from
 * the entry at that position, and attaches a click listener that passes the entry's id to
 * AppConnect's downloadAd using the stored context.
 */
package com.tordaren.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

import com.tordaren.android.app.showui.R;

import java.util.List;

public class JPTJAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<AdInfo> adinfo;
	/**
	 * Kept besides the inflater because the download click needs a Context when it runs, long
	 * after construction.
	 */
	private Context mContext;
	public JPTJAdapter(Context mContext,List<AdInfo> adinfo){
		this.mContext = mContext;
		this.adinfo = adinfo;
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return adinfo.size();
	}
	@Override
	public Object getItem(int position) {
			return adinfo.get(position);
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
			view = mLayoutInflater.inflate(R.layout.item_jptj, null);
			mViewHolder.icon = (ImageView) view.findViewById(R.id.icon_imageView1);
			mViewHolder.name = (TextView) view.findViewById(R.id.name_textView1);
			mViewHolder.subject = (TextView) view.findViewById(R.id.subject_textView2);
			mViewHolder.size = (TextView)view.findViewById(R.id.size_textView1);
			mViewHolder.down = (Button)view.findViewById(R.id.down_button1);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		mViewHolder.icon.setImageBitmap(adinfo.get(position).getAdIcon());
		mViewHolder.name.setText(adinfo.get(position).getAdName());
		mViewHolder.subject.setText(adinfo.get(position).getAdText());
		// The size gets "M" appended, so a file size of 3 is shown as "3M".
		mViewHolder.size.setText(adinfo.get(position).getFilesize()+"M");
		// Copied into a final local so the anonymous listener can capture it; the list is read at
		// click time, using whatever entry sits at that index then.
		final int current = position;
		// A new listener replaces the old one on every bind, so a recycled button downloads the ad
		// for its current row, not the row it was first built for.
		mViewHolder.down.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				AppConnect.getInstance(mContext).downloadAd(mContext, adinfo.get(current).getAdId());
				
			}
			});
		return view;
	}
	final static class ViewHolder{
		ImageView icon;
		TextView name;
		TextView subject;
		TextView size;
		Button  down;
	}
}
