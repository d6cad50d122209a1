// Part of the backend stand-in: orders, the agent's and the merchant's views.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Revenue;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Orders {
    static void routes(StandInServer s) {
        s.get("orders", Orders::list);
        s.get("orders/child", Orders::children);
        s.get("orders/{order_id}", r -> details(r, false));
        s.get("trader/orders", Orders::traderList);
        s.get("trader/orders/{order_id}", r -> details(r, true));
    }

    /** The order's shop is owned by the agent or by an agent below it. */
    static boolean agentSees(Store s, User u, Order o) {
        Shop shop = Store.byId(s.shops, o.shop_id);
        return u.is_agent && shop != null && s.subtree(u.id).contains(shop.owner_agent_id);
    }

    /** The user is the merchant (trade_info.phone) of the order's shop. */
    static boolean traderOf(User u, Store s, Order o) {
        Shop shop = Store.byId(s.shops, o.shop_id);
        return shop != null && !shop.trade_info.phone.isEmpty() && shop.trade_info.phone.equals(u.phone);
    }

    /** Not refunded yet, and the user is the shop's own agent or its merchant. */
    static boolean canRefund(Store s, User u, Order o) {
        Shop shop = Store.byId(s.shops, o.shop_id);
        return o.is_refund == 0 && shop != null && (shop.owner_agent_id == u.id || traderOf(u, s, o));
    }

    /** orders: own shops' orders; with agent_id those below that sub-agent; with is_screen=1 (filter) the whole subtree's. */
    static Map<String, Object> list(Req r) {
        Store s = r.store;
        List<Integer> owners;
        if (r.p("agent_id") != null) {
            if (!s.subtree(r.user.id).contains(r.i("agent_id", 0))) return Req.fail("无权查看该代理的订单");
            owners = s.subtree(r.i("agent_id", 0));
        } else {
            owners = "1".equals(r.p("is_screen")) ? s.subtree(r.user.id) : List.of(r.user.id);
        }
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders) {
            Shop shop = Store.byId(s.shops, o.shop_id);
            if (shop != null && owners.contains(shop.owner_agent_id) && matches(r, o, shop)) found.add(o);
        }
        return page(r, found);
    }

    /** trader/orders: the orders of the merchant's shops; find_flag today / yesterday. */
    static Map<String, Object> traderList(Req r) {
        List<Order> found = new ArrayList<>();
        for (Order o : r.store.orders)
            if (traderOf(r.user, r.store, o) && matches(r, o, Store.byId(r.store.shops, o.shop_id))) found.add(o);
        return page(r, found);
    }

    /** find_flag (today, yesterday, renting), sn (order number or device SN), device_type, shop_name, agent_name, time_begin, time_end. */
    static boolean matches(Req r, Order o, Shop shop) {
        Device d = Store.byId(r.store.devices, o.device_id);
        User owner = r.store.user(shop.owner_agent_id);
        String flag = r.p("find_flag"), sn = r.p("sn"), begin = r.p("time_begin"), end = r.p("time_end");
        if ("today".equals(flag) && !o.paid_at.startsWith(LocalDate.now().toString())) return false;
        if ("yesterday".equals(flag) && !o.paid_at.startsWith(LocalDate.now().minusDays(1).toString())) return false;
        if ("renting".equals(flag) && o.state != 2) return false;
        if (sn != null && !o.sn.contains(sn) && !d.sn.contains(sn)) return false;
        if (r.p("device_type") != null && !r.p("device_type").equals(d.type)) return false;
        if (r.p("shop_name") != null && !shop.name.contains(r.p("shop_name"))) return false;
        if (r.p("agent_name") != null && (owner == null || !owner.name.contains(r.p("agent_name")))) return false;
        if (begin != null && o.paid_at.compareTo(begin) < 0) return false;
        return end == null || o.paid_at.substring(0, Math.min(o.paid_at.length(), end.length())).compareTo(end) <= 0;
    }

    /** One page of orders, newest first, with totals over the whole filtered set (money paid, the user's profit). */
    static Map<String, Object> page(Req r, List<Order> found) {
        found.sort(Comparator.comparing((Order o) -> o.paid_at).reversed());
        double money = 0, profit = 0;
        for (Order o : found) {
            money += o.settlement_money;
            profit += r.store.profit(r.user.id, o.id);
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : r.slice(found)) rows.add(row(r.store, r.user, o));
        return r.ok("获取成功", map("statistic_data", map("order_profit", round(profit), "order_money", round(money)), "list", rows));
    }

    static Map<String, Object> row(Store s, User u, Order o) {
        Device d = Store.byId(s.devices, o.device_id);
        boolean profited = false;
        for (Revenue v : s.revenue) profited |= v.order_id == o.id && v.type == 1;
        return map("id", o.id, "sn", o.sn, "state", o.state, "is_can_refund", canRefund(s, u, o) ? 1 : 0, "is_refund", o.is_refund,
                "refund_state", o.refund_state, "meal_mode", o.meal_mode, "device", device(s, d),
                "profit", map("is_profited", profited ? 1 : 0, "self", round(s.profit(u.id, o.id))),
                "shop_rant", map("name", Store.byId(s.shops, o.shop_id).name),
                "payment_info", map("paid_at", o.paid_at, "settlement_money", o.settlement_money));
    }

    static Map<String, Object> device(Store s, Device d) {
        return map("sn", d.sn, "type", d.type, "kind", s.kind(d.type));
    }

    /** orders/child (paged): one row per direct sub-agent: its subtree's orders (find_flag today / renting) and the device kinds and types it holds. */
    static Map<String, Object> children(Req r) {
        Store s = r.store;
        List<User> kids = new ArrayList<>();
        for (User u : s.users) if (u.is_agent && u.parent_agent_id == r.user.id) kids.add(u);
        int total = 0;
        List<Object> rows = new ArrayList<>();
        for (User k : kids) {
            List<Integer> tree = s.subtree(k.id);
            int count = 0;
            for (Order o : s.orders) {
                Shop shop = Store.byId(s.shops, o.shop_id);
                if (shop != null && tree.contains(shop.owner_agent_id) && matches(r, o, shop)) count++;
            }
            total += count;
            Map<String, Object> set = new LinkedHashMap<>();
            for (Device d : s.devices)
                if (tree.contains(d.holder_agent_id)) set.putIfAbsent(d.type, map("kind", s.kind(d.type), "type", d.type));
            rows.add(map("id", k.id, "name", k.name, "phone", k.phone, "count_order", count,
                    "statistic_device_complete_set", new ArrayList<>(set.values())));
        }
        return r.ok("获取成功", map("statistic_data", map("total_count", total), "list", r.slice(rows)));
    }

    /**
     * orders/{id} (agent: an order of its subtree) / trader/orders/{id} (merchant: an order of its shops, and, as the app also calls it for agents'
     * filter results, any order the agent sees). profit: self, the merchant's share, the share of the direct sub-agent on the
     * way down to the shop's agent, staff 0.
     */
    static Map<String, Object> details(Req r, boolean trader) {
        Store s = r.store;
        Order o = Store.byId(s.orders, r.i("order_id", 0));
        if (o == null || !agentSees(s, r.user, o) && !(trader && traderOf(r.user, s, o))) return Req.fail("订单不存在");
        Shop shop = Store.byId(s.shops, o.shop_id);
        User merchant = shop.trade_info.phone.isEmpty() ? null : s.userByPhone(shop.trade_info.phone);
        int child = shop.owner_agent_id;
        while (child != 0 && child != r.user.id && s.user(child).parent_agent_id != r.user.id) child = s.user(child).parent_agent_id;
        double agentShare = child == 0 || child == r.user.id ? 0 : s.profit(child, o.id);
        return r.ok("获取成功", map("sn", o.sn, "state", o.state, "meal_mode", o.meal_mode,
                "is_can_refund", canRefund(s, r.user, o) ? 1 : 0, "is_refund", o.is_refund,
                "device", device(s, Store.byId(s.devices, o.device_id)),
                "payment_info", map("paid_at", o.paid_at, "pay_type", o.pay_type, "settlement_money", o.settlement_money),
                "shop_rant", map("name", shop.name, "rent_address", shop.gps_address + shop.address),
                "profit", map("self", round(s.profit(r.user.id, o.id)), "staff", map("money", 0),
                        "trader", map("money", merchant == null ? 0 : round(s.profit(merchant.id, o.id))), "agent", map("money", round(agentShare)))));
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
