/*
 * Shows yearly score rows from ScoreBean objects: year, minimum, maximum and average score, a
 * count and one more text field per row. The caller's list and the context's Resources are kept at
 * construction; getView reuses rows through a ViewHolder, fills the texts from the bean, and
 * colors each row's background by the parity of its position so neighbouring rows alternate.
 */
package com.tordaren.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaren.android.app.bean.ScoreBean;
import com.tordaren.android.app.showui.R;

import java.util.List;

public class ScoreListAdapter extends BaseAdapter{
	private LayoutInflater mLayoutInflater;
	private List<ScoreBean> list;
	/**
	 * Cached once so getView can look up the two stripe colors without going back to the context.
	 */
	private Resources mResources;
	public ScoreListAdapter(Context Ct,List<ScoreBean> list){
		mLayoutInflater = LayoutInflater.from(Ct);
		this.list = list;
		this.mResources = Ct.getResources();
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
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
			view = mLayoutInflater.inflate(R.layout.item_score_list, null);
			mViewHolder.year = (TextView) view.findViewById(R.id.text1);
			mViewHolder.min_score = (TextView) view.findViewById(R.id.text2);
			mViewHolder.max_score = (TextView) view.findViewById(R.id.text3);
			mViewHolder.av_score = (TextView) view.findViewById(R.id.text4);
			mViewHolder.num= (TextView) view.findViewById(R.id.text5);
			mViewHolder.witch = (TextView) view.findViewById(R.id.text6);
			mViewHolder.lineLl = (LinearLayout) view.findViewById(R.id.line_ll);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		ScoreBean mScoreBean = list.get(position);
		// A null entry leaves the six text views untouched, so a recycled row keeps the texts it
		// last showed; only the stripe color is refreshed for it.
		if(mScoreBean!=null){
			mViewHolder.year.setText(mScoreBean.getYear());
			mViewHolder.min_score.setText(mScoreBean.getMin_score());
			mViewHolder.max_score.setText(mScoreBean.getMax_score());
			mViewHolder.av_score.setText(mScoreBean.getAv_score());
			mViewHolder.num.setText(mScoreBean.getNum());
			mViewHolder.witch.setText(mScoreBean.getWitch());
		}
		// Odd positions take line_bgj and even ones line_bgo: positions 0 and 2 use line_bgo,
		// position 1 uses line_bgj. This runs on every bind, null entries included, so the stripe
		// follows the current position.
		mViewHolder.lineLl.setBackgroundColor(mResources.getColor(position%2==1? R.color.line_bgj:R.color.line_bgo));
		return view;
	}
	
	final static class ViewHolder{
		TextView year;
		TextView min_score;
		TextView max_score;
		TextView av_score;
		TextView num;
		TextView witch;
		LinearLayout lineLl;
	}

}
