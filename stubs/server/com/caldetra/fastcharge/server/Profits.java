// Part of the backend stand-in: profit details (revenue, trader/revenue, paged through next_page_url).
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Revenue;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;
import com.caldetra.fastcharge.server.Store.Withdrawal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Profits {
    static void routes(StandInServer s) {
        s.get("revenue", r -> list(r, true));
        s.get("trader/revenue", r -> list(r, false));
    }

    /** revenue (the agent's own rows, or with agent_id those of a sub-agent in its subtree) / trader/revenue (the merchant's): newest first, filtered, with their total. */
    static Map<String, Object> list(Req r, boolean agent) {
        Store s = r.store;
        int userId = r.user.id;
        if (agent && r.p("agent_id") != null) {
            userId = r.i("agent_id", 0);
            if (!s.subtree(r.user.id).contains(userId)) return Req.fail("无权查看该代理的收益");
        }
        List<Revenue> found = new ArrayList<>();
        double total = 0;
        for (Revenue v : s.revenue)
            if (v.user_id == userId && matches(r, v)) {
                found.add(v);
                total += v.amount;
            }
        found.sort(Comparator.comparing((Revenue v) -> v.created_at).thenComparing(v -> v.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Revenue v : r.slice(found)) rows.add(row(s, v));
        return r.ok("获取成功", map("revenue_total", Orders.round(total), "list", rows));
    }

    /** device_sn (part of it), device_type, shop_name (part of it), time_begin / time_end on the time the row shows (the order's paid_at, a fee row's withdraw_at); a fee row has no device or shop. */
    static boolean matches(Req r, Revenue v) {
        Order o = Store.byId(r.store.orders, v.order_id);
        Device d = o == null ? null : Store.byId(r.store.devices, o.device_id);
        Shop shop = o == null ? null : Store.byId(r.store.shops, o.shop_id);
        String begin = r.p("time_begin"), end = r.p("time_end");
        Withdrawal w = Store.byId(r.store.withdrawals, v.withdrawal_id);
        String at = w != null ? w.created_at : o != null ? o.paid_at : v.created_at;
        if (r.p("device_sn") != null && (d == null || !d.sn.contains(r.p("device_sn")))) return false;
        if (r.p("device_type") != null && (d == null || !d.type.equals(r.p("device_type")))) return false;
        if (r.p("shop_name") != null && (shop == null || !shop.name.contains(r.p("shop_name")))) return false;
        if (begin != null && at.compareTo(begin) < 0) return false;
        return end == null || at.substring(0, Math.min(at.length(), end.length())).compareTo(end) <= 0;
    }

    /** A ProfitDetailBean row: all four blocks always, a fee row (type 6) filled from its withdrawal, an order row from its order. */
    static Map<String, Object> row(Store s, Revenue v) {
        Order o = Store.byId(s.orders, v.order_id);
        Withdrawal w = Store.byId(s.withdrawals, v.withdrawal_id);
        Device d = o == null ? null : Store.byId(s.devices, o.device_id);
        Shop shop = o == null ? null : Store.byId(s.shops, o.shop_id);
        User who = w == null ? null : s.user(w.user_id);
        return map("type", v.type, "profit", v.amount,
                "withdrawer", map("role", w == null ? 0 : w.role, "name", who == null ? "" : who.name, "withdraw_at", w == null ? "" : w.created_at,
                        "withdraw_fee", w == null ? 0 : w.fee, "withdraw_fee_rate", w == null ? 0 : w.fee_rate),
                "shop", map("name", shop == null ? "" : shop.name),
                "device", d == null ? map("sn", "", "type", "", "kind", "") : Orders.device(s, d),
                "order", map("paid_at", o == null ? "" : o.paid_at, "finished_at", o == null ? "" : o.finished_at));
    }
}
