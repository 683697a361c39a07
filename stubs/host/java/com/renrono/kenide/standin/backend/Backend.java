// Stand-in for the backend server: plain REST over HTTP with state in memory (seeded from stubs/host/data/seed.json) and an embedded Moquette MQTT broker.
package com.renrono.kenide.standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The backend the app (helper/Url, CoreManager) and the car-module SDK (ReqInterface, MQTTManager)
 * talk to. Tests: new Backend().start(0, 0), then System.setProperty("kenide.server", httpUrl()),
 * ("kenide.mqtt", mqttUrl()) and ("kenide.pages", httpUrl()) before the app's Url class loads (see pointAppAt()).
 * Times are kept and answered as UTC text, as the app reads them (it adds 8 h to show Beijing time);
 * the seed's times are Beijing time.
 */
public class Backend {
    public static final String SEED = "stubs/host/data/seed.json";
    public static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
    static final TimeZone UTC = TimeZone.getTimeZone("UTC"), BEIJING = TimeZone.getTimeZone("Asia/Shanghai");

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: path, query and form/multipart fields in one map, an uploaded file. */
    static class Req {
        String path;
        final Map<String, String> p = new LinkedHashMap<>();
        HttpExchange ex;
        byte[] file;

        String get(String k) {
            return p.get(k);
        }

        String get(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int getInt(String k, int def) {
            try {
                return (int) Double.parseDouble(p.get(k));
            } catch (Exception e) {
                return def;
            }
        }

        long getLong(String k, long def) {
            try {
                return Long.parseLong(p.get(k));
            } catch (Exception e) {
                return def;
            }
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }
    }

    // state
    final JSONObject seed;
    JSONArray users, devices, cars, keys, auths, trips, messages, products, orders = new JSONArray(),
            binds = new JSONArray(), logs = new JSONArray(), unlocks = new JSONArray(), withdraws = new JSONArray();
    JSONObject services;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** token -> {userId, expiry} */
    final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    /** the user of the last login, for the account calls that send no token */
    String lastUserId;
    /** devSn -> last frame fields, last time the device itself published, gps points */
    final Map<String, Map<Integer, Object>> lastFrame = new ConcurrentHashMap<>();
    final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    final Map<String, List<JSONObject>> gps = new ConcurrentHashMap<>();

    final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private Server broker;
    private int mqttPort;

    public Backend() throws IOException {
        this(seedPath());
    }

    public Backend(Path seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        JSONObject s = JSON.parseObject(seed.toJSONString());
        seedTimes(s);
        users = s.getJSONArray("users");
        devices = s.getJSONArray("devices");
        cars = s.getJSONArray("cars");
        keys = s.getJSONArray("keys");
        auths = s.getJSONArray("auths");
        trips = s.getJSONArray("trips");
        messages = s.getJSONArray("messages");
        products = s.getJSONArray("products");
        services = s.getJSONObject("services");
        new AppApi(this).register();
        new SdkApi(this).register();
    }

    static Path seedPath() {
        Path p = Paths.get(SEED);
        return Files.exists(p) ? p : Paths.get("/work/main").resolve(SEED);
    }

    public String appKey() {
        return seed.getString("appKey");
    }

    public String appSecret() {
        return seed.getString("appSecret");
    }

