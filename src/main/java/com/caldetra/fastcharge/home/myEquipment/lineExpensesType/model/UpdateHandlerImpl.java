/*
 * Sends the edited tariff update on an IO thread and turns each outcome into a UI reaction on the
 * main thread. updateMeal shows a progress dialog, builds the Retrofit call from the type id and
 * parameter map, and subscribes an observer whose onNext sorts the reply by HTTP status code. A
 * 200 posts a RefreshEvent on EventBus, a 201 toasts the body's message, and a 202 hands that
 * message to ActivityAfreshEnterUtil. Network failures arrive in onError instead. Both onCompleted
 * and onError close the dialog, so one of them must run for it to go away.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.RefreshEvent;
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

public final class UpdateHandlerImpl implements UpdateHandler {
    /**
     * The dialog is shown before subscribing, so it stays up while the request is in flight.
     * Callers get nothing back; the only results are the toast, the event and the dialog changes
     * the observer makes.
     */
    @Override
    public final void updateMeal(final Context context, int typeId, Map<String, String> requestParams) {
        ProgressDialogUtils.showProgress(context, "正在修改", "请等待。。。。");
        Observable<Response<ResultBean>> requestObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senUpdateShopMeal(typeId, requestParams);
        Observer<Response<ResultBean>> requestObserver = new Observer<Response<ResultBean>>() {
            @Override
            public void onNext(Response<ResultBean> response) {
                ResultBean result;
                // Branches on the HTTP status code, not the body. A code not listed here is shown
                // like a 500.
                switch (response.code()) {
                    case 200://返回成功
                        // LineExpensesTypeActivity acts on this event only when its status field
                        // is 0, and then closes itself; the body is not read on success.
                        EventBus.getDefault().post(new RefreshEvent());
                        break;
                    case 201://返回失败
                        result = response.body();
                        ToastUtils.show(result.getMessage());
                        break;
                    case 202://登录过期/账号在别处登陆
                        result = response.body();
                        ActivityAfreshEnterUtil.afreshEnter(context, result.getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500://服务器异常
                        // The error body text only goes to the log. If reading it fails, the stack
                        // trace is printed and the toast below still shows.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            // With Retrofit's RxJava adapter, a Response observable emits one item and then
            // completes. This therefore runs after onNext for every HTTP reply, whatever its code.
            @Override
            public void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An unresolvable host name gets the network message. Any other failure, such as a
                // timeout or a body conversion error, gets the server message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                ProgressDialogUtils.dismissProgress();
            }
        };
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // brings every callback back to it, which the toasts, the dialog and the context resources
        // need.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(requestObserver);
    }
}
