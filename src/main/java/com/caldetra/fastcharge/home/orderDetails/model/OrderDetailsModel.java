/*
 * Contract for loading one order's details and refunding it, by order id and role.
 */
package com.caldetra.fastcharge.home.orderDetails.model;

import android.content.Context;

public interface OrderDetailsModel {
    void loadOrderDetails(Context mContext,String id, String role);

    void refundOrder(Context mContext, String id, String role);
}
