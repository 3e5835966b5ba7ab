/*
 * Feeds a list widget with order rows. Callers supply records through setDatas (replace) or
 * addDatas (append), and the widget reads counts, items and row views through the BaseAdapter
 * overrides. getView inflates a row only when no recycled view is offered, keeps the row's text
 * views in a ViewHolder stored as the view tag, then fills in the order id, the points, the name
 * and the creation time. The cancel button is shown only for records whose type is "1".
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.MyOrdersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrdersAdapter extends BaseAdapter {

    private List<MyOrdersBean.MyOrdersDataListBean> datas;
    private LayoutInflater inflater;
    private Context mContext;

    public MyOrdersAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Stores the caller's list object itself rather than a copy, so a later addDatas appends into
     * that same list. notifyDataSetChanged makes the widget ask again for getCount and getView.
     */
    public void setDatas(List<MyOrdersBean.MyOrdersDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends after the rows already held, so the held list must accept addAll.
     */
    public void addDatas(List<MyOrdersBean.MyOrdersDataListBean> datas) {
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
        // The position doubles as the id, so an id follows the slot and not the record when rows
        // shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means nothing can be recycled, so a row is inflated. Passing false
        // for attachToRoot takes the parent's layout params but leaves attaching the row to the
        // list widget.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.my_orders_adapter_layout, parent, false);
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.btnCancel = (TextView) convertView.findViewById(R.id.btnCancel);

            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set at the end of the inflate branch, which avoids
            // another findViewById pass.
            holder = (ViewHolder) convertView.getTag();
        }

        MyOrdersBean.MyOrdersDataListBean bean = datas.get(position);

        holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, bean.getOrder_id()));
        holder.tvScore.setText(mContext.getString(R.string.my_orders_score_format, bean.getPoint()));
        holder.tvName.setText(bean.getName());
        holder.tvDate.setText(bean.getCreate_time());

        // Only type "1" shows the button, so getType() must not be null here. Other types use
        // INVISIBLE, which hides the button but keeps its space. Both branches set visibility
        // because a recycled row may still show the state of an earlier record.
        if (bean.getType().equals("1")) {
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            holder.btnCancel.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    /**
     * Holds the row's child views so that a bind only calls setText and setVisibility.
     */
    static class ViewHolder {
        TextView tvOrderId;
        TextView tvScore;
        TextView tvName;
        TextView tvDate;
        TextView btnCancel;
    }
}
