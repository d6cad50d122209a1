/*
 * Posts a form map through senTraderCooperation and reports the outcome with toasts and an
 * IntWrapper posted on the default EventBus. A progress dialog opens before the request and closes
 * in onCompleted or onError. The request runs on an RxJava io thread, and its callbacks run on the
 * Android main thread. Callers learn the result only by subscribing to IntWrapper events.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.IntWrapper;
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

public final class CooperationSubmitterImpl implements CooperationSubmitter {

    @Override
    public final void submit(final Context context, Map<String, String> map) {
        // Shown before subscribing. Whichever of onCompleted or onError ends the stream dismisses
        // it; onNext leaves it open.
        ProgressDialogUtils.showProgress(context, "正在提交", "请等待。。。。");
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ResultBean>> senTraderCoop = getRequestInterface.senTraderCooperation(map);
        // This is a raw Observer, so onNext receives Object and casts it to the response type the
        // observable emits.
        Observer requestObserver = new Observer() {
            @Override
            public void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }
            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.d(e.toString());
                // UnknownHostException means the host name could not be resolved, and it is
                // reported as a network problem. Any other error gets the server message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 is posted for every transport failure, so subscribers can tell it apart from
                // the HTTP codes posted in onNext.
                EventBus.getDefault().post(new IntWrapper(501));
                ProgressDialogUtils.dismissProgress();
            }
            @Override
            public void onNext(Object object) {
                Response<ResultBean> resultBeanResponse = (Response<ResultBean>) object;
                // Status codes not listed here are handled like a 500. 200 passes 0
                // rather than 200. 202 passes none and hands the message to
                // ActivityAfreshEnterUtil instead.
                switch (resultBeanResponse.code()) {
                    case 201:
                        // Retrofit fills body() only for 2xx replies, so only the 201, 200 and 202
                        // branches read the message from it.
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new IntWrapper(201));
                        break;
                    case 200:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new IntWrapper(0));
                        break;
                    case 500:
                        try {
                            // errorBody() holds the non-2xx payload, and string() can throw
                            // IOException. That exception is only printed, so the toast and the
                            // event still follow.
                            com.orhanobut.logger.Logger.d(resultBeanResponse.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new IntWrapper(500));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new IntWrapper(404));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, resultBeanResponse.body().getMessage());
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new IntWrapper(500));
                        break;
                }
            }
        };
        // subscribeOn keeps the network call off the main thread. observeOn returns callbacks to
        // the main thread, so the toasts and the dialog touch views on the UI thread.
        senTraderCoop.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe
                (requestObserver);
    }
}
