/*
 * Shows a list of image URLs as grid cells, each loading its URL through ImageLoader. A click on
 * an image hands that URL and the whole URL list to the listener given at construction. setDatas
 * swaps the list and redraws the grid.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 安装图片 适配器
 */
public class OrderDetailGvAdapter extends BaseAdapter {

    /**
     * Initialised empty, so getCount returns 0 before setDatas is called.
     */
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemImageClickListener mListener;

    public OrderDetailGvAdapter(Context context, OnItemImageClickListener listener) {
        inflater = LayoutInflater.from(context);
        mListener = listener;
    }

    public void setDatas(List<String> datas) {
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
            convertView = inflater.inflate(R.layout.order_detail_gv_adapter_layout, parent, false);
        }
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
        String url = datas.get(position);
        ImageLoader.getInstance().displayImage(url, ivImage, ImageManager.pictureOptions);
        // The URL is stored on the image view so the click handler reads the URL the recycled view
        // shows now, not the one it was first built for; a new listener is attached on every bind.
        ivImage.setTag(url);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // datas is read when the click happens, so the listener receives whatever list
                    // setDatas last installed.
                    mListener.onItemImageClick((String) v.getTag(), datas);
                }
            }
        });
        return convertView;
    }

    public interface OnItemImageClickListener {
        void onItemImageClick(String curUrl, List<String> urls);
    }
}
