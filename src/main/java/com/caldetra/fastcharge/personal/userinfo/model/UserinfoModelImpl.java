/*
 * Runs the profile fetch and profile update requests through the Retrofit service from
 * RetrofitUtils. It reports every outcome by posting a UserinfoEvent on the default EventBus
 * instead of returning a value. Each method builds an RxJava Observable, runs the call on an io
 * thread and delivers results on the Android main thread. There an anonymous Observer maps the
 * HTTP status to a toast, an event status or a re-entry call. The update path also shows a
 * progress dialog and hides it again; the fetch path shows none.
 */
package com.caldetra.fastcharge.personal.userinfo.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.UserinfoEvent;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.UserinfoBean;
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

public final class UserinfoModelImpl implements UserinfoModel {
    @Override
    public final void requestUserinfo(final Context context) {
        // The request is only declared here; nothing goes over the network until the subscribe
        // call at the end of the method.
        Observable<Response<UserinfoBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senUserinfo();
        Observer<Response<UserinfoBean>
                > observer = new Observer<Response<UserinfoBean>>() {
            @Override
            public void onCompleted() {

            }

            // Reached when the call fails without any HTTP response. A host lookup failure gets
            // the network toast and anything else gets the server toast. Both post status 501, so
            // listeners can tell it apart from an HTTP status code.
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new UserinfoEvent(501));
            }

            @Override
            public void onNext(Response<UserinfoBean> response) {
                // Any status not listed here is handled like a 500.
                switch (response.code()) {
                    case 200:
                        // Passes the parsed body itself in the event;
                        // UserinfoActivity.messageReturn reads it from event.userinfoBean in its
                        // case 0.
                        EventBus.getDefault().post(new UserinfoEvent(response.body()));
                        break;
                    case 201:
                        // The server's own message is shown as the toast before status 201 is
                        // posted.
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new UserinfoEvent(201));
                        break;
                    case 202:
                        // Status 202 hands the server message to
                        // ActivityAfreshEnterUtil.afreshEnter and posts no event, so no listener
                        // hears of this case.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(404));
                        break;
                    case 500:
                        // The error body is read only for logging; if reading it throws, the trace
                        // is printed and the toast and 500 event still follow.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(500));
                        break;
                }
            }
        };
        // Because of observeOn, the Observer callbacks above, toasts and EventBus posts included,
        // run on the main thread, while subscribeOn keeps the request itself off the caller's
        // thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io())//请求在新的线程中执行
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                //订阅
                .subscribe(observer);
    }

    @Override
    public final void updateUserinfo(final Context context, Map<String, String> map) {
        // The dialog is shown on the calling thread before the request exists; onCompleted and
        // onError each dismiss it, so it closes on whichever terminal callback ends the stream.
        ProgressDialogUtils.showProgress(context, "修改信息", "请等待。。。。");
        Observable<Response<ResultBean>>
                observable = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senAmendUserinfo(map);
        Observer<Response<ResultBean>
                > observer = new Observer<Response<ResultBean>>() {
            // Unlike the fetch path, completion has work here: it closes the dialog opened at the
            // top of the method after the response has been handled in onNext.
            @Override
            public void onCompleted() {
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
                // Same failure mapping as the fetch path, plus closing the dialog here, because
                // RxJava does not call onCompleted after onError.
                EventBus.getDefault().post(new UserinfoEvent(501));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        // Success posts status 1 rather than a body. UserinfoActivity closes
                        // itself on status 1, and this happens for any map sent here, including
                        // the WeChat unbind request from the presenter.
                        EventBus.getDefault().post(new UserinfoEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new UserinfoEvent(201));
                        break;
                    case 202:
                        // As in the fetch path, 202 posts no event; the progress dialog is still
                        // closed by onCompleted.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new UserinfoEvent(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())//请求在新的线程中执行
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                //订阅
                .subscribe(observer);
    }
}
