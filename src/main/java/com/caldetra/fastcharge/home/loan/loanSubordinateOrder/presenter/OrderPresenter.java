package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.presenter;

import android.content.Context;

/**
 * state is a tab label that OrderPresenterImpl maps to a server filter.
 */
public interface OrderPresenter {
    /**
     * 发送请求
     *
     * @param context
     * @param state
     */
    void loadOrders(Context context, String state);

    /**
     * 请求更多数据
     *
     * @param nextPageUrl
     */
    void loadNextPage(String nextPageUrl);
}
