/*
 * Calls the order detail and refund endpoints through Retrofit and RxJava, and reports outcomes
 * through toasts and EventBus events instead of return values. Each method picks its endpoint by
 * role, with "-1" selecting the trader variant. It builds an Observer that switches on the HTTP
 * status and subscribes with the request on the io scheduler and callbacks on the Android main
 * thread. Listeners such as OrderDetailsActivity have to be registered on EventBus before a call
 * is made, since a posted event with no subscriber is dropped.
 */
package com.caldetra.fastcharge.home.orderDetails.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.OrderDetailsBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.OrderDetailsEvent;
import com.caldetra.fastcharge.event.OrderListRefreshEvent;
import com.caldetra.fastcharge.event.SubordinateOrderWrapper;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class OrderDetailsModelImpl implements OrderDetailsModel {
    @Override
    public void loadOrderDetails(Context context, String id, String role) {

        GetRequestInterface use = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // Stays null only until the role branch below; role must be non-null because equals is
        // called on it.
        Observable<Response<OrderDetailsBean>> observable = null;

        if (role.equals("-1")) {
            observable = use.senTraderOrdersDetails(id);
        } else {
            observable = use.senOrdersDetails(id);
        }
        Observer<Response<OrderDetailsBean>> observerGet = new Observer<Response<OrderDetailsBean>>() {

            @Override
            public void onCompleted() {

            }

            // Transport failures end up here: an unknown host gets the network message, every
            // other throwable gets the server message, and an empty OrderDetailsEvent is posted so
            // the details screen still hears back.
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new OrderDetailsEvent());
            }

            @Override
            public void onNext(Response<OrderDetailsBean> orderDetailsBeanResponse) {
                // Non-2xx statuses still arrive through onNext as a Response, so 404 and 500 are
                // handled here rather than in onError; an unlisted status such as 403 falls
                // through with no toast and no event.
                int code = orderDetailsBeanResponse.code();
                switch (code) {
                    case 200:
                        // Only this branch passes the parsed body on; the other branches post an
                        // event with no bean.
                        EventBus.getDefault().post(new OrderDetailsEvent(orderDetailsBeanResponse.body()));
                        break;
                    case 201:
                        ToastUtils.show(orderDetailsBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new OrderDetailsEvent());
                        break;
                    // 202 is accepted silently, with no toast and no event.
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderDetailsEvent());
                        break;
                    case 500:
                        try {
                            // For error statuses body() is empty and the server text is only in
                            // errorBody, which is read once here for the log.
                            Logger.d("" + orderDetailsBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderDetailsEvent());
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observerGet);
    }

    @Override
    public void refundOrder(Context context, String id, String role) {
        // Shown before the request and dismissed in onCompleted or onError, whichever ends the
        // stream.
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");
        GetRequestInterface use = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ResultBean>> observable = null;
        if (role.equals("-1")) {
            // id must be decimal integer text, since these endpoints take an int and parseInt
            // throws NumberFormatException otherwise.
            observable = use.senTraderOrdersRefund(Integer.parseInt(id));
        } else {
            observable = use.senAgencyOrdersRefund(Integer.parseInt(id));
        }
        Observer<Response<ResultBean>> observerGet = new Observer<Response<ResultBean>>() {

            @Override
            public void onCompleted() {
                // Rx ends a stream with exactly one of onCompleted or onError, so the progress
                // dialog is dismissed once on either path.
                ProgressDialogUtils.dismissProgress();

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(Response<ResultBean> response) {
                int code = response.code();
                switch (code) {
                    case 200:
                        ToastUtils.show(response.body().getMessage());
                        // After a successful refund the details screen is notified and the order
                        // lists are refreshed; which lists depends on role.
                        EventBus.getDefault().post(new OrderDetailsEvent());
                        if (role.equals("-1")) {
                            // A trader (role "-1") refreshes page 1 of its three subordinate order
                            // tabs: all, today's and yesterday's orders.
                            EventBus.getDefault().post(new SubordinateOrderWrapper(1, "全部"));
                            EventBus.getDefault().post(new SubordinateOrderWrapper(1, "今日订单"));
                            EventBus.getDefault().post(new SubordinateOrderWrapper(1, "昨日订单"));
                        } else {
                            // Other roles refresh page 1 of the order list for that role.
                            EventBus.getDefault().post(new OrderListRefreshEvent(1, role));
                        }
                        break;
                    case 201:
                        // Unlike loadOrderDetails, the 201, 404 and 500 branches here post no
                        // event, so the details screen keeps its current data.
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observerGet);
    }
}
