// Part of the backend stand-in: the agent's statistics: the merchant ranking and the earnings page.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Cate;
import com.caldetra.fastcharge.server.Store.Device;
import com.caldetra.fastcharge.server.Store.DeviceType;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Revenue;
import com.caldetra.fastcharge.server.Store.Shop;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Orders.round;
import static com.caldetra.fastcharge.server.Req.map;

final class Statistics {
    static void routes(StandInServer s) {
        s.get("statistics/shop", Statistics::shops);
        s.get("statistics/revenue", Statistics::revenue);
    }

    /** statistics/shop: my shops (keyword in name or address) by my profit from each, highest first, with the totals over all of them. */
    static Map<String, Object> shops(Req r) {
        Store s = r.store;
        String keyword = r.p("keyword");
        List<Shop> found = new ArrayList<>();
        Map<Integer, Double> revenue = new LinkedHashMap<>();
        double total = 0;
        for (Shop shop : s.shops) {
            if (shop.deleted || shop.owner_agent_id != r.user.id) continue;
            if (keyword != null && !shop.name.contains(keyword) && !shop.address.contains(keyword)) continue;
            double sum = 0;
            for (Order o : s.orders) if (o.shop_id == shop.id) sum += s.profit(r.user.id, o.id);
            found.add(shop);
            revenue.put(shop.id, round(sum));
            total += sum;
        }
        found.sort(Comparator.comparing((Shop shop) -> revenue.get(shop.id)).reversed());
        double average = found.isEmpty() ? 0 : total / found.size();
        int above = 0;
        for (Shop shop : found) if (revenue.get(shop.id) > average) above++;
        List<Object> rows = new ArrayList<>();
        for (Shop shop : r.slice(found)) {
            int line = 0, bao = 0;
            for (Device d : s.devices) {
                if (d.shop_id != shop.id) continue;
                if (s.kind(d.type).equals("line")) line++;
                else bao++;
            }
            rows.add(map("id", shop.id, "cover", shop.cover, "name", shop.name, "address", shop.address,
                    "statistic_device_count", map("count_kind", map("line", line, "bao", bao)),
                    "is_above_average", revenue.get(shop.id) > average ? 1 : 0, "revenue", revenue.get(shop.id)));
        }
        return r.ok("获取成功", map("shop_list", rows, "situation", map("count_total_shop", found.size(),
                "revenue_total", round(total), "revenue_average", round(average),
                "count_above_average_shop", above, "count_below_average_shop", found.size() - above)));
    }

    /**
     * statistics/revenue: my own devices per type with their rentals; my order profit by shop category as a % share; my profit per day over
     * the last 7 days ("MM-dd", oldest first).
     */
    static Map<String, Object> revenue(Req r) {
        Store s = r.store;
        List<Object> types = new ArrayList<>();
        for (DeviceType t : s.device_types) {
            int count = 0, rents = 0;
            for (Device d : s.devices) {
                if (d.holder_agent_id != r.user.id || !d.type.equals(t.name)) continue;
                count++;
                rents += d.rent_num;
            }
            types.add(map("name", t.name, "kind", t.kind, "count", count, "rent_num", rents));
        }
        Map<String, Double> byCate = new LinkedHashMap<>();
        Map<String, Double> byDay = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        for (int k = 6; k >= 0; k--) byDay.put(today.minusDays(k).toString(), 0.0);
        double orderProfit = 0;
        for (Revenue v : s.revenue) {
            if (v.user_id != r.user.id) continue;
            byDay.computeIfPresent(v.created_at.substring(0, 10), (day, sum) -> sum + v.amount);
            Order o = v.type == 1 ? Store.byId(s.orders, v.order_id) : null;
            Shop shop = o == null ? null : Store.byId(s.shops, o.shop_id);
            if (shop == null) continue;
            Cate cate = Store.byId(s.shop_cates, shop.cate_id);
            byCate.merge(cate == null ? "其他" : cate.name, v.amount, Double::sum);
            orderProfit += v.amount;
        }
        List<Object> industry = new ArrayList<>();
        for (Map.Entry<String, Double> e : byCate.entrySet())
            if (e.getValue() > 0) industry.add(map("name", e.getKey(), "ratio_revenue", round(e.getValue() * 100 / orderProfit)));
        List<Object> trend = new ArrayList<>();
        DateTimeFormatter mmdd = DateTimeFormatter.ofPattern("MM-dd");
        byDay.forEach((day, sum) -> trend.add(map("date_time", LocalDate.parse(day).format(mmdd), "money_sum", round(sum))));
        return r.ok("获取成功", map("statistic_device_count", map("count_type", types), "revenue_industry", industry,
                "revenue_trend", trend));
    }
}
