package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.remote;

import android.content.Context;

import java.util.Map;

/**
 * Implementations report results by posting events rather than returning values.
 */
public interface OrderRemoteSource {
    /**
     * 请求数据
     *
     * @param context
     * @param map
     */
    void loadOrders(Context context, Map<String, String> map);

    /**
     * 请求更多数据
     *
     * @param nextPageUrl
     */
    void loadNextPage(String nextPageUrl);
}
