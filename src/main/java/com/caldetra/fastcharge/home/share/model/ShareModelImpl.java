/*
 * Fetches share lists over Retrofit and reports each outcome as a ShareEvent on the default
 * EventBus instead of returning it. Both loads run the request on the io scheduler and deliver
 * callbacks on the Android main thread, so toasts and resource lookups through the context happen
 * there. The first-page load inspects the HTTP status itself and maps it to an event code. The
 * next-page load lets any failure surface through onError.
 */
package com.caldetra.fastcharge.home.share.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ShareBean;
import com.caldetra.fastcharge.event.ShareEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class ShareModelImpl implements ShareModel {
    @Override
    public final void loadShares(final Context context) {
        // Emitting the whole Response means non-2xx replies still reach onNext with their status,
        // so the switch below can act on each code.
        Observable<Response<ShareBean>> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senShares();
        Observer observer = new Observer<Response<ShareBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only failures with no usable HTTP reply land here. An unresolvable host gets the
                // network toast and anything else gets the server toast. Both post code 501 so the
                // screen can stop its refresh spinner.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new ShareEvent(501));
            }

            @Override
            public void onNext(Response<ShareBean> shareBeanResponse) {
                // Events posted by status: 200 posts 0 with the body. 201, 404 and 500 post their
                // own code. Any other status also posts 500. A 202 posts no event and passes the
                // body's message to afreshEnter.
                switch (shareBeanResponse.code()) {
                    case 200:
                        EventBus.getDefault().post(new ShareEvent(0, shareBeanResponse.body()));
                        break;
                    case 201:
                        // 201 is a 2xx status, so the body is present and its message can be
                        // shown.
                        ToastUtils.show((shareBeanResponse.body()).getMessage());
                        EventBus.getDefault().post(new ShareEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, (shareBeanResponse.body()).getMessage());
                        break;
                    case 500:
                        try {
                            // For a 500 Retrofit leaves body() null and puts the payload in
                            // errorBody(), which is read here only for logging. A read failure is
                            // printed, and the toast and event still follow.
                            Logger.d(shareBeanResponse.errorBody().string() + "");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShareEvent(500));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShareEvent(404));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShareEvent(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void loadMoreShares(String url) {
        // Emitting ShareBean rather than Response means a non-2xx reply comes through onError
        // instead of onNext.
        Observable<ShareBean> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senSharesLoadData(url);
        // On success this observer gets onNext (posting 100 with the page) and then onCompleted
        // (posting 102). On failure it gets only onError (posting 101), since onCompleted is not
        // called after onError.
        Observer observer = new Observer<ShareBean>() {
            @Override
            public void onCompleted() {
                EventBus.getDefault().post(new ShareEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new ShareEvent(101));
            }

            @Override
            public void onNext(ShareBean shareBean) {
                EventBus.getDefault().post(new ShareEvent(100, shareBean));
            }
        };
        // Same threading as loadShares: the network call runs on io, and the events are posted
        // from the main thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
