/*
 * Shows one place on a Baidu map. The latitude and longitude arrive as strings in the intent built
 * by createIntent and are parsed once in onCreate; the map then pans there and draws a dot. The
 * activity passes pause, resume and destroy on to the MapView, which needs these lifecycle calls,
 * and the back button closes the screen.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;

/**
 * Shows a place (the "lat" and "lng" extras) on the map, marked with a red dot.
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack;
	private TextView tvTitle;
	private MapView mMapView;
	private LatLng latLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras must hold numbers. A missing extra makes parseDouble fail with a
		// NullPointerException, and non-numeric text makes it throw NumberFormatException, so the
		// screen fails to open.
		latLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
				Double.parseDouble(getIntent().getStringExtra("lng")));
		setContentView(R.layout.activity_map);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mMapView = (MapView) findViewById(R.id.bmapView);
	}

	private void initData() {
		tvTitle.setText(R.string.shop_detail_map_title);
		BaiduMap baiduMap = mMapView.getMap();
		// Moves the view to the point with an animation rather than a jump, and leaves the zoom
		// level as it is.
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
		// The dot, radius 12, is drawn at the same point the view is centred on.
		baiduMap.addOverlay(new DotOptions().center(latLng).radius(12).color(Color.parseColor("#E64D42")));
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the superclass call, while the activity's views are
		// still in place.
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	public static Intent createIntent(Context cxt, String lat, String lng) {
		Intent intent = new Intent(cxt, LocationActivity.class);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		return intent;
	}
}
