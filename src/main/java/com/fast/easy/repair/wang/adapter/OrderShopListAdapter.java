/*
 * Binds shop orders into list rows showing order id, points, mobile number and a date, and offers
 * finish and cancel buttons only on orders in state 1. setDatas replaces the backing list and
 * addDatas appends to it, each followed by a redraw. getView recycles rows through a ViewHolder
 * kept in the view tag. Taps on either button go to the OnOrderShopListFinishClickListener set
 * through setOnOrderShopListFinishClickListener, and are dropped while it is null.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.OrderShopListBean.OrderShopListDataListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderShopListAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<OrderShopListDataListBean> datas;

	private OnOrderShopListFinishClickListener onOrderShopListFinishClickListener;

	public OrderShopListAdapter(Context ctx) {
		mContext = ctx;
		inflater = LayoutInflater.from(ctx);
		datas = new ArrayList<OrderShopListDataListBean>();
	}

	public void setDatas(List<OrderShopListDataListBean> datas) {
		// Stores the given list by reference, so a later addDatas appends into the caller's own
		// list.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<OrderShopListDataListBean> datas) {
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
		// Ids are plain positions and change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and the findViewById lookups run only when no row is handed back for reuse.
		// Reused rows take their cached holder from the tag.
		if (v == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.order_shop_list_adapter_layout, parent, false);
			holder.tvOrderId = (TextView) v.findViewById(R.id.tvOrderId);
			holder.tvScore = (TextView) v.findViewById(R.id.tvScore);
			holder.tvMobile = (TextView) v.findViewById(R.id.tvMobile);
			holder.tvDate = (TextView) v.findViewById(R.id.tvDate);
			holder.btnFinish = (TextView) v.findViewById(R.id.btnFinish);
			holder.btnCancel = (TextView) v.findViewById(R.id.btnCancel);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();

		final OrderShopListDataListBean bean = datas.get(position);
		holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, bean.getOrder_id()));
		holder.tvScore.setText(mContext.getString(R.string.my_orders_score_format, bean.getPoint()));
		holder.tvMobile.setText(bean.getMobile());
		// State -1 shows the cancel time; every other state shows the creation time.
		if (bean.getState() == -1)
			holder.tvDate.setText(bean.getCancel_time());
		else
			holder.tvDate.setText(bean.getCreate_time());

		// Only state 1 gets the buttons; state 0 or -1, for example, hides both. Both branches set
		// visibility so that a recycled row never keeps buttons left over from an earlier order.
		if (bean.getState() != 1) {
			holder.btnFinish.setVisibility(View.GONE);
			holder.btnCancel.setVisibility(View.GONE);
		} else {
			holder.btnFinish.setVisibility(View.VISIBLE);
			// Each button carries its bean as a tag, and the click handler reads it from the
			// clicked view, so it acts on the order currently bound to the row.
			holder.btnFinish.setTag(bean);
			holder.btnFinish.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onOrderShopListFinishClickListener != null)
						onOrderShopListFinishClickListener
								.onOrderShopListFinishClick((OrderShopListDataListBean) v.getTag());
				}
			});
			holder.btnCancel.setVisibility(View.VISIBLE);
			holder.btnCancel.setTag(bean);
			holder.btnCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onOrderShopListFinishClickListener != null)
						onOrderShopListFinishClickListener
								.onOrderShopListCancelClick((OrderShopListDataListBean) v.getTag());
				}
			});
		}

		return v;
	}

	public void setOnOrderShopListFinishClickListener(
			OnOrderShopListFinishClickListener onOrderShopListFinishClickListener) {
		this.onOrderShopListFinishClickListener = onOrderShopListFinishClickListener;
	}

	static class ViewHolder {
		TextView tvOrderId;
		TextView tvScore;
		TextView tvMobile;
		TextView tvDate;
		TextView btnFinish;
		TextView btnCancel;
	}

	/**
	 * The finish and cancel callbacks receive the tapped order's bean; the call callback takes a
	 * mobile number string.
	 */
	public interface OnOrderShopListFinishClickListener {
		void onOrderShopListFinishClick(OrderShopListDataListBean bean);

		void onOrderShopListCancelClick(OrderShopListDataListBean bean);

		void onOrderShopListCallClick(String mobile);
	}

}
