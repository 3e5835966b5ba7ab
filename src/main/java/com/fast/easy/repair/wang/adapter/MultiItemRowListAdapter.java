package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Space;

/**
 * Shows a list adapter's items several to a row of a ListView, each cell of equal width with
 * cellSpacing pixels between them; the wrapped adapter's changes redraw the rows.
 */
public class MultiItemRowListAdapter extends BaseAdapter {
	private Context context;
	private ListAdapter adapter;
	private int itemsPerRow;
	private int cellSpacing;

	public MultiItemRowListAdapter(Context context, ListAdapter adapter, int itemsPerRow, int cellSpacing) {
		this.context = context;
		this.adapter = adapter;
		this.itemsPerRow = itemsPerRow;
		this.cellSpacing = cellSpacing;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	@Override
	public int getCount() {
		return (adapter.getCount() + itemsPerRow - 1) / itemsPerRow;
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position * itemsPerRow);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setPadding(cellSpacing / 2, cellSpacing / 2, cellSpacing / 2, cellSpacing / 2);
		}
		View[] old = new View[itemsPerRow];
		for (int i = 0; i < row.getChildCount() && i < itemsPerRow; i++) {
			old[i] = row.getChildAt(i) instanceof Space ? null : row.getChildAt(i);
		}
		row.removeAllViews();
		for (int i = 0; i < itemsPerRow; i++) {
			int index = position * itemsPerRow + i;
			// a row that is not full is filled up with empty cells, so every cell keeps its width
			View cell = index < adapter.getCount() ? adapter.getView(index, old[i], row) : new Space(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(cellSpacing / 2, cellSpacing / 2, cellSpacing / 2, cellSpacing / 2);
			row.addView(cell, params);
		}
		return row;
	}
}
