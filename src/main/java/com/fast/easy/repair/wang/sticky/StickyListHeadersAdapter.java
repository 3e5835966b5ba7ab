package com.fast.easy.repair.wang.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Wrap your list adapter with this adapter in order to easily create a header.
 */
public interface StickyListHeadersAdapter extends ListAdapter{

	/**
	 * Gets a view that will be displayed as the section header.
	 * 
	 * @param position
	 *            The position of an item in the list for which a header is
	 *            requested.
	 * @param convertView
	 *            The old view to reuse, if possible.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return the header view.
	 */
	public View getHeaderView(int position, View convertView, ViewGroup parent);

	/**
	 * Get a header id for a given position. All items with the same header id
	 * belong will appear under the same header.
	 * 
	 * @param position
	 * @return
	 */
	public long getHeaderId(int position);

}
