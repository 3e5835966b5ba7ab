/*
 * Sets up the process-wide services as the process starts, before any activity runs: the HTTP
 * helper, the image loader with its disk cache, the shared image options, push and the map SDK. It
 * keeps itself in a static field, so other code can reach the app, and the city found by locating,
 * without a Context.
 */
package com.fast.easy.repair.wang;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class App extends Application {
	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static App instance;
	/** 定位城市 */
	private String locationCity;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		HttpUtils.init(this);
		// 图片缓存在 DIR_CACHE_IMAGE，设置页计算并清除它
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.diskCache(new UnlimitedDiskCache(new File(Constant.DIR_CACHE_IMAGE))).build());
		ImageManager.init();
		JPushInterface.init(this);
		SDKInitializer.initialize(this);
	}

	public String getLocationCity() {
		return locationCity;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}
}
