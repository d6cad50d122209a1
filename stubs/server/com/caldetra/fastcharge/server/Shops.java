// Part of the backend stand-in: the agent's shops: the list with search, details, create, edit base/meal/profit, delete, categories.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Cate;
import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.Meal;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Shops {
    static void routes(StandInServer s) {
        s.get("shop/list", Shops::list);
        s.get("shop/{shop_id}/show", Shops::show);
        s.post("shop", Shops::create);
        s.post("shop/{shop_id}/update/base", Shops::updateBase);
        s.post("shop/{shop_id}/update/meal", Shops::updateMeal);
        s.post("shop/{shop_id}/update/profit", Shops::updateProfit);
        s.delete("shop/{shop_id}", Shops::delete);
        s.get("shop/cate", r -> r.ok("获取成功", r.store.shop_cates));
    }

    /** A live shop owned by the requester or an agent below it; null otherwise. */
    static Shop shop(Req r, int id) {
        Shop shop = Store.byId(r.store.shops, id);
        return shop == null || shop.deleted || !r.store.subtree(r.user.id).contains(shop.owner_agent_id) ? null : shop;
    }

    /** shop/list: my live shops (keyword in name or address), paged, with my revenue from each and its cable / bao+seat counts. */
    static Map<String, Object> list(Req r) {
        String keyword = r.p("keyword");
        List<Shop> mine = new ArrayList<>();
        for (Shop s : r.store.shops)
            if (!s.deleted && s.owner_agent_id == r.user.id && (keyword == null || s.name.contains(keyword) || s.address.contains(keyword))) mine.add(s);
        List<Object> out = new ArrayList<>();
        for (Shop s : r.slice(mine)) {
            double revenue = 0;
            for (Order o : r.store.orders) if (o.shop_id == s.id) revenue += r.store.profit(r.user.id, o.id);
            int line = 0, bao = 0;
            for (Device d : r.store.devices) {
                if (d.shop_id != s.id) continue;
                if (r.store.kind(d.type).equals("line")) line++;
                else bao++;
            }
            out.add(map("id", s.id, "cover", s.cover, "name", s.name, "address", s.address, "revenue", Math.round(revenue * 100) / 100.0,
                    "statistic_device_count", map("count_kind", map("line", line, "bao", bao)),
                    "trade_info", map("profit_rate", s.trade_info.profit_rate, "profit_type", s.trade_info.profit_type)));
        }
        return r.ok("获取成功", out);
    }

    /** shop/{id}/show: the shop, its trade_info, its device count, its line devices and its cable tariffs. */
    static Map<String, Object> show(Req r) {
        Shop shop = shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        return details(r, shop);
    }

    /** The details of a shop as shop/{id}/show and trader/shop/{id}/show show them. */
    static Map<String, Object> details(Req r, Shop shop) {
        Cate cate = Store.byId(r.store.shop_cates, shop.cate_id);
        int total = 0;
        List<Object> lines = new ArrayList<>();
        for (Device d : r.store.devices) {
            if (d.shop_id != shop.id) continue;
            total++;
            if (r.store.kind(d.type).equals("line")) lines.add(map("sn", d.sn, "rent_num", d.rent_num));
        }
        return r.ok("获取成功", map("id", shop.id, "cover", shop.cover, "name", shop.name, "business_begin", shop.business_begin,
                "business_end", shop.business_end, "cate_id", shop.cate_id, "cate_name", cate == null ? "" : cate.name,
                "gps_lat", shop.gps_lat, "gps_lng", shop.gps_lng, "gps_address", shop.gps_address, "address", shop.address,
                "trade_info", shop.trade_info, "statistic_device_count", map("count_total", total),
                "statistic_device_list", map("line", lines), "meal", map("line", shop.meal_line)));
    }

    /** shop: a new shop of mine (multipart cover, the fields in the query) with an empty trade_info and the default cable tariffs. */
    static Map<String, Object> create(Req r) {
        Shop shop = new Shop();
        base(r, shop);
        shop.id = Store.nextId(r.store.shops);
        shop.owner_agent_id = r.user.id;
        shop.cover = r.server.saveUpload(r, "cover", "shop");
        String[][] meals = {{"1", "1.0"}, {"2", "2.0"}, {"4", "3.0"}, {"8", "5.0"}};
        for (String[] m : meals) {
            Meal meal = new Meal();
            meal.length = m[0];
            meal.price = m[1];
            meal.state = 1;
            shop.meal_line.add(meal);
        }
        r.store.shops.add(shop);
        return r.ok("添加成功", map("id", shop.id));
    }

    /** shop/{id}/update/base: form, or multipart with a new cover. */
    static Map<String, Object> updateBase(Req r) {
        Shop shop = shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        Shop edited = new Shop();
        base(r, edited);
        shop.name = edited.name;
        shop.business_begin = edited.business_begin;
        shop.business_end = edited.business_end;
        shop.cate_id = edited.cate_id;
        shop.gps_lat = edited.gps_lat;
        shop.gps_lng = edited.gps_lng;
        shop.gps_address = edited.gps_address;
        shop.address = edited.address;
        if (r.files.get("cover") != null) shop.cover = r.server.saveUpload(r, "cover", "shop");
        return r.ok("修改成功");
    }

    /** The eight base fields (query or form) into the shop. */
    private static void base(Req r, Shop shop) {
        shop.name = r.p("name");
        shop.business_begin = r.p("business_begin");
        shop.business_end = r.p("business_end");
        shop.cate_id = r.i("cate_id", 0);
        shop.gps_lat = r.d("gps_lat", 0);
        shop.gps_lng = r.d("gps_lng", 0);
        shop.gps_address = r.p("gps_address");
        shop.address = r.p("address");
    }

    /** shop/{id}/update/meal: type=line, data = the whole tariff list as JSON [{length, price, state}]. */
    static Map<String, Object> updateMeal(Req r) {
        Shop shop = shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        Meal[] meals = new Gson().fromJson(r.p("data"), Meal[].class);
        shop.meal_line = new ArrayList<>(Arrays.asList(meals));
        return r.ok("修改成功");
    }

    /** shop/{id}/update/profit: the trader's share; the phone links the merchant account (made with password 123456 when new). */
    static Map<String, Object> updateProfit(Req r) {
        Shop shop = shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        String phone = r.p("phone");
        int rate = r.i("profit_rate", 0);
        if (rate < 0 || rate > 100) return Req.fail("分润比例须在0-100之间");
        User trader = r.store.userByPhone(phone);
        if (trader == null) {
            trader = new User();
            trader.id = Store.nextId(r.store.users);
            trader.phone = phone;
            trader.name = r.p("name") == null ? phone : r.p("name");
            trader.password = "123456";
            trader.is_change_pswd = 0;
            r.store.users.add(trader);
        }
        if (r.p("name") != null) shop.trade_info.name = r.p("name");
        shop.trade_info.phone = phone;
        shop.trade_info.profit_rate = rate;
        shop.trade_info.profit_type = r.i("profit_type", 1);
        shop.trade_info.power_view_order = r.i("power_view_order", 1);
        shop.trade_info.withdraw_fee = r.i("withdraw_fee", 0);
        return r.ok("设置成功");
    }

    /** DELETE shop/{id}: only a shop without devices. */
    static Map<String, Object> delete(Req r) {
        Shop shop = shop(r, r.i("shop_id", 0));
        if (shop == null) return Req.fail("商户不存在");
        for (Device d : r.store.devices) if (d.shop_id == shop.id) return Req.fail("请先解绑设备");
        shop.deleted = true;
        return r.ok("删除成功");
    }
}
