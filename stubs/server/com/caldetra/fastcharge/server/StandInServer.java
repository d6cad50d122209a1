// Part of the backend stand-in: the HTTP server (JDK httpserver + Gson) that routes /api/ calls to the domain files and serves /files/.
package com.caldetra.fastcharge.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class StandInServer implements AutoCloseable {
    /** One endpoint of a domain file: returns the envelope (Req.ok / Req.fail); its code is the HTTP status. */
    public interface Handler { Map<String, Object> handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, Handler handler) { }

    /** HTTP 202: no (or an unknown) token. */
    static final Map<String, Object> EXPIRED = Req.map("code", 202, "message", "登录已过期，请重新登录");

    public final Store store = new Store();
    public final int port;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;

    public StandInServer() {
        Properties setting = new Properties();
        try (InputStream in = StandInServer.class.getResourceAsStream("standin.properties")) {
            setting.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        port = Integer.parseInt(setting.getProperty("port").trim());
        reset();
        // one line per domain file
        Auth.routes(this);
        Account.routes(this);
        Messages.routes(this);
        Orders.routes(this);
        Refunds.routes(this);
        Settings.routes(this);
        Withdraws.routes(this);
        Trader.routes(this);
        Shares.routes(this);
        Shops.routes(this);
        Devices.routes(this);
        Agents.routes(this);
        Statistics.routes(this);
        Profits.routes(this);
        Faults.routes(this);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.start();
        System.out.println("backend stand-in listening on http://localhost:" + server.port + "/api/");
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    @Override public void close() { stop(); }

    /** Back to the seed data, in place (tokens and SMS codes go too). */
    public void reset() {
        synchronized (store) { store.load("http://localhost:" + port); }
    }

    /** The last SMS code sent to this phone (the SMS gateway's stand-in prints it too), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            for (int k = store.codes.size() - 1; k >= 0; k--) if (store.codes.get(k).phone.equals(phone)) return store.codes.get(k).code;
            return null;
        }
    }

    /** For tests that start past the login screen: a fresh "Bearer ..." Authorization value for that seeded phone. */
    public String bearer(String phone) {
        synchronized (store) { return "Bearer " + token(store.userByPhone(phone)); }
    }

    public void get(String path, Handler h) { routes.add(new Route("GET", path.split("/"), h)); }
    public void post(String path, Handler h) { routes.add(new Route("POST", path.split("/"), h)); }
    public void delete(String path, Handler h) { routes.add(new Route("DELETE", path.split("/"), h)); }

    /** Makes, keeps and prints a 6-digit code (purpose login, wx_bind or withdraw). */
    String sendCode(String phone, String purpose) {
        Store.SmsCode c = new Store.SmsCode();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        store.codes.removeIf(o -> o.phone.equals(phone) && o.purpose.equals(purpose));
        store.codes.add(c);
        System.out.println("[SMS to " + phone + "] 验证码 " + c.code + " (" + purpose + ")");
        return c.code;
    }

    /** True (and the code is used up) if it is the code last sent to the phone for that purpose. */
    boolean useCode(String phone, String purpose, String code) {
        return store.codes.removeIf(o -> o.phone.equals(phone) && o.purpose.equals(purpose) && o.code.equals(code));
    }

    String token(Store.User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(t, u.id);
        return t;
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] body = path.startsWith("/files/") ? file(path.substring(7)) : null;
        int code = 200;
        if (body != null) {
            x.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        } else {
            Map<String, Object> reply;
            try {
                reply = path.startsWith("/api/") ? api(x, path.substring(5)) : Req.map("code", 404, "message", "not found: " + path);
            } catch (Exception e) {
                e.printStackTrace();
                reply = Req.map("code", 500, "message", String.valueOf(e));
            }
            code = (Integer) reply.get("code");
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }

    private byte[] file(String name) throws IOException {
        synchronized (store) {
            for (Store.Upload u : store.uploads) if (u.name.equals(name)) return u.bytes;
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private Map<String, Object> api(HttpExchange x, String path) throws Exception {
        String host = x.getRequestHeaders().getFirst("Host");
        Req r = new Req(this, x.getRequestMethod(), path, "http://" + (host == null ? "localhost:" + port : host));
        Req.parse(x.getRequestURI().getRawQuery(), r.query);
        r.query.forEach((k, v) -> r.params.put(k, new ArrayList<>(v)));
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) Req.parse(new String(body, StandardCharsets.UTF_8), r.params);
        if (type.startsWith("multipart/form-data")) r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        Route route = route(r);
        if (route == null) return Req.map("code", 404, "message", "no such endpoint: " + r.method + " " + path);
        synchronized (store) {
            String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
            Integer id = auth.startsWith("Bearer ") ? store.tokens.get(auth.substring(7)) : null;
            r.user = id == null ? null : store.user(id);
            if (r.user == null && !path.startsWith("auth/") && !path.equals("password/change")) return EXPIRED;
            return route.handler.handle(r);
        }
    }

    /** The matching route with the fewest {params} (so "orders/child" wins over "orders/{id}"); its params join the request's. */
    private Route route(Req r) {
        String[] parts = r.path.split("/");
        Route best = null;
        int bestVars = Integer.MAX_VALUE;
        next:
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != parts.length) continue;
            int vars = 0;
            for (int k = 0; k < parts.length; k++) {
                if (rt.parts[k].startsWith("{")) vars++;
                else if (!rt.parts[k].equals(parts[k])) continue next;
            }
            if (vars < bestVars) { best = rt; bestVars = vars; }
        }
        if (best != null)
            for (int k = 0; k < parts.length; k++)
                if (best.parts[k].startsWith("{")) Req.add(r.params, best.parts[k].substring(1, best.parts[k].length() - 1), parts[k]);
        return best;
    }

    /** Keeps the request's file part (e.g. "cover", "file") and gives its public URL; null without that part. */
    String saveUpload(Req r, String part, String useType) {
        if (r.files.get(part) == null) return null;
        Store.Upload u = new Store.Upload();
        u.name = "upload" + (store.uploads.size() + 1) + ".png";
        u.use_type = useType;
        u.bytes = r.files.get(part);
        store.uploads.add(u);
        return r.host + "/files/" + u.name;
    }
}
