// Part of the backend stand-in: withdrawals (API.md §1.10): the agent's withdraw config (W1) and the withdrawal records (W7-W9).
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.User;
import com.caldetra.fastcharge.server.Store.Withdrawal;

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
    }

    /** W1: what the agent may withdraw now (balance less the frozen money), its fee rate and the frozen-money rules page. */
    static Map<String, Object> config(Req r) {
        User u = r.user;
        return r.ok("获取成功", map("money_can_withdraw", Math.max(0, u.wallet.money_balance - u.frozen_money),
                "single_least", r.store.config.single_least, "frozen_money", u.frozen_money,
                "withdraw_fee", u.withdraw_fee_rate, "frozen_rule_detail", r.store.config.frozen_rule_detail));
    }

    /** W7 (role 1, agent side) / W8 (role 2, merchant side): the user's withdrawals, newest first, and the money withdrawn. */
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
