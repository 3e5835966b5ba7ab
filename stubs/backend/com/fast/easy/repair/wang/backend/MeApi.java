/*
 * Backend stand-in (see Backend): the endpoints of the Me tab, settings, the app config texts, points and cash-out, feedback, the avatar.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

class MeApi {
    static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.on("/app/getAllAppConfig", call -> b.table("app_config"));
        // data null when the key is unknown: the app shows its empty state
        b.on("/app/getAppConfig", call -> b.find("app_config", "skey", call.param("key")));
        b.on("/app/checkUpdate", call -> {
            JSONObject latest = null;
            for (Object row : b.table("app_versions")) {
                JSONObject v = (JSONObject) row;
                if (latest == null || v.getIntValue("version_num") > latest.getIntValue("version_num")) {
                    latest = v;
                }
            }
            if (latest == null || latest.getIntValue("version_num") <= call.intParam("version_num", 0)) {
                throw new Backend.Fail("当前已是最新版本");
            }
            JSONObject data = new JSONObject(true);
            data.put("version", latest.getString("version"));
            data.put("version_num", latest.getIntValue("version_num"));
            data.put("pkg_location", b.root() + "/apk/" + latest.getString("pkg_location"));
            return data;
        });
        // the APK of a listed version; this stand-in has no build of the app, so its bytes are a placeholder
        b.on("/apk", call -> {
            JSONObject v = b.find("app_versions", "pkg_location", call.path.substring(1));
            return new Backend.Raw("application/vnd.android.package-archive",
                    v == null ? null : ("APK " + v.getString("version")).getBytes(StandardCharsets.UTF_8));
        });
        b.on("/user/modifyPassword", call -> {
            JSONObject user = call.user();
            if (!user.getString("password").equals(call.param("oldpass"))) {
                throw new Backend.Fail("原密码错误");
            }
            user.put("password", call.need("newpass", "请输入新密码"));
            return "密码修改成功，请重新登录";
        });
        b.on("/user/saveMyOpinion", call -> {
            JSONObject opinion = new JSONObject(true);
            opinion.put("id", b.nextId());
            opinion.put("user_id", call.user().getIntValue("id"));
            opinion.put("content", call.need("content", "请输入内容"));
            opinion.put("create_time", Backend.now());
            b.table("opinions").add(0, opinion);
            return "提交成功";
        });
        b.on("/user/listMyPointDetail", call -> Backend.page(pointHistory(b, call.user(), d -> true),
                call.intParam("page_number", 1), PAGE_SIZE));
        b.on("/user/listMyPayDetail", call -> Backend.page(UserApi.mine(b, "pay_details", call.user()),
                call.intParam("page_number", 1), PAGE_SIZE));
        b.on("/pointMoney/submitOrder", call -> {
            JSONObject user = call.user();
            int point;
            try {
                point = Integer.parseInt(call.need("point", "请输入提现积分"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail("积分格式不对");
            }
            if (point <= 0) {
                throw new Backend.Fail("提现积分须大于0");
            }
            b.takePoints(user, point, "积分提现");
            OrderApi.addPointOrder(b, user, point);
            return "提交成功";
        });
        b.on("/user/uploadUserHead", call -> {
            call.user();
            return b.saveUpload(call);
        });
        b.on("/user/saveUserHead", call -> {
            call.user().put("icon_url", call.need("icon", "没有头像地址"));
            return "保存成功";
        });
    }

    /** The user's point changes that the filter keeps, newest first, each with the balance before it (worked back
     * from the balance now): {id, content, create_time, change, old_point}. */
    static JSONArray pointHistory(Backend b, JSONObject user, Predicate<JSONObject> keep) {
        int balance = user.getIntValue("point");
        JSONArray rows = new JSONArray();
        for (Object o : UserApi.mine(b, "point_details", user)) {
            JSONObject d = (JSONObject) o;
            balance -= d.getIntValue("point");
            if (keep.test(d)) {
                JSONObject row = new JSONObject(true);
                row.put("id", d.get("id"));
                row.put("content", d.get("content"));
                row.put("create_time", d.get("create_time"));
                row.put("change", d.getIntValue("point"));
                row.put("old_point", balance);
                rows.add(row);
            }
        }
        return rows;
    }
}
