/*
 * Declares the data operations for the earnings order screen: first-page load, next-page load by
 * URL, and refund by order id.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.model;

import android.content.Context;

public interface OrderDataSource {
    void loadOrders(Context context, String orderFlag);
    void loadMoreOrders(String orderUrl, final String orderFlag);
    void refundOrder(Context context, String orderFlag, int id);
}
