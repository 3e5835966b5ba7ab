/*
 * Backend stand-in (see Backend): the endpoints of the Q\&A forum: questions by category (module) with a reward
 * in points, replies, the adopted reply that is paid the reward, the user's questions, replies and point records,
 * search, the open questions per category and the car brands a question names. Tables: bbs_modules, car_brands,
 * bbs (questions), bbs_replys; the reward moves through b.addPoints (point_details rows marked bbs).
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class BbsApi {
    private static final int PAGE_SIZE = 10;
    /** Question states as the app shows them. */
    private static final int SOLVED = 0, OPEN = 1;

    static void register(Backend b) {
        b.on("/bbs/list", call -> questions(b, call, q -> inModule(call, q)));
        b.on("/bbs/listWait", call -> questions(b, call, q -> inModule(call, q) && q.getIntValue("state") == OPEN));
        b.on("/bbs/search", call -> questions(b, call, q -> q.getString("content").contains(call.param("name"))));
        b.on("/bbs/myBBS", call -> {
            int me = call.user().getIntValue("id");
            return questions(b, call, q -> q.getIntValue("user_id") == me);
        });
        b.on("/bbs/get", call -> view(b, question(b, call.need("id", "问题不存在"))));
        b.on("/bbs/getReplys", call -> {
            JSONObject question = question(b, call.need("id", "问题不存在"));
            JSONArray rows = new JSONArray();
            // the adopted reply first: the app labels the first row as adopted once the question is solved
            for (Object o : b.table("bbs_replys")) {
                JSONObject reply = (JSONObject) o;
                if (reply.getIntValue("bbs_id") == question.getIntValue("id")) {
                    rows.add(reply.getIntValue("state") == SOLVED ? 0 : rows.size(), person(b, reply));
                }
            }
            return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
        });
        b.on("/bbs/uploadBBS", call -> {
            if (call.files.isEmpty()) {
                throw new Backend.Fail("没有上传的图片");
            }
            List<String> urls = new ArrayList<>();
            for (String name : call.files.keySet()) {
                urls.add(b.saveFile(name, call.files.get(name)));
            }
            return String.join(",", urls);
        });
        b.on("/bbs/save", call -> {
            JSONObject user = call.user();
            String content = call.need("content", "请输入问题");
            String module = call.need("module", "请选择分类");
            int point = number(call.need("point", "请输入悬赏积分"));
            if (b.find("bbs_modules", "module", module) == null) {
                throw new Backend.Fail("没有这个分类");
            }
            if (point > user.getIntValue("point")) {
                throw new Backend.Fail("积分不足");
            }
            JSONObject question = new JSONObject(true);
            question.put("id", b.nextId());
            question.put("user_id", user.getIntValue("id"));
            question.put("module", module);
            question.put("content", content);
            question.put("point", point);
            question.put("city_id", number(call.need("city_id", "请选择城市")));
            question.put("area_id", number(call.need("area_id", "请选择区域")));
            question.put("brand", call.param("brand"));
            question.put("models", call.param("models"));
            question.put("images", images(call));
            question.put("state", OPEN);
            question.put("create_time", Backend.now());
            b.table("bbs").add(0, question);
            if (point > 0) {
                b.addPoints(user, -point, "提问悬赏：" + content).put("bbs", true);
            }
            return "提问成功";
        });
        b.on("/bbs/saveReply", call -> {
            JSONObject user = call.user();
            JSONObject question = question(b, call.need("bbs_id", "问题不存在"));
            if (question.getIntValue("state") != OPEN) {
                throw new Backend.Fail("该问题已关闭");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("id", b.nextId());
            reply.put("bbs_id", question.getIntValue("id"));
            reply.put("user_id", user.getIntValue("id"));
            reply.put("content", call.need("content", "请输入回答"));
            reply.put("images", images(call));
            reply.put("state", OPEN);
            reply.put("create_time", Backend.now());
            b.table("bbs_replys").add(0, reply);
            return "回答成功";
        });
        b.on("/bbs/rightReply", call -> {
            JSONObject user = call.user();
            JSONObject question = question(b, call.need("bbs_id", "问题不存在"));
            JSONObject reply = b.find("bbs_replys", "id", call.need("reply_id", "回答不存在"));
            if (question.getIntValue("user_id") != user.getIntValue("id")) {
                throw new Backend.Fail("只有提问者可以采纳");
            }
            if (question.getIntValue("state") != OPEN) {
                throw new Backend.Fail("该问题已关闭");
            }
            if (reply == null || reply.getIntValue("bbs_id") != question.getIntValue("id")
                    || reply.getIntValue("user_id") == user.getIntValue("id")) {
                throw new Backend.Fail("不能采纳这个回答");
            }
            reply.put("state", SOLVED);
            question.put("state", SOLVED);
            JSONObject replier = b.find("users", "id", reply.get("user_id"));
            if (question.getIntValue("point") > 0) {
                b.addPoints(replier, question.getIntValue("point"), "回答被采纳：" + question.getString("content")).put("bbs", true);
            }
            return "采纳成功";
        });
        b.on("/bbs/myReply", call -> {
            JSONObject user = call.user();
            JSONArray rows = new JSONArray();
            for (Object o : UserApi.mine(b, "bbs_replys", user)) {
                JSONObject row = person(b, (JSONObject) o);
                // the state shown is the question's
                row.put("state", b.find("bbs", "id", row.get("bbs_id")).getIntValue("state"));
                rows.add(row);
            }
            return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
        });
        b.on("/bbs/myBBSPoint", call -> Backend.page(MeApi.pointHistory(b, call.user(), d -> d.getBooleanValue("bbs")),
                call.intParam("page_number", 1), PAGE_SIZE));
        b.on("/bbs/myRight", call -> {
            JSONArray replys = UserApi.mine(b, "bbs_replys", call.user());
            int adopted = 0;
            for (Object o : replys) {
                adopted += ((JSONObject) o).getIntValue("state") == SOLVED ? 1 : 0;
            }
            return String.valueOf(replys.isEmpty() ? 0 : adopted * 100 / replys.size());
        });
        b.on("/bbs/listModuleCount", call -> {
            JSONArray counts = new JSONArray();
            for (Object o : b.table("bbs_modules")) {
                String module = ((JSONObject) o).getString("module");
                int count = 0;
                for (Object q : b.table("bbs")) {
                    JSONObject question = (JSONObject) q;
                    if (module.equals(question.getString("module")) && inCity(call, question)
                            && question.getIntValue("state") == OPEN) {
                        count++;
                    }
                }
                JSONObject row = new JSONObject(true);
                row.put("module", module);
                row.put("cc", count);
                counts.add(row);
            }
            return counts;
        });
        b.on("/bbs/listHighWait", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("bbs")) {
                JSONObject question = (JSONObject) o;
                if (inCity(call, question) && question.getIntValue("state") == OPEN) {
                    rows.add(view(b, question));
                }
            }
            rows.sort((x, y) -> ((JSONObject) y).getIntValue("point") - ((JSONObject) x).getIntValue("point"));
            return new JSONArray(rows.subList(0, Math.min(PAGE_SIZE, rows.size())));
        });
        b.on("/bbs/listCarBrand", call -> {
            JSONArray brands = new JSONArray();
            for (Object o : b.table("car_brands")) {
                JSONObject seed = (JSONObject) o;
                JSONArray models = new JSONArray();
                for (Object name : seed.getJSONArray("models")) {
                    JSONObject model = new JSONObject(true);
                    model.put("parent_name", seed.getString("name"));
                    model.put("models", name);
                    models.add(model);
                }
                JSONObject brand = new JSONObject(true);
                brand.put("name", seed.getString("name"));
                brand.put("models", models);
                brands.add(brand);
            }
            return brands;
        });
    }

    /** One page of the questions that pass the filter, newest first as stored. */
    private static JSONObject questions(Backend b, Call call, Predicate<JSONObject> filter) {
        JSONArray rows = new JSONArray();
        for (Object o : b.table("bbs")) {
            if (filter.test((JSONObject) o)) {
                rows.add(view(b, (JSONObject) o));
            }
        }
        return Backend.page(rows, call.intParam("page_number", 1), PAGE_SIZE);
    }

    private static boolean inModule(Call call, JSONObject question) {
        return call.param("module").isEmpty() || call.param("module").equals(question.getString("module"));
    }

    private static boolean inCity(Call call, JSONObject question) {
        return call.param("city_id").isEmpty() || call.param("city_id").equals(question.getString("city_id"));
    }

    private static JSONObject question(Backend b, String id) {
        JSONObject question = b.find("bbs", "id", id);
        if (question == null) {
            throw new Backend.Fail("问题不存在");
        }
        return question;
    }

    /** A question as the app reads it: the asker, the place by name (as city/area and city_name/area_name), the reply count. */
    private static JSONObject view(Backend b, JSONObject question) {
        JSONObject row = person(b, question);
        String city = cityName(b, question.getString("city_id"));
        JSONObject area = b.find("areas", "id", question.get("area_id"));
        row.put("city", city);
        row.put("city_name", city);
        row.put("area", area == null ? "" : area.getString("name"));
        row.put("area_name", row.getString("area"));
        int replys = 0;
        for (Object o : b.table("bbs_replys")) {
            replys += ((JSONObject) o).getIntValue("bbs_id") == question.getIntValue("id") ? 1 : 0;
        }
        row.put("replys", replys);
        return row;
    }

    /** A copy of a question or reply with its author's name and icon, its images as [{image}]. */
    private static JSONObject person(Backend b, JSONObject source) {
        JSONObject row = new JSONObject(true);
        row.putAll(source);
        JSONObject user = b.find("users", "id", source.get("user_id"));
        row.put("name", user == null ? "" : user.getString("name"));
        row.put("icon", user == null ? "" : user.getString("icon_url"));
        JSONArray images = new JSONArray();
        for (Object url : source.getJSONArray("images")) {
            JSONObject image = new JSONObject(true);
            image.put("image", url);
            images.add(image);
        }
        row.put("images", images);
        return row;
    }

    private static String cityName(Backend b, String id) {
        for (Object p : b.table("provinces")) {
            for (Object c : ((JSONObject) p).getJSONArray("citys")) {
                if (((JSONObject) c).getString("id").equals(id)) {
                    return ((JSONObject) c).getString("name");
                }
            }
        }
        return "";
    }

    /** The uploaded images that a question or reply names, as the comma-separated URLs of /bbs/uploadBBS. */
    private static JSONArray images(Call call) {
        JSONArray images = new JSONArray();
        for (String url : call.param("images").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        return images;
    }

    private static int number(String value) {
        try {
            int n = Integer.parseInt(value);
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Fail("请输入正确的数字");
    }
}
