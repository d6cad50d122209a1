/*
 * Declares the order network calls; implementations report results asynchronously, so every method
 * returns void.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.network;

import android.content.Context;

import java.util.Map;

public interface OrderRequester {

    void refundOrder(Context context, int id, String flag);

    void loadOrders(Context context, Map<String, String> map, String flag);

    void loadMoreOrders(String nextPageUrl, String flag);
}