    public void start(int httpPort, int mqttPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        if (mqttPort == 0) {
            try (java.net.ServerSocket ss = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                mqttPort = ss.getLocalPort();
            }
        }
        this.mqttPort = mqttPort;
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(mqttPort));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "false");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("data_path", new File(System.getProperty("java.io.tmpdir"), "kenide-broker-" + mqttPort).getPath());
        broker = new Server();
        broker.startServer(new MemoryConfig(props), Collections.singletonList(new FrameListener()), null,
                (clientId, username, password) -> password != null && appKey().equals(username)
                        && appSecret().equals(new String(password, StandardCharsets.UTF_8)), null);
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort;
    }

    /** Points the app and the SDK at this server; must run before helper/Url is loaded. */
    public void pointAppAt() {
        System.setProperty("kenide.server", httpUrl());
        System.setProperty("kenide.mqtt", mqttUrl());
        System.setProperty("kenide.pages", httpUrl());
    }

    /** The live rows of one table of the state ("users", "cars", "keys", "trips", "messages", "orders", ...), for tests. */
    public JSONArray table(String name) {
        switch (name) {
            case "users": return users;
            case "devices": return devices;
            case "cars": return cars;
            case "keys": return keys;
            case "auths": return auths;
            case "trips": return trips;
            case "messages": return messages;
            case "orders": return orders;
            case "binds": return binds;
            case "unlocks": return unlocks;
            default: throw new IllegalArgumentException(name);
        }
    }

    /** Lets every issued token run out, so the next call answers -2. */
    public void expireTokens() {
        for (Object[] t : tokens.values()) {
            t[1] = 0L;
        }
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        b.start(args.length > 0 ? Integer.parseInt(args[0]) : 9000, args.length > 1 ? Integer.parseInt(args[1]) : 1883);
        System.out.println("kenide.server=" + b.httpUrl());
        System.out.println("kenide.mqtt=" + b.mqttUrl());
    }

    // ---------------- http ----------------

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        // a base with a trailing slash gives "//api/...", which URI reads as an authority
        java.net.URI uri = ex.getRequestURI();
        r.path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath()).replaceAll("/{2,}", "/");
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            parse(r);
            Route route = routes.get(r.path);
            if (route == null && r.path.startsWith("/api/file/")) {
                route = this::download;
            }
            Object res = route == null ? null : route.handle(r);
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "image/jpeg";
            } else if (res instanceof String) {
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else if (res == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                out = JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = JSON.toJSONString(fail(-1, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void parse(Req r) throws IOException {
        form(r.p, r.ex.getRequestURI().getRawQuery());
        byte[] body = readAll(r.ex.getRequestBody());
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0 && ct.startsWith("application/json")) {
            JSONObject o = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            o.forEach((k, v) -> r.p.put(k, v == null ? null : String.valueOf(v)));
        } else if (body.length > 0) {
            form(r.p, new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + boundary)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int n = head.indexOf("name=\"");
            String name = n < 0 ? "" : head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private Object download(Req r) {
        return files.get(r.path.substring("/api/file/".length()));
    }

    // ---------------- answers ----------------

    /** App answer: code 0 for NigleResp beans, resultCode 1 for the account screens' Result beans. */
    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "成功");
        o.put("message", "成功");
        o.put("resultCode", 1);
        o.put("resultMsg", "成功");
        o.put("success", true);
        o.put("data", data);
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("message", msg);
        o.put("resultCode", code);
        o.put("resultMsg", msg);
        o.put("success", false);
        return o;
    }

    // ---------------- state helpers ----------------

    static String now() {
        return text(System.currentTimeMillis());
    }

    /** The UTC text of a time. */
    static String text(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(UTC);
        return f.format(new Date(ms));
    }

    /** Millis of a UTC time: the app's "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss" or a date; 0 for none. */
    static long time(String s) {
        return time(s, UTC);
    }

    static long time(String s, TimeZone zone) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setTimeZone(zone);
                return f.parse(s).getTime();
            } catch (Exception ignore) {
            }
        }
        return 0;
    }

    /** The seed's "yyyy-MM-dd HH:mm:ss" times, Beijing time, turned into UTC text. */
    private static void seedTimes(Object o) {
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                    e.setValue(text(time((String) e.getValue(), BEIJING)));
                } else {
                    seedTimes(e.getValue());
                }
            }
        } else if (o instanceof JSONArray) {
            ((JSONArray) o).forEach(Backend::seedTimes);
        }
    }

    static JSONObject find(JSONArray a, String k, Object v) {
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (v != null && String.valueOf(v).equals(o.getString(k))) {
                return o;
            }
        }
        return null;
    }

    static List<JSONObject> all(JSONArray a, String k, Object v) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (v != null && String.valueOf(v).equals(o.getString(k))) {
                l.add(o);
            }
        }
        return l;
    }

    static String nextId(JSONArray a, String k) {
        long max = 0;
        for (int i = 0; i < a.size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(a.getJSONObject(i).getString(k).replaceAll("\\D", "")));
            } catch (Exception ignore) {
            }
        }
        return String.valueOf(max + 1);
    }

    JSONObject userByAccount(String account) {
        JSONObject u = find(users, "id", account);
        if (u == null) {
            u = find(users, "account", account);
        }
        return u != null ? u : find(users, "mobile", account);
    }

    String login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{u.getString("id"), System.currentTimeMillis() + TOKEN_TTL});
        lastUserId = u.getString("id");
        return token;
    }

    /** The user of the request's token, or null when it is missing, unknown or expired. */
    JSONObject user(Req r) {
        String t = r.header("accessToken");
        if (t == null || t.isEmpty()) {
            t = r.get("accessToken", r.get("access_token"));
        }
        Object[] v = t == null ? null : tokens.get(t);
        if (v == null || (Long) v[1] < System.currentTimeMillis()) {
            return null;
        }
        return find(users, "id", v[0]);
    }

    JSONObject device(String devSnOrNetCode) {
        JSONObject d = find(devices, "devSn", devSnOrNetCode);
        return d != null ? d : find(devices, "devNetCode", devSnOrNetCode);
    }

    // ---------------- frames seen on the broker ----------------

    /** Reads the frames devices publish on dev2app/<devNetCode>/... and the app relays on app2svr/<code>/offline/... */
    private class FrameListener extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "kenide-backend";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            try {
                String[] t = msg.getTopicName().split("/");
                if (t.length < 2 || !(t[0].equals("dev2app") || t[0].equals("app2svr"))) {
                    return;
                }
                JSONObject d = device(t[1]);
                byte[] b = new byte[msg.getPayload().readableBytes()];
                msg.getPayload().getBytes(msg.getPayload().readerIndex(), b);
                if (d == null) {
                    return;
                }
                String sn = d.getString("devSn");
                if (t[0].equals("dev2app")) {
                    lastSeen.put(sn, System.currentTimeMillis());
                }
                Map<Integer, Object> f = Frames.decode(b);
                if (f == null) {
                    return;
                }
                Map<Integer, Object> last = lastFrame.computeIfAbsent(sn, k -> new ConcurrentHashMap<>());
                last.putAll(f);
                last.put(0, System.currentTimeMillis());
                if (f.containsKey(45) && f.containsKey(46)) {
                    JSONObject g = new JSONObject(true);
                    g.put("devCode", sn);
                    g.put("currTime", System.currentTimeMillis());
                    g.put("longitude", f.get(45));
                    g.put("latitude", f.get(46));
                    g.put("gpsSpeed", f.get(47));
                    g.put("direction", String.valueOf(f.getOrDefault(48, 0f)));
                    g.put("height", f.get(49));
                    g.put("vehSpeed", f.get(54));
                    g.put("satelliteNum", f.get(39));
                    g.put("sig", f.get(40));
                    g.put("vehVolt", f.get(53));
                    g.put("receiveTime", now());
                    gps.computeIfAbsent(sn, k -> Collections.synchronizedList(new ArrayList<>())).add(g);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /** The car module's '$' frame (version, length, protobuf McuCommInfo, CRC) built and read field by field. */
    static class Frames {
        private static final int[] TABLE = new int[256];

        static {
            for (int i = 0; i < 256; i++) {
                int c = i;
                for (int j = 0; j < 8; j++) {
                    c = (c & 1) != 0 ? c >>> 1 ^ 0xedb88320 : c >>> 1;
                }
                TABLE[i] = c;
            }
        }

        static int crc(byte[] b, int len) {
            int crc = 0;
            for (int i = 0; i < len; i++) {
                crc = crc >>> 8 ^ TABLE[(crc ^ b[i]) & 0xff];
            }
            return crc;
        }

        static byte[] pack(byte[] payload) {
            byte[] raw = new byte[payload.length + 8];
            raw[0] = '$';
            raw[1] = 1;
            raw[2] = (byte) (payload.length >> 8);
            raw[3] = (byte) payload.length;
            System.arraycopy(payload, 0, raw, 4, payload.length);
            int c = crc(raw, payload.length + 4);
            for (int i = 0; i < 4; i++) {
                raw[payload.length + 4 + i] = (byte) (c >> (24 - 8 * i));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write('$');
            for (int i = 1; i < raw.length; i++) {
                if (raw[i] == '$' || raw[i] == 0x25) {
                    out.write(0x25);
                    out.write(raw[i] == '$' ? 2 : 1);
                } else {
                    out.write(raw[i]);
                }
            }
            out.write('$');
            return out.toByteArray();
        }

        /** Field number to value (Long, Float, Integer for sint32 or byte[]); null for a bad frame. */
        static Map<Integer, Object> decode(byte[] b) throws IOException {
            ByteArrayOutputStream u = new ByteArrayOutputStream();
            for (int i = 0; i < b.length; i++) {
                if (b[i] == 0x25 && i + 1 < b.length && (b[i + 1] == 1 || b[i + 1] == 2)) {
                    u.write(b[++i] == 1 ? 0x25 : '$');
                } else {
                    u.write(b[i]);
                }
            }
            byte[] raw = u.toByteArray();
            if (raw.length < 8 || raw[0] != '$') {
                return null;
            }
            int len = (raw[2] & 0xff) << 8 | raw[3] & 0xff;
            if (len + 8 > raw.length) {
                return null;
            }
            int c = (raw[len + 4] & 0xff) << 24 | (raw[len + 5] & 0xff) << 16 | (raw[len + 6] & 0xff) << 8 | raw[len + 7] & 0xff;
            if (c != crc(raw, len + 4)) {
                return null;
            }
            com.google.protobuf.CodedInputStream in = com.google.protobuf.CodedInputStream.newInstance(raw, 4, len);
            Map<Integer, Object> f = new HashMap<>();
            int tag;
            while ((tag = in.readTag()) != 0) {
                int n = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        long v = in.readUInt64();
                        f.put(n, n == 57 ? (Object) com.google.protobuf.CodedInputStream.decodeZigZag32((int) v) : (Object) v);
                        break;
                    case 5:
                        f.put(n, in.readFloat());
                        break;
                    case 2:
                        f.put(n, in.readByteArray());
                        break;
                    default:
                        in.skipField(tag);
                }
            }
            return f;
        }

        static String b64(byte[] b) {
            return Base64.getEncoder().encodeToString(b);
        }
    }
}
