// Stand-in for the Baidu search SDK's GeoCoder (a geo service no registry serves). It answers a reverse geocoding
// on the main thread from the coordinates alone: the province and city are the configured ones (system
// properties repair.location.province, default 安徽省, and repair.location.city, default the app's default city),
// the road is 纬<hundredths of the latitude>路 and the house number follows the longitude's ten-thousandths. Three
// points of interest lie along the road, the first at the point itself; each is named by its number and a kind.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.fast.easy.repair.wang.Constant;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final String[] POI_KINDS = { "大厦", "广场", "小区" };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        if (location == null) {
            return false;
        }
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = System.getProperty("repair.location.province", "安徽省");
        detail.city = System.getProperty("repair.location.city", Constant.DEFAULT_CITY_NAME);
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        for (int i = 0; i < POI_KINDS.length; i++) {
            PoiInfo poi = new PoiInfo();
            poi.location = new LatLng(location.latitude, location.longitude + i * 0.0005);
            poi.address = road(location);
            poi.name = number(poi.location) + "号" + POI_KINDS[number(poi.location) % POI_KINDS.length];
            pois.add(poi);
        }
        String address = detail.province + detail.city + road(location) + number(location) + "号";
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, location, detail, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener and any answer not yet handed on. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static String road(LatLng point) {
        return "纬" + (int) Math.floor(Math.abs(point.latitude) * 100) % 100 + "路";
    }

    private static int number(LatLng point) {
        return (int) Math.floor(Math.abs(point.longitude) * 10000) % 100 + 1;
    }
}
