/*
 * Fills a list of recharge records. Each row shows the order id, pay account, price and creation
 * date, each filled into its own format string, plus a state label. setDatas replaces the backing
 * list, addDatas appends a page to it, and both redraw the list. Rows recycle through a ViewHolder
 * kept on the view's tag, so the views are looked up only at inflation.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.RechargeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<RechargeRecordBean.RechargeRecordDataListBean> datas;
    private LayoutInflater inflater;

    public RechargeRecordAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object, so a later addDatas appends into that same list.
     */
    public void setDatas(List<RechargeRecordBean.RechargeRecordDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Adds the records after the current ones, e.g. 15 rows plus a page of 15 gives getCount 30.
     */
    public void addDatas(List<RechargeRecordBean.RechargeRecordDataListBean> datas) {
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

    /**
     * The id is the position alone, so it is not tied to a particular record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.recharge_record_adapter_layout, parent, false);
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            holder.tvState = (TextView) convertView.findViewById(R.id.tvState);
            holder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeRecordBean.RechargeRecordDataListBean data = datas.get(position);
        // Each value goes through its own format resource, so labels and the price's presentation
        // come from the resources, not the code.
        holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, data.getOrder_id()));
        holder.tvAccount.setText(mContext.getString(R.string.recharge_record_account_format, data.getPay_account()));
        holder.tvPrice.setText(mContext.getString(R.string.recharge_record_price_format, data.getPrice()));
        holder.tvDate.setText(mContext.getString(R.string.recharge_record_date_format, data.getCreate_time()));
        // Only a state of exactly 1 shows the first state text; every other value, including 0 or
        // any unknown value, shows the second.
        if (data.getState() == 1) {
            holder.tvState.setText(mContext.getString(R.string.recharge_record_state_1));
        } else {
            holder.tvState.setText(mContext.getString(R.string.recharge_record_state_2));
        }
        return convertView;
    }

    /**
     * Caches the five text views of a recharge row.
     */
    static class ViewHolder {
        TextView tvOrderId;
        TextView tvState;
        TextView tvAccount;
        TextView tvPrice;
        TextView tvDate;
    }
}
