// Part of the backend stand-in: the user's messages: the lists by type, a message's details, marking read.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Message;
import com.caldetra.fastcharge.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Messages {
    static void routes(StandInServer s) {
        s.get("message", Messages::list);
        s.get("message/{messageNotice_id}", Messages::details);
        s.post("message/setRead", Messages::setRead);
    }

    /** Announcements (user_id 0) and the user's own messages. */
    static boolean mine(User u, Message m) {
        return m.user_id == 0 || m.user_id == u.id;
    }

    /** message: the user's messages of one type ("1" 公告, "2" 系统消息), newest first, with the user's is_read. */
    static Map<String, Object> list(Req r) {
        List<Message> found = new ArrayList<>();
        for (Message m : r.store.messages)
            if (mine(r.user, m) && (r.p("type") == null || r.p("type").equals(String.valueOf(m.type)))) found.add(m);
        found.sort(Comparator.comparing((Message m) -> m.created_at).thenComparing(m -> m.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Message m : r.slice(found))
            rows.add(map("id", m.id, "title", m.title, "abstract", m.summary, "created_at", m.created_at,
                    "is_read", m.read_by.contains(r.user.id) ? 1 : 0, "jump_type", m.jump_type, "jump_target", m.jump_target));
        return r.ok("获取成功", rows);
    }

    /** message/{id}: title, time and HTML content; no side effect. */
    static Map<String, Object> details(Req r) {
        Message m = Store.byId(r.store.messages, r.i("messageNotice_id", 0));
        if (m == null || !mine(r.user, m)) return Req.fail("消息不存在");
        return r.ok("获取成功", map("title", m.title, "created_at", m.created_at, "content", m.content));
    }

    /** message/setRead: {is_all:1} marks every message of the user read, {id} one of them. */
    static Map<String, Object> setRead(Req r) {
        List<Message> read = new ArrayList<>();
        if ("1".equals(r.p("is_all"))) {
            for (Message m : r.store.messages) if (mine(r.user, m)) read.add(m);
        } else {
            Message m = Store.byId(r.store.messages, r.i("id", 0));
            if (m == null || !mine(r.user, m)) return Req.fail("消息不存在");
            read.add(m);
        }
        for (Message m : read) if (!m.read_by.contains(r.user.id)) m.read_by.add(r.user.id);
        return r.ok("操作成功");
    }
}
