/*
 * Turns two parallel string arrays into an ExpandableListView: each heading comes from the first
 * array and its rows come from the row of the second array at the same index. Group and child
 * views are both built by one helper. That helper reuses the recycled view or inflates a platform
 * layout, then sets the text, so it relies on that layout's root being a TextView. Ids are plain
 * positions and are declared unstable.
 */
package com.tordaren.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * Headings with their texts: children[i] holds the texts under groups[i].
 */
public class CollegeDetailExpandAdapter extends BaseExpandableListAdapter {
	private String[] groups;
	private String[][] children;
	private LayoutInflater mLayoutInflater;

	/**
	 * Keeps both arrays by reference, so later changes to them show up on the next redraw. Nothing
	 * checks that they have matching lengths.
	 */
	public CollegeDetailExpandAdapter(String[] groups, String[][] children, Context context) {
		this.groups = groups;
		this.children = children;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// children needs a row for every group index; if children is shorter than groups, this
		// throws for the missing index.
		return children[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in each group, so the same id repeats across groups; hasStableIds
		// returning false matches that.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		return text(view, parent, android.R.layout.simple_expandable_list_item_1,
				groups[groupPosition]);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {
		return text(view, parent, android.R.layout.simple_list_item_1,
				children[groupPosition][childPosition]);
	}

	private View text(View view, ViewGroup parent, int layout, String text) {
		// A recycled view is only re-texted. A null view is inflated without being attached, and
		// the list attaches it.
		if (view == null) {
			view = mLayoutInflater.inflate(layout, parent, false);
		}
		((TextView) view).setText(text);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
