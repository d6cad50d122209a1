/*
 * Runs the order-list requests through Retrofit on the io scheduler and delivers their outcomes on
 * the main thread as EventBus events, so callers get no return value and must be registered for
 * OrderResultEvent to see results. The first-page request receives a full Response and maps its
 * HTTP status to a result code. The next-page request receives the parsed bean and uses only codes
 * 100, 101 and 102. First-page failures also show a toast, with its text taken from the passed
 * Context's resources.
 */
package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.remote;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderCountEvent;
import com.caldetra.fastcharge.event.OrderDataEvent;
import com.caldetra.fastcharge.event.OrderResultEvent;
import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class OrderRemoteSourceImpl implements OrderRemoteSource {

    @Override
    public final void loadOrders(final Context context, Map<String, String> map) {
        /*
          网络请求数据
         */
        RetrofitUtils.getInstance().create(GetRequestInterface.class).senOrdersAgency(map)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public final void onCompleted() {

                    }

                    /*
                        请求失败
                     */
                    @Override
                    public final void onError(Throwable e) {
                        // An UnknownHostException, which Java raises when the host name cannot be
                        // resolved, gets the network message. Every other error gets the server
                        // message, and both post code 501.
                        Logger.d(e.toString());
                        if (e instanceof UnknownHostException) {
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        EventBus.getDefault().post(new OrderResultEvent(501));
                    }

                    /*
                        请求成功
                     */
                    @Override
                    @SuppressWarnings("unchecked")
                    public final void onNext(Object o) {
                        // The unchecked cast relies on senOrdersAgency emitting Retrofit Response
                        // objects. The switch reads the HTTP status, not a field of the body.
                        Response<LoanSubordinateOrderBean> response = (Response<LoanSubordinateOrderBean>) o;
                        switch (response.code()) {
                            case 200:
                                // On 200 the same body goes out as three event types. Only
                                // OrderResultEvent with code 0 carries it to the order-list
                                // fragment in this document.
                                EventBus.getDefault().post(new OrderResultEvent(0, response.body()));
                                EventBus.getDefault().post(new OrderCountEvent(response.body()));
                                EventBus.getDefault().post(new OrderDataEvent(response.body()));
                                break;
                            // 201 shows the server's message from the body and posts 201. 202
                            // instead passes the message to ActivityAfreshEnterUtil.afreshEnter
                            // and posts no OrderResultEvent.
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                EventBus.getDefault().post(new OrderResultEvent(201));
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new OrderResultEvent(404));
                                break;
                            case 500:
                                try {
                                    // For 500 the error body is read as text only for the log. An
                                    // IOException while reading is printed, and the toast and
                                    // event still follow.
                                    Logger.d(response.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new OrderResultEvent(500));
                                break;
                            // Any other status is treated as a failed call.
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                // Code 501 is also what onError posts, so the screen gets the same
                                // code for an unexpected status as for a transport failure.
                                EventBus.getDefault().post(new OrderResultEvent(501));
                                break;
                        }
                    }
                });
    }

    @Override
    public final void loadNextPage(String nextPageUrl) {

        RetrofitUtils.getInstance().create(GetRequestInterface.class).senOrdersAgencyLoadData(nextPageUrl)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    /**
                     * 请求完毕
                     */
                    @Override
                    public final void onCompleted() {
                        // On success onCompleted runs after onNext, so 102 follows 100 and the
                        // adapter receives the rows before it is told loading finished. After an
                        // error RxJava calls only onError, so just 101 is posted.
                        EventBus.getDefault().post(new OrderResultEvent(102));
                    }

                    /**
                     * 请求失败
                     */
                    @Override
                    public final void onError(Throwable e) {
                        EventBus.getDefault().post(new OrderResultEvent(101));
                    }

                    /**
                     * 请求成功
                     */
                    @Override
                    public final void onNext(Object o) {
                        // This call's observable emits the parsed bean directly, unlike
                        // loadOrders, so there is no status switch here.
                        LoanSubordinateOrderBean response = (LoanSubordinateOrderBean) o;
                        EventBus.getDefault().post(new OrderResultEvent(100, response));
                    }
                });

    }
}
