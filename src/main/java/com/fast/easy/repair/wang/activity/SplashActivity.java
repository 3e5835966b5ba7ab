/*
 * Shows a splash layout for two seconds, then opens the main screen for a logged-in account or the
 * login screen otherwise, and closes itself. While it waits, it records the screen size in static
 * fields and starts a Baidu location client. The first non-null fix stores its city on the App
 * instance and stops the client. The delayed message and the location client are the two pieces of
 * pending work, and onDestroy cancels or stops whichever is still live.
 */
package com.fast.easy.repair.wang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import cn.jpush.android.api.InstrumentedActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fast.easy.repair.wang.App;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.SpUtil;

public class SplashActivity extends InstrumentedActivity {

    /**
     * Screen size in pixels, public and static so it can be read without an instance; set on every
     * onCreate and 0 before the first one.
     */
    public static int width, height;
    
    // 定位相关
    private LocationClient mLocClient;
    private boolean isFirstLoc = true; // 是否首次定位
    private MyLocationListenner myListener = new MyLocationListenner();
    
    private Handler handler = new Handler(new Handler.Callback() {
        
        @Override
        public boolean handleMessage(Message msg) {
            // Any message routes away from the splash; returning false lets Handler run its own
            // handleMessage as well.
            handleMsg();
            return false;
        }
    });
    
    private void handleMsg() {
        // The first launch also clears the first_open flag; on every launch the login check alone
        // picks the target.
        if (SpUtil.getBooleanInfo(this, "first_open", true)) {
            SpUtil.setBooleanInfo(this, "first_open", false);
            if (AccountUtil.isLogin(this)) {
                startActivity(MainActivity.createIntent(this));
            } else {
                startActivity(LoginActivity.createIntent(this));
            }
        } else {
            if (AccountUtil.isLogin(this)) {
                startActivity(MainActivity.createIntent(this));
            } else {
                startActivity(LoginActivity.createIntent(this));
            }
        }
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        // The value 10000 is only a tag that onDestroy removes by, and 2000 ms is the splash time.
        handler.sendEmptyMessageDelayed(10000, 2000);
        DisplayMetrics displaymetrics = new DisplayMetrics();     
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);     
        height = displaymetrics.heightPixels;     
        width = displaymetrics.widthPixels; 
        initData();
    }
    
    private void initData() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度，默认值gcj02
        option.setCoorType("bd09ll");
        // 不打开GPS
        option.setOpenGps(false);
        // 设置发起定位请求的间隔时间为60000ms
        option.setScanSpan(60000);
        // Requests address details with each fix, and the listener reads the city from them.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash cancels the pending start, and a client still waiting for a fix
        // is stopped.
        handler.removeMessages(10000);
        if (null != mLocClient) {
            mLocClient.stop();
        }
        super.onDestroy();
    }
    
    /**
     * 定位回调
     * 
     *
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // Only the first non-null fix reaches here, so the city is set once per
                    // splash.
                    App.getInstance().setLocationCity(location.getCity());
                }
                // Stopping and nulling after a fix ends the 60 s repeat requests and makes
                // onDestroy skip its own stop; a null location leaves the client running.
                if (null != mLocClient && mLocClient.isStarted()) {
                    mLocClient.stop();
                    mLocClient = null;
                }
            }
        }
    }
}
