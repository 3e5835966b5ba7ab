// Stand-in for the Baidu map SDK's BaiduMap (a map renderer no registry serves). It keeps what the code sets:
// the status (centre and zoom), overlays, the location layer and the status listener, and draws nothing. A
// status change, whether animated by the code or made by a drag on the MapView, calls the listener's start,
// change and finish on the main thread, as the end of a real animation or gesture would. The first centre is
// the one LocationClient reports (system property repair.location.latlng, default Hefei), at zoom 12.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Projection projection = new Projection(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status;
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        String[] latLng = System.getProperty("repair.location.latlng", "31.8206,117.2272").split(",");
        status = new MapStatus(new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())), 12f);
    }

    MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        final MapStatus to = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(to);
                    statusListener.onMapStatusChange(to);
                    statusListener.onMapStatusChangeFinish(to);
                }
            }
        });
    }

    // a drag on the MapView: 0 starts it, 1 moves the centre by (dx, dy) pixels, 2 ends it
    void drag(int phase, float dx, float dy) {
        if (phase == 1) {
            Point point = new Point(Math.round(mapView.getWidth() / 2 + dx), Math.round(mapView.getHeight() / 2 + dy));
            status = new MapStatus(projection.fromScreenLocation(point), status.zoom);
        }
        if (statusListener != null) {
            if (phase == 0) {
                statusListener.onMapStatusChangeStart(status);
            } else if (phase == 1) {
                statusListener.onMapStatusChange(status);
            } else {
                statusListener.onMapStatusChangeFinish(status);
            }
        }
    }
}
