/*
 * Backend stand-in (see Backend): the endpoints of the points mall, shops, favourites and comments.
 * Tables: sales {id, city_id, name, sale_point, type (1: delivered), icon, main_image, descript, cash_flow,
 * attention, important, images [{image}]}; styles (favourites) {id, user_id, type, target_id}; comments {id,
 * type, target_id, user_id, name, icon_url, content, create_time}; shops (see HomeApi).
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class MallApi {
    static void register(Backend b) {
        b.on("/sale/listSale", call -> {
            JSONArray sales = new JSONArray();
            for (Object row : b.table("sales")) {
                JSONObject sale = (JSONObject) row;
                if (sale.getString("city_id").equals(call.param("city_id")) && sale.getString("name").contains(call.param("name"))) {
                    sales.add(sale);
                }
            }
            return Backend.page(sales, call.intParam("page_number", 1), 6);
        });
        b.on("/sale/paySale", call -> {
            JSONObject user = call.user();
            JSONObject sale = b.find("sales", "id", call.need("sale_id", "商品不存在"));
            if (sale == null) {
                throw new Backend.Fail("商品不存在");
            }
            int count = call.intParam("num", 1);
            if (count < 1) {
                throw new Backend.Fail("兑换数量有误");
            }
            JSONObject delivery = null;
            if (sale.getIntValue("type") == 1) {
                delivery = new JSONObject(true);
                delivery.put("name", call.need("name", "请输入收货人"));
                delivery.put("phone", call.need("phone", "请输入联系电话"));
                delivery.put("address", call.need("address", "请输入收货地址"));
            }
            b.takePoints(user, sale.getIntValue("sale_point") * count, "兑换" + sale.getString("name"));
            OrderApi.addSaleOrder(b, user, sale, count, delivery);
            return null;
        });
        b.on("/shop/get", call -> {
            JSONObject shop = shop(b, call.param("id"));
            JSONObject user = call.userOrNull();
            JSONObject view = new JSONObject(shop);
            view.put("is_style", user != null && style(b, user, "shop", call.param("id")) != null ? 1 : 0);
            return view;
        });
        b.on("/shop/payShop", call -> {
            JSONObject user = call.user();
            JSONObject shop = shop(b, call.param("shop_id"));
            b.takePoints(user, shop.getIntValue("sale_point"), "购买" + shop.getString("name"));
            OrderApi.addShopOrder(b, user, shop, shop.getIntValue("sale_point"));
            return null;
        });
        b.on("/style/saveStyle", call -> {
            JSONObject user = call.user();
            JSONObject shop = shop(b, call.param("id"));
            JSONObject style = style(b, user, call.param("type"), call.param("id"));
            if (call.param("deal").equals("1") && style == null) {
                style = new JSONObject(true);
                style.put("id", b.nextId());
                style.put("user_id", user.getIntValue("id"));
                style.put("type", call.param("type"));
                style.put("target_id", call.param("id"));
                b.table("styles").add(style);
                shop.put("styles", shop.getIntValue("styles") + 1);
            } else if (call.param("deal").equals("0") && style != null) {
                b.table("styles").remove(style);
                shop.put("styles", shop.getIntValue("styles") - 1);
            }
            return null;
        });
        b.on("/comment/list", call -> {
            JSONArray comments = new JSONArray();
            for (Object row : b.table("comments")) {
                JSONObject comment = (JSONObject) row;
                if (comment.getString("type").equals(call.param("type")) && comment.getString("target_id").equals(call.param("id"))) {
                    comments.add(comment);
                }
            }
            return Backend.page(comments, call.intParam("page_number", 1), 10);
        });
        b.on("/comment/save", call -> {
            JSONObject user = call.user();
            JSONObject shop = shop(b, call.param("id"));
            JSONObject comment = new JSONObject(true);
            comment.put("id", b.nextId());
            comment.put("type", call.param("type"));
            comment.put("target_id", call.param("id"));
            comment.put("user_id", user.getIntValue("id"));
            comment.put("name", user.getString("name"));
            comment.put("icon_url", user.getString("icon_url"));
            comment.put("content", call.need("content", "请输入评论内容"));
            comment.put("create_time", Backend.now());
            b.table("comments").add(0, comment);
            shop.put("comments", shop.getIntValue("comments") + 1);
            return null;
        });
    }

    private static JSONObject shop(Backend b, String id) {
        JSONObject shop = b.find("shops", "id", id);
        if (shop == null) {
            throw new Backend.Fail("门店不存在");
        }
        return shop;
    }

    private static JSONObject style(Backend b, JSONObject user, String type, String id) {
        for (Object row : b.table("styles")) {
            JSONObject style = (JSONObject) row;
            if (style.getIntValue("user_id") == user.getIntValue("id") && style.getString("type").equals(type)
                    && style.getString("target_id").equals(id)) {
                return style;
            }
        }
        return null;
    }
}
