/*
 * Feeds a sticky-header city list that has a jump index. setDatas flattens grouped city data into
 * one list, can put a copy of the located city first, and then precomputes where each section
 * starts and what its title is. A section is a run of consecutive cities with the same parent id.
 * Each row's header is its parent name, keyed by its parent id. getPositionForSection,
 * getSectionForPosition and getSections all read the two arrays built in setDatas, so they depend
 * on it having run first.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fast.easy.repair.wang.App;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.CityBean;
import com.fast.easy.repair.wang.sticky.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CitysAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    private LayoutInflater inflater;
    private List<CityBean.CityDataListBean> datas;
    private OnListItemClickListener mListener;
    private int[] mSectionIndices;
    private String[] mSectionLetters;

    public CitysAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list, keeping the group order and the city order inside
     * each group, then rebuilds the section arrays. Sections come out one per group only when each
     * group's cities share a parent id.
     */
    public void setDatas(List<CityBean.CityDataBean> beans, boolean showLocationCity) {
        datas.clear();
        List<CityBean.CityDataListBean> temps = new ArrayList<>();

        String locationCity = App.getInstance().getLocationCity();
        for (CityBean.CityDataBean cityDataBean : beans) {
            temps.addAll(cityDataBean.getCitys());
        }

        if (showLocationCity) {
            CityBean.CityDataListBean cityDataListBean = null;
            // copy of the first city matching the located city, placed in its own section on top
            for (CityBean.CityDataListBean data : temps) {
                // Matches by substring in either direction: a located name "Xian City" matches a
                // list entry "Xian". Nothing matches when no located city is known.
                if (!TextUtils.isEmpty(locationCity) && (data.getName().contains(locationCity) || locationCity.contains(data.getName()))) {
                    // A new bean is built instead of reusing the match, so that city also keeps
                    // its normal place in its own group further down.
                    cityDataListBean = new CityBean.CityDataListBean();
                    cityDataListBean.setId(data.getId());
                    cityDataListBean.setName(data.getName());
                    // Parent id -1 and a fixed parent name give this copy its own header key and
                    // header text, so it splits off as the first section when the next city's
                    // parent id differs.
                    cityDataListBean.setParent_id(-1);
                    cityDataListBean.setParent_name("定位城市");
                    break;
                }
            }

            if (cityDataListBean != null) {
                datas.add(cityDataListBean);
            }
        }

        datas.addAll(temps);

        // Indices must be computed before letters, because getSectionLetters reads
        // mSectionIndices.
        mSectionIndices = getSectionIndices();
        mSectionLetters = getSectionLetters();

        notifyDataSetChanged();
    }

    /**
     * Walks the list once and records each index where the parent id differs from the previous
     * entry's. Index 0 always opens the first section, so datas must hold at least one entry.
     * Example: parent ids [-1, 5, 5, 8] give starts [0, 1, 3].
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        int lastParentId = datas.get(0).getParent_id();
        sectionIndices.add(0);
        for (int i = 1; i < datas.size(); i++) {
            if (datas.get(i).getParent_id() != lastParentId) {
                lastParentId = datas.get(i).getParent_id();
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }

    /**
     * Each section's title is the parent name of that section's first entry.
     */
    private String[] getSectionLetters() {
        String[] letters = new String[mSectionIndices.length];
        for (int i = 0; i < mSectionIndices.length; i++) {
            letters[i] = datas.get(mSectionIndices[i]).getParent_name();
        }
        return letters;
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
            v = inflater.inflate(R.layout.citys_adapter_layout, parent, false);
            holder.tvText = (TextView) v.findViewById(R.id.tvText);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        CityBean.CityDataListBean bean = datas.get(position);
        holder.tvText.setText(bean.getName());
        holder.tvText.setTag(bean);
        // The listener reads the bean from the tag set on this bind, so a recycled row reports the
        // city it currently shows.
        holder.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onListItemClick((CityBean.CityDataListBean) v.getTag());
                }
            }
        });
        return v;
    }

    /**
     * Out-of-range sections are clamped. With starts [0, 1, 3], section 9 maps to position 3 and
     * section -2 maps to position 0.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    /**
     * Returns the last section whose start is at or before the position. With starts [0, 1, 3],
     * position 2 stops at i = 2 and returns 1. Position 5 runs past the loop and returns 2.
     */
    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.citys_adapter_head_layout, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.tvText);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //set header text as the parent (section) name
        CharSequence headerChar = datas.get(position).getParent_name();
        holder.text.setText(headerChar);
        return convertView;
    }

    /**
     * The header id is the parent id, the same key used to split sections, so headers and index
     * sections line up.
     */
    @Override
    public long getHeaderId(int position) {
        return datas.get(position).getParent_id();
    }

    public void setListener(OnListItemClickListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder {
        TextView tvText;
    }

    class HeaderViewHolder {
        TextView text;
    }

    public interface OnListItemClickListener {
        void onListItemClick(CityBean.CityDataListBean data);
    }
}
