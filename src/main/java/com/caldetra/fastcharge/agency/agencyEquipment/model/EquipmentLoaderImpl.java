/*
 * Requests device counts from the server through Retrofit and RxJava, and reports the outcome on
 * the EventBus instead of returning it. Both overloads build the same observer and differ only in
 * the request: one passes an agent id and the other does not. The call runs on the io scheduler
 * and its callbacks run on the Android main thread, so the toasts and posts happen on the UI
 * thread. A success posts an EquipmentResultEvent carrying the response body, and most failures
 * post EquipmentResultEvent(1). Status 202 posts nothing and passes the message to
 * ActivityAfreshEnterUtil instead.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.event.EquipmentResultEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class EquipmentLoaderImpl implements EquipmentLoader {

    @Override
    public final void loadDeviceCount(final Context context, int agentId) {
        GetRequestInterface httpService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<EquipmentTitleBean>> dataCall = httpService.senDeviceCount(0, agentId);
        Observer<Response<EquipmentTitleBean>> observer = new Observer<Response<EquipmentTitleBean>>() {
            @Override
            public void onCompleted() {
            }

            // Transport failures arrive here: an UnknownHostException shows the network-anomaly
            // text, any other throwable shows the server-exception text, and in both cases
            // subscribers still receive EquipmentResultEvent(1).
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentResultEvent(1));
            }

            @Override
            public void onNext(Response<EquipmentTitleBean> response) {
                // Codes not listed here are handled like a 500.
                switch (response.code()) {
                    // Only this case passes data on, posting the parsed body as it is.
                    case 200:
                        EventBus.getDefault().post(new EquipmentResultEvent(response.body()));
                        break;
                    // 201 is a success code, so a body is parsed, and its message is shown before
                    // the failure event is posted.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    // No result event is posted for 202, so subscribers waiting on
                    // EquipmentResultEvent get nothing from this request.
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        // For a non-2xx code the content is in errorBody; reading it can throw
                        // IOException, which is only printed, and the toast and failure event
                        // below still run.
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                }
            }
        };
        // Nothing is sent until subscribe; subscribeOn runs the request on the io pool, and
        // observeOn delivers the callbacks on the main thread.
        dataCall.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void loadDeviceCount(final Context context) {
        GetRequestInterface httpService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // Same request without the agent id; the responses are handled exactly as in the overload
        // above.
        Observable<Response<EquipmentTitleBean>> dataCall = httpService.senDeviceCount(0);
        Observer<Response<EquipmentTitleBean>> observer = new Observer<Response<EquipmentTitleBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentResultEvent(1));
            }

            @Override
            public void onNext(Response<EquipmentTitleBean> response) {
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new EquipmentResultEvent(response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentResultEvent(1));
                        break;
                }
            }
        };
        dataCall.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
