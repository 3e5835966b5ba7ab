/*
 * Backend stand-in (see Backend): the endpoints of the order lists: shop, point, sale and partner (Kyx/Cyy)
 * orders and their actions. The other parts create orders through the add* methods here.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONObject;

public class OrderApi {
    static void register(Backend b) {
    }

    /** A shop order that the buyer paid with points for the shop's offer (/shop/payShop). */
    public static JSONObject addShopOrder(Backend b, JSONObject buyer, JSONObject shop, int point) {
        JSONObject order = new JSONObject(true);
        order.put("id", b.nextId());
        b.table("shop_orders").add(0, order);
        return order;
    }

    /** A points-mall order for count of the sale item; delivery holds name, phone, address, or is null. */
    public static JSONObject addSaleOrder(Backend b, JSONObject buyer, JSONObject sale, int count, JSONObject delivery) {
        JSONObject order = new JSONObject(true);
        order.put("id", b.nextId());
        b.table("sale_orders").add(0, order);
        return order;
    }

    /** A cash-out (point) order of the user's points, in state 1 (/pointMoney/submitOrder). */
    public static JSONObject addPointOrder(Backend b, JSONObject user, int point) {
        JSONObject order = new JSONObject(true);
        order.put("id", b.nextId());
        b.table("point_orders").add(0, order);
        return order;
    }
}
