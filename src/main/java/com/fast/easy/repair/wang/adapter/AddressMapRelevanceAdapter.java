/*
 * Binds a list of POI search results to rows that show a numbered name, an address and a location
 * icon. Selection is stored on each PoiSearchBean, not in the adapter. A row click clears the flag
 * on every bean, sets it on the clicked one, redraws the list and then tells the registered
 * listener. After any click exactly one bean is selected. getSelectedBean reads those same flags
 * back.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.PoiSearchBean;

import java.util.ArrayList;
import java.util.List;

public class AddressMapRelevanceAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PoiSearchBean> datas;
    private OnListItemClickListener onListItemClickListener;

    public AddressMapRelevanceAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so flags set by clicks are written into
     * the caller's beans.
     */
    public void setDatas(List<PoiSearchBean> datas) {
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
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.address_map_poi_adapter_layout, parent, false);
            holder.itemBtn = (LinearLayout) v.findViewById(R.id.itemBtn);
            holder.mLocationImageView = (ImageView) v.findViewById(R.id.location_image_view);
            holder.mTitleTextView = (TextView) v.findViewById(R.id.title_text_view);
            holder.mSubTitleTextView = (TextView) v.findViewById(R.id.sub_title_text_view);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        PoiSearchBean bean = datas.get(position);
        // The format resource receives the 1-based row number and the POI name, so the row at
        // position 0 is labelled with 1.
        holder.mTitleTextView.setText(mContext.getString(R.string.address_map_search_item_name, position + 1, bean.getPoiInfo().name));
        holder.mSubTitleTextView.setText(bean.getPoiInfo().address);

        // Both branches set the icon and both text colours because rows are recycled; without the
        // else branch a row last drawn as selected would keep its highlight.
        if (bean.isSelected()) {
            holder.mLocationImageView.setImageResource(R.drawable.location_red);
            holder.mTitleTextView.setTextColor(Color.parseColor("#E54B3F"));
            holder.mSubTitleTextView.setTextColor(Color.parseColor("#E54B3F"));
        } else {
            holder.mLocationImageView.setImageResource(R.drawable.location_gray);
            holder.mTitleTextView.setTextColor(Color.parseColor("#000000"));
            holder.mSubTitleTextView.setTextColor(Color.parseColor("#606060"));
        }

        // The handler reads the clicked bean back from this tag, which is rewritten on every bind,
        // so a recycled row reports the item it shows now.
        holder.itemBtn.setTag(bean);
        holder.itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear all, then mark the clicked item
                for (PoiSearchBean bean : datas) {
                    bean.setSelected(false);
                }
                PoiSearchBean clickBean = (PoiSearchBean) v.getTag();
                clickBean.setSelected(true);
                notifyDataSetChanged();
                if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(clickBean);
                }
            }
        });

        return v;
    }

    /**
     * Scans in list order and returns the first bean with its flag set, or null when nothing has
     * been clicked yet or the list is empty.
     */
    public PoiSearchBean getSelectedBean(){
        for (PoiSearchBean bean : datas){
            if (bean.isSelected()){
                return bean;
            }
        }

        return null;
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public interface OnListItemClickListener {
        void onListItemClick(PoiSearchBean bean);
    }

    /**
     * Holds the row's child views on the row's tag so that a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        private ImageView mLocationImageView;
        private TextView mTitleTextView;
        private TextView mSubTitleTextView;
        private LinearLayout itemBtn;
    }
}
