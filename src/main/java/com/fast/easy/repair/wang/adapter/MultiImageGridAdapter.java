/*
 * Backs an image picker grid of up to maxSize chosen local files plus an add button. Two lists are
 * kept in step. values holds only the chosen paths, and getValues returns it. paths holds the same
 * paths plus a trailing empty string while fewer than maxSize are chosen, and that empty entry is
 * drawn as the add button. Add and delete taps are only reported to the listener; the lists change
 * only through setDatas and removeUpdate.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MultiImageGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> paths;
    private ArrayList<String> values;
    private OnMultiImageAddClickListener onMultiImageAddClickListener;
    /**
     * Number of images at which the trailing add slot is left out.
     */
    private int maxSize = 3;

    public MultiImageGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        paths = new ArrayList<>();
        values = new ArrayList<>();
    }

    public void setOnMultiImageAddClickListener(OnMultiImageAddClickListener onMultiImageAddClickListener) {
        this.onMultiImageAddClickListener = onMultiImageAddClickListener;
    }

    /**
     * A null list is treated as empty, which leaves paths holding just the add slot. Given [a, b],
     * paths becomes [a, b, ""] and values becomes [a, b]. Given three or more, both lists hold the
     * same entries and there is no add slot.
     */
    public void setDatas(List<String> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }

        paths.clear();
        if (datas.size() >= maxSize) {
            paths.addAll(datas);
        } else {
            paths.addAll(datas);
            // empty entry is the slot for the add button
            paths.add("");
        }

        values.clear();
        values.addAll(datas);

        notifyDataSetChanged();
    }

    /**
     * Removes the same index from both lists; this works because image positions are the same in
     * both. When a removal takes a full grid down to maxSize - 1 images, the add slot is appended
     * again: [a, b, c] minus index 1 gives values [a, c] and paths [a, c, ""]. A grid that already
     * had the slot keeps its single slot.
     */
    public void removeUpdate(int index) {
        values.remove(index);
        paths.remove(index);
        if (values.size() == (maxSize - 1)) {
            paths.add("");
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so changes made by the caller alter the adapter's state.
     */
    public ArrayList<String> getValues() {
        return values;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.multi_image_grid_adapter_layout, parent, false);
            holder.ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
            holder.addbtn = (ImageView) v.findViewById(R.id.btnAdd);
            holder.deleteBtn = (ImageView) v.findViewById(R.id.btnDelete);
            holder.iconView = (RelativeLayout) v.findViewById(R.id.icon_view);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // The mode is decided from the last entry. A non-empty last path with at least maxSize
        // entries means a full grid where every cell is an image. Otherwise the last cell is the
        // add button and every other cell is an image.
        int size = paths.size();
        if (paths != null && size > 0) {
            String path = paths.get(size - 1);
            if (!TextUtils.isEmpty(path) && size >= maxSize) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.addbtn.setVisibility(View.GONE);

                // Local paths are loaded through Universal Image Loader by prefixing a file URI
                // scheme.
                ImageLoader.getInstance().displayImage("file:///" + paths.get(position), holder.ivIcon, ImageManager.transparentOptions);
            } else {
                if (position == size - 1) {
                    holder.iconView.setVisibility(View.GONE);
                    holder.addbtn.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.addbtn.setVisibility(View.GONE);

                    ImageLoader.getInstance().displayImage("file:///" + paths.get(position), holder.ivIcon, ImageManager.transparentOptions);
                }
            }
        }
        holder.addbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onMultiImageAddClickListener != null) {
                    onMultiImageAddClickListener.onMultiImageAddClick();
                }
            }
        });

        // The delete button carries its row position, which is the same index in both values and
        // paths.
        holder.deleteBtn.setTag(position);
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMultiImageAddClickListener != null) {
                    // The tag is the boxed position from setTag, parsed back from its string form.
                    int index = Integer.parseInt(v.getTag().toString());
                    onMultiImageAddClickListener.onMultiImageDelClick(index);
                }
            }
        });
        return v;
    }

    static class Holder {
        ImageView ivIcon;
        ImageView addbtn;
        ImageView deleteBtn;
        RelativeLayout iconView;
    }

    public interface OnMultiImageAddClickListener {
        void onMultiImageAddClick();

        void onMultiImageDelClick(int pos);
    }
}
