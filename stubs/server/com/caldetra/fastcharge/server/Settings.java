// Part of the backend stand-in: the rich-text info pages (setting/show).
package com.caldetra.fastcharge.server;

import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Settings {
    static void routes(StandInServer s) {
        s.post("setting/show", Settings::show);
    }

    /** The HTML of the one page setting_type names, in its field (mini's is operation_content); another type is refused. */
    static Map<String, Object> show(Req r) {
        Store.Config c = r.store.config;
        String type = r.p("setting_type");
        if ("mini".equals(type)) return r.ok("获取成功", map("operation_content", c.mini));
        if ("break_explain".equals(type)) return r.ok("获取成功", map("break_explain", c.break_explain));
        if ("question".equals(type)) return r.ok("获取成功", map("question", c.question));
        return Req.fail("没有该页面");
    }
}
