/*
 * Supplies the rows of an Android list of sale items. Each row shows the item's name, its sale
 * points formatted through a string resource, and its main image, which Universal Image Loader
 * fetches or a placeholder replaces when the URL is empty. Callers replace the items with setDatas
 * or append to them with addDatas, and both redraw the list. Rows are reused through a holder kept
 * in the view's tag. A tap on an image passes its item to the listener set with
 * setOnItemImageClickListener.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.SaleBean.SaleDataListBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SaleAdapter extends BaseAdapter {
	private List<SaleDataListBean> datas;
	private LayoutInflater inflater;
	private Context context;

	public SaleAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		datas = new ArrayList<>();
	}

	public void setDatas(List<SaleDataListBean> datas) {
		// The caller's list itself is kept, so a later addDatas appends into that same list;
		// passing null makes getCount throw.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<SaleDataListBean> datas) {
		this.datas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a different item once the list changes.
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup group) {
		Holder holder;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.sale_adapter_layout, group, false);
			holder.ivImage = (ImageView) view.findViewById(R.id.ivImage);
			holder.tvName = (TextView) view.findViewById(R.id.tvName);
			holder.tvScore = (TextView) view.findViewById(R.id.tvScore);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		SaleDataListBean bean = datas.get(index);
		holder.tvName.setText(bean.getName());
		holder.tvScore.setText(context.getString(R.string.sale_score_format,
				bean.getSale_point()));
		if (!TextUtils.isEmpty(bean.getMain_image())) {
			ImageLoader.getInstance().displayImage(bean.getMain_image(),
					holder.ivImage, ImageManager.pictureOptions);
		} else {
			// Setting the placeholder matters for recycled rows, which would otherwise keep the
			// previous item's picture.
			holder.ivImage.setImageResource(R.drawable.banner_picture_wait);
		}

		// The item is stored on the image view's tag so the click handler reads the item currently
		// bound to that reused view.
		holder.ivImage.setTag(bean);
		holder.ivImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, image taps are ignored.
				if (mOnItemImageClickListener != null) {
					SaleDataListBean data = (SaleDataListBean) v.getTag();
					mOnItemImageClickListener.onItemImageClick(data);
				}
			}
		});

		return view;
	}

	static class Holder {
		ImageView ivImage;
		TextView tvName;
		TextView tvScore;
	}

	private OnItemImageClickListener mOnItemImageClickListener;

	public interface OnItemImageClickListener {
		public void onItemImageClick(SaleDataListBean data);
	}

	public void setOnItemImageClickListener(OnItemImageClickListener onItemImageClickListener) {
		this.mOnItemImageClickListener = onItemImageClickListener;
	}

}
