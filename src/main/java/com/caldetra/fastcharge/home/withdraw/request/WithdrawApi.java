/*
 * Declares the four withdrawal network calls. Each takes a Context and an agentTrader string that
 * selects between the agent and trader endpoints, and returns nothing, so callers get results by
 * some route other than a return value.
 */
package com.caldetra.fastcharge.home.withdraw.request;

import android.content.Context;

public interface WithdrawApi {
    /**
     * 获取提现配置接口
     *
     * @param agentTrader 为“代理”时走代理接口，否则走 trader 接口
     */
    void loadWithdrawConfig(Context context, String agentTrader);

    /**
     * 提交提现申请接口
     */
    void applyWithdraw(Context context, String money_apply, int platform, String agentTrader, String code);

    /**
     * 发送验证码
     */
    void sendWithdrawCode(Context context, String phonenumber, String agentTrader);

    /**
     * 提交提现申请接口（含银行卡信息）
     */
    void applyWithdrawWithBankCard(Context context, String money_apply, int platform, String agentTrader, String code, String bank_card_name, String bank_card_number, String bank_card_branch);

}
