/*
 * Lists store items for multi-selection and shows a mark beside each checked one. setDatas copies
 * the given items into the adapter's own list. When a comma-separated id string was passed to the
 * constructor, setDatas checks exactly the items whose ids appear in it. A tap on a row flips that
 * item's check flag and redraws. getSelectorItemIds and getSelectorItemNames read the flags back
 * into strings for the caller.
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
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.StoreItemBean.StoreItemDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectStoreItemAdapter extends BaseAdapter {
	private List<StoreItemDataBean> datas;
	private LayoutInflater inflater;
	/**
	 * Comma-separated ids of items to pre-check; matching is exact, so "3, 7" does not match an id
	 * "7" because of the space.
	 */
	private String mProject;

	public SelectStoreItemAdapter(Context context, String project) {
		this.inflater = LayoutInflater.from(context);
		datas = new ArrayList<>();
		mProject = project;
	}

	public void setDatas(List<StoreItemDataBean> datas) {
		// The held list is cleared and refilled rather than replaced, so the adapter keeps its own
		// list; the beans themselves are shared and their check flags are overwritten.
		this.datas.clear();

		if (!TextUtils.isEmpty(mProject)) {
			// A string in the form getSelectorItemIds returns, such as ",3,7,", splits into "",
			// "3" and "7", since split drops trailing empty parts, so it still matches ids 3 and
			// 7.
			List<String> ids = Arrays.asList(mProject.split(","));
			for (StoreItemDataBean storeItemDataBean : datas) {
				if (ids.contains(storeItemDataBean.getId()))// 存在
				{
					storeItemDataBean.setCheck(true);
				} else {
					storeItemDataBean.setCheck(false);
				}
				this.datas.add(storeItemDataBean);
			}
		} else {
			// Without a pre-selection string the beans keep whatever check flags they arrived
			// with.
			this.datas.addAll(datas);
		}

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

	static class ViewHolder {
		TextView tvTitle;
		ImageView ivCheck;
		RelativeLayout btnItem;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.select_store_item_adapter_layout,
					group, false);
			holder.tvTitle = (TextView) v.findViewById(R.id.tvTitle);
			holder.ivCheck = (ImageView) v.findViewById(R.id.ivCheck);
			holder.btnItem = (RelativeLayout) v.findViewById(R.id.btnItem);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		StoreItemDataBean bean = datas.get(position);

		holder.tvTitle.setText(bean.getName());
		if (bean.isCheck()) {
			holder.ivCheck.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
			// when it is unchecked.
			holder.ivCheck.setVisibility(View.INVISIBLE);
		}

		holder.btnItem.setTag(bean);
		holder.btnItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bean comes from the tapped view's tag, so the toggle hits the item currently
				// bound to that recycled row.
				StoreItemDataBean bean = (StoreItemDataBean) v.getTag();
				if (bean.isCheck()) {
					bean.setCheck(false);
				} else {
					bean.setCheck(true);
				}
				notifyDataSetChanged();
			}
		});

		return v;
	}

	/** Checked ids joined with commas, wrapped in leading and trailing commas. */
	public String getSelectorItemIds() {
		// With ids 3 then 7 checked, the result goes from ",3," to ",3,7,"; with nothing checked
		// it stays empty.
		String ids = "";
		for (StoreItemDataBean bean : datas) {
			if (bean.isCheck()) {
				if (TextUtils.isEmpty(ids))
					ids = "," + ids + bean.getId() + ",";
				else {
					ids = ids + bean.getId() + ",";
				}
			}
		}
		return ids;
	}

	/**
	 * Checked names joined by commas in list order, with no surrounding commas, such as "A,B";
	 * empty when nothing is checked.
	 */
	public String getSelectorItemNames() {
		String names = "";
		for (StoreItemDataBean bean : datas) {
			if (bean.isCheck()) {
				if (TextUtils.isEmpty(names))
					names = names + bean.getName();
				else {
					names = names + "," + bean.getName();
				}
			}
		}
		return names;
	}

}
