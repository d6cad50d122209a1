/*
 * Fetches the all-earnings statistics through Retrofit on an I/O thread and reports each outcome
 * on the default EventBus as an AllEarningsWrapper, which EarningsFragment receives on the main
 * thread. A 200 posts the response body. 201, 404 and 500 post their own code, and the default
 * branch posts 500. A transport error posts 501 after a toast. The context is used for string
 * resources and for the 202 re-entry hand-off.
 */
package com.caldetra.fastcharge.fragment.statistics.allEarnings.presenter;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AllEarningsWrapper;
import com.caldetra.fastcharge.bean.AllEarningsBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class EarningsPresenterImpl implements EarningsPresenter {
    @Override
    public final void loadEarnings(final Context context) {
        Observable<Response<AllEarningsBean>> observable = RetrofitUtils.getInstance()
                    .create(GetRequestInterface.class).senStatisticsEarnings();
        Observer<Response<AllEarningsBean>> observer  = new Observer<Response<AllEarningsBean>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());

                // UnknownHostException, the usual sign of no network, picks the network message;
                // anything else shows the server message.
                if (e instanceof UnknownHostException){
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                }else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 does not come from the server; it marks a failed request so the fragment's
                // refresh spinner is stopped.
                EventBus.getDefault().post(new AllEarningsWrapper(501));
            }
            @Override
            public void onNext(Response<AllEarningsBean> allEarningsBeanResponse) {
                // Codes outside 200, 201, 202 and 404 are handled like a 500, so a waiting
                // spinner is always cleared.
                switch (allEarningsBeanResponse.code()){
                    case 200:
                        // This is the only case that carries data; the wrapper is built from the
                        // body rather than from a code.
                        EventBus.getDefault().post(new AllEarningsWrapper(allEarningsBeanResponse.body()));
                        break;
                    case 202:
                        // 202 is a 2xx code, so body() is present; the message goes to
                        // ActivityAfreshEnterUtil.afreshEnter and no wrapper is posted.
                        ActivityAfreshEnterUtil.afreshEnter(context,allEarningsBeanResponse.body().getMessage());
                        break;
                    case 201:
                        ToastUtils.show(allEarningsBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new AllEarningsWrapper(201));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AllEarningsWrapper(404));
                        break;
                    case 500:
                        try {
                            // Retrofit leaves body() null for a 500, so the server text is read
                            // from errorBody. An IOException is only printed, and the toast and
                            // event still follow.
                            Logger.d(allEarningsBeanResponse.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AllEarningsWrapper(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AllEarningsWrapper(500));
                        break;
                }
            }
        };
        // Subscribing sends the request; the callbacks above run on the main thread, where toasts
        // can be shown.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
