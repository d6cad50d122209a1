package com.caldetra.fastcharge.home.withdraw.gateway;

import android.content.Context;

/**
 * 选择提现方式 Gateway
 */

public interface WithdrawGateway {
    /**
     *加载提现金额信息
     */
    void loadConfig(Context context, String tag);
    /**
     *
     * @param context Context
     * @param money 提现金额
     * @param flag 身份标识
     * @param method 提现方式
     * @param code 验证码
     * 提现申请
     */
    void applyWithdraw(Context context, String money, int method , String flag, String code);
    /**
     * @param flag 身份标识
     */
    void sendVerifyCode(Context context,String flag);

    /**
     * 提现至银行卡
     * @param context Context
     * @param money 提现金额
     * @param method 提现方式
     * @param flag 身份标识
     * @param code 验证码
     * @param name 持卡人姓名
     * @param card_number 卡号
     * @param bank_of_deposit 开户行
     */
    void applyBankWithdraw(Context context, String money, int method ,String flag , String code,String name,String card_number,String bank_of_deposit);
}
