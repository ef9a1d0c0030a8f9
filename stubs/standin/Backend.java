/*
 * Stand-in for the IoT cloud backend (a server that commands other machines, so it is not rebuilt).
 * A plain in-memory HTTP server on 127.0.0.1 that answers the endpoints the app calls, in the
 * envelope the app reads ({"status":"200","message":"","data":...,"next":false}), and keeps what
 * earlier calls stored. Verification codes are printed, as an SMS or mail gateway would send them.
 * The about pages the app's About & help opens are served as plain HTML.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {

    /** A failed call: answered with a non-200 status and a message. */
    public static class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One call: its form, query or JSON fields, its body and the signed-in user. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final Map<String, Object> user;

        Call(String path, Map<String, String> params, String body, Map<String, Object> user) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        public String get(String name) {
            String value = params.get(name);
            if (value == null) {
                throw new Fail("400", "missing " + name);
            }
            return value;
        }

        public String opt(String name, String def) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? def : value;
        }

        public long num(String name) {
            return Long.parseLong(get(name).trim());
        }

        public Map<String, Object> me() {
            if (user == null) {
                throw new Fail("401", "system logout");
            }
            return user;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The about pages, by path: getDomain() + "about_en.html" or "about_cn.html". */
    private final Map<String, String> pages = Map.of(
            "about_en.html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>About &amp; help</title></head><body>"
                    + "<h1>About &amp; help</h1><p>This app runs your aroma diffusers over Wi-Fi or Bluetooth: power, fan, timers,"
                    + " light and groups.</p><p>For help, write to your dealer.</p></body></html>",
            "about_cn.html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于与帮助</title></head><body>"
                    + "<h1>关于与帮助</h1><p>本应用通过 Wi-Fi 或蓝牙控制香薰机：开关、风扇、定时、灯光和分组。</p>"
                    + "<p>如需帮助，请联系经销商。</p></body></html>");
    private HttpServer server;

    public final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** The last code sent to each account ("areaCode account" for phones). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Every request path the app called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private long nextUid = 1000;
    public Cloud cloud;

    public Backend() {
        on("domain.do", c -> domain());
        on("code.do", this::code);
        on("signup.do", this::signUp);
        on("login.do", this::login);
        on("reset.do", this::reset);
        on("market/oneClickLogin.do", this::oneClickLogin);
        on("allAccounts.do", c -> {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("email", c.me().get("email"));
            vo.put("mobile", c.me().get("mobile"));
            return vo;
        });
        on("user/nickname.do", c -> { c.me().put("nickname", c.get("nickname")); return true; });
        on("user/avatar.do", c -> {
            String url = "http://127.0.0.1:" + port() + "/avatar/" + c.me().get("uid") + "-" + c.get("file").substring(5) + ".jpg";
            c.me().put("avatar", url);
            return url;
        });
        on("user/passwd.do", c -> {
            if (!c.get("currentPassword").equals(c.me().get("password"))) throw new Fail("406", "wrong password");
            c.me().put("password", c.get("newPassword"));
            return true;
        });
        on("bindAccount.do", c -> {
            boolean email = email(c);
            String key = account(c.opt("areaCode", ""), c.get("accountStr"), email);
            if (findUser(key) != null) throw new Fail("405", "account already exists");
            checkCode(key, c.get("randomcode"));
            c.me().put(email ? "email" : "mobile", c.get("accountStr"));
            return true;
        });
        on("tonemyStaff/list.do", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Object admin = c.me().get("uid");
            for (Map<String, Object> u : users.values()) {
                if (admin.equals(u.get("adminUid"))) {
                    Map<String, Object> vo = new LinkedHashMap<>();
                    vo.put("uid", u.get("uid"));
                    vo.put("avatar", u.get("avatar"));
                    vo.put("mobile", u.get("mobile").toString().isEmpty() ? u.get("email") : u.get("mobile"));
                    vo.put("nickname", u.get("nickname"));
                    out.add(vo);
                }
            }
            return out;
        });
        on("tonemyStaff/applyStaff.do", c -> {
            Map<String, Object> staff = findUser(account(c.opt("areaCode", ""), c.get("toUsername"), email(c)));
            if (staff == null) throw new Fail("404", "account does not exist");
            staff.put("adminUid", c.me().get("uid"));
            return true;
        });
        on("tonemyStaff/staffNickname.do", c -> { staffOf(c, "staffUid").put("nickname", c.get("nickname")); return true; });
        on("tonemyStaff/deleteStaff.do", c -> { staffOf(c, "ouid").remove("adminUid"); return true; });
        on("sim/toBeRenewed.do", c -> sims);
        new Cloud(this);
    }

    /** SIM cards due for renewal, as ToBeSimVo reads them; a test or the data adds them. */
    public final List<Map<String, Object>> sims = new ArrayList<>();

    private Map<String, Object> staffOf(Call c, String param) {
        Map<String, Object> staff = users.get(c.num(param));
        if (staff == null || !c.me().get("uid").equals(staff.get("adminUid"))) throw new Fail("404", "staff does not exist");
        return staff;
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The DomainVo that points the app here, as the preference DOMAIN holds it. */
    public Map<String, Object> domain() {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("port", "http://");
        vo.put("domain", "127.0.0.1:" + port());
        vo.put("iotDomain", "127.0.0.1");
        return vo;
    }

    public String domainJson() {
        return gson.toJson(domain());
    }

    // ---- accounts ----

    private static String account(String areaCode, String username, boolean email) {
        return email ? username.trim().toLowerCase() : (areaCode == null ? "" : areaCode) + " " + username.trim();
    }

    private static boolean email(Call c) {
        return "1".equals(c.opt("platform", "0"));
    }

    public Map<String, Object> findUser(String key) {
        for (Map<String, Object> user : users.values()) {
            if (key.equals(user.get("account"))) {
                return user;
            }
        }
        return null;
    }

    public Map<String, Object> addUser(String areaCode, String username, boolean email, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        long uid = nextUid++;
        user.put("uid", uid);
        user.put("appid", 1);
        // The app keeps the part after the first '_' as the account it shows (AromaIotPreferences).
        user.put("username", "1_" + username);
        user.put("nickname", username);
        user.put("account", account(areaCode, username, email));
        user.put("password", password);
        user.put("areaCode", areaCode);
        user.put("email", email ? username : "");
        user.put("mobile", email ? "" : username);
        user.put("avatar", "");
        user.put("gender", 0);
        users.put(uid, user);
        return user;
    }

    /** The user as the app's UserVo reads it, with a fresh session. */
    private Map<String, Object> session(Map<String, Object> user) {
        user.put("token", Long.toHexString(random.nextLong()));
        user.put("sessionId", Long.toHexString(random.nextLong()));
        Map<String, Object> vo = new LinkedHashMap<>(user);
        vo.remove("password");
        vo.remove("account");
        return vo;
    }

    private Object code(Call c) {
        String key = account(c.opt("areaCode", ""), c.get("mobile"), email(c));
        if (!email(c) && c.opt("captcha_output", null) == null) {
            throw new Fail("403", "captcha required");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        System.out.println("[backend] code for " + key + ": " + code);
        return true;
    }

    private void checkCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) {
            throw new Fail("402", "verification code error");
        }
        codes.remove(key);
    }

    private Object signUp(Call c) {
        boolean email = email(c);
        String key = account(c.opt("areaCode", ""), c.get("username"), email);
        if (findUser(key) != null) {
            throw new Fail("405", "account already exists");
        }
        checkCode(key, c.get("randomcode"));
        Map<String, Object> user = addUser(c.opt("areaCode", ""), c.get("username"), email, c.get("password"));
        user.put("region", c.opt("region", ""));
        return session(user);
    }

    private Object login(Call c) {
        Map<String, Object> user = findUser(account(c.opt("areaCode", ""), c.get("username"), email(c)));
        if (user == null) {
            throw new Fail("404", "account does not exist");
        }
        if (!c.get("password").equals(user.get("password"))) {
            throw new Fail("406", "wrong password");
        }
        return session(user);
    }

    private Object reset(Call c) {
        String key = account(c.opt("areaCode", ""), c.get("mobile"), email(c));
        Map<String, Object> user = findUser(key);
        if (user == null) {
            throw new Fail("404", "account does not exist");
        }
        checkCode(key, c.get("randomcode"));
        user.put("password", c.get("password"));
        return true;
    }

    /** The one-click login stand-in hands the app "onekey:<phone>" as its token. */
    private Object oneClickLogin(Call c) {
        String token = c.get("accessToken");
        if (!token.startsWith("onekey:")) {
            throw new Fail("407", "invalid token");
        }
        String phone = token.substring("onekey:".length());
        Map<String, Object> user = findUser(account("86", phone, false));
        if (user == null) {
            user = addUser("86", phone, false, "");
        }
        return session(user);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        // From the raw target, so an api written with a leading slash ("//...") keeps its extra
        // slash and is refused, as a server with strict routing does.
        String path = exchange.getRequestURI().toString().replaceAll("\\?.*$", "").replaceFirst("^/", "");
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, body, params);
        } else if (type != null && type.contains("json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        calls.add(path);
        if (pages.containsKey(path)) {
            byte[] page = pages.get(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Handler handler = handlers.get(path);
        try {
            if (handler == null) {
                throw new Fail("404", "no such api: " + path);
            }
            Object data = handler.handle(new Call(path, params, body, userOf(exchange.getRequestHeaders().getFirst("Cookie"))));
            envelope.put("status", "200");
            envelope.put("message", "");
            envelope.put("data", data);
            envelope.put("next", false);
        } catch (Fail fail) {
            envelope.put("status", fail.status);
            envelope.put("message", fail.getMessage());
            envelope.put("next", false);
        } catch (RuntimeException e) {
            envelope.put("status", "500");
            envelope.put("message", String.valueOf(e.getMessage()));
            envelope.put("next", false);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The Cookie header the app sends: "uid=5,token=t,username=...,ver=10,...". */
    private Map<String, Object> userOf(String cookie) {
        if (cookie == null) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        for (String part : cookie.split(",")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                fields.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        try {
            Map<String, Object> user = users.get(Long.parseLong(fields.get("uid")));
            return user != null && String.valueOf(user.get("token")).equals(fields.get("token")) ? user : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void parseMultipart(String type, String body, Map<String, String> params) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.put(m.group(1), headers.contains("filename=") ? "file:" + value.length() : value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public JsonObject toJson(Object o) {
        return gson.toJsonTree(o).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start();
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        System.out.println("DOMAIN=" + backend.domainJson());
    }
}
