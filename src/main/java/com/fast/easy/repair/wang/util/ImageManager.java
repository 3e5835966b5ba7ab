/*
 * Holds shared Universal Image Loader settings: init fetches the library's loader and builds three
 * display option sets that differ only in their placeholder drawables, plus a list scroll listener
 * that pauses loading. The fields stay null until init runs, so it must be called before any of
 * them is used.
 */
package com.fast.easy.repair.wang.util;

import android.graphics.Bitmap;
import android.widget.AbsListView;

import com.fast.easy.repair.wang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ImageManager {
	public static DisplayImageOptions pictureOptions;
	public static DisplayImageOptions headOptions;
	public static DisplayImageOptions transparentOptions;
	public static ImageLoader imageLoader;
	public static AbsListView.OnScrollListener pauseScrollListener;

	public static void init() {
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, scaled down exactly to the target size and
		// decoded as RGB_565, which uses two bytes per pixel instead of four and has no alpha
		// channel.
		pictureOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.showImageForEmptyUri(R.drawable.banner_picture_wait)
				.showImageOnFail(R.drawable.banner_picture_fail)
				.showImageOnLoading(R.drawable.banner_picture_wait)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();

		// Same settings, with the head drawable for empty, loading and failed images.
		headOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.showImageForEmptyUri(R.drawable.head)
				.showImageOnFail(R.drawable.head)
				.showImageOnLoading(R.drawable.head)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();

		// Same settings, with a transparent drawable for all three placeholder states.
		transparentOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.showImageForEmptyUri(R.drawable.ic_transparent)
				.showImageOnFail(R.drawable.ic_transparent)
				.showImageOnLoading(R.drawable.ic_transparent)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();

		// The two true arguments pause loading both while a list is dragged and while it flings.
		pauseScrollListener = new PauseOnScrollListener(imageLoader, true, true);
	}
}
