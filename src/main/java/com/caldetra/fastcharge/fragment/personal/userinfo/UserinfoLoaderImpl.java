/*
 * Requests the logged-in user's profile through the Retrofit-built GetRequestInterface, and turns
 * each outcome into a toast, an EventBus ActivityEvent, or both. Those events, not a return value,
 * are how results reach screens such as PersonalFragment. The request runs on the io scheduler,
 * and callbacks are delivered on the Android main thread, so they can read the Context's resources
 * and show toasts directly. Success, HTTP error codes and network failures all end in a posted
 * event, except code 202.
 */
package com.caldetra.fastcharge.fragment.personal.userinfo;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.event.ActivityEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * @Description: 作用说明:加载类
 * @Describe: 描述: 接口-用户信息
 */

public final class UserinfoLoaderImpl implements UserinfoLoader {

    @Override
    public final void loadUserinfo(final Context context) {
        // 获取当前登录用户的个人信息
        Observable<Response<UserinfoBean>> observable =
                RetrofitUtils.getInstance().create(GetRequestInterface.class)
                        .senUserinfo();

        // subscribeOn moves the network call off the main thread, and observeOn brings onNext and
        // onError back to it. Without observeOn, the toasts would run on an io thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserinfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.d(t.toString());

                        // An UnknownHostException, such as when the host name cannot be resolved,
                        // gets the network-anomaly message, and every other failure is shown as a
                        // server exception. Either way 501 is posted, so subscribers can stop
                        // waiting.
                        if (t instanceof UnknownHostException) {
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        EventBus.getDefault().post(new ActivityEvent(501));
                    }

                    @Override
                    public void onNext(Response<UserinfoBean> response) {
                        // Codes other than those listed are reported like a 500.
                        switch (response.code()) {
                            case 200:
                                // The whole 200 body travels in the event; PersonalFragment reads
                                // it from event.userinfoBean.
                                EventBus.getDefault().post(new ActivityEvent(response.body()));
                                break;
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                EventBus.getDefault().post(new ActivityEvent(201));
                                break;
                            case 202:
                                // For 202, the body's message goes to
                                // ActivityAfreshEnterUtil.afreshEnter and no event is posted, so
                                // subscribers hear nothing for this case.
                                ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new ActivityEvent(404));
                                break;
                            case 500:
                                try {
                                    // The error body is read only for logging. If reading it
                                    // throws IOException, the stack trace is printed and the toast
                                    // and 500 event still follow.
                                    Logger.d(response.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new ActivityEvent(500));
                                break;
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new ActivityEvent(500));
                                break;
                        }
                    }
                });
    }
}
