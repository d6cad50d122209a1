/*
 * Declares order loading by query parameters, next-page loading by URL and refund by agency order
 * id, each tagged with an activityName.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.request;

import android.content.Context;

import java.util.Map;

/**
 * 今日订单
 */
public interface TodayOrderRequest {
    void refundOrder(Context context, int agencyOrderId, String activityName);

    void loadOrders(Context context, Map<String, String> params, String activityName);

    void loadMoreOrders(String url, String activityName);
}
