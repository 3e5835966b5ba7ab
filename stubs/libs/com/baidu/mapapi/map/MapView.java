// Stand-in for the Baidu map SDK's MapView (a map renderer no registry serves): a plain background that draws no
// map. Like the real view it holds four children, the map surface, the scale, the logo and the zoom controls
// (empty here), which the code may hide or remove. A finger dragged over it pans its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final View zoomControls;
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE6, 0xEB, 0xE0));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context)); // scale
        addView(new View(context)); // logo
        zoomControls = new View(context);
        addView(zoomControls);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            map.drag(0, 0, 0);
            break;
        case MotionEvent.ACTION_MOVE:
            map.drag(1, lastX - event.getX(), lastY - event.getY());
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            map.drag(2, 0, 0);
            break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    // nothing is rendered, so there is nothing to pause, resume or free
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
