/*
 * Binds a list of sale orders into list rows, each showing the order id, points, quantity, name
 * and a date, plus confirm and logistics buttons for orders that qualify. Data arrives through
 * setDatas (replace) or addDatas (append), and each call triggers a redraw. getView reuses row
 * views through a ViewHolder kept in each row's tag. Button taps go to the single
 * OnOrderSaleListConfirmClickListener set with setOnOrderSaleListConfirmClickListener, and are
 * ignored while none is set.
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
import com.fast.easy.repair.wang.bean.OrderSaleListBean.OrderSaleListDataListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSaleListAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	/**
	 * Starts as an empty list, so getCount returns 0 before any data arrives.
	 */
	private List<OrderSaleListDataListBean> datas;

	private OnOrderSaleListConfirmClickListener onOrderSaleListConfirmClickListener;

	public OrderSaleListAdapter(Context ctx) {
		mContext = ctx;
		inflater = LayoutInflater.from(ctx);
		datas = new ArrayList<OrderSaleListDataListBean>();
	}

	public void setDatas(List<OrderSaleListDataListBean> datas) {
		// Keeps the caller's list itself, not a copy, so later addDatas calls append into that
		// same list.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<OrderSaleListDataListBean> datas) {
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
		// The position doubles as the id, so ids shift whenever the list is replaced or grows in
		// front.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// A null v means there is no recycled row, so one is inflated and its child views are
		// cached in a holder stored as the view's tag. Otherwise the cached holder is read back.
		if (v == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.order_sale_list_adapter_layout, parent, false);
			holder.tvOrderId = (TextView) v.findViewById(R.id.tvOrderId);
			holder.tvScore = (TextView) v.findViewById(R.id.tvScore);
			holder.tvNum = (TextView) v.findViewById(R.id.tvNum);
			holder.tvName = (TextView) v.findViewById(R.id.tvName);
			holder.tvDate = (TextView) v.findViewById(R.id.tvDate);
			holder.btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
			holder.btnLogistics = (TextView) v.findViewById(R.id.btnLogistics);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();

		final OrderSaleListDataListBean bean = datas.get(position);
		holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, bean.getOrder_id()));
		holder.tvScore.setText(mContext.getString(R.string.my_orders_score_format, bean.getPoint()));
		holder.tvNum.setText(mContext.getString(R.string.order_sale_num_format, bean.getNum()));
		holder.tvName.setText(bean.getName());
		// State 0 shows the end time; any other state shows the creation time.
		if (bean.getState() == 0)
			holder.tvDate.setText(bean.getEnd_time());
		else
			holder.tvDate.setText(bean.getCreate_time());

		// Both buttons appear only when goods type is 1 and state is 2. For example, goods type 1
		// with state 0 hides both.
		if (bean.getGoods_type() == 1 && bean.getState() == 2) {
			holder.btnConfirm.setVisibility(View.VISIBLE);
			holder.btnLogistics.setVisibility(View.VISIBLE);
			// The bean rides on the button as its tag and is read back from the clicked view, so
			// the callback receives the order most recently bound to this recycled row.
			holder.btnConfirm.setTag(bean);
			holder.btnConfirm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onOrderSaleListConfirmClickListener != null)
						onOrderSaleListConfirmClickListener
								.onOrderSaleListConfirmClick((OrderSaleListDataListBean) v.getTag());
				}
			});
			// The logistics button carries only the order id, which is turned back into a string
			// when passed to the listener.
			holder.btnLogistics.setTag(bean.getOrder_id());
			holder.btnLogistics.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onOrderSaleListConfirmClickListener != null)
						onOrderSaleListConfirmClickListener.onOrderSaleListLogisticsClick(v.getTag().toString());
				}
			});
		} else {
			// Hiding must be explicit because a recycled row may still show buttons from an order
			// bound earlier.
			holder.btnConfirm.setVisibility(View.GONE);
			holder.btnLogistics.setVisibility(View.GONE);
		}

		return v;
	}

	public void setOnOrderSaleListConfirmClickListener(
			OnOrderSaleListConfirmClickListener onOrderSaleListConfirmClickListener) {
		this.onOrderSaleListConfirmClickListener = onOrderSaleListConfirmClickListener;
	}

	static class ViewHolder {
		TextView tvOrderId;
		TextView tvScore;
		TextView tvNum;
		TextView tvName;
		TextView tvDate;
		TextView btnConfirm;
		TextView btnLogistics;
	}

	/**
	 * Receives confirm taps with the whole order bean, and logistics taps with just that order's
	 * id.
	 */
	public interface OnOrderSaleListConfirmClickListener {
		void onOrderSaleListConfirmClick(OrderSaleListDataListBean bean);

		void onOrderSaleListLogisticsClick(String orderId);
	}

}
