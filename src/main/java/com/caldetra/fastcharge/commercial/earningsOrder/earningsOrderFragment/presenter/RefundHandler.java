/*
 * Operations the earnings order screen calls: load the first page, load a page by URL, and confirm
 * a refund for an order.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.presenter;

import android.content.Context;

public interface RefundHandler {
    void loadOrders(Context context, String orderFlag);
    void loadMoreOrders(String orderUrl, final String orderFlag);
    void showRefundDialog(Context context, String orderFlag, int orderId);

}
