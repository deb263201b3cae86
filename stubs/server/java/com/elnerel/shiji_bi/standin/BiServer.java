// A stand-in of the BI server, for the tests and the start (StartApp): a JDK HttpServer on a free
// loopback port that answers the app's paths (url/Url.java, under /tv but /update.json) from
// standin-data.json and from what the app sent. Sign-in is a plain stand-in, not real security.
// Point Host.host at url() + "/tv". The phone's part of the QR-code login is POST /standin/scan.
package com.elnerel.shiji_bi.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each exchange is answered in two steps. First the synchronized answer records the request and
 * its headers, consumes any failNext mark, and merges a JSON-object body with the decoded query
 * parameters into one object. It then routes on "METHOD /path". After that, handle sleeps for any
 * delay set on that call, outside the lock, and writes the JSON, or an empty 404 when the route
 * gives null. The open routes are checked first. Any other path under /tv needs the raw
 * Authorization value to be a token that newToken handed out. The refresh route accepts an expired
 * token, and the other /tv routes answer EXPIRED for one. Every answer is wrapped by ok or error.
 * Requests and the test controls share the tokens, the QR codes, the logs and the loaded data
 * tree.
 */
public class BiServer implements HttpHandler {
    /** Key and IV of the login password, as AppUtil.aesPwd passes them to EncryptUtils. */
    private static final String AES_KEY = "1234567890123456", AES_IV = "1234567890123456";
    /** Constants.StatusCode: refresh the token, back to login. */
    public static final String EXPIRED = "10000006", SIGNED_OUT = "201000001";
    /** Wrong tenant, account or password (any code the app treats as a plain error). */
    public static final String WRONG_LOGIN = "220000011";

    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();   // token -> user in data
    private final Set<String> expired = new HashSet<>();
    private final Map<String, JsonObject> qrCodes = new LinkedHashMap<>();  // code -> {created, user?}
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final Set<String> failing = new HashSet<>();
    private Headers lastHeaders;
    private HttpServer server;

