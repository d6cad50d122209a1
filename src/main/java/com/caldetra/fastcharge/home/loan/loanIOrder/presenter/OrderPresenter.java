/*
 * Declares the order actions a view can trigger; nothing is returned, and outcomes arrive later
 * through events tagged with the flag passed in.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.presenter;

import android.content.Context;

public interface OrderPresenter {

    void refundOrder(Context context, int id, String flag);

    void loadOrders(Context context, String flag, String state);

    void loadFilteredOrders(Context context, String flag, String state, String sn, String commercialName, String startTime, String endTime, String equipmentData);

    void loadMoreOrders(String nextPageUrl, String flag);
}
