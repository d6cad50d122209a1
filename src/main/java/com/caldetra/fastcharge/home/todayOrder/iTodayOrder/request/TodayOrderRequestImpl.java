/*
 * Runs today's-order network calls through Retrofit and RxJava and reports each outcome as an
 * OrderEvent on the default EventBus instead of returning it. Each method builds its call from the
 * RetrofitUtils instance and GetRequestInterface, runs it on the io scheduler and handles the
 * result on the Android main thread, where its observer can show toasts and dialogs. Every posted
 * event carries the caller's activityName. Codes 0 and 1 mean a successful load and a successful
 * refund, 100 to 102 track paging, and 201, 404, 500 and 501 signal server replies and failures.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.request;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.event.OrderEvent;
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

/**
 * 今日订单
 */
public final class TodayOrderRequestImpl implements TodayOrderRequest {
    @Override
    public final void loadOrders(final Context context, Map<String, String> params, final String activityName) {
        // The observable emits the Response rather than the bean, so every HTTP status, error or
        // not, reaches onNext and is sorted by the switch; only transport failures reach onError.
        Observable<Response<TodaySubordinateOrderBean>> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class).senOrders(params);
        Observer observer = new Observer() {
            @Override
            public final void onNext(Object value) {
                // The raw Observer receives the emitted Response as an Object, so it is cast back
                // here.
                Response<TodaySubordinateOrderBean> response = (Response<TodaySubordinateOrderBean>) value;
                // HTTP codes not listed here are handled like a 500.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault()
                                .post(new OrderEvent(0, response.body(),
                                        activityName));

                        break;
                    // 201 and 202 are success statuses, so Retrofit has parsed the body and its
                    // message can be read; a 500 has no parsed body, which is why that branch
                    // reads errorBody instead.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new OrderEvent(201, activityName));
                        break;
                    case 202:
                        // 202 posts no OrderEvent; ActivityAfreshEnterUtil receives the server
                        // message instead.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(404, activityName));
                        break;
                    case 500:
                        try {
                            // Reading the error body can throw IOException; it is caught so that
                            // the toast and the 500 event still follow.
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(500, activityName));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(500, activityName));
                        break;
                }
            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());

                // UnknownHostException means the host name could not be resolved, usually because
                // there is no network, and gets the network message; other failures get the server
                // message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                // Code 501 marks a request that failed to complete, distinct from the 500 used for
                // a server reply.
                EventBus.getDefault().post(new OrderEvent(501, activityName));
            }

            @Override
            public final void onCompleted() {

            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void loadMoreOrders(String url, final String activityName) {
        // This call is typed on the bean itself, so a non-2xx status arrives as an error in
        // onError rather than as a Response.
        Observable<TodaySubordinateOrderBean> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class).senOrdersLoadData(url);
        Observer observer = new Observer() {
            @Override
            public final void onNext(Object value) {
                TodaySubordinateOrderBean bean = (TodaySubordinateOrderBean) value;
                // A successful page yields 100 with the data, followed by 102 from onCompleted; a
                // failure yields only 101, because RxJava ends a stream with either onError or
                // onCompleted, never both.
                EventBus.getDefault().post(new OrderEvent(100, bean, activityName));
            }

            @Override
            public final void onError(Throwable e) {
                EventBus.getDefault().post(new OrderEvent(101, activityName));
            }

            @Override
            public final void onCompleted() {
                EventBus.getDefault().post(new OrderEvent(102, activityName));
            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void refundOrder(final Context context, int agencyOrderId, final String activityName) {
        // The dialog opens before the request and is closed in onError or onCompleted; exactly one
        // of them ends the stream, so it is dismissed once.
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");

        Observable<Response<ResultBean>> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class).senAgencyOrdersRefund(agencyOrderId);
        Observer observer = new Observer() {
            @Override
            public final void onNext(Object value) {
                Response<ResultBean> response = (Response<ResultBean>) value;
                switch (response.code()) {
                    case 200:
                        // Code 1, distinct from the 0 that loadOrders posts, marks a successful
                        // refund; the event is posted before the server message is shown.
                        EventBus.getDefault()
                                .post(new OrderEvent(1, activityName));

                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new OrderEvent(201, activityName));
                        break;
                    // 202 is accepted silently: no toast and no event.
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(404, activityName));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(500, activityName));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new OrderEvent(500, activityName));
                        break;
                }
            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new OrderEvent(501, activityName));
                // onCompleted does not follow onError, so the dialog must be closed here too.
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
