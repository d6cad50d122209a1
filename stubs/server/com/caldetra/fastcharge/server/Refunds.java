// Part of the backend stand-in: refunding an order (orders/refund, trader/orders/refund, orders/refund/agree).
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Message;
import com.caldetra.fastcharge.server.Store.Order;
import com.caldetra.fastcharge.server.Store.Refund;
import com.caldetra.fastcharge.server.Store.Revenue;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;

import java.util.Map;

final class Refunds {
    static void routes(StandInServer s) {
        s.post("orders/refund", r -> refund(r, false));
        s.post("trader/orders/refund", r -> refund(r, true));
        s.post("orders/refund/agree", Refunds::agree);
    }

    /** orders/refund/agree: the shop's own agent agrees to a fault's pending refund request; the order is refunded as in orders/refund. */
    static Map<String, Object> agree(Req r) {
        Store s = r.store;
        Refund f = Store.byId(s.refunds, r.i("refund_id", 0));
        Order o = f == null ? null : Store.byId(s.orders, f.order_id);
        Shop shop = o == null ? null : Store.byId(s.shops, o.shop_id);
        if (shop == null || shop.owner_agent_id != r.user.id) return Req.fail("退款申请不存在");
        if (!"pending".equals(f.state)) return Req.fail("该退款申请已处理");
        refund(s, o);
        return r.ok("退款成功");
    }

    /** orders/refund (an order the agent sees) / trader/orders/refund (an order of the merchant's shops, or one the agent sees): the shop's agent or merchant may refund it once. */
    static Map<String, Object> refund(Req r, boolean trader) {
        Store s = r.store;
        Order o = Store.byId(s.orders, r.i("order_id", 0));
        if (o == null || !Orders.agentSees(s, r.user, o) && !(trader && Orders.traderOf(r.user, s, o))) return Req.fail("订单不存在");
        if (o.is_refund == 1) return Req.fail("该订单已退款");
        if (!Orders.canRefund(s, r.user, o)) return Req.fail("无权退款，请联系该商户的代理");
        refund(s, o);
        return r.ok("退款成功");
    }

    /** The order is refunded: every share goes back out of its wallet (revenue rows removed), its refund request is agreed, the shop's agent gets a message. */
    static void refund(Store s, Order o) {
        o.is_refund = 1;
        o.refund_state = 4;
        for (Revenue v : s.revenue)
            if (v.order_id == o.id && v.type == 1) {
                User u = s.user(v.user_id);
                u.wallet.money_total = Orders.round(u.wallet.money_total - v.amount);
                u.wallet.money_balance = Orders.round(u.wallet.money_balance - v.amount);
            }
        s.revenue.removeIf(v -> v.order_id == o.id && v.type == 1);
        for (Refund f : s.refunds) if (f.order_id == o.id) f.state = "agreed";
        Shop shop = Store.byId(s.shops, o.shop_id);
        Message m = new Message();
        m.id = Store.nextId(s.messages);
        m.user_id = shop.owner_agent_id;
        m.type = 2;
        m.title = "订单退款通知";
        m.summary = "订单 " + o.sn + " 已退款";
        m.content = "<p>订单 " + o.sn + " 已退款，分润已退回。</p>";
        m.jump_type = 3;
        m.jump_target = String.valueOf(o.id);
        m.created_at = Store.now();
        s.messages.add(m);
    }
}
