// Part of the backend stand-in: the merchant (trader) side: my shops, reporting a faulty device, the cooperation application.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Application;
import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Fault;
import com.caldetra.fastcharge.server.Store.Message;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.caldetra.fastcharge.server.Req.map;

final class Trader {
    private static final Pattern SN = Pattern.compile("sn=([^&]+)");

    static void routes(StandInServer s) {
        s.get("trader/shop/list", Trader::shops);
        s.get("trader/shop/{shop_id}/show", Trader::shop);
        s.post("trader/device/scan", Trader::scan);
        s.post("trader/device/repair", Trader::repair);
        s.post("trader/join/apply", Trader::apply);
    }

    /** trader/shop/list: the live shops whose trader is the caller, paged. */
    static Map<String, Object> shops(Req r) {
        List<Object> out = new ArrayList<>();
        for (Shop s : r.slice(r.store.traderShops(r.user)))
            out.add(map("id", s.id, "cover", s.cover, "name", s.name, "address", s.address));
        return r.ok("获取成功", out);
    }

    /** trader/shop/{id}/show: one of the caller's shops, with its line devices and line tariffs. */
    static Map<String, Object> shop(Req r) {
        Shop s = Store.byId(r.store.traderShops(r.user), r.i("shop_id", 0));
        if (s == null) return Req.fail("店铺不存在");
        return Shops.details(r, s);
    }

    /** trader/device/scan: the scanned QR text ("…/<sn>", "…sn=<sn>" or the bare sn) names a device in one of the caller's shops. */
    static Map<String, Object> scan(Req r) {
        Device d = device(r, sn(r.p("url")));
        if (d == null) return Req.fail("非本店设备");
        return r.ok("识别成功", map("device_sn", d.sn));
    }

    /** trader/device/repair: a new fault on the device (reason 商户报修), its repair count up, and a system message to the agent holding it. */
    static Map<String, Object> repair(Req r) {
        Device d = device(r, r.p("device_sn"));
        if (d == null) return Req.fail("非本店设备");
        Shop s = Store.byId(r.store.shops, d.shop_id);
        Order last = null;
        for (Order o : r.store.orders) if (o.device_id == d.id && (last == null || o.paid_at.compareTo(last.paid_at) > 0)) last = o;
        Fault f = new Fault();
        f.id = Store.nextId(r.store.faults);
        f.device_id = d.id;
        f.shop_id = s.id;
        f.reporter_user_id = r.user.id;
        f.reason = "商户报修";
        f.description = r.p("description");
        if (r.p("images") != null) f.images.add(r.p("images"));
        f.address = s.gps_address + s.address;
        f.order_id = last == null ? 0 : last.id;
        f.created_at = Store.now();
        r.store.faults.add(f);
        d.repaired_num++;
        d.faulty = true;
        Message m = new Message();
        m.id = Store.nextId(r.store.messages);
        m.user_id = d.holder_agent_id;
        m.type = 2;
        m.title = "设备故障提醒";
        m.summary = "您有设备被报修，请及时处理";
        m.content = "<p>" + s.name + "的设备" + d.sn + "被商户报修：" + f.description + "</p>";
        m.jump_target = "0";
        m.created_at = f.created_at;
        r.store.messages.add(m);
        return r.ok("报修成功");
    }

    /** trader/join/apply: keeps the application; one pending application a user. */
    static Map<String, Object> apply(Req r) {
        for (Application a : r.store.applications) if (a.user_id == r.user.id) return Req.fail("您已提交申请，请等待审核");
        Application a = new Application();
        a.user_id = r.user.id;
        a.name = r.p("name");
        a.phone = r.p("phone");
        a.created_at = Store.now();
        r.store.applications.add(a);
        return r.ok("申请已提交，请等待工作人员联系");
    }

    static String sn(String url) {
        if (url == null) return null;
        Matcher m = SN.matcher(url);
        return m.find() ? m.group(1) : url.substring(url.lastIndexOf('/') + 1);
    }

    /** The device with that sn, if it is placed in one of the caller's shops. */
    private static Device device(Req r, String sn) {
        List<Shop> mine = r.store.traderShops(r.user);
        for (Device d : r.store.devices) if (d.sn.equals(sn) && Store.byId(mine, d.shop_id) != null) return d;
        return null;
    }
}
