/*
 * Fetches fault-equipment details and submits refunds through the Retrofit GetRequestInterface.
 * Each HTTP outcome becomes a toast and an EventBus post of FaultEquipmentDetailsWrapper; neither
 * method returns a value. Both methods build an untyped RxJava 1 Observer and subscribe it to the
 * service call, with the request on the IO scheduler and callbacks on the Android main thread.
 * Results therefore reach the screen only through a subscriber registered on the default EventBus,
 * such as FaultDetailsActivity. refund also opens a progress dialog before the request and closes
 * it when the stream ends or fails.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.model;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FaultEquipmentDetailsWrapper;
import com.caldetra.fastcharge.bean.FaultEquipmentDetailsBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Response;

public final class FaultRequestImpl implements FaultRequestService {

    @Override
    public void loadDetails(final Context context, int breakId) {
        // The Observer is raw, so onNext receives Object and casts it to a Retrofit Response; that
        // cast relies on senDeviceBreakDetails emitting a Response rather than a bare body.
        Observer mSubscribe = new Observer() {
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // UnknownHostException, thrown when the host name cannot be resolved, gets the
                // network message; every other failure is reported with the server-error message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(501));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o1) {
                Response<FaultEquipmentDetailsBean> response = (Response<FaultEquipmentDetailsBean>) o1;
                int code = response.code();
                // Only these five status codes are handled; any other code, for example 203 or
                // 401, falls through the switch with no toast and no event.
                switch (code) {
                    case 200:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(response.body()));
                        break;
                    // 201 and 202 read getMessage() from the body, which Retrofit fills for 2xx
                    // codes; a 201 also posts a wrapper built with 201, while a 202 posts nothing
                    // and hands the message to ActivityAfreshEnterUtil.afreshEnter instead.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    // For 404 and 500 Retrofit leaves body() null, so these branches show a fixed
                    // string resource rather than a server message.
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(404));
                        break;
                    case 500:
                        try {
                            // The OkHttp error body can be read only once and string() may throw
                            // IOException; a failed read is only printed, and the toast and event
                            // still follow.
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(500));
                        break;
                }
            }
        };
        // The returned Subscription is discarded, so this class keeps no handle to the request
        // once it has started.
        RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senDeviceBreakDetails(breakId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mSubscribe);
    }

    @Override
    public void refund(final Context context, int refundId) {
        // The progress dialog is shown before the request starts; onError and onCompleted both
        // dismiss it, and an RxJava stream that ends delivers exactly one of those two terminal
        // events.
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");
        Observer mSubscribe = new Observer() {
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(501));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(Object o1) {
                Response<ResultBean> response = (Response<ResultBean>) o1;
                int code = response.code();
                switch (code) {
                    case 200:
                        ToastUtils.show(response.body().getMessage());
                        // A successful refund shows the server message and posts a wrapper built
                        // with 1; FaultDetailsActivity reacts to type 1 by posting two
                        // FaultEquipmentWrapper events and finishing.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(1));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(404));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentDetailsWrapper(500));
                        break;
                }
            }
        };
        RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senDeviceBreakRefund(refundId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mSubscribe);
    }
}
