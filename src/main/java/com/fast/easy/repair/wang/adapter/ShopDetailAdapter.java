/*
 * Binds a shop's comment records to list rows. Each row loads the writer's icon URL with the
 * head-image options and sets the name, content and creation time. setDatas replaces the rows with
 * a copy of the given list, and addDatas appends a further page to that copy; both redraw the
 * list.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ShopDetailCommentBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows of a shop: the writer's icon and name, the text and the time.
 */
public class ShopDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Initialised empty, so the list shows no rows before data is set.
	 */
	private List<ShopDetailCommentBean.ShopDetailCommentDataListBean> datas = new ArrayList<>();

	public ShopDetailAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setDatas(List<ShopDetailCommentBean.ShopDetailCommentDataListBean> datas) {
		// Copies the list, so later changes to the caller's list do not reach the rows, and
		// addDatas always appends to a list this adapter owns; a null argument throws from the
		// ArrayList constructor.
		this.datas = new ArrayList<>(datas);
		notifyDataSetChanged();
	}

	public void addDatas(List<ShopDetailCommentBean.ShopDetailCommentDataListBean> datas) {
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
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// No holder is used, so the four views are looked up with findViewById on every bind,
		// including reused rows.
		if (v == null) {
			v = inflater.inflate(R.layout.shop_detail_adapter_layout, parent, false);
		}
		ShopDetailCommentBean.ShopDetailCommentDataListBean bean = datas.get(position);
		ImageLoader.getInstance().displayImage(bean.getIcon_url(), (ImageView) v.findViewById(R.id.ivIcon), ImageManager.headOptions);
		((TextView) v.findViewById(R.id.tvName)).setText(bean.getName());
		((TextView) v.findViewById(R.id.tvContent)).setText(bean.getContent());
		((TextView) v.findViewById(R.id.tvDate)).setText(bean.getCreate_time());
		return v;
	}
}
