/*
 * Fills a grid of question modules, showing each module's name and count in one formatted label.
 * The icon is picked by matching the module name against eight fixed names. setDatas replaces the
 * whole backing list and redraws; there is no append. A tap anywhere on a cell gives that cell's
 * module bean to an optional OnHeadGridClickListener. Cells recycle through a Holder stored as the
 * view's tag.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionWaitModuleBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionWaitGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<QuestionWaitModuleBean.QuestionWaitModuleDataBean> datas;
    private OnHeadGridClickListener onHeadGridClickListener;

    public QuestionWaitGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Keeps the given list object itself as the grid's data.
     */
    public void setDatas(List<QuestionWaitModuleBean.QuestionWaitModuleDataBean> datas) {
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
            convertView = inflater.inflate(R.layout.question_wait_grid_adapter_layout, parent, false);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.btnGrid = (LinearLayout) convertView.findViewById(R.id.btnGrid);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        QuestionWaitModuleBean.QuestionWaitModuleDataBean data = datas.get(position);
        // The label combines the module name with its cc value through one format resource.
        holder.tvName.setText(context.getResources().getString(R.string.question_wait_head_name_format, data.getModule(), data.getCc()));
        // The bean is kept on the cell's tag so the shared click handler can read which module was
        // tapped, even after the view is recycled.
        holder.btnGrid.setTag(data);
        holder.btnGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each tap, so one set after binding still receives
                // the click.
                if (onHeadGridClickListener != null) {
                    QuestionWaitModuleBean.QuestionWaitModuleDataBean bean = (QuestionWaitModuleBean.QuestionWaitModuleDataBean) v.getTag();
                    onHeadGridClickListener.onHeadGridClick(bean);
                }
            }
        });
        // equals is called on the module value, so it must not be null. Each of the eight exact
        // names maps to its own drawable, numbered 1 to 8 in this order. Any other name sets no
        // icon and leaves whatever the inflated or recycled cell already shows.
        if (data.getModule().equals("汽车美容")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_1);
        } else if (data.getModule().equals("机修保养")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_2);
        } else if (data.getModule().equals("影音灯光")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_3);
        } else if (data.getModule().equals("升级改装")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_4);
        } else if (data.getModule().equals("保险理赔")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_5);
        } else if (data.getModule().equals("维修估价")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_6);
        } else if (data.getModule().equals("抛锚故障")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_7);
        } else if (data.getModule().equals("其他问题")) {
            holder.ivIcon.setImageResource(R.drawable.question_bot_menu_icon_8);
        }
        return convertView;
    }

    static class Holder {
        ImageView ivIcon;
        TextView tvName;
        LinearLayout btnGrid;
    }

    /**
     * Receives the module bean of the tapped grid cell.
     */
    public interface OnHeadGridClickListener {
        void onHeadGridClick(QuestionWaitModuleBean.QuestionWaitModuleDataBean data);
    }

    public OnHeadGridClickListener getOnHeadGridClickListener() {
        return onHeadGridClickListener;
    }

    public void setOnHeadGridClickListener(OnHeadGridClickListener onHeadGridClickListener) {
        this.onHeadGridClickListener = onHeadGridClickListener;
    }
}
