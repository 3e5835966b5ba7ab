/*
 * Binds rows of the same bean type as the state-driven order list, but uses its own row layout and
 * reports taps through OnOrderKyxListClickListener. setDatas and addDatas load rows. getView
 * reuses a cached ViewHolder, writes the order number, the name and the shop name, and then uses
 * the state to choose the button label, the callback and which timestamp fills the date line. Each
 * tappable view holds its bean as a tag, so the listener receives the record shown at tap time.
 * mListener is read when a tap happens, so it may be set before or after binding.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 订单列表 现在去 适配器
 */

public class OrderKyxListAdapter extends BaseAdapter {

    private List<OrderCyyListBean.OrderCyyListDataListBean> datas;
    private LayoutInflater inflater;
    private Context mContext;

    public OrderKyxListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object as the backing list and notifies the widget. From then on,
     * addDatas appends into that list.
     */
    public void setDatas(List<OrderCyyListBean.OrderCyyListDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends another batch after the current rows and redraws.
     */
    public void addDatas(List<OrderCyyListBean.OrderCyyListDataListBean> datas) {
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
        // Returns the position as the id, so the id names a slot rather than a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated with attachToRoot false and its views are cached. A recycled row
        // reads the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_kyx_list_adapter_layout, parent, false);
            holder.rlItem = convertView.findViewById(R.id.rlItem);
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.btnDealWith = (TextView) convertView.findViewById(R.id.btnDealWith);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderCyyListBean.OrderCyyListDataListBean bean = datas.get(position);

        holder.tvOrderId.setText(mContext.getString(R.string.recharge_record_order_id_format, bean.getTaobao_order_id()));
        holder.tvName.setText(bean.getJsname());
        holder.tvAddress.setText(bean.getShop_name());
        // Starting text for the date line. Each state branch below overwrites it.
        holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_1, bean.getPd_time()));



        // State 1 shows the handling label and sends taps to onOrderKyxListButtonClick, keeping
        // the pd_time date.
        if (bean.getState() == 1) { // 未处理
            holder.btnDealWith.setVisibility(View.VISIBLE);
            holder.btnDealWith.setText(R.string.order_cyy_btn_deal_with);
            // Re-tagging on each bind keeps a recycled button tied to the bean currently
            // displayed.
            holder.btnDealWith.setTag(bean);
            holder.btnDealWith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderKyxListButtonClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
                    }
                }
            });

            holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_1, bean.getPd_time()));
        } else if (bean.getState() == 2 || bean.getState() == 22) { // 待安装
            holder.btnDealWith.setVisibility(View.VISIBLE);
            holder.btnDealWith.setText(R.string.order_cyy_btn_install);
            holder.btnDealWith.setTag(bean);
            holder.btnDealWith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderKyxListInstallClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
                    }
                }
            });

            holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_2, bean.getAc_time()));
        } else { // 已安装 DK_TIME
            // Other states hide the button with GONE. States 3 and 4 show install_time with format
            // 3, and every other value falls through to dk_time with format 4.
            holder.btnDealWith.setVisibility(View.GONE);

            if (bean.getState() == 3 || bean.getState() == 4) {

                holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_3, bean.getInstall_time()));
            } else {

                holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_4, bean.getDk_time()));
            }

        }

        // The row itself always reports onOrderKyxListItemClick, whatever the state.
        holder.rlItem.setTag(bean);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOrderKyxListItemClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
                }
            }
        });

        return convertView;
    }

    /**
     * Null until setOnOrderKyxListClickListener is called. Until then, taps do nothing.
     */
    private OnOrderKyxListClickListener mListener;

    public void setOnOrderKyxListClickListener(OnOrderKyxListClickListener listener) {
        mListener = listener;
    }

    /**
     * Row tap, the button in state 1, and the button in states 2 and 22.
     */
    public interface OnOrderKyxListClickListener {
        void onOrderKyxListItemClick(OrderCyyListBean.OrderCyyListDataListBean bean);

        void onOrderKyxListButtonClick(OrderCyyListBean.OrderCyyListDataListBean bean);

        void onOrderKyxListInstallClick(OrderCyyListBean.OrderCyyListDataListBean bean);
    }

    static class ViewHolder {
        /**
         * Stored as a plain View because only setTag and setOnClickListener are called on it.
         */
        View rlItem;
        TextView tvOrderId;
        TextView tvName;
        TextView tvAddress;
        TextView tvDate;
        TextView btnDealWith;
    }
}
