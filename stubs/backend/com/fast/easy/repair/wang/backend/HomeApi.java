/*
 * Backend stand-in (see Backend): the endpoints of the Home tab: banners, earnings, the store (shop) and its
 * service items.
 * Tables: banners {id, type, adkey, content, image}; earnings {id, user_id, order_id, point, content,
 * create_time}; shops {id, user_id, name, phone, address, content, items ",1,3,", city_id, area_id, lat, lng,
 * sale_point, vouchers, orders, comments, styles, main_image} (the users' stores and other shops); shop_items
 * {id, name}.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HomeApi {
    static void register(Backend b) {
        b.on("/app/listAD", call -> {
            JSONArray banners = new JSONArray();
            for (Object row : b.table("banners")) {
                if (((JSONObject) row).getString("type").equals(call.param("type"))) {
                    banners.add(row);
                }
            }
            return banners;
        });
        b.on("/user/listMyEarnings", call -> {
            JSONObject sums = new JSONObject(true);
            sums.put("day", String.valueOf(sum(earnings(b, call.user(), today()))));
            sums.put("month", String.valueOf(sum(earnings(b, call.user(), today().substring(0, 7)))));
            return sums;
        });
        b.on("/user/listMyEarningsDetail", call ->
                earnings(b, call.user(), call.param("type").equals("1") ? today() : today().substring(0, 7)));
        b.on("/shop/getShop", call -> {
            JSONObject shop = b.find("shops", "user_id", call.user().get("id"));
            if (shop == null) {
                return null;
            }
            JSONObject view = new JSONObject(shop);
            List<String> names = new ArrayList<>();
            for (String id : shop.getString("items").split(",")) {
                JSONObject item = id.isEmpty() ? null : b.find("shop_items", "id", id);
                if (item != null) {
                    names.add(item.getString("name"));
                }
            }
            view.put("items_name", String.join(",", names));
            JSONObject area = b.find("areas", "id", shop.get("area_id"));
            view.put("city_name", area == null ? "" : area.getString("parent_name"));
            view.put("area_name", area == null ? "" : area.getString("name"));
            return view;
        });
        b.on("/shop/addShop", call -> {
            JSONObject user = call.user();
            if (b.find("shops", "user_id", user.get("id")) != null) {
                throw new Backend.Fail("您已有门店");
            }
            JSONObject shop = new JSONObject(true);
            shop.put("id", b.nextId());
            shop.put("user_id", user.getIntValue("id"));
            shop.put("sale_point", 0);
            shop.put("vouchers", "");
            shop.put("orders", 0);
            shop.put("comments", 0);
            shop.put("styles", 0);
            shop.put("main_image", "");
            fill(call, shop, user);
            b.table("shops").add(shop);
            return null;
        });
        b.on("/shop/updateShop", call -> {
            JSONObject user = call.user();
            JSONObject shop = b.find("shops", "id", call.need("id", "门店不存在"));
            if (shop == null || shop.getIntValue("user_id") != user.getIntValue("id")) {
                throw new Backend.Fail("门店不存在");
            }
            fill(call, shop, user);
            return null;
        });
        b.on("/shop/listShopItem", call -> b.table("shop_items"));
    }

    /** Books the earning of a shop order that its shop has just completed (/shop/completeOrder). */
    public static void addEarning(Backend b, JSONObject order) {
        JSONObject shop = b.find("shops", "id", order.get("shop_id"));
        JSONObject owner = b.find("users", "id", shop.get("user_id"));
        int point = order.getIntValue("point");
        shop.put("orders", shop.getIntValue("orders") + 1);
        if (owner == null) {
            return;
        }
        JSONObject earning = new JSONObject(true);
        earning.put("id", b.nextId());
        earning.put("user_id", owner.getIntValue("id"));
        earning.put("order_id", order.getString("order_id"));
        earning.put("point", String.valueOf(point));
        earning.put("content", "订单收益");
        earning.put("create_time", Backend.now());
        b.table("earnings").add(0, earning);
        b.addPoints(owner, point, "订单收益");
    }

    /** Checks and stores the store's fields; the user's shop_name follows the store's name. */
    private static void fill(Call call, JSONObject shop, JSONObject user) {
        shop.put("name", call.need("name", "请输入门店名称"));
        shop.put("address", call.need("address", "请输入门店地址"));
        shop.put("phone", call.need("phone", "请输入联系电话"));
        shop.put("content", call.need("content", "请输入门店介绍"));
        shop.put("items", call.need("items", "请选择服务项目"));
        shop.put("city_id", Integer.parseInt(call.need("city_id", "请选择所在地区")));
        shop.put("area_id", Integer.parseInt(call.need("area_id", "请选择所在地区")));
        shop.put("lat", Double.parseDouble(call.need("lat", "请选择门店位置")));
        shop.put("lng", Double.parseDouble(call.need("lng", "请选择门店位置")));
        user.put("shop_name", shop.getString("name"));
    }

    private static JSONArray earnings(Backend b, JSONObject user, String period) {
        JSONArray rows = new JSONArray();
        for (Object row : b.table("earnings")) {
            JSONObject earning = (JSONObject) row;
            if (earning.getIntValue("user_id") == user.getIntValue("id") && earning.getString("create_time").startsWith(period)) {
                rows.add(earning);
            }
        }
        return rows;
    }

    private static int sum(JSONArray earnings) {
        int sum = 0;
        for (Object row : earnings) {
            sum += ((JSONObject) row).getIntValue("point");
        }
        return sum;
    }

    private static String today() {
        return Backend.now().substring(0, 10);
    }
}
