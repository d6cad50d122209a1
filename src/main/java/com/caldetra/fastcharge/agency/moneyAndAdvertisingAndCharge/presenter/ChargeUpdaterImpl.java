/*
 * Turns a flag chosen on screen and a numeric value into a one-entry request map and hands it to
 * AgencyAmenderImpl.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.presenter;

import android.content.Context;

import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.model.AgencyAmender;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.model.AgencyAmenderImpl;

import java.util.HashMap;
import java.util.Map;

public final class ChargeUpdaterImpl implements ChargeUpdater {

    private AgencyAmender amender = new AgencyAmenderImpl();

    @Override
    public final void updateSetting(Context context, String flag, int agentId, double value) {
        Map<String, String> map = new HashMap<>();

        // The value is always written as a double string, so a switch value 1 sends "1.0" and a
        // frozen amount 50 sends "50.0". An unmatched flag leaves the map empty, yet it is still
        // sent.
        switch (flag) {
            case "广告权限":
                map.put("power_ad", String.valueOf(value));
                break;
            case "套餐金额" :
                map.put("power_meal", String.valueOf(value));
                break;
            case "冻结金额":
                map.put("frozen_money", String.valueOf(value));
                break;
            case "提现手续费":
                map.put("withdraw_fee", String.valueOf(value));
                break;
        }

        amender.sendAmend(context, agentId, map);
    }
}
