// Stand-in for the Baidu location SDK's LocationClient (a device service no registry serves). After start() it
// hands one fix to its listeners on the main thread. The fix comes from system properties:
// repair.location.latlng ("lat,lng", bd09ll; default the centre of Hefei), repair.location.province (default
// 安徽省) and repair.location.city (default Constant.DEFAULT_CITY_NAME, the app's default city).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fast.easy.repair.wang.Constant;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            String[] latLng = System.getProperty("repair.location.latlng", "31.8206,117.2272").split(",");
            String province = System.getProperty("repair.location.province", "安徽省");
            String city = System.getProperty("repair.location.city", Constant.DEFAULT_CITY_NAME);
            BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()),
                    Double.parseDouble(latLng[1].trim()), 40f,
                    new Address(province, city, ""));
            // listeners may stop the client or register others while they are called
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }
}
