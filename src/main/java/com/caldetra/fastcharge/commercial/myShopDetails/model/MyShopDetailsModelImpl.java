/*
 * Fetches one shop's details by id over Retrofit, running the request on the IO scheduler and the
 * callbacks on the main thread. Only an HTTP 200 produces an event: the body is wrapped in
 * StatisticsDetailsWrapper and posted to the default EventBus. The other handled statuses and
 * failures are reported only through a toast, a log entry or ActivityAfreshEnterUtil, and nothing
 * is posted for them.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class MyShopDetailsModelImpl implements MyShopDetailsModel {
    @Override
    public final void loadDetails(Context context, int id) {
        Observable<Response<MyStatisticsDetailsBean>> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senTraderShopShow(id);
        // Wrapping the body in Response sends HTTP error statuses to onNext; onError receives only
        // transport and conversion failures.
        Observer<Response<MyStatisticsDetailsBean>> observer = new Observer<Response<MyStatisticsDetailsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // Failures only show a toast, the network message for an unresolvable host and the
                // server message otherwise; no event is posted.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
            }

            @Override
            public void onNext(Response<MyStatisticsDetailsBean> response) {
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new StatisticsDetailsWrapper(response.body()));
                        break;
                    case 201:
                        // 201 and 202 read getMessage() from body(), which is filled only for 2xx
                        // statuses; 202 passes the message to ActivityAfreshEnterUtil.
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try {
                            // A 500 payload sits in errorBody(); reading it can throw IOException,
                            // which is printed and does not prevent the toast.
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    // Statuses not listed above are ignored without a toast or event.
                    default:
                        break;
                }
            }
        };

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
