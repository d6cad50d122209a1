/*
 * Operations the order details screen asks for: loading an order and confirming its refund.
 */
package com.caldetra.fastcharge.home.orderDetails.presenter;

import android.content.Context;

public interface OrderOperation {
    void loadOrderDetails(Context mContext, String id, String role);

    void showRefundDialog(Context mContext, String id, String role);
}
