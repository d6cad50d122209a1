/*
 * Contract for pushing one agent setting, chosen by flag, with a numeric value.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.presenter;

import android.content.Context;

public interface ChargeUpdater {
    void updateSetting(Context context, String flag, int agentId, double value);
}
