/*
 * Backend stand-in (see Backend): the endpoints of sign-in and the account (users, sessions, verify codes), the
 * user's info and messages, and the cities and areas.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

public class UserApi {
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.on("/user/getVerifyCode", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.codes.put(mobile, code);
            System.out.println("[backend] verify code for " + mobile + ": " + code);
            return "验证码已发送";
        });
        b.on("/user/registUser", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            String password = call.need("password", "请输入密码");
            checkCode(b, call, mobile);
            if (b.find("users", "mobile", mobile) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            addUser(b, mobile, password);
            return "注册成功";
        });
        b.on("/user/getNewPassword", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            checkCode(b, call, mobile);
            JSONObject user = b.find("users", "mobile", mobile);
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            String password = String.format("%06d", RANDOM.nextInt(1000000));
            user.put("password", password);
            return "您的新密码是：" + password + "，请登录后及时修改";
        });
        b.on("/user/checkLogin", call -> {
            JSONObject user = b.find("users", "mobile", call.param("mobile"));
            if (user == null || !user.getString("password").equals(call.param("password"))) {
                throw new Backend.Fail("手机号或密码错误");
            }
            call.login(user);
            return view(user);
        });
        b.on("/user/getMyInfo", call -> view(call.user()));
        b.on("/user/listMyMsg", call -> {
            JSONArray mine = mine(b, "messages", call.user());
            return Backend.page(mine, call.intParam("page_number", 1), 10);
        });
        b.on("/app/listCitys", call -> b.table("provinces"));
        b.on("/app/listCityAreas", call -> {
            JSONArray areas = new JSONArray();
            for (Object area : b.table("areas")) {
                if (((JSONObject) area).getString("parent_id").equals(call.param("city_id"))) {
                    areas.add(area);
                }
            }
            return areas;
        });
    }

    /** The verify code made for the mobile must be the one sent; it is used up. */
    private static void checkCode(Backend b, Call call, String mobile) {
        String code = call.need("verifyCode", "请输入验证码");
        if (!code.equals(b.codes.get(mobile))) {
            throw new Backend.Fail("验证码错误");
        }
        b.codes.remove(mobile);
    }

    /** Creates a user with no points, level 1 and no store. */
    public static JSONObject addUser(Backend b, String mobile, String password) {
        JSONObject user = new JSONObject(true);
        user.put("id", b.nextId());
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("name", mobile);
        user.put("icon_url", "");
        user.put("point", 0);
        user.put("level", "1");
        user.put("shop_name", "");
        b.table("users").add(user);
        return user;
    }

    /** The user as the app reads it: all but the password. */
    public static JSONObject view(JSONObject user) {
        JSONObject view = new JSONObject(true);
        view.putAll(user);
        view.remove("password");
        return view;
    }

    /** The rows of a table that belong to the user (user_id), newest first as stored. */
    public static JSONArray mine(Backend b, String table, JSONObject user) {
        JSONArray rows = new JSONArray();
        for (Object row : b.table(table)) {
            if (((JSONObject) row).getIntValue("user_id") == user.getIntValue("id")) {
                rows.add(row);
            }
        }
        return rows;
    }
}
