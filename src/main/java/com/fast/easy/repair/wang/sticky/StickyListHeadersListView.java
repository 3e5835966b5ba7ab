/*
 * Wraps a ListView in a FrameLayout and shows a floating header view on top of it. WrapperAdapter
 * builds each row as the group header above the caller's row, and hides that header unless the row
 * is the first of its group. On every scroll, updateHeader reads the group of the first visible
 * row. When that group changes, it fetches, measures and reports the floating header, and it
 * shifts the header up while the next group's first row is under it. mHeaderId is the shared
 * cache: clearing it to null forces the next updateHeader to rebuild the header.
 */
package com.fast.easy.repair.wang.sticky;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView whose rows are grouped by the adapter's getHeaderId: the first row of each group shows
 * the group's header above it, and the header of the group at the top stays pinned over the list
 * until the next group's header pushes it up.
 */
public class StickyListHeadersListView extends FrameLayout {

	public interface OnHeaderClickListener {
		public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
				boolean currentlySticky);
	}

	public interface OnStickyHeaderOffsetChangedListener {
		/** offset: how far the sticky header is pushed up by the next header, in pixels. */
		public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
	}

	public interface OnStickyHeaderChangedListener {
		public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
	}

	private final ListView mList;
	private StickyListHeadersAdapter mAdapter;
	private View mHeader;
	/**
	 * The id of the group now pinned. Null means no header is pinned or it must be rebuilt.
	 */
	private Long mHeaderId;
	/**
	 * The first visible position at the time the pinned header last changed. Header clicks report
	 * this position.
	 */
	private int mHeaderPosition;
	private int mHeaderOffset;
	private boolean mAreHeadersSticky = true;
	private boolean mDrawingListUnderStickyHeader = true;
	private OnHeaderClickListener mOnHeaderClickListener;
	private OnStickyHeaderOffsetChangedListener mOnStickyHeaderOffsetChangedListener;
	private OnStickyHeaderChangedListener mOnStickyHeaderChangedListener;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list takes the layout's list attributes (divider, fast scroll, padding ...).
		mList = new ListView(context, attrs);
		// The list drops the id it got from attrs, so the id stays with this frame only.
		mList.setId(View.NO_ID);
		// The same attrs also gave padding to the list. Zeroing the frame's padding keeps it from
		// being applied twice.
		setPadding(0, 0, 0, 0);
		mList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Each scroll step recomputes the pinned header and its offset.
				updateHeader();
			}
		});
		addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		mAdapter = adapter;
		final WrapperAdapter wrapper = new WrapperAdapter();
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// New data may regroup the rows, so the pinned header is rebuilt on the next
				// scroll or layout.
				mHeaderId = null;
				wrapper.notifyDataSetChanged();
			}
		});
		mHeaderId = null;
		mList.setAdapter(wrapper);
	}

	public void setAreHeadersSticky(boolean areHeadersSticky) {
		mAreHeadersSticky = areHeadersSticky;
		mHeaderId = null;
		updateHeader();
	}

	public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
		mDrawingListUnderStickyHeader = drawingListUnderStickyHeader;
		mHeaderId = null;
		updateHeader();
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		mOnHeaderClickListener = listener;
	}

	public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
		mOnStickyHeaderOffsetChangedListener = listener;
	}

	public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
		mOnStickyHeaderChangedListener = listener;
	}

	private boolean isFirstOfGroup(int position) {
		// Rows belong to the same group while their header ids match. Position 0 always starts a
		// group.
		return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
	}

	private void updateHeader() {
		int first = mList.getFirstVisiblePosition();
		// When there is no adapter, stickiness is off, the list is empty, or the first position is
		// beyond the data, the header is hidden.
		if (mAdapter == null || !mAreHeadersSticky || mList.getChildCount() == 0 || first >= mAdapter.getCount()) {
			if (mHeader != null) {
				mHeader.setVisibility(View.GONE);
			}
			mHeaderId = null;
			return;
		}
		long headerId = mAdapter.getHeaderId(first);
		// The Long is unboxed against the long, so the group ids are compared by value.
		boolean changed = mHeaderId == null || mHeaderId != headerId;
		if (changed) {
			// The current header is offered for reuse. If the adapter returns the same view, it
			// stays in place and only its content changes.
			View header = mAdapter.getHeaderView(first, mHeader, this);
			if (header != mHeader) {
				if (mHeader != null) {
					removeView(mHeader);
				}
				mHeader = header;
				// It is added after the list, so the frame draws it on top of the rows.
				addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				mHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnHeaderClickListener != null) {
							mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v, mHeaderPosition, mHeaderId, true);
						}
					}
				});
			}
			mHeader.setVisibility(View.VISIBLE);
			// Measuring now gives its height for the padding and the push-up offset, before any
			// layout pass.
			mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			if (!mDrawingListUnderStickyHeader) {
				// The list's top padding grows to the header's height, so the first row starts
				// below the header and not under it.
				mList.setPadding(mList.getPaddingLeft(), mHeader.getMeasuredHeight(), mList.getPaddingRight(),
						mList.getPaddingBottom());
			}
			mHeaderId = headerId;
			mHeaderPosition = first;
			if (mOnStickyHeaderChangedListener != null) {
				mOnStickyHeaderChangedListener.onStickyHeaderChanged(this, mHeader, first, headerId);
			}
		}
		// The next group's first row, once it reaches the sticky header, pushes it up.
		int offset = 0;
		// Only the first group start below the top row matters. With a 40 px header and that row's
		// top at 25, the offset is 15, so the header slides up 15 px; at a top of 40 or more, the
		// offset is 0.
		for (int i = 1; i < mList.getChildCount() && first + i < mAdapter.getCount(); i++) {
			if (isFirstOfGroup(first + i)) {
				offset = Math.max(0, mHeader.getMeasuredHeight() - mList.getChildAt(i).getTop());
				break;
			}
		}
		mHeader.setTranslationY(-offset);
		// The offset listener fires only on a new header or a moved offset, not on every scroll.
		if (changed || offset != mHeaderOffset) {
			mHeaderOffset = offset;
			if (mOnStickyHeaderOffsetChangedListener != null) {
				mOnStickyHeaderOffsetChangedListener.onStickyHeaderOffsetChanged(this, mHeader, offset);
			}
		}
	}

	/** Puts each row under its group's header; the header shows only on a group's first row. */
	private class WrapperAdapter extends BaseAdapter implements SectionIndexer {

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout wrapper = (LinearLayout) convertView;
			View header = null;
			View item = null;
			if (wrapper == null) {
				wrapper = new LinearLayout(getContext());
				wrapper.setOrientation(LinearLayout.VERTICAL);
			} else {
				// A recycled wrapper always holds the header at child 0 and the row at child 1,
				// since this method builds it in that order.
				header = wrapper.getChildAt(0);
				item = wrapper.getChildAt(1);
				// The adapter may return new views instead of the old ones, so the wrapper is
				// emptied before they are added back.
				wrapper.removeAllViews();
			}
			header = mAdapter.getHeaderView(position, header, wrapper);
			// Every row keeps its header view, but only a group's first row shows it.
			header.setVisibility(isFirstOfGroup(position) ? View.VISIBLE : View.GONE);
			header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnHeaderClickListener != null) {
						mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v, position,
								mAdapter.getHeaderId(position), false);
					}
				}
			});
			wrapper.addView(header);
			wrapper.addView(mAdapter.getView(position, item, wrapper));
			return wrapper;
		}

		@Override
		public Object[] getSections() {
			// Section calls go through to the caller's adapter when it is a SectionIndexer.
			// Otherwise there are no sections and every position maps to 0.
			return mAdapter instanceof SectionIndexer ? ((SectionIndexer) mAdapter).getSections() : null;
		}

		@Override
		public int getPositionForSection(int section) {
			return mAdapter instanceof SectionIndexer ? ((SectionIndexer) mAdapter).getPositionForSection(section) : 0;
		}

		@Override
		public int getSectionForPosition(int position) {
			return mAdapter instanceof SectionIndexer ? ((SectionIndexer) mAdapter).getSectionForPosition(position) : 0;
		}
	}
}
