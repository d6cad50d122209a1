/*
 * Builds the query map for a revenue search, keeping only the filters that hold a value, and hands
 * it with the type to the RevenueRequestImpl created in the constructor. Next-page requests pass
 * straight through.
 */
package com.caldetra.fastcharge.home.filtrateResult.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caldetra.fastcharge.home.filtrateResult.model.RevenueRequest;
import com.caldetra.fastcharge.home.filtrateResult.model.RevenueRequestImpl;

import java.util.HashMap;
import java.util.Map;

public final class FiltrateRevenueRepository implements FiltrateRevenueSource{

    /**
     * Each repository owns one RevenueRequestImpl.
     */
    private RevenueRequest revenueRequest;

    public FiltrateRevenueRepository() {
        revenueRequest = new RevenueRequestImpl();
    }

    @Override
    public final void filtrateRevenue(Context context, String agentId, String device_sn, String shop_name, String time_begin, String time_end, String deviceType, String type) {
        Map<String, String> map = new HashMap<>();
        // 判断所有参数是否有值，有值是存入map
        if (!agentId.equals("0")){
            map.put("agent_id", agentId);
        }
        if (!TextUtils.isEmpty(device_sn)){
            map.put("device_sn", device_sn);
        }
        // Only the exact "全部" is left out, so an empty deviceType is still sent as an empty
        // device_type.
        if (!deviceType.equals("全部")){
            map.put("device_type", deviceType);
        }
        if (!TextUtils.isEmpty(shop_name)){
            map.put("shop_name", shop_name);
        }
        if (!TextUtils.isEmpty(time_begin)){
            map.put("time_begin", time_begin);
        }
        if (!TextUtils.isEmpty(time_end)){
            map.put("time_end", time_end);
        }
        // The map may be empty, and then the request has no filters.
        revenueRequest.requestRevenue(context, map, type);
    }

    @Override
    public final void requestNextPage(String url) {
        revenueRequest.requestRevenueNextPage(url);
    }
}
