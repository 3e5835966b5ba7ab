/*
 * Shows car shop entries as list rows with a name, an address, three counters, a distance text and
 * a main image. Taps on each row's map and phone icons go to a single listener. setDatas replaces
 * the list, and addDatas appends to whichever list is current. Each click handler reads its data
 * from the icon's view tag, and getView rewrites that tag on every bind, so a recycled row reports
 * the shop it now shows.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.CarShopBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarShopAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private OnCarWashButtonClickListener mListener;
    private List<CarShopBean.CarShopDataListBean> datas;

    public CarShopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Stores the given list itself, not a copy, so a later addDatas appends into that same
     * caller-owned list.
     */
    public void setDatas(List<CarShopBean.CarShopDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. Until setDatas is called, that is the adapter's own empty list;
     * after it, it is the list last passed to setDatas.
     */
    public void addDatas(List<CarShopBean.CarShopDataListBean> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.car_shop_adapter, parent, false);
            holder.ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
            holder.tvName = (TextView) v.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) v.findViewById(R.id.tvAddress);
            holder.tvComtCnt = (TextView) v.findViewById(R.id.tvComtCnt);
            holder.tvBuyCnt = (TextView) v.findViewById(R.id.tvBuyCnt);
            holder.tvFavCnt = (TextView) v.findViewById(R.id.tvFavCnt);
            holder.tvDistant = (TextView) v.findViewById(R.id.tvDistant);
            holder.ivMap = (ImageView) v.findViewById(R.id.ivMap);
            holder.ivPhone = (ImageView) v.findViewById(R.id.ivPhone);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        CarShopBean.CarShopDataListBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getAddress());
        // The three counters show, in order, getComments, getOrders and getStyles.
        holder.tvComtCnt.setText(String.valueOf(bean.getComments()));
        holder.tvBuyCnt.setText(String.valueOf(bean.getOrders()));
        holder.tvFavCnt.setText(String.valueOf(bean.getStyles()));
        // The distance text is built by ResourceUtil from the raw distance, using the context kept
        // from the constructor.
        holder.tvDistant.setText(ResourceUtil.getDistantValue(context, bean.getDistance()));
        // An empty or null URL falls back to the placeholder drawable. Setting it explicitly stops
        // a recycled row from keeping the previous shop's image.
        if (!TextUtils.isEmpty(bean.getMain_image())) {
            ImageLoader.getInstance().displayImage(bean.getMain_image(), holder.ivIcon, ImageManager.pictureOptions);
        } else {
            holder.ivIcon.setImageResource(R.drawable.banner_picture_wait);
        }
        // The whole bean is tagged so the map handler can read both coordinates. It passes them as
        // strings built with String.valueOf, latitude first, to match onMapButtonClick(lat, lon).
        holder.ivMap.setTag(bean);
        holder.ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    CarShopBean.CarShopDataListBean data = (CarShopBean.CarShopDataListBean) v.getTag();
                    mListener.onMapButtonClick(String.valueOf(data.getLat()), String.valueOf(data.getLng()));
                }
            }
        });
        // Only the phone value is tagged here, and the handler turns it back into a string with
        // toString.
        holder.ivPhone.setTag(bean.getPhone());
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPhoneButtonClick(v.getTag().toString());
                }
            }
        });
        return v;
    }

    public void setOnCarWashButtonClickListener(OnCarWashButtonClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for the row icon taps. While no listener is set, a tap does nothing.
     */
    public interface OnCarWashButtonClickListener {
        void onMapButtonClick(String lat, String lon);

        void onPhoneButtonClick(String phone);
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvAddress;
        TextView tvComtCnt;
        TextView tvBuyCnt;
        TextView tvFavCnt;
        TextView tvDistant;
        ImageView ivMap;
        ImageView ivPhone;
    }
}
