package com.tordaren.android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordaren.android.app.bean.MajorBean;

import java.util.List;

/**
 * One major's name a row. The list is kept by reference, as in CollegeListAdapter.
 */
public class MajorListAdapter extends ArrayAdapter<MajorBean> {

	public MajorListAdapter(Context context, List<MajorBean> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView text = (TextView) super.getView(position, view, parent);
		text.setText(getItem(position).getM_name());
		return text;
	}
}
