/*
 * Sends a shop's profit-share settings to the server and turns the reply into feedback for the
 * user. submit shows a progress dialog and builds the request from the shared Retrofit instance.
 * It runs the request on the io scheduler and delivers the result on the Android main thread. A
 * 200 reply is announced through three EventBus posts that other screens react to, while every
 * other outcome ends in a toast or a call to ActivityAfreshEnterUtil. The progress dialog opened
 * at the start is closed by onCompleted or onError.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.model;

import android.content.Context;

import rx.Observer;

import rx.Observable;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ActivityFinishEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 经过 Retrofit 的提交者
 */
public final class RetrofitProfitSubmitter implements ProfitSubmitter {

    /**
     * The context supplies the resources for every toast string below, so it has to stay usable
     * until the reply arrives; submitDataMap is handed straight to senUpdateShopProfit.
     */
    @Override
    public void submit(final Context context, final int shopId, Map<String, String> submitDataMap) {
        // Opened before the request is built so the user sees it at once; only the observer
        // callbacks below close it.
        ProgressDialogUtils.showProgress(
                context, "正在提交", "请等待。。。。");
        Observable<Response<ResultBean>> requestObservable =
                RetrofitUtils.getInstance()
                        .create(GetRequestInterface.class)
                        .senUpdateShopProfit(shopId, submitDataMap);

        // The network call runs on an io thread, while the callbacks run on the main thread
        // because they touch toasts, dialogs and the context.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        // Runs after onNext has handled the response, so none of the status cases
                        // below needs to close the dialog itself.
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.d(e.toString());
                        // An unknown host means the server name could not be resolved, so the user
                        // gets the network message; any other throwable, such as a timeout, gets
                        // the server message.
                        if (e instanceof UnknownHostException) {
                            ToastUtils.show(
                                    context.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(
                                    context.getResources().getString(R.string.Server_exception));
                        }
                        // onError ends the stream without onCompleted, so the dialog must also be
                        // closed here or it would stay on screen.
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The observer is raw, so the element arrives as Object and is cast back
                        // to the type that the request Observable declares.
                        Response<ResultBean> value = (Response<ResultBean>) o;
                        // 200, 201, 202 and 404 are handled, and any other status code is
                        // reported like a 500.
                        switch (value.code()) {
                            case HttpURLConnection.HTTP_OK:
                                // Success is reported as three events in this order;
                                // MerchantShareBenefitActivity listens for ActivityFinishEvent and
                                // closes itself when the event's type is 0.
                                EventBus.getDefault().post(new ActivityFinishEvent());
                                EventBus.getDefault().post(new StatisticsDetailsWrapper(1));
                                EventBus.getDefault().post(new ShopRefreshEvent(1));
                                break;
                            case HttpURLConnection.HTTP_NOT_FOUND:
                                //找不到请求 url
                                ToastUtils.show(
                                        context.getResources().getString(R.string.Server_exception));
                                break;
                            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                                try {
                                    // The error body is one-shot and reading it can throw, so the
                                    // read is wrapped; its text goes only to the log, and the user
                                    // still gets the server toast.
                                    Logger.d("" + value.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(
                                        context.getResources().getString(R.string.Server_exception));
                                break;
                            case HttpURLConnection.HTTP_CREATED:
                                // For 201 the server's own message from the response body is shown
                                // unchanged.
                                ToastUtils.show(value.body().getMessage());
                                break;
                            case HttpURLConnection.HTTP_ACCEPTED:
                                // For 202 the body message is passed to
                                // ActivityAfreshEnterUtil.afreshEnter together with the context.
                                ActivityAfreshEnterUtil.afreshEnter(context,
                                        value.body().getMessage());
                                break;
                            default:
                                ToastUtils.show(
                                        context.getResources().getString(R.string.Server_exception));
                                break;
                        }
                    }
                });
    }
}
