// Part of the backend stand-in: the rich-text info pages (setting/show).
package com.caldetra.fastcharge.server;

import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Settings {
    static void routes(StandInServer s) {
        s.post("setting/show", Settings::show);
    }

    /** Every page's HTML, each in its field (mini, break_explain, question); the screen picks by its title. */
    static Map<String, Object> show(Req r) {
        Store.Config c = r.store.config;
        return r.ok("获取成功", map("operation_content", c.mini, "break_explain", c.break_explain, "question", c.question));
    }
}
