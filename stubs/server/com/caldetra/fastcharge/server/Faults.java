// Part of the backend stand-in: faulty devices (device/break, paged through next_page_url, and device/break/{id}).
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Cate;
import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Fault;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Refund;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Faults {
    static void routes(StandInServer s) {
        s.get("device/break", Faults::list);
        s.get("device/break/{break_id}", Faults::details);
    }

    /** device/break: faults of devices held by the agent (find_child=0), by agents below it (1), or by its whole subtree (is_screen=1, with filters); newest first. Listing clears the home fault badge. */
    static Map<String, Object> list(Req r) {
        Store s = r.store;
        List<Integer> holders = s.subtree(r.user.id);
        if ("0".equals(r.p("find_child"))) holders = List.of(r.user.id);
        else if ("1".equals(r.p("find_child"))) holders.remove(Integer.valueOf(r.user.id));
        String begin = r.p("time_begin"), end = r.p("time_end");
        List<Fault> found = new ArrayList<>();
        for (Fault f : s.faults) {
            Device d = Store.byId(s.devices, f.device_id);
            if (d == null || !holders.contains(d.holder_agent_id)) continue;
            if (r.p("device_sn") != null && !d.sn.contains(r.p("device_sn"))) continue;
            if (r.p("device_type") != null && !d.type.equals(r.p("device_type"))) continue;
            if (begin != null && f.created_at.compareTo(begin) < 0) continue;
            if (end != null && f.created_at.substring(0, Math.min(f.created_at.length(), end.length())).compareTo(end) > 0) continue;
            found.add(f);
        }
        found.sort(Comparator.comparing((Fault f) -> f.created_at).thenComparing(f -> f.id).reversed());
        r.user.faults_seen_at = Store.now();
        List<Object> rows = new ArrayList<>();
        for (Fault f : r.slice(found)) {
            Device d = Store.byId(s.devices, f.device_id);
            rows.add(map("id", f.id, "reason", f.reason, "created_at", f.created_at,
                    "device", Orders.device(s, d), "order", order(s, r.user, f, false)));
        }
        return r.ok("获取成功", rows);
    }

    /** device/break/{id}: one fault of a device in the agent's subtree, with its photos, the device's repair count, its order and its shop. */
    static Map<String, Object> details(Req r) {
        Store s = r.store;
        Fault f = Store.byId(s.faults, r.i("break_id", 0));
        Device d = f == null ? null : Store.byId(s.devices, f.device_id);
        if (d == null || !s.subtree(r.user.id).contains(d.holder_agent_id)) return Req.fail("故障记录不存在");
        Shop shop = Store.byId(s.shops, f.shop_id);
        Cate cate = shop == null ? null : Store.byId(s.shop_cates, shop.cate_id);
        Map<String, Object> device = Orders.device(s, d);
        device.put("repaired_num", d.repaired_num);
        return r.ok("获取成功", map("address", f.address, "reason", f.reason, "description", f.description, "created_at", f.created_at,
                "image", f.images, "device", device, "order", order(s, r.user, f, true),
                "shop", map("shop_name", shop == null ? "" : shop.name, "shop_address", shop == null ? "" : shop.gps_address + shop.address,
                        "trader_name", shop == null ? "" : shop.trade_info.name, "trader_phone", shop == null ? "" : shop.trade_info.phone,
                        "cate_name", cate == null ? "" : cate.name)));
    }

    /** The fault's order block (order_id 0 = none); is_can_agree = its refund request is pending and the user is the shop's own agent. */
    static Map<String, Object> order(Store s, User u, Fault f, boolean money) {
        Order o = Store.byId(s.orders, f.order_id);
        Refund refund = Store.byId(s.refunds, f.refund_id);
        Shop shop = Store.byId(s.shops, f.shop_id);
        boolean canAgree = refund != null && "pending".equals(refund.state) && shop != null && shop.owner_agent_id == u.id;
        Map<String, Object> m = map("order_id", o == null ? 0 : o.id, "order_sn", o == null ? "" : o.sn,
                "refund_id", f.refund_id, "refund_state", o == null ? 0 : o.refund_state, "is_can_agree", canAgree ? 1 : 0);
        if (money) m.put("order_money", o == null ? 0 : o.settlement_money);
        return m;
    }
}
