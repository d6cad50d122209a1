/*
 * Turns a screen's order-filter label into request parameters and passes them, or a next-page URL,
 * to the remote source, which reports results through events instead of returning them. Each
 * presenter creates and keeps its own OrderRemoteSourceImpl.
 */
package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.remote.OrderRemoteSource;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.remote.OrderRemoteSourceImpl;

import java.util.HashMap;
import java.util.Map;

public final class OrderPresenterImpl implements OrderPresenter {
    //定义数据层
    private OrderRemoteSource remoteSource;

    /**
     * 初始化数据层
     */

    public OrderPresenterImpl() {
        remoteSource = new OrderRemoteSourceImpl();
    }

    /**
     * 请求数据
     *
     * @param context
     * @param state
     */
    @Override
    public final void loadOrders(Context context, String state) {
        // An empty map means no filter. Only the two labels below add a find_flag entry, so any
        // other label, including the all-orders one, sends an unfiltered request. A null state
        // throws NullPointerException at the switch.
        Map<String, String> map = new HashMap<>();
        /*
          根据状态筛选服务器数据
         */
        switch (state) {
            case "全部订单":
                break;
            case "今日订单":
                map.put("find_flag", "today");
                break;
            case "租借中":
                map.put("find_flag", "renting");
                break;
            default:
                break;
        }

        remoteSource.loadOrders(context, map);
    }

    /**
     * 请求更多数据
     *
     * @param nextPageUrl
     */
    @Override
    public final void loadNextPage(String nextPageUrl) {
        remoteSource.loadNextPage(nextPageUrl);
    }
}
