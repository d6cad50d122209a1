// Part of the backend stand-in: withdrawals: the withdraw configs, the SMS code and the application, the withdrawal records.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Message;
import com.caldetra.fastcharge.server.Store.Revenue;
import com.caldetra.fastcharge.server.Store.Shop;
import com.caldetra.fastcharge.server.Store.User;
import com.caldetra.fastcharge.server.Store.Withdrawal;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Withdraws {
    static void routes(StandInServer s) {
        s.get("withdraw/config", Withdraws::config);
        s.get("withdraws", r -> records(r, 1));
        s.get("trader/withdraws", r -> records(r, 2));
        s.get("trader/withdraw/config", Withdraws::traderConfig);
        s.get("withdraw/send_sms_code", Withdraws::sendCode);
        s.get("trader/withdraw/send_sms_code", Withdraws::sendCode);
        s.post("withdraw/apply", r -> apply(r, 1));
        s.post("trader/withdraw/apply", r -> apply(r, 2));
    }

    /** trader/withdraw/config: the merchant may withdraw its whole balance, at the fee rate its agent set on its (first) shop. */
    static Map<String, Object> traderConfig(Req r) {
        return r.ok("获取成功", map("money_can_withdraw", r.user.wallet.money_balance, "single_least", r.store.config.single_least,
                "frozen_money", 0, "withdraw_fee", traderRate(r), "frozen_rule_detail", r.store.config.frozen_rule_detail));
    }

    static double traderRate(Req r) {
        List<Shop> shops = r.store.traderShops(r.user);
        return shops.isEmpty() ? 0 : shops.get(0).trade_info.withdraw_fee;
    }

    /** withdraw/send_sms_code, trader/withdraw/send_sms_code: a withdraw code to the user's own phone (the stand-in prints it). */
    static Map<String, Object> sendCode(Req r) {
        if (!r.user.phone.equals(r.p("phone"))) return Req.fail("手机号与当前账号不符");
        r.server.sendCode(r.user.phone, "withdraw");
        return r.ok("验证码已发送，请注意查收");
    }

    /**
     * withdraw/apply (role 1, agent side) / trader/withdraw/apply (role 2, merchant side): checks the amount, the bank fields and the code, then records the
     * withdrawal (in progress), takes it off the balance, and pays its fee to the agent above (the merchant's: its shop's agent).
     */
    static Map<String, Object> apply(Req r, int role) {
        Store s = r.store;
        User u = r.user;
        List<Shop> shops = s.traderShops(u);
        double money = r.d("money_apply", 0), rate = role == 1 ? u.withdraw_fee_rate : traderRate(r);
        double can = role == 1 ? Math.max(0, u.wallet.money_balance - u.frozen_money) : u.wallet.money_balance;
        User above = role == 1 ? s.user(u.parent_agent_id) : shops.isEmpty() ? null : s.user(shops.get(0).owner_agent_id);
        int platform = r.i("platform", 0);
        if (money < s.config.single_least) return Req.fail("提现金额不能低于" + s.config.single_least + "元");
        if (money > can) return Req.fail("可提现金额不足");
        if (platform != 1 && platform != 3) return Req.fail("请选择提现方式");
        if (platform == 3 && (r.p("bank_card_name") == null || r.p("bank_card_number") == null || r.p("bank_card_branch") == null))
            return Req.fail("请填写完整的银行卡信息");
        if (r.p("code") == null || !r.server.useCode(u.phone, "withdraw", r.p("code"))) return Req.fail("验证码错误");
        Withdrawal w = new Withdrawal();
        w.id = Store.nextId(s.withdrawals);
        w.sn = "WD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", w.id);
        w.user_id = u.id;
        w.role = role;
        w.platform = platform;
        w.money_apply = money;
        w.fee_rate = rate;
        w.fee = Orders.round(money * rate / 100);
        w.bank_card_name = platform == 3 ? r.p("bank_card_name") : "";
        w.bank_card_number = platform == 3 ? r.p("bank_card_number") : "";
        w.bank_card_branch = platform == 3 ? r.p("bank_card_branch") : "";
        w.state = 1;
        w.created_at = Store.now();
        s.withdrawals.add(w);
        u.wallet.money_balance = Orders.round(u.wallet.money_balance - money);
        u.wallet.money_withdraw = Orders.round(u.wallet.money_withdraw + money);
        if (above != null && w.fee > 0) {
            Revenue v = new Revenue();
            v.id = Store.nextId(s.revenue);
            v.user_id = above.id;
            v.type = 6;
            v.withdrawal_id = w.id;
            v.amount = w.fee;
            v.created_at = w.created_at;
            s.revenue.add(v);
            above.wallet.money_total = Orders.round(above.wallet.money_total + w.fee);
            above.wallet.money_balance = Orders.round(above.wallet.money_balance + w.fee);
        }
        Message m = new Message();
        m.id = Store.nextId(s.messages);
        m.user_id = u.id;
        m.type = 2;
        m.title = "提现申请已提交";
        m.summary = "提现 " + money + " 元申请已提交，请等待审核";
        m.content = "<p>提现单号 " + w.sn + "，金额 " + money + " 元，手续费 " + w.fee + " 元。</p>";
        m.jump_type = 2;
        m.jump_target = w.sn;
        m.created_at = w.created_at;
        s.messages.add(m);
        return r.ok("提现申请已提交");
    }

    /** withdraw/config: what the agent may withdraw now (balance less the frozen money), its fee rate and the frozen-money rules page. */
    static Map<String, Object> config(Req r) {
        User u = r.user;
        return r.ok("获取成功", map("money_can_withdraw", Math.max(0, u.wallet.money_balance - u.frozen_money),
                "single_least", r.store.config.single_least, "frozen_money", u.frozen_money,
                "withdraw_fee", u.withdraw_fee_rate, "frozen_rule_detail", r.store.config.frozen_rule_detail));
    }

    /** withdraws (role 1, agent side) / trader/withdraws (role 2, merchant side): the user's withdrawals, newest first, and the money withdrawn. */
    static Map<String, Object> records(Req r, int role) {
        List<Withdrawal> found = new ArrayList<>();
        for (Withdrawal w : r.store.withdrawals) if (w.user_id == r.user.id && w.role == role) found.add(w);
        found.sort(Comparator.comparing((Withdrawal w) -> w.created_at).thenComparing(w -> w.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Withdrawal w : r.slice(found))
            rows.add(map("sn", w.sn, "created_at", w.created_at, "money_apply", w.money_apply, "fee", w.fee, "state", w.state));
        return r.ok("获取成功", map("money_withdraw", r.user.wallet.money_withdraw, "list", rows));
    }
}
