/*
 * Contract for sending an agent's changed settings as a key-value map.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.model;

import android.content.Context;

import java.util.Map;

public interface AgencyAmender {
    void sendAmend(Context context, int id, Map<String, String> map);
}
