/*
 * Sends an agent's changed settings to the server and reports the outcome on screen. A progress
 * dialog opens first. The RxJava request runs on an IO thread, and the observer handles the result
 * on the main thread. Each HTTP status becomes a toast, a re-entry call or EventBus posts. The
 * dialog is closed either in onError or in onCompleted.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.model;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgentsDetailsWrapper;
import com.caldetra.fastcharge.event.FinishEvent;
import com.caldetra.fastcharge.bean.ResultBean;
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

public final class AgencyAmenderImpl implements AgencyAmender {
    @Override
    public final void sendAmend(final Context context, int id, Map<String, String> map) {
        // Shown before the request starts; it is dismissed in onError or onCompleted, never in
        // onNext.
        ProgressDialogUtils.showProgress(context,"正在修改","请等待。。。。");
        // The id and map go unchanged to senAmendAgency2; wrapping the body in Response delivers
        // non-2xx statuses to onNext instead of onError.
        rx.Observable<Response<ResultBean>> call = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senAmendAgency2(id, map);
        Observer<Response<ResultBean>> observer = new Observer<Response<ResultBean>>() {
            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                // UnknownHostException means the host could not be resolved, so the network
                // message is shown; any other failure gets the server-error message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // RxJava 1 skips onCompleted after an error, so the dialog must also be closed
                // here.
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onNext(Response<ResultBean> response) {
                // 200, 201, 202 and 404 are handled, and other status codes are shown like a 500.
                switch (response.code()) {
                    case 200:
                        // On success a FinishEvent and an AgentsDetailsWrapper(1) are passed to
                        // EventBus.getDefault().post before the server message is shown.
                        EventBus.getDefault().post(new FinishEvent());
                        EventBus.getDefault().post(new AgentsDetailsWrapper(1));
                        ToastUtils.show(response.body().getMessage());
                        break;

                    // The error body is read only to log it; if reading fails, the stack trace is
                    // printed and the same toast still follows.
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        // A 202 passes the server's message to ActivityAfreshEnterUtil.afreshEnter
                        // instead of showing a toast.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            @Override
            public final void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }
        };

        // subscribeOn keeps the network call off the UI thread, and observeOn brings callbacks
        // back to the main thread, where the toasts and dialog are touched.
        call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
