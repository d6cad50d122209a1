/*
 * Passes each withdraw-gateway call straight through to a WithdrawApiImpl held in a field, keeping
 * the caller's argument order. The only added work is in the verification-code request, which also
 * supplies the phone number stored in shared preferences. Every method returns void, so nothing
 * comes back to the caller from here.
 */
package com.caldetra.fastcharge.home.withdraw.gateway;

import android.content.Context;

import com.caldetra.fastcharge.home.withdraw.request.WithdrawApi;
import com.caldetra.fastcharge.home.withdraw.request.WithdrawApiImpl;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

public final class WithdrawGatewayImpl implements WithdrawGateway {

    private WithdrawApi api = new WithdrawApiImpl();

    @Override
    public final void loadConfig(Context context, String flag) {
        api.loadWithdrawConfig(context, flag);
    }

    @Override
    public final void applyWithdraw(Context context, String money, int method, String flag, String code) {
        api.applyWithdraw(context,money, method, flag, code);
    }

    @Override
    public final void sendVerifyCode(Context context, String flag) {
        // The interface gives only the flag, so the phone number is read from the "phone"
        // preference on every request rather than passed in by the caller.
        api.sendWithdrawCode(context, SharedPreferencesUtils.getInstance(context).getString("phone"),flag);
    }

    @Override
    public final void applyBankWithdraw(Context context, String money, int method, String flag, String code, String name, String card_number, String bank_of_deposit) {
        api.applyWithdrawWithBankCard(context, money, method, flag, code, name, card_number, bank_of_deposit);
    }
}
