/*
 * Fetches the shop list over Retrofit and reports each outcome by posting a ShopResultEvent to the
 * default EventBus, instead of returning a value. Both methods run the request on the RxJava IO
 * scheduler and deliver callbacks on the Android main thread, so toasts and posts happen on the UI
 * thread. loadShop reads the raw HTTP Response and branches on its status code. loadShopPage
 * receives the parsed body directly and reports data, completion and failure as separate event
 * types. Subscribers tell the outcomes apart only by the event's type number.
 */
package com.caldetra.fastcharge.commercial.myShop.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyShopBean;
import com.caldetra.fastcharge.event.ShopResultEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class MyShopModelImpl implements MyShopModel {
    @Override
    public final void loadShop(Context context) {
        Observable<Response<MyShopBean>> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senTraderShop();
        // Because the stream carries Response objects, HTTP error statuses such as 404 or 500
        // arrive here in onNext rather than in onError; onError sees transport or conversion
        // failures.
        Observer<Response<MyShopBean>> observer = new Observer<Response<MyShopBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An unresolvable host is shown as a network problem and any other failure as a
                // server problem. Either way type 501 is posted, which the list screen uses to
                // stop its refresh indicator.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new ShopResultEvent(501));
            }

            @Override
            public void onNext(Response<MyShopBean> response) {
                switch (response.code()) {
                    case 200:
                        // Type 0 is the only event from this method that carries a body.
                        EventBus.getDefault().post(new ShopResultEvent(0, response.body()));
                        break;
                    // 201 and 202 read the message from body(), which Retrofit fills only for 2xx
                    // statuses.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new ShopResultEvent(201));
                        break;
                    case 202:
                        // 202 hands the server message to ActivityAfreshEnterUtil and posts no
                        // event.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopResultEvent(404));
                        break;
                    case 500:
                        try {
                            // For 500 the payload is in errorBody(); string() reads its stream and
                            // may throw IOException, which is only printed, so the toast and event
                            // still follow.
                            Logger.d(response.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopResultEvent(500));
                        break;
                    // Any other status produces neither a toast nor an event.
                    default:
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void loadShopPage(String url) {
        Observable<MyShopBean> observable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senTraderShopLoadData(url);
        // With the plain body type, non-2xx statuses arrive as errors. On success one body is
        // emitted and then the stream completes, so subscribers get type 100 followed by 102; a
        // failure gives 101 alone.
        Observer<MyShopBean> observer = new Observer<MyShopBean>() {
            @Override
            public void onCompleted() {
                EventBus.getDefault().post(new ShopResultEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new ShopResultEvent(101));
            }

            @Override
            public void onNext(MyShopBean bean) {
                EventBus.getDefault().post(new ShopResultEvent(100, bean));
            }
        };

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
