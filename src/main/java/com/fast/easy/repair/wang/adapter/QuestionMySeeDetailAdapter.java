/*
 * Feeds a list view with point-change records. Each row shows a record's content and creation
 * time, plus its change amount and previous point total, each filled into its own format string.
 * setDatas replaces the backing list and addDatas appends a page to it; both trigger a redraw.
 * getView recycles rows and keeps the looked-up text views in a Holder stored as the row's tag, so
 * the findViewById calls run only when a row is first inflated.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionMySeeDetailBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionMySeeDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<QuestionMySeeDetailBean.QuestionMySeeDetailDataListBean> datas;

    public QuestionMySeeDetailAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * The given list becomes the backing list itself, not a copy, so a later addDatas appends into
     * that same list object and it must support addAll.
     */
    public void setDatas(List<QuestionMySeeDetailBean.QuestionMySeeDetailDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * New records follow the existing ones, e.g. 20 loaded rows plus a page of 10 gives getCount
     * 30.
     */
    public void addDatas(List<QuestionMySeeDetailBean.QuestionMySeeDetailDataListBean> datas) {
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
     * The id is only the position, so it names a slot rather than a particular record once the
     * data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a fresh row pays for inflation and lookups; a recycled row brings its Holder back
        // through getTag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_my_see_detail_adapter_layout, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.tvDate = convertView.findViewById(R.id.tvDate);
            holder.tvScore1 = convertView.findViewById(R.id.tvScore1);
            holder.tvScore2 = convertView.findViewById(R.id.tvScore2);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        QuestionMySeeDetailBean.QuestionMySeeDetailDataListBean data = datas.get(position);
        holder.tvTitle.setText(data.getContent());
        holder.tvDate.setText(data.getCreate_time());
        // The change and the old point total are formatted through string resources, so their
        // wording and units live in the resources, not here.
        holder.tvScore1.setText(mContext.getString(R.string.score_record_format_1, data.getChange()));
        holder.tvScore2.setText(mContext.getString(R.string.score_record_format_2, data.getOld_point()));
        return convertView;
    }

    static class Holder {
        TextView tvTitle;
        TextView tvDate;
        TextView tvScore1;
        TextView tvScore2;
    }
}
