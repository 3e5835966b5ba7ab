/*
 * Stand-in for the app's backend at Constant.URL_BASE and the partner hosts of Constant, which can't be had:
 * a small HTTP server on the JDK's com.sun.net.httpserver, on 127.0.0.1 and a free port, with its state in
 * memory and seeded from the plain data files seed/*.json. Each part of the app registers its endpoints in its
 * own class (UserApi, MeApi, HomeApi, OrderApi, MallApi, BbsApi). Callers are told apart by a session cookie.
 * Answers are {"code":0,"data":...}, or {"code":1,"data":"message"} when an endpoint refuses.
 */
package com.fast.easy.repair.wang.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fast.easy.repair.wang.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    /** The path under which the app's URL_BASE lies. */
    public static final String PATH = "/service";
    /** The system property that Constant reads URL_BASE from: the setting that points the app here. */
    public static final String URL_PROPERTY = "repair.url.base";
    private static final String[] SEEDS = {"user", "me", "home", "order", "mall", "bbs"};
    private static Backend instance;

    /** Answers an endpoint's call with the data of a success, or throws Fail. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by an endpoint to answer {"code":1,"data":message}. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A reply that is not JSON: an HTML page or a stored file. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** The verify code last made for each mobile; there is no SMS, so it is printed and kept here. */
    public final Map<String, String> codes = new HashMap<>();
    private Map<String, JSONArray> tables = new LinkedHashMap<>();
    private int nextId;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastReply;

    /** Starts the stand-in once per class loader and points the app's URLs at it. */
    public static synchronized Backend get() throws Exception {
        if (instance == null) {
            instance = new Backend();
            System.setProperty(URL_PROPERTY, instance.base());
            Constant.URL_BASE = instance.base();
            Constant.URL_KYX_INSTALL_UPLOAD = instance.root() + "/kyx/cs/upload";
            Constant.URL_CYY_INSTALL_UPLOAD = instance.root() + "/cyy/cs/upload";
            Constant.URL_KYX_HEXIAO = instance.root() + "/kyx/code/consumeApp";
            Constant.URL_CYY_HEXIAO = instance.root() + "/cyy/code/consumeApp";
        }
        return instance;
    }

    private Backend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // Calls are answered side by side, as a server does; an endpoint that waits on this object lets others by.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        reset();
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String base() {
        return root() + PATH;
    }

    /** Forgets all that was stored and any endpoint a test put in place, and loads the seed data again. */
    public synchronized void reset() throws Exception {
        routes.clear();
        UserApi.register(this);
        MeApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        MallApi.register(this);
        BbsApi.register(this);
        on("/files", call -> new Raw("application/octet-stream", files.get(call.path)));
        tables = new LinkedHashMap<>();
        sessions.clear();
        codes.clear();
        files.clear();
        nextId = 1000;
        for (String seed : SEEDS) {
            InputStream in = Backend.class.getResourceAsStream("/seed/" + seed + ".json");
            if (in != null) {
                JSONObject data = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
                for (String name : data.keySet()) {
                    table(name).addAll(data.getJSONArray(name));
                }
            }
        }
    }

    /** Registers an endpoint; a path under PATH for the app's calls, else a path from the root. */
    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The first row of a table whose field equals the value, compared as text; null if none. */
    public JSONObject find(String table, String field, Object value) {
        for (Object row : table(table)) {
            JSONObject o = (JSONObject) row;
            if (String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    /** The time as the app reads it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Moves a user's points and records it in point_details: {id, user_id, point (signed), content, create_time}. */
    public JSONObject addPoints(JSONObject user, int point, String content) {
        user.put("point", user.getIntValue("point") + point);
        JSONObject row = new JSONObject(true);
        row.put("id", nextId());
        row.put("user_id", user.getIntValue("id"));
        row.put("point", point);
        row.put("content", content);
        row.put("create_time", now());
        table("point_details").add(0, row);
        return row;
    }

    /** Takes points from a user for what they buy, or refuses when the user has too few. */
    public JSONObject takePoints(JSONObject user, int point, String content) {
        if (point > user.getIntValue("point")) {
            throw new Fail("积分不足");
        }
        return addPoints(user, -point, content);
    }

    /** Keeps the first file of an upload and answers its URL; refuses an upload without one. */
    public String saveUpload(Call call) {
        if (call.files.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
        return saveFile(file.getKey(), file.getValue());
    }

    /** One page of rows as the app reads it: {list, pageNumber, pageSize, totalPage, totalRow}. */
    public static JSONObject page(JSONArray rows, int pageNumber, int pageSize) {
        int number = Math.max(pageNumber, 1);
        JSONObject page = new JSONObject(true);
        page.put("list", new JSONArray(rows.subList(Math.min((number - 1) * pageSize, rows.size()),
                Math.min(number * pageSize, rows.size()))));
        page.put("pageNumber", number);
        page.put("pageSize", pageSize);
        page.put("totalPage", (rows.size() + pageSize - 1) / pageSize);
        page.put("totalRow", rows.size());
        return page;
    }

    /** Keeps an uploaded file and returns the URL that serves it back. */
    public synchronized String saveFile(String name, byte[] data) {
        String path = "/" + UUID.randomUUID() + "_" + name.replaceAll("[^\\w.]", "_");
        files.put(path, data);
        return root() + "/files" + path;
    }

    /** Whether a request is being answered or was answered in the last 250 ms (its reply may be on its way). */
    public boolean busy() {
        return inFlight.get() > 0 || System.currentTimeMillis() - lastReply < 250;
    }

    private void serve(HttpExchange exchange) {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(PATH + "/")) {
                path = path.substring(PATH.length());
            }
            Endpoint endpoint = null;
            String rest = "";
            for (String p = path; !p.isEmpty(); p = p.substring(0, p.lastIndexOf('/'))) {
                if ((endpoint = routes.get(p)) != null) {
                    rest = path.substring(p.length());
                    break;
                }
            }
            Call call = new Call(this, exchange, rest);
            parse(call, exchange);
            Object reply;
            int status = 200;
            if (endpoint == null) {
                status = 404;
                reply = "no such path: " + path;
            } else {
                synchronized (this) {
                    try {
                        JSONObject ok = new JSONObject(true);
                        Object data = endpoint.handle(call);
                        ok.put("code", 0);
                        ok.put("data", data);
                        reply = data instanceof Raw ? data : ok;
                    } catch (Fail fail) {
                        JSONObject no = new JSONObject(true);
                        no.put("code", 1);
                        no.put("data", fail.getMessage());
                        reply = no;
                    }
                }
            }
            byte[] body;
            String type;
            if (reply instanceof Raw) {
                type = ((Raw) reply).type;
                body = ((Raw) reply).body;
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            } else {
                type = "application/json;charset=UTF-8";
                body = (reply instanceof String ? (String) reply
                        : JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)).getBytes(StandardCharsets.UTF_8);
            }
            if (call.cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "session=" + call.cookie + "; Path=/");
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            exchange.close();
            lastReply = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void parse(Call call, HttpExchange exchange) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(call, query);
        }
        byte[] body = read(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(call, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(call, new String(body, StandardCharsets.ISO_8859_1));
        }
    }

    private static void form(Call call, String text) throws Exception {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                call.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body into text fields (params) and file parts (files, keyed by file name). */
    private static void multipart(Call call, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (file != null) {
                call.files.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                call.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
