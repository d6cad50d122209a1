// Part of the backend stand-in: one request (query, form, multipart and path parameters, the caller) and its JSON envelope reply.
package com.caldetra.fastcharge.server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    static final int PAGE_SIZE = 10;

    public final StandInServer server;
    public final Store store;
    /** path below /api/ (e.g. "orders/12"); host = "http://localhost:8765" as the caller addressed it. */
    public final String method, path, host;
    /** The query string alone (what next_page_url repeats), and every parameter: query, form, multipart text, path. */
    final Map<String, List<String>> query = new LinkedHashMap<>(), params = new LinkedHashMap<>();
    /** Multipart file parts by part name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The caller (null on auth/* and password/change). */
    public Store.User user;
    private Map<String, Object> page;

    Req(StandInServer server, String method, String path, String host) {
        this.server = server;
        this.store = server.store;
        this.method = method;
        this.path = path;
        this.host = host;
    }

    /** The first value of a parameter; null when absent or empty (an empty value means "no filter"). */
    public String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }

    /** Every value of a repeated parameter, e.g. all("device_id[]"). */
    public List<String> all(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** A number parameter; "1.0"-style text is accepted. */
    public int i(String name, int otherwise) {
        String v = p(name);
        return v == null ? otherwise : (int) Double.parseDouble(v);
    }

    public double d(String name, double otherwise) {
        String v = p(name);
        return v == null ? otherwise : Double.parseDouble(v);
    }

    /** One page of the list (10 a page, or all of it with no_page=1); the reply then carries page.total_count and next_page_url. */
    public <T> List<T> slice(List<T> list) {
        int n = Math.max(1, i("page", 1)), size = list.size();
        boolean whole = "1".equals(p("no_page"));
        String next = null;
        if (!whole && n * PAGE_SIZE < size) {
            StringBuilder url = new StringBuilder(host).append("/api/").append(path).append('?');
            query.forEach((k, vs) -> { if (!k.equals("page")) for (String v : vs) url.append(enc(k)).append('=').append(enc(v)).append('&'); });
            next = url.append("page=").append(n + 1).toString();
        }
        page = map("total_count", size, "next_page_url", next);
        return whole ? list : new ArrayList<>(list.subList(Math.min((n - 1) * PAGE_SIZE, size), Math.min(n * PAGE_SIZE, size)));
    }

    /** HTTP 200 envelope {code, message, data, page}. */
    public Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = map("code", 200, "message", message, "data", data);
        if (page != null) m.put("page", page);
        return m;
    }

    public Map<String, Object> ok(String message) { return map("code", 200, "message", message); }

    /** HTTP 201: a refusal the screen toasts (validation, not found, no permission). */
    public static Map<String, Object> fail(String message) { return map("code", 201, "message", message); }

    /** An ordered JSON object from key, value, key, value... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static void parse(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(into, dec(k), dec(v));
        }
    }

    static void add(Map<String, List<String>> into, String k, String v) {
        into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** Splits a multipart/form-data body: text parts become parameters, file parts go to files. */
    void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(name.group(1), bytes);
            else add(params, name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