    public BiServer() {
        InputStream in = BiServer.class.getResourceAsStream("/standin-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized BiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /* ---------------- controls for the tests ---------------- */

    /** The live data tree (standin-data.json as loaded); changes show in later answers. */
    public JsonObject data() {
        return data;
    }

    /**
     * From now on the token gets 10000006. GET /sdp/auth/jwt/refresh/tv hands out a new one and
     * leaves this one expired, so it can be refreshed again.
     */
    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    public synchronized boolean isSignedIn(String token) {
        return tokens.containsKey(token);
    }

    /** The phone's scan: the code, if known and fresh, signs in that user. */
    public synchronized boolean scan(String qrCode, String tenantId, String loginName) {
        JsonObject code = qrCodes.get(qrCode);
        JsonObject user = user(tenantId, loginName);
        if (code == null || tooOld(code) || user == null) return false;
        code.add("user", user);
        return true;
    }

    /** Makes the code too old, so the next poll answers "refresh". */
    public synchronized void ageQrCode(String qrCode) {
        qrCodes.get(qrCode).addProperty("created", 0L);
    }

    /** The codes handed out so far, oldest first. */
    public synchronized List<String> qrCodes() {
        return new ArrayList<>(qrCodes.keySet());
    }

    /** What GET /update.json answers. */
    public synchronized void setServerStatus(boolean update, String updateInfo, String updateTime) {
        JsonObject status = data.getAsJsonObject("serverStatus");
        status.addProperty("update", update);
        status.addProperty("update_info", updateInfo);
        status.addProperty("update_time", updateTime);
    }

    /** Adds a released version of that type ("通用TV", "Infrasys", "KDI"). */
    public synchronized void setNewestVersion(String type, String version, boolean force) {
        JsonObject v = new JsonObject();
        v.addProperty("platform", "Android");
        v.addProperty("version", version);
        v.addProperty("appName", "BI TV");
        v.addProperty("updateDate", "2024-06-01");
        v.addProperty("forceUpdateFlag", force ? "1" : "0");
        v.addProperty("description", "版本 " + version);
        v.addProperty("descriptionEn", "Version " + version);
        v.addProperty("isWebDownload", false);
        data.getAsJsonObject("versions").getAsJsonArray(type).add(v);
    }

    /** Bodies received on /sdp/system/sysOperLog/recordOperLog (login and operation logs). */
    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    /** "METHOD /path?query" of every request, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Headers lastHeaders() {
        return lastHeaders;
    }

    /** From now on "METHOD /path" is answered that many ms after it arrives, as a slow server. */
    public void delay(String call, long millis) {
        delays.put(call, millis);
    }

    /** The next "METHOD /path" is answered with HTTP 404, as a failing server. */
    public synchronized void failNext(String call) {
        failing.add(call);
    }

    /* ---------------- HTTP ---------------- */

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonElement answer = answer(ex);
        try {
            Thread.sleep(delays.getOrDefault(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] out = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonElement answer(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        requests.add(method + " " + ex.getRequestURI());
        lastHeaders = ex.getRequestHeaders();
        if (failing.remove(method + " " + path)) return null;
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) in.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return answer(method, path, in, lastHeaders.getFirst("Authorization"));
    }

    private JsonElement answer(String method, String path, JsonObject in, String token) {
        String call = method + " " + path;
        switch (call) {
            case "GET /update.json":
                return data.get("serverStatus");
            case "POST /standin/scan":
                return scan(str(in, "qrCode"), str(in, "tenantId"), str(in, "loginName"))
                        ? ok(JsonNull.INSTANCE) : error(WRONG_LOGIN, "Unknown or old code, or unknown account");
            case "POST /tv/sdp/auth/jwt/tv/general/token":
                return login(in);
            case "POST /tv/sdp/auth/jwt/tv/qrcode/getcode": {
                String code = UUID.randomUUID().toString().replace("-", "");
                JsonObject qr = new JsonObject();
                qr.addProperty("created", System.currentTimeMillis());
                qrCodes.put(code, qr);
                return ok(new JsonPrimitive(code));
            }
            case "POST /tv/sdp/auth/jwt/tv/qrcode/token":
                return qrState(str(in, "qrCode"));
            case "GET /tv/sdp/system/language/lang_list/isUsed": {
                JsonArray list = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("loginLanguages")) {
                    JsonObject lang = find(data.getAsJsonArray("languages"), "id", id.getAsString()), item = new JsonObject();
                    item.add("id", lang.get("id"));
                    item.add("name", lang.get("name"));
                    list.add(item);
                }
                return ok(list);
            }
        }
        String versionPath = "/tv/sdp/system/appVersionManage/newest/TV/";
        if (method.equals("GET") && path.startsWith(versionPath)) {
            String[] parts = path.substring(versionPath.length()).split("/"); // type, Android, v1.0.2
            return newestVersion(parts[0], parts[2].substring(1));
        }
        if (!path.startsWith("/tv/")) return null;

        JsonObject user = token == null ? null : tokens.get(token);
        if (user == null) return error(SIGNED_OUT, "Please sign in again");
        if (call.equals("GET /tv/sdp/auth/jwt/refresh/tv")) {
            JsonObject dto = new JsonObject();
            dto.addProperty("token", newToken(user));
            return ok(dto);
        }
        if (expired.contains(token)) return error(EXPIRED, "The token has expired");
        switch (call) {
            case "GET /tv/sdp/auth/jwt/loginOut":
                tokens.remove(token);
                return ok(JsonNull.INSTANCE);
            case "GET /tv/sdp/admin/user/me": {
                JsonObject me = new JsonObject();
                for (String key : new String[]{"id", "firstName", "lastName", "loginName", "headImg", "roles",
                        "languageCode", "tenantId", "email", "datasetLanguageFlag"}) {
                    me.add(key, user.get(key));
                }
                return ok(me);
            }
            case "GET /tv/sdp/bi/metaClassify/mapping/tree":
                return ok(data.get("categories"));
            case "GET /tv/sdp/bi/metaDashboard/listReleaseBoardByClassify/page":
            case "POST /tv/sdp/bi/metaDashboard/listReleaseBoardByClassify/page":
                return boards(user, in);
            case "GET /tv/sdp/admin/tenantlanguage/getLanguageListByUserTenantId": {
                JsonArray list = new JsonArray();
                JsonObject tenant = find(data.getAsJsonArray("tenants"), "id", str(user, "tenantId"));
                for (JsonElement id : tenant.getAsJsonArray("languages")) {
                    list.add(find(data.getAsJsonArray("languages"), "id", id.getAsString()));
                }
                return ok(list);
            }
            case "POST /tv/sdp/admin/user/update/busiuser":
                user.addProperty("languageCode", str(in, "languageCode"));
                return ok(JsonNull.INSTANCE);
            case "POST /tv/sdp/message/message/notice/release": {
                JsonObject newest = null;
                for (JsonElement n : data.getAsJsonArray("notices")) {
                    JsonObject notice = n.getAsJsonObject();
                    if (newest == null || str(notice, "releaseDate").compareTo(str(newest, "releaseDate")) > 0) newest = notice;
                }
                if (newest == null) return ok(JsonNull.INSTANCE);
                JsonObject mes = new JsonObject();
                mes.add("title", newest.get("title"));
                mes.add("content", newest.get("content"));
                return ok(mes);
            }
            case "GET /tv/sdp/admin/fun/menu/getAppAuthorizedAllTree":
                return ok(data.get("menuTree"));
            case "POST /tv/sdp/system/sysOperLog/recordOperLog":
                logs.add(in);
                return ok(JsonNull.INSTANCE);
        }
        return null;
    }

    private JsonObject login(JsonObject in) {
        if (find(data.getAsJsonArray("tenants"), "id", str(in, "tenantId")) == null) {
            return error(WRONG_LOGIN, "The tenant does not exist");
        }
        JsonObject user = user(str(in, "tenantId"), str(in, "loginName"));
        String password = decrypt(str(in, "loginPassword"));
        if (user == null || !str(user, "password").equals(password)) {
            return error(WRONG_LOGIN, "The account or the password is wrong");
        }
        JsonObject dto = new JsonObject();
        dto.add("tenantId", user.get("tenantId"));
        dto.add("loginName", user.get("loginName"));
        if (user.has("operationCode")) {
            dto.add("operationCode", user.get("operationCode"));
            dto.add("operationMessage", user.get("operationMessage"));
            return ok(dto);
        }
        for (String key : new String[]{"id", "firstName", "lastName", "email", "headImg", "datasetLanguageFlag", "roles"}) {
            dto.add(key, user.get(key));
        }
        dto.addProperty("token", newToken(user));
        dto.add("expireTime", data.get("tokenExpireSeconds"));
        return ok(dto);
    }

    private JsonObject qrState(String code) {
        JsonObject qr = qrCodes.get(code), state = new JsonObject();
        if (qr == null || tooOld(qr)) {
            state.addProperty("code", "refresh");
        } else if (qr.has("user")) {
            qrCodes.remove(code);
            state.addProperty("code", "login");
            state.addProperty("token", newToken(qr.getAsJsonObject("user")));
            state.add("expireTime", data.get("tokenExpireSeconds"));
        } else {
            state.addProperty("code", "wait");
        }
        return ok(state);
    }

    /** The boards the user's tenant sees (its own and tenant "0"), filtered, ordered and paged. */
    private JsonObject boards(JsonObject user, JsonObject in) {
        String classifyId = str(in, "classifyId"), search = str(in, "tvSearch").toLowerCase();
        final String orderBy = in.has("orderBy") ? str(in, "orderBy") : "code";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("boards")) {
            JsonObject board = b.getAsJsonObject();
            String tenant = str(board, "tenant_id");
            if (!tenant.equals("0") && !tenant.equals(str(user, "tenantId"))) continue;
            if (!classifyId.isEmpty() && !classifyId.equals(str(board, "classify_id"))) continue;
            if (!search.isEmpty() && !str(board, "name").toLowerCase().contains(search)
                    && !str(board, "code").toLowerCase().contains(search)) continue;
            rows.add(board);
        }
        Comparator<JsonObject> order = Comparator.comparing(board -> str(board, orderBy));
        rows.sort("desc".equals(str(in, "ascOrDesc")) ? order.reversed() : order);
        int limit = in.has("limit") ? Integer.parseInt(str(in, "limit")) : rows.size();
        int from = Math.min(rows.size(), ((in.has("page") ? Integer.parseInt(str(in, "page")) : 1) - 1) * limit);
        JsonArray page = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + limit))) page.add(row);
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.add("rows", page);
        return ok(list);
    }

    /** The newest version of the type; hasForceUpdateVersion if any version above the app's forces. */
    private JsonObject newestVersion(String type, String appVersion) {
        JsonArray versions = data.getAsJsonObject("versions").getAsJsonArray(type);
        if (versions == null || versions.size() == 0) return ok(JsonNull.INSTANCE);
        JsonObject newest = null;
        boolean force = false;
        for (JsonElement v : versions) {
            JsonObject version = v.getAsJsonObject();
            if (newest == null || compare(str(version, "version"), str(newest, "version")) > 0) newest = version;
            force |= compare(str(version, "version"), appVersion) > 0 && "1".equals(str(version, "forceUpdateFlag"));
        }
        JsonObject dto = newest.deepCopy();
        dto.addProperty("hasForceUpdateVersion", force);
        return ok(dto);
    }

    /* ---------------- helpers ---------------- */

    private static int compare(String a, String b) {
        String[] x = a.replaceAll("[vV]", "").split("\\."), y = b.replaceAll("[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private boolean tooOld(JsonObject qr) {
        return System.currentTimeMillis() - qr.get("created").getAsLong() > data.get("qrCodeSeconds").getAsLong() * 1000;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private JsonObject user(String tenantId, String loginName) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (str(user, "tenantId").equals(tenantId) && str(user, "loginName").equals(loginName)) return user;
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member as text; "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Undoes EncryptUtils.encrypt: Base64, then AES/CBC/PKCS5Padding. Null when it does not decrypt. */
    private static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "200");
        envelope.addProperty("message", "success");
        envelope.add("data", data);
        return envelope;
    }

    private static JsonObject error(String status, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        return envelope;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
