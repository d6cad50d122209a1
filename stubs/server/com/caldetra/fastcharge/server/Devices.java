// Part of the backend stand-in: devices: the type names, counts per type and the device list over a scope, allotting to and recalling from sub-agents, putting devices into and taking them out of shops (by id or by a scanned QR), the SN-range pick.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.DeviceType;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Devices {
    static void routes(StandInServer s) {
        s.get("device/statistics/count", Devices::count);
        s.get("device/list", Devices::list);
        s.post("device/spread", Devices::spread);
        s.post("device/spread/scan", Devices::scan);
        s.post("device/allot", Devices::allot);
        s.post("device/batch", Devices::batch);
        s.get("device/type", Devices::types);
    }

    /** device/type: every device type's name (the filter screens' type chips, the agent form's share rows). */
    static Map<String, Object> types(Req r) {
        List<String> names = new ArrayList<>();
        for (DeviceType t : r.store.device_types) names.add(t.name);
        return r.ok("获取成功", names);
    }

    /** device/statistics/count: every device type with its count in the scope (never an empty count_type), and the total. */
    static Map<String, Object> count(Req r) {
        List<Device> scope = scope(r);
        if (scope == null) return Req.fail("无权限");
        List<Object> types = new ArrayList<>();
        int total = 0;
        for (DeviceType t : r.store.device_types) {
            int n = 0;
            for (Device d : scope) if (d.type.equals(t.name)) n++;
            types.add(map("name", t.name, "kind", t.kind, "count", n));
            total += n;
        }
        return r.ok("获取成功", map("count_total", total, "count_type", types));
    }

    /** device/list: the scope filtered by type (exact) and sn (part of it), by sn, paged; one item shape for all four beans. */
    static Map<String, Object> list(Req r) {
        List<Device> scope = scope(r);
        if (scope == null) return Req.fail("无权限");
        int holder = r.p("agent_id") != null ? r.i("agent_id", 0) : r.i("child_id", r.user.id);
        List<Object> out = new ArrayList<>();
        scope.sort(Comparator.comparing(d -> d.sn));
        for (Device d : scope) {
            if (r.p("type") != null && !d.type.equals(r.p("type")) || r.p("sn") != null && !d.sn.contains(r.p("sn"))) continue;
            out.add(item(r.store, d, holder));
        }
        return r.ok("获取成功", r.slice(out));
    }

    /** device/spread: spread puts my stock into my shop; back takes devices out of the shop (they stay with their holder). All or nothing. */
    static Map<String, Object> spread(Req r) {
        Shop shop = Shops.shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        boolean back = "back".equals(r.p("type"));
        List<Device> picked = new ArrayList<>();
        for (String id : r.all("device_id[]")) {
            Device d = Store.byId(r.store.devices, Integer.parseInt(id));
            if (d == null) return Req.fail("设备不存在");
            String refused = refusal(r, shop, d, back);
            if (refused != null) return Req.fail(refused);
            picked.add(d);
        }
        for (Device d : picked) d.shop_id = back ? 0 : shop.id;
        return r.ok(back ? "解除绑定成功" : "铺货成功");
    }

    /** Why the device may not go into (spread) or out of (back) the shop; null when it may. */
    private static String refusal(Req r, Shop shop, Device d, boolean back) {
        if (back ? d.shop_id != shop.id : d.holder_agent_id != r.user.id || d.shop_id != 0 || shop.owner_agent_id != r.user.id)
            return back ? "设备" + d.sn + "不在该商户" : "设备" + d.sn + "不可铺货";
        return null;
    }

    /** device/spread/scan: the scanned QR text names one device (Trader's convention), which is spread into the shop as in device/spread. */
    static Map<String, Object> scan(Req r) {
        Shop shop = Shops.shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        String sn = Trader.sn(r.p("url"));
        Device device = null;
        for (Device d : r.store.devices) if (d.sn.equals(sn)) device = d;
        if (device == null) return Req.fail("未识别的设备二维码");
        String refused = refusal(r, shop, device, false);
        if (refused != null) return Req.fail(refused);
        device.shop_id = shop.id;
        return r.ok("铺货成功");
    }

    /** device/allot: allot my stock to a direct child, or take a child's (of my subtree) stock back. All or nothing. */
    static Map<String, Object> allot(Req r) {
        boolean back = "back".equals(r.p("type"));
        User child = r.store.user(r.i("child_id", 0));
        if (child == null || child.id == r.user.id || !(back ? r.store.subtree(r.user.id).contains(child.id) : child.parent_agent_id == r.user.id))
            return Req.fail("无权限");
        List<Device> picked = new ArrayList<>();
        for (String id : r.all("device_id[]")) {
            Device d = Store.byId(r.store.devices, Integer.parseInt(id));
            if (d == null) return Req.fail("设备不存在");
            if (d.holder_agent_id != (back ? child.id : r.user.id) || d.shop_id != 0)
                return Req.fail("设备" + d.sn + (back ? "不可回收" : "不可分配"));
            picked.add(d);
        }
        for (Device d : picked) d.holder_agent_id = back ? r.user.id : child.id;
        return r.ok(back ? "回收成功" : "分配成功");
    }

    /** device/batch: my devices with sn_begin <= sn <= sn_end (as numbers when both are digits), by sn, not paged. */
    static Map<String, Object> batch(Req r) {
        String begin = r.p("sn_begin"), end = r.p("sn_end");
        if (begin == null || end == null || compare(begin, end) > 0) return Req.fail("设备编号区间有误");
        List<Device> mine = new ArrayList<>();
        for (Device d : r.store.devices)
            if (d.holder_agent_id == r.user.id && compare(begin, d.sn) <= 0 && compare(d.sn, end) <= 0) mine.add(d);
        mine.sort(Comparator.comparing(d -> d.sn));
        List<Object> out = new ArrayList<>();
        for (Device d : mine) out.add(item(r.store, d, r.user.id));
        return r.ok("获取成功", out);
    }

    private static int compare(String a, String b) {
        return a.matches("\\d+") && b.matches("\\d+") ? new BigInteger(a).compareTo(new BigInteger(b)) : a.compareTo(b);
    }

    /**
     * The devices a request names: shop_id = placed in that shop (of my subtree); otherwise R = agent_id / child_id (in my subtree)
     * or me, and find_child=1 = held below R, else held by R. Null when the shop or agent is outside my subtree.
     */
    static List<Device> scope(Req r) {
        List<Device> out = new ArrayList<>();
        if (r.p("shop_id") != null) {
            Shop shop = Shops.shop(r, r.i("shop_id", 0));
            if (shop == null) return null;
            for (Device d : r.store.devices) if (d.shop_id == shop.id) out.add(d);
            return out;
        }
        int holder = r.p("agent_id") != null ? r.i("agent_id", 0) : r.i("child_id", r.user.id);
        List<Integer> subtree = r.store.subtree(r.user.id);
        if (!subtree.contains(holder)) return null;
        List<Integer> below = r.store.subtree(holder);
        below.remove(Integer.valueOf(holder));
        boolean child = "1".equals(r.p("find_child"));
        for (Device d : r.store.devices) if (child ? below.contains(d.holder_agent_id) : d.holder_agent_id == holder) out.add(d);
        return out;
    }

    /** can_allot against the holder R: 1 in R's stock, 3 R's but placed (or faulty), 2 held below R. */
    static Map<String, Object> item(Store s, Device d, int holder) {
        Shop shop = Store.byId(s.shops, d.shop_id);
        User agent = s.user(d.holder_agent_id);
        int canAllot = d.holder_agent_id != holder ? 2 : d.shop_id == 0 && !d.faulty ? 1 : 3;
        return map("id", d.id, "sn", d.sn, "type", d.type, "kind", s.kind(d.type), "shop_id", d.shop_id,
                "shop_name", shop == null ? "" : shop.name, "agent_name", agent == null ? "" : agent.name,
                "agent_phone", agent == null ? "" : agent.phone, "rent_num", d.rent_num, "can_allot", canAllot);
    }
}
