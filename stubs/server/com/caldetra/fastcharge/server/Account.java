// Part of the backend stand-in: the user's own account (my/info, trader/my/info).
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Config;
import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Fault;
import com.caldetra.fastcharge.server.Store.Message;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;

import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Account {
    static void routes(StandInServer s) {
        s.get("my/info", Account::info);
        s.post("my/info", Account::update);
        s.get("trader/my/info", Account::traderInfo);
    }

    /** my/info: message_read = unread messages; new_device_breaks = faults in the agent's subtree since it last listed faults. */
    static Map<String, Object> info(Req r) {
        User u = r.user;
        Store s = r.store;
        int unread = 0, breaks = 0;
        // A message is unread when it is addressed to this user or has user_id 0, and this user's
        // id is not yet in its read_by list.
        for (Message m : s.messages) if ((m.user_id == 0 || m.user_id == u.id) && !m.read_by.contains(u.id)) unread++;
        List<Integer> scope = s.subtree(u.id);
        for (Fault f : s.faults) {
            Device d = Store.byId(s.devices, f.device_id);
            // Faults whose device is not found are skipped. A fault counts only if its device's
            // holder agent is in the user's subtree and it was created after faults_seen_at.
            if (d != null && scope.contains(d.holder_agent_id) && f.created_at.compareTo(u.faults_seen_at) > 0) breaks++;
        }
        // is_bind_wx is 1 exactly when an openid is stored.
        return r.ok("获取成功", map("id", u.id, "name", u.name, "phone", u.phone, "is_bind_wx", u.openid == null ? 0 : 1,
                "is_bind_alipay", u.is_bind_alipay, "service_phone", s.config.service_phone, "download_qrcode", s.config.download_qrcode,
                "wallet", u.wallet, "withdraw", map("withdraw_fee", u.withdraw_fee_rate, "frozen_money", u.frozen_money,
                        "withdraw_least", (int) s.config.single_least),
                "identity", s.identity(u), "version", version(s.config), "message_read", unread, "new_device_breaks", breaks));
    }

    /** POST my/info: {name} renames, {remove_wx:1} unbinds WeChat. */
    static Map<String, Object> update(Req r) {
        if (r.p("name") != null) r.user.name = r.p("name");
        // remove_wx must be the string "1"; clearing openid also makes is_bind_wx 0 in later info
        // replies.
        if ("1".equals(r.p("remove_wx"))) r.user.openid = r.user.unionid = null;
        return r.ok("修改成功");
    }

    /** trader/my/info: related_agent = the owner agent of the trader's first shop. */
    static Map<String, Object> traderInfo(Req r) {
        User u = r.user;
        List<Shop> shops = r.store.traderShops(u);
        // With no shops the agent is null, and related_agent then carries an empty name and phone.
        User agent = shops.isEmpty() ? null : r.store.user(shops.get(0).owner_agent_id);
        return r.ok("获取成功", map("phone", u.phone, "identity", r.store.identity(u), "is_bind_wx", u.openid == null ? 0 : 1,
                "is_bind_alipay", u.is_bind_alipay, "service_phone", r.store.config.service_phone, "wallet", u.wallet,
                "related_agent", map("name", agent == null ? "" : agent.name, "phone", agent == null ? "" : agent.phone),
                "version", version(r.store.config)));
    }

    static Map<String, Object> version(Config c) {
        return map("android_version_no", c.android_version_no, "android_version_name", c.android_version_name, "android_apk_url", c.android_apk_url);
    }
}
