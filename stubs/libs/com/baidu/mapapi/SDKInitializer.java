// Stand-in for the Baidu map SDK's initializer (a map renderer no registry serves): the application calls it
// once before a MapView is inflated; the stand-in needs no set-up and keeps the application context only.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
