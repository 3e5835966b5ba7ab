/*
 * Backend stand-in (see Backend): the endpoints of the order lists: shop, point, sale and partner (Kyx/Cyy)
 * orders and their actions. The other parts create orders through the add* methods here.
 * Tables: shop_orders {order_id, shop_id (its owner has the order), user_id (the buyer), name (the shop),
 * mobile (the buyer's), point, state 1 open / 0 finished / -1 cancelled, create_time, cancel_time, complete_time,
 * image}; point_orders {order_id, user_id, point, state 1 submitted / 2 paid / 0 confirmed / -1 cancelled,
 * create_time, complete_time}; sale_orders {order_id, user_id, sale_id, name, num, point, goods_type, state
 * 1 submitted / 2 shipped / 0 received, create_time, end_time, person_name, phone, address, courier, courier_no};
 * partner_orders {taobao_order_id, platform, user_id (the shop's owner), order_info, jsname, shop_name, state
 * 1 new / 2, 22 accepted / 3, 4 installed / 5 paid out / -1 refused, pd_time, ac_time, install_time, dk_time,
 * install_price, save_path, install_save_path, install_info, kuaidi_order_id, code (the customer's voucher),
 * code_used}.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class OrderApi {
    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.on("/user/listMyShopOrder", call -> {
            String key = call.param("key");
            JSONArray rows = new JSONArray();
            for (Object o : owned(b, "shop_orders", call.user(), call.param("state"))) {
                JSONObject row = (JSONObject) o;
                if (row.getString("order_id").contains(key) || row.getString("mobile").contains(key)) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
        });
        b.on("/shop/uploadOrder", call -> b.saveUpload(call));
        b.on("/shop/completeOrder", call -> {
            String image = call.need("image", "请上传图片");
            JSONObject order = open(b, "shop_orders", "order_id", call, 1);
            order.put("state", 0);
            order.put("image", image);
            order.put("complete_time", Backend.now());
            HomeApi.addEarning(b, order);
            return "订单已完成";
        });
        b.on("/shop/cancelOrder", call -> {
            JSONObject order = open(b, "shop_orders", "order_id", call, 1);
            order.put("state", -1);
            order.put("cancel_time", Backend.now());
            b.addPoints(b.find("users", "id", order.get("user_id")), order.getIntValue("point"), "店铺订单取消，退还积分");
            return "订单已取消";
        });

        b.on("/user/listMyPointOrder", call -> Backend.page(owned(b, "point_orders", call.user(),
                call.param("state")), call.intParam("page_number", 1), PAGE_SIZE));
        b.on("/pointMoney/completeOrder", call -> {
            JSONObject order = open(b, "point_orders", "order_id", call, 2);
            order.put("state", 0);
            order.put("complete_time", Backend.now());
            return "已确认收款";
        });
        b.on("/pointMoney/cancelOrder", call -> {
            JSONObject order = open(b, "point_orders", "order_id", call, 1);
            order.put("state", -1);
            order.put("complete_time", Backend.now());
            b.addPoints(call.user(), order.getIntValue("point"), "提现取消，退还积分");
            return "提现已取消";
        });

        b.on("/user/listMySaleOrder", call -> Backend.page(owned(b, "sale_orders", call.user(),
                call.param("state")), call.intParam("page_number", 1), PAGE_SIZE));
        b.on("/sale/completeOrder", call -> {
            JSONObject order = open(b, "sale_orders", "order_id", call, 2);
            order.put("state", 0);
            order.put("end_time", Backend.now());
            return "已确认收货";
        });
        b.on("/user/showCourier", call -> {
            JSONObject order = b.find("sale_orders", "order_id", call.param("order_id"));
            String body = order == null ? "<p>没有这个订单</p>"
                    : "<h3>" + html(order.getString("name")) + " × " + order.get("num") + "</h3>"
                    + "<p>快递公司：" + html(order.getString("courier")) + "</p>"
                    + "<p>快递单号：" + html(order.getString("courier_no")) + "</p>"
                    + "<p>收货人：" + html(order.getString("person_name")) + " " + html(order.getString("phone")) + "</p>"
                    + "<p>收货地址：" + html(order.getString("address")) + "</p>"
                    + "<p>状态：" + (order.getIntValue("state") == 0 ? "已收货" : order.getIntValue("state") == 2 ? "已发货" : "待发货") + "</p>";
            return new Backend.Raw("text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body>"
                    + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });

        b.on("/user/listMyOrder", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : UserApi.mine(b, "shop_orders", call.user())) {
                rows.add(mine((JSONObject) o, "1"));
            }
            for (Object o : UserApi.mine(b, "sale_orders", call.user())) {
                rows.add(mine((JSONObject) o, "2"));
            }
            rows.sort((x, y) -> ((JSONObject) y).getString("create_time").compareTo(((JSONObject) x).getString("create_time")));
            return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
        });

        b.on("/user/listOrder", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : owned(b, "partner_orders", call.user(), call.param("state"))) {
                if (((JSONObject) o).getString("platform").equals(call.param("platform"))) {
                    rows.add(o);
                }
            }
            return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
        });
        b.on("/shop/updateOrder", call -> {
            JSONObject order = partner(b, call, 1);
            boolean accept = call.need("deal", "请选择接单或拒单").equals("1");
            order.put("state", accept ? 2 : -1);
            order.put("ac_time", accept ? Backend.now() : "");
            return accept ? "已接单" : "已拒单";
        });
        b.on("/shop/installOrder", call -> {
            String image = call.need("image", "请上传安装图片");
            String info = call.need("info", "请输入安装说明");
            JSONObject order = partner(b, call, 2, 22);
            String saved = order.getString("install_save_path");
            order.put("install_save_path", saved == null || saved.isEmpty() ? image : saved + "," + image);
            order.put("install_info", info);
            order.put("install_time", Backend.now());
            order.put("state", 3);
            return "安装已登记";
        });
        for (String platform : new String[]{"kyx", "cyy"}) {
            b.on("/" + platform + "/cs/upload", call -> b.saveUpload(call));
            b.on("/" + platform + "/code/consumeApp", call -> {
                String code = call.need("code", "请输入核销码");
                JSONObject order = null;
                for (Object o : b.table("partner_orders")) {
                    JSONObject row = (JSONObject) o;
                    if (row.getString("platform").equals(platform) && code.equals(row.getString("code"))) {
                        order = row;
                    }
                }
                if (order == null) {
                    throw new Backend.Fail("核销码无效");
                }
                if (order.getBooleanValue("code_used")) {
                    throw new Backend.Fail("核销码已使用");
                }
                order.put("code_used", true);
                return "核销成功";
            });
        }
    }

    /** Who acts on an order: the owner of its shop for a shop order, else its user. */
    private static int owner(Backend b, String table, JSONObject order) {
        if (table.equals("shop_orders")) {
            JSONObject shop = b.find("shops", "id", order.get("shop_id"));
            return shop == null ? 0 : shop.getIntValue("user_id");
        }
        return order.getIntValue("user_id");
    }

    /** The user's rows of a table (see owner), in the given state or comma list of states (all if empty). */
    private static JSONArray owned(Backend b, String table, JSONObject user, String states) {
        List<String> wanted = Arrays.asList(states.split(","));
        JSONArray rows = new JSONArray();
        for (Object o : b.table(table)) {
            JSONObject row = (JSONObject) o;
            if (owner(b, table, row) == user.getIntValue("id") && (states.isEmpty() || wanted.contains(row.getString("state")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The caller's order that order_id names, which must be in one of the states. */
    private static JSONObject open(Backend b, String table, String idField, Call call, int... states) {
        JSONObject order = b.find(table, idField, call.need("order_id", "没有订单号"));
        if (order == null || owner(b, table, order) != call.user().getIntValue("id")) {
            throw new Backend.Fail("没有这个订单");
        }
        for (int state : states) {
            if (order.getIntValue("state") == state) {
                return order;
            }
        }
        throw new Backend.Fail("订单状态已改变");
    }

    /** The caller's partner order of the platform that order_id names, in one of the states. */
    private static JSONObject partner(Backend b, Call call, int... states) {
        JSONObject order = open(b, "partner_orders", "taobao_order_id", call, states);
        if (!order.getString("platform").equals(call.param("platform"))) {
            throw new Backend.Fail("没有这个订单");
        }
        return order;
    }

    /** An order the user placed, as /user/listMyOrder lists it: type "1" at a shop, "2" in the points mall. */
    private static JSONObject mine(JSONObject order, String type) {
        JSONObject row = new JSONObject(true);
        for (String field : new String[]{"order_id", "point", "name", "create_time"}) {
            row.put(field, order.get(field));
        }
        row.put("type", type);
        return row;
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static JSONObject newOrder(Backend b, String table, JSONObject user, int point) {
        JSONObject order = new JSONObject(true);
        int id = b.nextId();
        order.put("id", id);
        order.put("order_id", String.valueOf(id));
        order.put("user_id", user.getIntValue("id"));
        order.put("point", point);
        order.put("state", 1);
        order.put("create_time", Backend.now());
        b.table(table).add(0, order);
        return order;
    }

    /** A shop order that the buyer paid with points for the shop's offer (/shop/payShop); the caller took the points. */
    public static JSONObject addShopOrder(Backend b, JSONObject buyer, JSONObject shop, int point) {
        JSONObject order = newOrder(b, "shop_orders", buyer, point);
        order.put("shop_id", shop.getIntValue("id"));
        order.put("name", shop.getString("name"));
        order.put("mobile", buyer.getString("mobile"));
        return order;
    }

    /**
     * A points-mall order for count of the sale item; delivery holds name, phone, address, or is null. The caller
     * took the points.
     */
    public static JSONObject addSaleOrder(Backend b, JSONObject buyer, JSONObject sale, int count, JSONObject delivery) {
        JSONObject order = newOrder(b, "sale_orders", buyer, sale.getIntValue("sale_point") * count);
        order.put("sale_id", sale.getIntValue("id"));
        order.put("name", sale.getString("name"));
        order.put("num", count);
        order.put("goods_type", sale.getIntValue("type"));
        if (delivery != null) {
            order.put("person_name", delivery.getString("name"));
            order.put("phone", delivery.getString("phone"));
            order.put("address", delivery.getString("address"));
        }
        return order;
    }

    /** A cash-out (point) order of the user's points, in state 1 (/pointMoney/submitOrder); the caller took the points. */
    public static JSONObject addPointOrder(Backend b, JSONObject user, int point) {
        return newOrder(b, "point_orders", user, point);
    }
}
