/*
 * One request to the backend stand-in (see Backend): its form or multipart fields, its files and its caller.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Call {
    public final Backend backend;
    /** Form, query and multipart text fields. */
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded files by their file name, in the order sent. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** What follows the registered path, e.g. the file part of /files/... */
    public final String path;
    private final HttpExchange exchange;
    String cookie;

    Call(Backend backend, HttpExchange exchange, String path) {
        this.backend = backend;
        this.exchange = exchange;
        this.path = path;
    }

    /** A field's value, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** A field's value, or Fail with the message when it is empty. */
    public String need(String name, String message) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new Backend.Fail(message);
        }
        return value;
    }

    public int intParam(String name, int empty) {
        String value = param(name);
        return value.isEmpty() ? empty : Integer.parseInt(value);
    }

    /** The session's user, or the user that user_id names where the app sends one; Fail when nobody is known. */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new Backend.Fail("请先登录");
        }
        return user;
    }

    public JSONObject userOrNull() {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session") && backend.sessions.containsKey(kv[1])) {
                    return backend.find("users", "id", backend.sessions.get(kv[1]));
                }
            }
        }
        return params.containsKey("user_id") ? backend.find("users", "id", param("user_id")) : null;
    }

    /** Opens a session for the user: the reply sets its cookie. */
    public void login(JSONObject user) {
        cookie = UUID.randomUUID().toString();
        backend.sessions.put(cookie, user.getIntValue("id"));
    }
}
