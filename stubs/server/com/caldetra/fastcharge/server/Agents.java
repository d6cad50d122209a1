// Part of the backend stand-in: the agent's sub-agents and a sub-agent's merchants.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.DeviceType;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

/**
 * Handles agent management for the requester: listing, viewing, adding, amending and demoting
 * direct sub-agents, and listing the shops of an agent in the requester's subtree. child gates the
 * per-id handlers to a direct sub-agent, and rates parses and caps the profit JSON for add and
 * amend. Every handler reads and changes the shared Store in r.store. Each handler runs all of its
 * checks and returns Req.fail before it changes any field, so a rejected request leaves the store
 * as it was.
 */
final class Agents {
    static void routes(StandInServer s) {
        s.get("agents", Agents::list);
        s.get("agents/{agent_id}", Agents::details);
        s.post("agents", Agents::add);
        s.post("agents/{agent_id}", Agents::amend);
        s.delete("agents/{agent_id}", Agents::delete);
        s.get("shop/list/child", Agents::shops);
    }

    /** A direct sub-agent of the requester; null otherwise. */
    static User child(Req r) {
        User u = r.store.user(r.i("agent_id", 0));
        // Only a direct child passes: a sub-agent two levels down has a different parent_agent_id
        // and gives null.
        return u == null || !u.is_agent || u.parent_agent_id != r.user.id ? null : u;
    }

    /** agents: my direct sub-agents (keyword in name or phone), each with its children, its shops and its subtree's devices per type. */
    static Map<String, Object> list(Req r) {
        Store s = r.store;
        String keyword = r.p("keyword");
        List<Object> rows = new ArrayList<>();
        for (User k : s.users) {
            if (!k.is_agent || k.parent_agent_id != r.user.id) continue;
            // keyword is a substring match on name or phone; with no keyword every direct
            // sub-agent is listed.
            if (keyword != null && !k.name.contains(keyword) && !k.phone.contains(keyword)) continue;
            int children = 0, shops = 0;
            for (User u : s.users) if (u.is_agent && u.parent_agent_id == k.id) children++;
            // Deleted shops are not counted.
            for (Shop shop : s.shops) if (!shop.deleted && shop.owner_agent_id == k.id) shops++;
            List<Integer> tree = s.subtree(k.id);
            List<Object> set = new ArrayList<>();
            for (DeviceType t : s.device_types) {
                int count = 0, spread = 0;
                for (Device d : s.devices) {
                    if (!d.type.equals(t.name) || !tree.contains(d.holder_agent_id)) continue;
                    count++;
                    // count takes every device of this type held anywhere in k's subtree, and
                    // spread only those placed in a shop. For example, three such devices with one
                    // in a shop give count 3 and count_spread 1.
                    if (d.shop_id != 0) spread++;
                }
                // Types with no devices in the subtree are left out; count_bao repeats count only
                // for kind "bao", otherwise 0.
                if (count > 0) set.add(map("kind", t.kind, "type", t.name, "count", count, "count_spread", spread,
                        "count_bao", t.kind.equals("bao") ? count : 0));
            }
            rows.add(map("id", k.id, "name", k.name, "phone", k.phone, "children_count", children, "shop_count", shops,
                    "statistic_device_complete_set", set));
        }
        return r.ok("获取成功", r.slice(rows));
    }

    /** agents/{id}: a direct sub-agent's settings and its share per device type (0 where unset). */
    static Map<String, Object> details(Req r) {
        User k = child(r);
        if (k == null) return Req.fail("代理不存在");
        List<Object> rates = new ArrayList<>();
        // A type missing from the sub-agent's profit_rate shows as 0.
        for (DeviceType t : r.store.device_types) rates.add(map("type", t.name, "profit_rate", k.profit_rate.getOrDefault(t.name, 0)));
        return r.ok("获取成功", map("id", k.id, "name", k.name, "phone", k.phone, "frozen_money", k.frozen_money,
                "withdraw_fee", k.withdraw_fee_rate, "power_ad", k.power_ad, "power_meal", k.power_meal, "profit_rate", rates));
    }

    /** POST agents: a new sub-agent of mine (or an existing merchant made one), with the password sent and a share per device type. */
    static Map<String, Object> add(Req r) {
        String name = r.p("name"), phone = r.p("phone");
        if (name == null) return Req.fail("请输入代理姓名");
        // matches needs the whole string to fit: 11 digits starting with 1.
        if (phone == null || !phone.matches("1\\d{10}")) return Req.fail("手机号格式不正确");
        User u = r.store.userByPhone(phone);
        // An existing user who is not an agent is promoted, keeping their own password; the sent
        // password is only used for a new user.
        if (u != null && u.is_agent) return Req.fail("该手机号已是代理");
        Map<String, Integer> rates = rates(r);
        // Rates are checked before any user is created, so a failure adds nothing to the store.
        if (rates == null) return Req.fail("分润比例须在0-100之间，且不能高于您自己的分润");
        if (u == null) {
            u = new User();
            u.id = Store.nextId(r.store.users);
            u.phone = phone;
            u.password = r.p("password");
            u.is_change_pswd = 0;
            r.store.users.add(u);
        }
        u.name = name;
        u.is_agent = true;
        u.parent_agent_id = r.user.id;
        // The new agent's withdrawal fee starts at the config default.
        u.withdraw_fee_rate = r.store.config.withdraw_fee;
        u.profit_rate = rates;
        return r.ok("添加成功");
    }

