/*
 * Shows order rows whose action button and date line depend on a numeric state, and forwards taps
 * to one OnOrderCyyListClickListener. getView reuses a cached ViewHolder and fills in the order
 * number, the name and the shop name. It then uses the state to choose the button label, the
 * callback and the timestamp shown. Each clickable view gets the row's bean as its tag, so a
 * handler reads the bean from the tapped view instead of capturing a position. The listener can be
 * set after rows are drawn, because handlers read mListener only when tapped.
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
 * 首页 订单列表 现有院适配器
 */

public class OrderCyyListAdapter extends BaseAdapter {

    private List<OrderCyyListBean.OrderCyyListDataListBean> datas;
    private LayoutInflater inflater;
    private Context mContext;

    public OrderCyyListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Replaces the rows with the caller's own list object and refreshes the widget. Later addDatas
     * calls append into that same list.
     */
    public void setDatas(List<OrderCyyListBean.OrderCyyListDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Adds a further page of rows after the existing ones and redraws.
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
        // Uses the row position as its id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates and caches views only for a new row. Recycled rows take the holder from their
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_cyy_list_adapter_layout, parent, false);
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
        // Default date line using pd_time and format 1. Each state branch below writes it again,
        // so this value is what remains only if a branch is removed.
        holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_1, bean.getPd_time()));

        // State 1 labels the button for handling and routes taps to onOrderCyyListButtonClick. The
        // date line stays on pd_time.
        if (bean.getState() == 1) { // 未处理
            holder.btnDealWith.setVisibility(View.VISIBLE);
            holder.btnDealWith.setText(R.string.order_cyy_btn_deal_with);
            // The tag is set again on every bind, so a recycled button reports the bean it now
            // shows and not the one it was first bound with.
            holder.btnDealWith.setTag(bean);
            holder.btnDealWith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderCyyListButtonClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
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
                        mListener.onOrderCyyListInstallClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
                    }
                }
            });

            holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_2, bean.getAc_time()));
        } else {  // 已安装 DK_TIME
            // Every other state hides the button with GONE, which frees its space. States 3 and 4
            // show install_time with format 3. Any other value, such as 0 or 5, shows dk_time with
            // format 4.
            holder.btnDealWith.setVisibility(View.GONE);

            if (bean.getState() == 3 || bean.getState() == 4) {
                holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_3, bean.getInstall_time()));
            } else {
                holder.tvDate.setText(mContext.getString(R.string.order_cyy_date_format_4, bean.getDk_time()));
            }
        }

        // The whole row reports onOrderCyyListItemClick in every state, in addition to any button
        // tap.
        holder.rlItem.setTag(bean);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOrderCyyListItemClick((OrderCyyListBean.OrderCyyListDataListBean) v.getTag());
                }
            }
        });

        return convertView;
    }

    /**
     * While this is null, all taps in the list are ignored.
     */
    private OnOrderCyyListClickListener mListener;

    public void setOnOrderCyyListClickListener(OnOrderCyyListClickListener listener) {
        mListener = listener;
    }

    /**
     * Three callbacks: a row tap, the button for state 1, and the button for states 2 and 22.
     */
    public interface OnOrderCyyListClickListener {
        void onOrderCyyListItemClick(OrderCyyListBean.OrderCyyListDataListBean bean);

        void onOrderCyyListButtonClick(OrderCyyListBean.OrderCyyListDataListBean bean);

        void onOrderCyyListInstallClick(OrderCyyListBean.OrderCyyListDataListBean bean);
    }

    static class ViewHolder {
        /**
         * Kept as a plain View because only its tag and click listener are used.
         */
        View rlItem;
        TextView tvOrderId;
        TextView tvName;
        TextView tvAddress;
        TextView tvDate;
        TextView btnDealWith;
    }
}
