/*
 * Renders a list of income entries. Each row shows its content text, its points through the points
 * format string, and its create time. The screen swaps in a new list through setDatas.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.IncomeDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of earning entries: what was earned, the points and the time.
 */
public class IncomeDetailAdapter extends BaseAdapter {
	/**
	 * Kept so the points text can be formatted with a string resource.
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty, so the list shows no rows before data arrives.
	 */
	private List<IncomeDetailBean.IncomeDetailDataBean> datas = new ArrayList<>();

	public IncomeDetailAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setDatas(List<IncomeDetailBean.IncomeDetailDataBean> datas) {
		this.datas = datas;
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
		if (v == null) {
			// A row is inflated only when no view is offered for reuse; a recycled row just gets
			// new texts.
			v = inflater.inflate(R.layout.income_detail_adapter_layout, parent, false);
		}
		IncomeDetailBean.IncomeDetailDataBean bean = datas.get(position);
		((TextView) v.findViewById(R.id.tvName)).setText(bean.getContent());
		((TextView) v.findViewById(R.id.tvScore)).setText(context.getString(R.string.fragment_main_jifen_format, bean.getPoint()));
		((TextView) v.findViewById(R.id.tvDate)).setText(bean.getCreate_time());
		return v;
	}
}
