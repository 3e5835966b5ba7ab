/*
 * Lets the user choose an address on a Baidu map and returns it to the caller as an AddressMapBean
 * under the "address_map_bean" extra. At start it centres on the bean passed in that same extra
 * when the bean has an address and a nonzero coordinate. Otherwise it starts the location client
 * and uses the first fix. The first fix, a list tap, the current-location button and the end of a
 * map drag all lead to excuteReverseGeoCoder. Its asynchronous callback overwrites the shared
 * address fields and refills the nearby-place list. The finish button copies the list's selected
 * place into those fields and hands them back through setResult.
 */
package com.fast.easy.repair.wang.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.AddressMapRelevanceAdapter;
import com.fast.easy.repair.wang.bean.AddressMapBean;
import com.fast.easy.repair.wang.bean.PoiSearchBean;
import com.fast.easy.repair.wang.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The address, name, province, city and coordinate fields are written by several callbacks and
 * hold whatever the latest of them stored. returnDataWithBack sends them back as they stand when
 * it runs.
 */
public class AddressMapActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnBack;
    private TextView tvTitle;
    private TextView btnRight;
    private ListView mRelevanceListView;
    private AddressMapRelevanceAdapter mRelevanceAdapter;
    private ImageView mToCurrentLocationImageView;
    private ImageView mMarkImageView;

    // 返回地址地理位置信息
    private String mAddress;
    private String mName;
    private String mProvince;
    private String mCity;
    private LatLng mDestinationLatLng;

    /**
     * Set only by the first location fix. While it is null, the current-location button restarts
     * locating instead of moving the map.
     */
    private LatLng mCurrentLocationLatLng;

    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private AddressMapBean mLocalAddressMapBean; // 如果mLocalAddressMapBean不为null则展现地图的时候选中此条地址

    private MyLocationListenner myListener = new MyLocationListenner();

    /**
     * 百度地理编码搜索POI搜索接口
     */
    private GeoCoder mSearch = null;

    /**
     * 是否首次定位
     */
    private boolean isFirstLocate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView and init because initBaiduMap uses this bean to choose
        // between showing the given address and locating the device.
        mLocalAddressMapBean = (AddressMapBean) getIntent().getSerializableExtra("address_map_bean");
        setContentView(R.layout.address_map_activity_layout);
        init();
    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnRight = (TextView) findViewById(R.id.btnRight);
        btnRight.setText(R.string.address_map_finish);
        btnRight.setOnClickListener(this);
        mMarkImageView = (ImageView) findViewById(R.id.mark_image_view);
        mToCurrentLocationImageView = (ImageView) findViewById(R.id.to_current_location_image_view);
        mToCurrentLocationImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field is passed as the target. moveToCurrentLocation tests the same field
                // for null, so the move happens only after a first fix has stored it.
                moveToCurrentLocation(mCurrentLocationLatLng); // 移动到当前位置
            }
        });
        mRelevanceListView = (ListView) findViewById(R.id.relevance_address_list_view);
    }

    private void initData() {
        tvTitle.setText(R.string.address_map_title);

        mRelevanceAdapter = new AddressMapRelevanceAdapter(AddressMapActivity.this);
        mRelevanceAdapter.setOnListItemClickListener(new AddressMapRelevanceAdapter.OnListItemClickListener() {

            @Override
            public void onListItemClick(PoiSearchBean bean) {
                // Tapping a nearby place recentres on it and runs a new reverse geocode for its
                // coordinate, which refreshes the address fields and the list.
                LatLng latLng = bean.getPoiInfo().location;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.animateMapStatus(u); // 移动至所选位置
                excuteReverseGeoCoder(latLng); // 执行反地理编码
            }
        });
        mRelevanceListView.setAdapter(mRelevanceAdapter);

        initBaiduMap();
    }

    private void initBaiduMap() {
        // 地图初始化数据
        mMapView = (MapView) findViewById(R.id.bmapView);

        // 隐藏比例尺和缩放控件
        mMapView.showZoomControls(false);
        // The second index is counted after the first removal has shifted the remaining children
        // down by one. The two calls therefore drop the children that were at positions 1 and 3
        // before either call.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);

        mBaiduMap = mMapView.getMap();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 更改地图缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomBy(6f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);

        // 设置地图状态改变的监听器
        mBaiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener());

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();

        mSearch.setOnGetGeoCodeResultListener(new GetGeoCoderResultListener());

        // 初始化定位相关
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false); // 不打开GPS
        option.setCoorType("bd09ll"); // 设置返回坐标系
        // This asks for a fix every 10000 ms. Only the first is fully handled, because the
        // listener stops the client when isFirstLocate is true.
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);// 需要地址

        // 如果开启还会在POI数据中得到周边POI的信息
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);

        // A saved address is used only with non-empty text and at least one nonzero coordinate.
        // For example, (0, 0) fails and falls back to locating, while (0, 116.4) passes. The saved
        // name is also kept for ranking nearby places in the reverse-geocode callback.
        if (mLocalAddressMapBean != null && !TextUtils.isEmpty(mLocalAddressMapBean.getAddress()) && (mLocalAddressMapBean.getLatitude() != 0 || mLocalAddressMapBean.getLongitude() != 0)) {
            mAddress = mLocalAddressMapBean.getAddress();
            mName = mLocalAddressMapBean.getName();
            mProvince = mLocalAddressMapBean.getProvince();
            mCity = mLocalAddressMapBean.getCity();
            mDestinationLatLng = new LatLng(mLocalAddressMapBean.getLatitude(), mLocalAddressMapBean.getLongitude());

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mDestinationLatLng);
            mBaiduMap.animateMapStatus(u);
            excuteReverseGeoCoder(mDestinationLatLng); // 执行反地理编码
        } else {
            // No usable saved address, so the client is started and MyLocationListenner supplies
            // the starting point.
            mLocClient.start();
        }
    }

    /**
     * The search is asynchronous, and its result arrives in
     * GetGeoCoderResultListener.onGetReverseGeoCodeResult. A null point only shows a toast and
     * leaves the current fields unchanged.
     */
    private void excuteReverseGeoCoder(LatLng searchLatLng) {
        if (searchLatLng == null) {
            ToastUtils.getInstance().showDefineToast(this, R.string.city_can_not_find);
        } else {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(searchLatLng));
        }
    }

    /**
     * The null test uses the field, but the move uses the parameter. The only caller passes the
     * field, so the two are the same value.
     */
    private void moveToCurrentLocation(LatLng latLng) {
        if (mCurrentLocationLatLng == null) {
            mLocClient.start();
        } else {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(u); // 移动至当前位置
            excuteReverseGeoCoder(latLng); // 执行反地理编码
        }
    }

    /**
     * Adds the dot to the map immediately and also returns its options.
     */
    private OverlayOptions drawDot(LatLng point, int radius, int color) {
        OverlayOptions dotOption = new DotOptions().center(point).radius(radius).color(color);
        mBaiduMap.addOverlay(dotOption);
        return dotOption;
    }

    /**
     * Adds the circle overlay at once, with the radius in map units and the stroke in pixels.
     */
    private OverlayOptions drawCircle(LatLng point, int radius, int strokeWidth, int strokeColor, int fillColor) {
        OverlayOptions circleOption = new CircleOptions().center(point).radius(radius).stroke(new Stroke(strokeWidth, strokeColor))
                .fillColor(fillColor);
        mBaiduMap.addOverlay(circleOption);
        return circleOption;
    }

    /**
     * 画多层图来实现定位标记
     *
     * @param point
     */
    @SuppressWarnings("unused")
    private void drawLayerOnMap(LatLng point) {
        // Drawn bottom to top: the translucent circle, then a white dot of radius 24, then a red
        // dot of radius 22. This leaves a white rim 2 units wide around the red centre.
        drawCircle(point, 50, 2, Color.parseColor("#639EDE"), Color.parseColor("#88B9D3FF"));
        drawDot(point, 24, Color.WHITE);
        drawDot(point, 22, Color.parseColor("#E64D42"));
    }

    /**
     * 清除当前地图中的所有覆盖物
     */
    private void clearAllLayer() {
        // Removes every overlay on the map.
        mBaiduMap.clear();
    }

    /**
     * 返回标注地址数据
     */
    private void returnDataWithBack() {
        // The coordinate is checked before the address text, so a missing location shows the "no
        // address" hint rather than the "address not found" one. Province and city come from the
        // last reverse geocode or location fix, not from the selected place.
        if (mDestinationLatLng == null) {
            ToastUtils.getInstance().showDefineToast(this, R.string.no_address_hint);
        } else if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.getInstance().showDefineToast(this, R.string.address_can_not_find);
        } else {
            AddressMapBean mapBean = new AddressMapBean();
            mapBean.setAddress(mAddress);
            mapBean.setName(mName);
            mapBean.setLongitude(mDestinationLatLng.longitude);
            mapBean.setLatitude(mDestinationLatLng.latitude);
            mapBean.setProvince(mProvince);
            mapBean.setCity(mCity);

            Intent intent = new Intent();
            intent.putExtra("address_map_bean", mapBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Receives the results of mSearch. The reverse-geocode branch is the point where all movement
     * paths update the activity's address state.
     */
    private class GetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null) {
                // A forward-geocode result is centred on and then reverse-geocoded, so it ends in
                // the same update as any other move.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(result.getLocation());
                // 实现动画跳转
                mBaiduMap.animateMapStatus(u);
                excuteReverseGeoCoder(result.getLocation());
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null) {
                // The address and coordinate are replaced on every non-null result. mName is not
                // touched here, so it keeps the value from the first fix, the saved bean or the
                // last finish tap.
                mAddress = result.getAddress();
                mDestinationLatLng = result.getLocation();
                if (result.getAddressDetail() != null) {
                    mProvince = result.getAddressDetail().province;
                    mCity = result.getAddressDetail().city;
                }

                // An empty place list leaves the previous list and the finish button as they were.
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    // With a saved name, places whose name equals it are moved to the top. This
                    // puts such a place at index 0, the entry updateRelevanceList flags.
                    if (mLocalAddressMapBean == null || TextUtils.isEmpty(mLocalAddressMapBean.getName())) {
                        updateRelevanceList(result.getPoiList());
                    } else {
                        // 将相同的排列在列表的首行
                        updateRelevanceList(sortResultPoiList(result.getPoiList(), mLocalAddressMapBean.getName()));
                    }
                }
            }
        }
    }

    /**
     * The PoiSearchBean flag is true only for index 0. The finish button is shown once any entries
     * exist, and nothing in this class hides it again.
     */
    private void updateRelevanceList(List<PoiInfo> poiInfos) {

        List<PoiSearchBean> poiSearchBeans = new ArrayList<PoiSearchBean>();
        if (poiInfos != null && poiInfos.size() > 0) {
            for (int i = 0; i < poiInfos.size(); i++) {
                PoiInfo poiInfo = poiInfos.get(i);
                poiSearchBeans.add(new PoiSearchBean(poiInfo, i == 0));
            }
            mRelevanceAdapter.setDatas(poiSearchBeans);
            btnRight.setVisibility(View.VISIBLE); // 有地址信息则显示完成按钮
        }
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {

        /**
         * Receives fixes from mLocClient on every scan while the client runs.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // The direction is a fixed 100 degrees clockwise and does not come from the device.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Handles only the first fix. It stops the client, records the current location, seeds
            // all address fields from the fix, recentres, and starts a reverse geocode. The
            // reverse geocode later replaces the address and coordinate with the geocoder's
            // values. isFirstLocate is never set back to true, so later fixes only update the
            // location data.
            if (isFirstLocate) {
                mLocClient.stop(); // 停止定位
                isFirstLocate = false;

                mCurrentLocationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mAddress = location.getAddrStr();
                // The street from the fix becomes the default name until a place is chosen on the
                // finish button.
                mName = location.getAddress().street;
                mProvince = location.getProvince();
                mCity = location.getCity();
                mDestinationLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mDestinationLatLng);
                mBaiduMap.animateMapStatus(u); // 移动至第一次定位到的位置
                excuteReverseGeoCoder(new LatLng(location.getLatitude(), location.getLongitude())); // 执行反地理编码
                clearAllLayer();
            }
        }

    }

    /**
     * Animates the centre pin so it looks picked up while the map moves and dropped when it stops.
     * The drop also reverse-geocodes the point under the pin.
     */
    private class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            Point point = new Point();
            // The pin sits at the view's centre, so that screen point is converted to a
            // coordinate. For example, a 1080×1920 view gives (540, 960).
            point.x = mMapView.getWidth() / 2;
            point.y = mMapView.getHeight() / 2;

            // Guards against a missing map or projection before converting the point.
            if (mBaiduMap != null && mBaiduMap.getProjection() != null) {
                LatLng centerLatLng = mBaiduMap.getProjection().fromScreenLocation(point);
                // Drops the pin from 20 px above back to its resting place in 300 ms. This
                // reverses the lift in onMapStatusChangeStart.
                ObjectAnimator transitionAnimation = ObjectAnimator.ofFloat(mMarkImageView, "translationY",
                        new float[] { -20, 0.0F });
                transitionAnimation.setDuration(300);
                transitionAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                transitionAnimation.start();

                excuteReverseGeoCoder(centerLatLng); // 执行反地理编码
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            // Lifts the pin 20 px as soon as a move begins.
            ObjectAnimator transitionAnimation = ObjectAnimator.ofFloat(mMarkImageView, "translationY", new float[] { 0,
                    -20 });
            transitionAnimation.setDuration(300);
            transitionAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            transitionAnimation.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            // Forwards pause and resume to the MapView, as the Baidu map SDK requires, so it stops
            // and restarts rendering with the activity.
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 释放地理编码检索
        mSearch.destroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            // Setting this to null makes onReceiveLocation return early for any fix that arrives
            // after destruction.
            mMapView = null;
        }

        super.onDestroy();
    }

    /**
     * 将location相同的poiinfo放到首行
     *
     * @param poiInfos
     * @param location
     * @return
     */
    private List<PoiInfo> sortResultPoiList(List<PoiInfo> poiInfos, String location) {
        // Each match is pushed to the front, so several matches come out in reverse order. For
        // example, [A, X1, B, X2] with X1 and X2 matching gives [X2, X1, A, B]. Non-matching
        // places keep their order.
        LinkedList<PoiInfo> infos = new LinkedList<PoiInfo>();
        for (PoiInfo poiInfo : poiInfos) {
            if (poiInfo.name.equals(location)) {
                infos.addFirst(poiInfo);
            } else {
                infos.add(poiInfo);
            }
        }

        return infos;
    }

    public interface OnPoiSearchFinishListener {
        public void onPoiSearchFinish(PoiResult result);
    }

    /**
     * The bean may be null; the activity then locates the device. The key is the same one onCreate
     * reads and returnDataWithBack writes.
     */
    public static Intent createIntent(Context cxt, AddressMapBean addressMapBean) {
        Intent intent = new Intent(cxt, AddressMapActivity.class);
        intent.putExtra("address_map_bean", addressMapBean);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.btnRight) {
            // The finish button does nothing until the list has a flagged entry. The place's
            // address, name and coordinate replace the geocoded values, while province and city
            // stay from the last reverse geocode.
            PoiSearchBean poiSearchBean = mRelevanceAdapter.getSelectedBean();
            if (poiSearchBean != null) {
                mAddress = poiSearchBean.getPoiInfo().address;
                mName = poiSearchBean.getPoiInfo().name;
                mDestinationLatLng = poiSearchBean.getPoiInfo().location;
                returnDataWithBack();
            }
        }
    }
}
