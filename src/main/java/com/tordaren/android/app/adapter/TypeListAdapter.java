package com.tordaren.android.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One line of text a row, in the order of the array given.
 */
public class TypeListAdapter extends ArrayAdapter<String> {

	public TypeListAdapter(Context context, String[] strs) {
		super(context, android.R.layout.simple_list_item_1, strs);
	}
}
