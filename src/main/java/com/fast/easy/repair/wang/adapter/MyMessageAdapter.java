/*
 * Binds a list of message records to ListView rows. setDatas replaces the backing list and
 * addDatas appends to it, and both trigger a redraw. getView inflates a new row or reuses a
 * recycled one, then fills its three text views from the record at that position. Each inflated
 * row caches its text views in a holder stored as the view's tag, so findViewById runs only once
 * per row.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.MyMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for my messages: each row shows the title, the content and the creation time.
 */
public class MyMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts as an empty ArrayList, so getCount returns 0 and the list shows nothing before any
     * data arrives.
     */
    private List<MyMessageBean.MyMessageDataListBean> datas;

    public MyMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    public void setDatas(List<MyMessageBean.MyMessageDataListBean> datas) {
        // Keeps the caller's list itself rather than a copy, so later addDatas calls append into
        // that same caller-owned list; a null argument makes the next getCount throw a
        // NullPointerException.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<MyMessageBean.MyMessageDataListBean> datas) {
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
        // The position serves as the id, so ids are not stable once setDatas or addDatas change
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the ListView adds the returned row itself; parent is
            // still passed so the layout's root parameters apply.
            convertView = inflater.inflate(R.layout.my_message_adapter_layout, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyMessageBean.MyMessageDataListBean data = datas.get(position);
        holder.tvTitle.setText(data.getTitle());
        holder.tvContent.setText(data.getContent());
        holder.tvDate.setText(data.getCreate_time());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
    }
}
