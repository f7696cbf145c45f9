// Stand-in for the app's API server (not the real service; tests and the start command only):
// state in memory, seeded from seed.json beside this file; every answer is computed from that state
// and the request, in the app's envelope {code, message, data}. Endpoints: Routes.java.
package com.synerix.xiaov.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ApiServer {
    static final int OK = 10002, BIND = 10138, NO_LOGIN = 10107, REFUSED = 10001, ERROR = 5000;

    /** A refusal: answered as {code, message, data}. */
    static final class Refuse extends RuntimeException {
        final int code;
        final Object data;

        Refuse(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Refuse(String message) {
            this(REFUSED, message, null);
        }
    }

    /** A success with its own message. */
    static final class Said {
        final String message;
        final Object data;

        Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One request: its parameters and, for a route that needs a login, the user. */
    static final class Req {
        final Map<String, String> p;
        final JsonObject user;

        Req(Map<String, String> p, JsonObject user) {
            this.p = p;
            this.user = user;
        }

        String s(String name) {
            String v = p.get(name);
            if (v == null || v.trim().isEmpty()) throw new Refuse("缺少参数" + name);
            return v.trim();
        }

        String s(String name, String dflt) {
            String v = p.get(name);
            return v == null || v.trim().isEmpty() ? dflt : v.trim();
        }

        int i(String name) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                throw new Refuse("参数" + name + "有误");
            }
        }

        int i(String name, int dflt) {
            return p.containsKey(name) && !p.get(name).trim().isEmpty() ? i(name) : dflt;
        }
    }

    interface Handler {
        Object on(Req q);
    }

    static final class Route {
        final boolean login;
        final Handler h;

        Route(boolean login, Handler h) {
            this.login = login;
            this.h = h;
        }
    }

    final Gson gson = new Gson();
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, purpose, time}
    final byte[] secret = new byte[20];
    /** Run before each request (orders past their deadline drop out). */
    Runnable tick;
    private HttpServer http;

    public ApiServer(File seed) throws IOException {
        new SecureRandom().nextBytes(secret);
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            JsonObject s = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : s.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                if (e.getValue().isJsonArray())
                    for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                else if (e.getValue().isJsonObject()) rows.add(e.getValue().getAsJsonObject());
                for (JsonObject row : rows)
                    for (Map.Entry<String, JsonElement> f : row.entrySet())
                        if (f.getKey().endsWith("time") && f.getValue().isJsonPrimitive() && Math.abs(f.getValue().getAsDouble()) < 1e9)
                            f.setValue(new JsonPrimitive(now() + f.getValue().getAsLong()));
                db.put(e.getKey(), rows);
            }
        }
        new Routes(this).install();
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL ending in "/". */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (List<JsonObject> rows : db.values())
            for (JsonObject row : rows) at(row, base);
        return base;
    }

    /** Puts the base URL in place of "{api}" in the seed's strings (pictures it serves under static/). */
    private static void at(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{api}"))
                    f.setValue(new JsonPrimitive(v.getAsString().replace("{api}", base)));
                else at(v, base);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) at(x, base);
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last SMS code sent to this phone (null when none); the stand-in sends no SMS. */
    public synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** A copy of one table of the state (users, tasks, orders, ...) for tests to inspect. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : t(table)) copy.add(o.deepCopy());
        return copy;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            Map<String, String> p = Http.params(ex, null);
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("static/")) {
                Http.send(ex, 200, "image/png", picture(path));
                return;
            }
            Route r = routes.get(path);
            if (r == null) {
                status = 404;
                throw new Refuse(404, "接口不存在: " + path, null);
            }
            Object data;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token"), vid = ex.getRequestHeaders().getFirst("vid");
                JsonObject user = token == null ? null : one("users", u -> token.equals(str(u, "token")));
                if (user != null && vid != null && !vid.equals(str(user, "uid"))) user = null;
                if (r.login && user == null) throw new Refuse(NO_LOGIN, "登录已失效，请重新登录", null);
                if (tick != null) tick.run();
                data = r.h.on(new Req(p, user));
            }
            out.addProperty("code", OK);
            out.addProperty("message", data instanceof Said ? ((Said) data).message : "成功");
            if (data instanceof Said) data = ((Said) data).data;
            if (data != null) out.add("data", ints(gson.toJsonTree(data)));
        } catch (Refuse e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
            if (e.data != null) out.add("data", ints(gson.toJsonTree(e.data)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", ERROR);
            out.addProperty("message", "服务器开小差了");
        }
        Http.json(ex, status, out.toString());
    }

    /** A copy of the answer with whole numbers written without a fraction (1, not 1.0). */
    private static JsonElement ints(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(ints(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), ints(f.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
        }
        return e;
    }

    /** A plain picture in a colour of its own for each name (banners, platform icons, seeded proof). */
    static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- state helpers ----

    List<JsonObject> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject one(String table, Predicate<JsonObject> test) {
        for (JsonObject o : t(table)) if (test.test(o)) return o;
        return null;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : t(table)) if (test.test(o)) l.add(o);
        return l;
    }

    JsonObject byId(String table, int id, String missing) {
        JsonObject o = one(table, x -> num(x, "id") == id);
        if (o == null) throw new Refuse(missing);
        return o;
    }

    /** Adds a row with the next free id. */
    JsonObject add(String table, JsonObject row) {
        int id = 0;
        for (JsonObject o : t(table)) id = Math.max(id, (int) num(o, "id"));
        row.addProperty("id", id + 1);
        t(table).add(row);
        return row;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A new object with these fields of o. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) if (o.has(f)) r.add(f, o.get(f).deepCopy());
        return r;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page (1-based) of rows in the paged shape the beans read. */
    static JsonObject page(List<JsonObject> rows, int page, int per) {
        JsonObject r = new JsonObject();
        int last = Math.max(1, (rows.size() + per - 1) / per);
        r.addProperty("total", rows.size());
        r.addProperty("per_page", per);
        r.addProperty("current_page", page);
        r.addProperty("last_page", last);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * per; i >= 0 && i < rows.size() && i < page * per; i++) a.add(rows.get(i));
        r.add("data", a);
        return r;
    }

    /** Money rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
