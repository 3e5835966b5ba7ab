/*
 * Shows point records in which a numeric state chooses both the date shown and which one of two
 * buttons appears. Rows come in through setDatas or addDatas, and getView reuses a cached
 * ViewHolder to write the order id and the points. State 0 dates the row by complete_time and
 * every other state by create_time. State 2 shows only the confirm button, state 1 shows only the
 * cancel button, and any other state shows neither. Both buttons report through the two methods of
 * a single OnOrderPointListConfirmClickListener, passing the bean stored on the tapped button.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.OrderPointListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */

public class OrderPointListAdapter extends BaseAdapter {

    private List<OrderPointListBean.OrderPointListDataListBean> datas;
    private LayoutInflater inflater;
    private Context mContext;

    public OrderPointListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Adopts the caller's list object as the rows and redraws. addDatas then appends into that
     * same list.
     */
    public void setDatas(List<OrderPointListBean.OrderPointListDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends another page after the existing rows and notifies the widget.
     */
    public void addDatas(List<OrderPointListBean.OrderPointListDataListBean> datas) {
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
        // The id is simply the position, so it shifts when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // New rows are inflated and their views cached in the tag. Recycled rows reuse that
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_point_list_adapter_layout, parent, false);
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.btnCancel = (TextView) convertView.findViewById(R.id.btnCancel);
            holder.btnConfirm = (TextView) convertView.findViewById(R.id.btnConfirm);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderPointListBean.OrderPointListDataListBean bean = datas.get(position);

        // The id and the points go through format strings. The other order adapters use the same
        // two resources.
        holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, bean.getOrder_id()));
        holder.tvScore.setText(mContext.getString(R.string.my_orders_score_format, bean.getPoint()));

        // For example, state 0 shows complete_time, while state 1 or 2 shows create_time.
        if (bean.getState() == 0) { // 已结束
            holder.tvDate.setText(bean.getComplete_time());
        } else {
            holder.tvDate.setText(bean.getCreate_time());
        }

        // Each branch sets the visibility of both buttons, because a recycled row may still show
        // buttons from a record in a different state.
        if (bean.getState() == 2) { // 待确认
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.VISIBLE);
            // The tag is refreshed on each bind, so a tap reports the bean now displayed.
            holder.btnConfirm.setTag(bean);
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrderPointListConfirmClickListener != null) {
                        onOrderPointListConfirmClickListener
                                .onOrderPointListConfirmClick(
                                        (OrderPointListBean.OrderPointListDataListBean) v.getTag()
                                );
                    }
                }
            });

        } else if (bean.getState() == 1) { // 待审核
            // State 1 hides confirm and shows cancel, which routes to onOrderPointListCancelClick
            // on the same listener.
            holder.btnConfirm.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnCancel.setTag(bean);
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrderPointListConfirmClickListener != null) {
                        onOrderPointListConfirmClickListener
                                .onOrderPointListCancelClick(
                                        (OrderPointListBean.OrderPointListDataListBean) v.getTag()
                                );
                    }
                }
            });

        } else { // 已结束
            // Every state other than 1 and 2, for example 0, hides both buttons with GONE, so
            // neither takes space.
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView tvOrderId;
        TextView tvScore;
        TextView tvName;
        TextView tvDate;
        TextView btnCancel;
        TextView btnConfirm;
    }

    /**
     * One listener serves both buttons. While it is null, taps are ignored.
     */
    private OnOrderPointListConfirmClickListener onOrderPointListConfirmClickListener;

    public void setOnOrderPointListConfirmClickListener(OnOrderPointListConfirmClickListener onOrderPointListConfirmClickListener) {
        this.onOrderPointListConfirmClickListener = onOrderPointListConfirmClickListener;
    }

    /**
     * Confirm is offered for state 2 and cancel for state 1. Each receives the bean from the
     * tapped button's tag.
     */
    public interface OnOrderPointListConfirmClickListener {
        void onOrderPointListConfirmClick(OrderPointListBean.OrderPointListDataListBean bean);
        void onOrderPointListCancelClick(OrderPointListBean.OrderPointListDataListBean bean);
    }
}
