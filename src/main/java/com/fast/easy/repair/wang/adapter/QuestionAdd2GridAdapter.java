/*
 * Shows a fixed grid of eight question categories as a single-choice picker, where each cell holds
 * a name and a check image that is visible only for the selected item. Tapping a name clears every
 * selection, marks the tapped item and redraws the grid, so exactly one item stays selected.
 * getSelect then reports the chosen name.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionAdd2GridBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdd2GridAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * The eight labels in display order; the constructor turns each one into a grid item.
	 */
	private String[] names = new String[] { "汽车美容", "机修保养", "影音灯光", "升级改装", "保险理赔", "维修估价", "抛锚故障",
			"其他问题" };

	private List<QuestionAdd2GridBean> datas;

	public QuestionAdd2GridAdapter(Context ctx) {
		inflater = LayoutInflater.from(ctx);
		datas = new ArrayList<QuestionAdd2GridBean>();
		for (String name : names) {
			datas.add(new QuestionAdd2GridBean(name, false));
		}
		// The first category starts selected, so getSelect returns it if the user never taps
		// anything.
		datas.get(0).setSelect(true);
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
		ViewHolder holder = null;
		if (v == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.question_add_2_grid_adapter_layout, parent, false);
			holder.tvName = (TextView) v.findViewById(R.id.tvName);
			holder.ivChoice = (ImageView) v.findViewById(R.id.ivChoice);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();

		QuestionAdd2GridBean bean = datas.get(position);
		holder.tvName.setText(bean.getName());
		// Visibility is set in both branches because a recycled cell may still show the check from
		// another item.
		if (bean.isSelect())
			holder.ivChoice.setVisibility(View.VISIBLE);
		else
			holder.ivChoice.setVisibility(View.GONE);

		// The position is stored as the tag so the click handler knows which cell was tapped; it
		// is parsed back from its string form. For example, tag 3 selects the fourth label.
		holder.tvName.setTag(position);
		holder.tvName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// single choice: clear all, then select the tapped one
				for (QuestionAdd2GridBean bean : datas) {
					bean.setSelect(false);
				}
				int selected = Integer.parseInt(v.getTag().toString());
				datas.get(selected).setSelect(true);
				notifyDataSetChanged();
			}
		});

		return v;
	}

	/**
	 * Returns the name of the first selected item in list order, or an empty string when none is
	 * selected.
	 */
	public String getSelect() {
		for (QuestionAdd2GridBean bean : datas) {
			if (bean.isSelect())
				return bean.getName();
		}
		return "";
	}

	static class ViewHolder {
		TextView tvName;
		ImageView ivChoice;
	}

}
