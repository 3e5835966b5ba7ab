/*
 * Feeds banner images to a flow view. Each page shows the banner at its position modulo the list
 * size, loaded through the shared image loader with the picture options. A tap on the image calls
 * the registered listener with that banner. Replacing the list through setItems redraws the flow.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages for ViewFlow. The pages repeat without end (position modulo the banner count), so
 * the flow can start far in, at count * 1000, and turn either way; a tap hands the banner on.
 */
public class FragmentMainBannerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<BannerBean.BannerDataBean> items = new ArrayList<>();
	/**
	 * May stay null; taps are then ignored.
	 */
	private OnBannerClickListener listener;

	public FragmentMainBannerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Must not be given null, because getCount calls size on the list.
	 */
	public void setItems(List<BannerBean.BannerDataBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// An empty list reports 0 rather than Integer.MAX_VALUE, so the flow never asks for a
		// page, and getItem never computes position % 0, which would throw.
		return items.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// With 3 banners, position 3000 (3 * 1000) gives 3000 % 3 = 0, the first banner; 3001
		// gives the second.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = inflater.inflate(R.layout.item_fragment_main_banner, parent, false);
		}
		ImageView image = (ImageView) v.findViewById(R.id.ad_img);
		final BannerBean.BannerDataBean bean = (BannerBean.BannerDataBean) getItem(position);
		ImageLoader.getInstance().displayImage(bean.getImage(), image, ImageManager.pictureOptions);
		// A new listener is set on every bind, so a recycled view always hands on the banner it
		// now shows.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBannerClick(bean);
				}
			}
		});
		return v;
	}

	public interface OnBannerClickListener {
		void onBannerClick(BannerBean.BannerDataBean bean);
	}
}