    /** POST agents/{id}: name, phone and profit, or one of power_ad, power_meal, frozen_money, withdraw_fee, on a direct sub-agent. */
    static Map<String, Object> amend(Req r) {
        User k = child(r);
        if (k == null) return Req.fail("代理不存在");
        String phone = r.p("phone");
        // The phone checks run only when the phone actually changes, so resending the current
        // phone passes.
        if (phone != null && !phone.equals(k.phone)) {
            if (!phone.matches("1\\d{10}")) return Req.fail("手机号格式不正确");
            if (r.store.userByPhone(phone) != null) return Req.fail("该手机号已被使用");
        }
        Map<String, Integer> rates = null;
        // rates is parsed only when profit is sent; otherwise it stays null and the profit rates
        // are kept.
        if (r.p("profit") != null && (rates = rates(r)) == null) return Req.fail("分润比例须在0-100之间，且不能高于您自己的分润");
        if (r.p("frozen_money") != null && r.d("frozen_money", 0) < 0) return Req.fail("冻结金额不能小于0");
        // An absent withdraw_fee reads as 0 and passes the check, but it is only stored when the
        // parameter is present.
        double fee = r.d("withdraw_fee", 0);
        if (fee < 0 || fee > 100) return Req.fail("提现手续费须在0-100之间");
        if (r.p("name") != null) k.name = r.p("name");
        if (phone != null) k.phone = phone;
        if (rates != null) k.profit_rate = rates;
        // Any nonzero value becomes 1, for example power_ad=2 stores 1.
        if (r.p("power_ad") != null) k.power_ad = r.d("power_ad", 0) == 0 ? 0 : 1;
        if (r.p("power_meal") != null) k.power_meal = r.d("power_meal", 0) == 0 ? 0 : 1;
        if (r.p("frozen_money") != null) k.frozen_money = r.i("frozen_money", 0);
        if (r.p("withdraw_fee") != null) k.withdraw_fee_rate = fee;
        return r.ok("修改成功");
    }

    /** DELETE agents/{id}: only a sub-agent without devices, shops or sub-agents of its own; it loses the agent role. */
    static Map<String, Object> delete(Req r) {
        User k = child(r);
        if (k == null) return Req.fail("代理不存在");
        // Any device still held by the agent blocks deletion, even one placed in a shop.
        for (Device d : r.store.devices) if (d.holder_agent_id == k.id) return Req.fail("该代理还有设备，请先回收设备");
        for (Shop shop : r.store.shops) if (!shop.deleted && shop.owner_agent_id == k.id) return Req.fail("该代理还有商户，无法删除");
        for (User u : r.store.users) if (u.is_agent && u.parent_agent_id == k.id) return Req.fail("该代理还有下级代理，无法删除");
        // The user record is kept; it only loses the agent role and its parent link.
        k.is_agent = false;
        k.parent_agent_id = 0;
        return r.ok("删除成功");
    }

    /** The profit JSON [{type, rate | profit_rate}] as type → %; null when a rate is outside 0-100 or above my own for that type. */
    private static Map<String, Integer> rates(Req r) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (JsonElement e : new Gson().fromJson(r.p("profit"), JsonElement[].class)) {
            JsonObject o = e.getAsJsonObject();
            // The rate key "rate" is used first, then "profit_rate".
            int rate = (o.has("rate") ? o.get("rate") : o.get("profit_rate")).getAsInt();
            String type = o.get("type").getAsString();
            // The cap is the requester's own rate for that type, or 100 when the requester has
            // none set. For example, with 30 for a type, sending 40 makes the whole result null.
            if (rate < 0 || rate > 100 || rate > r.user.profit_rate.getOrDefault(type, 100)) return null;
            // A repeated type overwrites the earlier rate.
            out.put(type, rate);
        }
        return out;
    }

    /** shop/list/child: the live shops owned by sub-agent find_child (of my subtree), each with its devices, and their devices counted per type. */
    static Map<String, Object> shops(Req r) {
        Store s = r.store;
        int agent = r.i("find_child", 0);
        // find_child defaults to 0 and must be an agent in the requester's subtree, other than the
        // requester.
        if (agent == r.user.id || !s.subtree(r.user.id).contains(agent)) return Req.fail("代理不存在");
        List<Object> rows = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Every device type is seeded with 0, so types without devices still appear, in
        // device_types order.
        for (DeviceType t : s.device_types) counts.put(t.name, 0);
        for (Shop shop : s.shops) {
            if (shop.deleted || shop.owner_agent_id != agent) continue;
            List<Object> devices = new ArrayList<>();
            for (Device d : s.devices) {
                if (d.shop_id != shop.id) continue;
                devices.add(Orders.device(s, d));
                // A device whose type is not in device_types is added after the seeded ones.
                counts.merge(d.type, 1, Integer::sum);
            }
            rows.add(map("id", shop.id, "name", shop.name, "trade_info", map("phone", shop.trade_info.phone), "devices", devices));
        }
        List<Object> types = new ArrayList<>();
        counts.forEach((type, n) -> types.add(map("name", type, "kind", s.kind(type), "count", n)));
        // The type counts cover all listed shops, not just the page returned by slice.
        return r.ok("获取成功", map("list", r.slice(rows), "statistic_device_count", map("count_type", types)));
    }
}
