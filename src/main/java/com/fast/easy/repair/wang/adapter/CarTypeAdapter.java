/*
 * Lists car brands by name in the platform's one-line row layout. The activity hands over the
 * whole brand list through setDatas, and getItem returns the brand bean at a position for the tap
 * handler.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.bean.CarBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per car brand, showing its name.
 */
public class CarTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CarBrandBean.CarBrandDataBean> datas;

    public CarTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so getCount is 0 before the first setDatas.
        datas = new ArrayList<>();
    }

    public void setDatas(List<CarBrandBean.CarBrandDataBean> datas) {
        // The given list is kept as is and must not be null, because getCount calls size on it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the recycled row is cast
            // straight to one when its text is set.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position).getName());
        return convertView;
    }
}
