/*
 * Backs a grid where up to maxSize (3) local images are picked for a reply. The visible cells come
 * from paths, which holds the picked file paths and, while fewer than three are picked, one
 * trailing empty string that is drawn as the add button. values holds only the real paths and is
 * what getValues hands out. Taps on the add or delete buttons are only passed to an
 * OnMultiImageAddClickListener; the adapter changes its own lists only through setDatas and
 * removeUpdate.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Grid cells: the picked paths, plus an empty-string add slot at the end while fewer than
	 * maxSize are picked.
	 */
	private ArrayList<String> paths;
	/**
	 * The picked paths only, with no add slot.
	 */
	private ArrayList<String> values;
	private OnMultiImageAddClickListener onMultiImageAddClickListener;
	private int maxSize = 3;

	public QuestionReplyGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		paths = new ArrayList<String>();
		values = new ArrayList<String>();
	}

	public void setOnMultiImageAddClickListener(
			OnMultiImageAddClickListener onMultiImageAddClickListener) {
		this.onMultiImageAddClickListener = onMultiImageAddClickListener;
	}

	/**
	 * Null counts as an empty list. Examples: two paths give paths [a, b, ""] (three cells, the
	 * last being add) and values [a, b]; three or more give only the images and no add slot; null
	 * or empty gives paths [""], a lone add button.
	 */
	public void setDatas(List<String> infos) {
		if (null == infos) {
			infos = new ArrayList<String>();
		}
		paths.clear();
		if (infos.size() >= maxSize) {
			paths.addAll(infos);
		} else {
			paths.addAll(infos);
			paths.add("");
		}
		values.clear();
		values.addAll(infos);
		notifyDataSetChanged();
	}

	/**
	 * The same index is removed from both lists, so the position must refer to a real image. When
	 * the count drops from 3 to 2 there was no add slot, so one is appended. Below that, the
	 * existing add slot has already moved up with the removal, e.g. paths [a, b, ""] after
	 * removing 0 becomes [b, ""].
	 */
	public void removeUpdate(int position) {
		values.remove(position);
		paths.remove(position);
		if (values.size() == maxSize - 1) {
			paths.add("");
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the live internal list, so the caller sees later removals and its own changes affect
	 * the adapter.
	 */
	public ArrayList<String> getValues() {
		return values;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(
					R.layout.multi_image_grid_adapter_layout, parent, false);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			holder.addbtn = (ImageView) convertView.findViewById(R.id.btnAdd);
			holder.deleteBtn = (ImageView) convertView
					.findViewById(R.id.btnDelete);
			holder.iconView = (RelativeLayout) convertView
					.findViewById(R.id.icon_view);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The last cell is the add button when it holds the empty placeholder or there are fewer
		// than maxSize cells. With [a, b, ""], cell 2 is add and cells 0–1 show images; with three
		// real paths, every cell shows an image.
		int count = paths.size();
		if (paths != null && count > 0) {
			String last = paths.get(count - 1);
			if (TextUtils.isEmpty(last) || count < maxSize) {
				if (position == count - 1) {
					holder.iconView.setVisibility(View.GONE);
					holder.addbtn.setVisibility(View.VISIBLE);
				} else {
					holder.iconView.setVisibility(View.VISIBLE);
					holder.addbtn.setVisibility(View.GONE);
					ImageLoader
							.getInstance()
							.displayImage("file:///" + paths.get(position),
									holder.ivIcon,
									ImageManager.transparentOptions);
				}
			} else {
				holder.iconView.setVisibility(View.VISIBLE);
				holder.addbtn.setVisibility(View.GONE);
				ImageLoader.getInstance()
						.displayImage("file:///" + paths.get(position),
								holder.ivIcon, ImageManager.transparentOptions);
			}
		}
		// The listener is set again on every bind, and the field is read at click time, so a
		// listener set after binding still receives the tap.
		holder.addbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onMultiImageAddClickListener != null) {
					onMultiImageAddClickListener.onMultiImageAddClick();
				}
			}
		});
		// The cell's position is stored on the delete button and parsed back from the tag on
		// click, so a recycled view reports the position it was last bound to.
		holder.deleteBtn.setTag(position);
		holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (onMultiImageAddClickListener != null) {
					final int index = Integer.parseInt(v.getTag().toString());
					onMultiImageAddClickListener.onMultiImageDelClick(index);
				}
			}
		});
		return convertView;
	}

	static class Holder {
		ImageView ivIcon;
		ImageView addbtn;
		ImageView deleteBtn;
		RelativeLayout iconView;
	}

	public interface OnMultiImageAddClickListener {

		void onMultiImageAddClick();

		void onMultiImageDelClick(int position);

	}

}
