/*
 * Sends the order list, next-page and refund requests through the Retrofit service interface and
 * reports each outcome as an OrderListRefreshEvent on the default EventBus instead of returning a
 * value. Each request is subscribed on the io scheduler and observed on the Android main thread,
 * so the observer callbacks can show toasts and progress dialogs directly. The flag passed in is
 * copied into every event so that a listener can tell which list a result belongs to. Outcomes
 * become numeric event codes: 0 or 1 for success, 201, 404 and 500 for server answers, 501 for a
 * thrown error, and 100, 101 and 102 for next-page loading.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.network;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderListRefreshEvent;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class OrderNetworkRequester implements OrderRequester {

    @Override
    public final void loadOrders(final Context context, Map<String, String> map, final String flag) {
        Observable<Response<TodaySubordinateOrderBean>> requestTodayOrder = RetrofitUtils.getInstance().create(GetRequestInterface.class).senOrders(map);
        Observer requestObserver = new Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new OrderListRefreshEvent(501, flag));
            }

            @Override
            public final void onNext(Object value) {
                // The observer is declared without a type argument, so each value has to be cast
                // back to the Response type that the service method declares.
                Response<TodaySubordinateOrderBean> response = (Response<TodaySubordinateOrderBean>) value;
                // The codes listed below post their own event; any other status code is handled like a 500.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new OrderListRefreshEvent(0, response.body(), flag));
                        break;
                    // A 201 answer carries a message in its body, which is shown and then
                    // forwarded as code 201 without list data.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new OrderListRefreshEvent(201, flag));
                        break;
                    case 202:
                        // A 202 answer hands its body message to ActivityAfreshEnterUtil and posts
                        // no event.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(404, flag));
                        break;
                    case 500:
                        // The error body is read only to log it; if reading throws an IOException,
                        // it is printed and the toast and event still follow.
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(500, flag));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(500, flag));
                        break;
                }

            }
        };
        // Calling subscribe starts the request; the work runs on the io scheduler and the
        // callbacks run on the main thread.
        requestTodayOrder.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }

    @Override
    public final void loadMoreOrders(String nextPageUrl, final String flag) {
        // This observable carries the bean itself rather than a Response, so there is no status
        // code to switch on and any failure ends up in onError.
        Observable<TodaySubordinateOrderBean> todayOrdersResult = RetrofitUtils.getInstance().create(GetRequestInterface.class).senOrdersLoadData(nextPageUrl);
        Observer ordersResultRequestObserver = new Observer() {
            @Override
            public final void onCompleted() {
                // A successful page posts 100 from onNext and then 102 from onCompleted, in that
                // order, so the adapter has the new rows before it is told that loading finished.
                EventBus.getDefault().post(new OrderListRefreshEvent(102, flag));
            }

            @Override
            public final void onError(Throwable e) {
                // Any failure posts 101 and no 102, because onCompleted does not follow onError.
                EventBus.getDefault().post(new OrderListRefreshEvent(101, flag));
            }

            @Override
            public final void onNext(Object value) {
                TodaySubordinateOrderBean ordersBean = (TodaySubordinateOrderBean) value;
                EventBus.getDefault().post(new OrderListRefreshEvent(100, ordersBean, flag));
            }
        };
        todayOrdersResult.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ordersResultRequestObserver);
    }

    @Override
    public final void refundOrder(final Context context, int id, final String flag) {
        // The progress dialog opened here is closed in onCompleted or in onError, and exactly one
        // of the two ends the stream.
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");
        Observable<Response<ResultBean>> result = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgencyOrdersRefund(id);
        Observer requestObserver = new Observer() {
            @Override
            public final void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onError(Throwable e) {

                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new OrderListRefreshEvent(501, flag));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onNext(Object value) {
                Response<ResultBean> response = (Response<ResultBean>) value;
                switch (response.code()) {
                    case 200:
                        // Success posts code 1, which carries no data; the listening fragment
                        // answers it by reloading its list.
                        EventBus.getDefault().post(new OrderListRefreshEvent(1, flag));
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 201:

                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new OrderListRefreshEvent(201, flag));
                        break;
                    // A 202 answer is consumed with no toast and no event.
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(404, flag));
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(500, flag));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderListRefreshEvent(500, flag));
                        break;
                }

            }
        };
        result.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }
}
