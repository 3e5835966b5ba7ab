/*
 * Binds open-question records to list rows. getView reuses a holder of three text views and fills
 * the asker's name, a composed question line and the answer count. The question line is built with
 * SimplifySpanBuild as an icon, then the point value, then the question content as plain text.
 * setDatas replaces the list and redraws.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionWaitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of open questions waiting for an answer: the asker, the reward points before the text and
 * the answer count.
 */
public class QuestionWaitAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Empty until setDatas, so the list starts with no rows.
     */
    private List<QuestionWaitBean.QuestionWaitDataBean> datas;

    public QuestionWaitAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    public void setDatas(List<QuestionWaitBean.QuestionWaitDataBean> datas) {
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_wait_adapter_layout, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvQuestion = (TextView) convertView.findViewById(R.id.tvQuestion);
            holder.tvAnswerCnt = (TextView) convertView.findViewById(R.id.tvAnswerCnt);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        QuestionWaitBean.QuestionWaitDataBean data = datas.get(position);
        holder.tvName.setText(data.getName());
        // 积分图标 + 积分 + 问题
        SimplifySpanBuild spanBuild = new SimplifySpanBuild(mContext, holder.tvQuestion);
        // The icon bitmap is decoded from resources again on every bind and drawn at 40 by 40. The
        // point value is padded with one space on each side so it stays apart from the icon and
        // the text; for example, 5 points becomes " 5 ".
        spanBuild.appendSpecialUnit(new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.question_list_score_icon), 40, 40).setGravity(2))
                .appendSpecialUnit(new SpecialTextUnit(" " + String.valueOf(data.getPoint()) + " ", 0xffff9000))
                .appendNormalText(data.getContent());
        // setText replaces the whole line on each bind, so a recycled row never keeps spans from
        // an earlier question.
        holder.tvQuestion.setText(spanBuild.build());
        // The reply count is passed as the format argument of the string resource, which places it
        // in the row's text.
        holder.tvAnswerCnt.setText(mContext.getString(R.string.question_list_text_answer_cnt, data.getReplys()));
        return convertView;
    }

    static class Holder {
        TextView tvName;
        TextView tvQuestion;
        TextView tvAnswerCnt;
    }
}
