/*
 * Declares the order-list operations the screen calls: loading orders with three different filter
 * sets, paging by URL and refunding one order; every method is void, so results reach callers some
 * other way.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.model;

import android.content.Context;

public interface TodayOrderModel {

    void loadAgentOrders(Context context, String agentId, String state);

    void loadOrdersByFilter(Context context, String agentId, String state, String sn, String commercialName,
                            String agentName, String equipmentData);

    void loadOrdersByDate(Context context, String agentId, String state, String sn, String commercialName,
                          String agentName, String startTime, String endTime);


    void refund(Context context, int orderId, String flag);


    void loadMoreOrders(String url, String flag);
}
