/*
 * Backend stand-in (see Backend): the endpoints of the Home tab: banners, earnings, the store (shop) and its
 * service items.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONObject;

public class HomeApi {
    static void register(Backend b) {
    }

    /** Books the earning of a shop order that its shop has just completed (/shop/completeOrder). */
    public static void addEarning(Backend b, JSONObject order) {
    }
}
