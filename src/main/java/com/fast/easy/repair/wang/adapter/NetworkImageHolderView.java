/*
 * Supplies the banner with one ImageView per page: createView builds a center-cropped view, and
 * UpdateUI loads the page entry's image URL into it through the shared ImageLoader with the common
 * picture options.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A page of ConvenientBanner that shows one image of a mall item, loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<SaleBean.SaleDataListImageBean> {
	/**
	 * Set by createView, so UpdateUI must run after createView on the same holder.
	 */
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, SaleBean.SaleDataListImageBean data) {
		ImageLoader.getInstance().displayImage(data.getImage(), imageView, ImageManager.pictureOptions);
	}
}
