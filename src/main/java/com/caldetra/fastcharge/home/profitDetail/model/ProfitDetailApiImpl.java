/*
 * Fetches revenue detail over Retrofit with RxJava and reports each outcome as a ProfitResultEvent
 * on the default EventBus instead of returning it. fetchRevenue loads the first page and maps HTTP
 * codes to toasts and event codes 0, 201, 404, 500 and 501. fetchNextPage loads a later page and
 * reports with its own codes: 100, 101 and 102. Both run the request on the io scheduler and
 * deliver callbacks on the Android main thread, so the toasts and event handlers run on the UI
 * thread.
 */
package com.caldetra.fastcharge.home.profitDetail.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ProfitResultEvent;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class ProfitDetailApiImpl implements ProfitDetailApi
{
    /**
     * 获取收益明细数据
     * @param status 为"代理"时请求代理收益，否则请求商户收益
     */
    @Override
    public final void fetchRevenue(final Context con, Map<String, String> hashMap, String status) {
        // A service proxy is created on each call from the RetrofitUtils instance.
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ProfitDetailBean>> observable;
        // status must be non-null because equals is called on it. Only the exact string "代理"
        // selects the agent endpoint; any other value selects the merchant endpoint.
        if (status.equals("代理")) {
            observable = getRequestInterface.senRevenue(hashMap);
        } else {
            observable = getRequestInterface.senTraderRevenue(hashMap);
        }
        // This is a raw Observer, so onNext receives Object and casts it back to the Response type
        // the observable emits.
        Observer subscriber = new Observer() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An UnknownHostException gets the network message and any other failure gets the
                // server message. In both cases 501 is posted so the screen can stop its refresh
                // indicator.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(con.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(con.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new ProfitResultEvent(501));
            }

            @Override
            public void onNext(Object value) {
                // Because the stream carries the Response wrapper, non-2xx HTTP codes arrive here
                // in onNext rather than in onError, which is why the switch handles 404 and 500.
                Response<ProfitDetailBean> response = (Response<ProfitDetailBean>) value;
                // response.code() is the HTTP status. Codes not listed below send a
                // ProfitResultEvent of 501.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new ProfitResultEvent(0, response.body()));
                        break;
                    // For 201, the message in the body is shown as is before 201 is posted.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new ProfitResultEvent(201));
                        break;
                    case 202:
                        // No event is posted for 202; the body message is handed to
                        // ActivityAfreshEnterUtil together with the context.
                        ActivityAfreshEnterUtil.afreshEnter(con, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(con.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitResultEvent(404));
                        break;
                    case 500:
                        // errorBody is only logged. An IOException while reading it is printed,
                        // and the toast and the 500 event still follow.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(con.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitResultEvent(500));
                        break;
                    default:
                        ToastUtils.show(con.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitResultEvent(501));
                        break;
                }
            }
        };
        // subscribeOn moves the network call to the io scheduler, and observeOn brings the
        // callbacks back to the main thread, where Context resources and toasts are used.
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(subscriber);
    }

    /**
     * 加载下一页数据
     */
    @Override
    public final void fetchNextPage(String nextPageUrl) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // Unlike fetchRevenue, this stream carries the bean without the Response wrapper, so no
        // HTTP code is inspected here.
        Observable<ProfitDetailBean> observable = getRequestInterface.senRevenueLoadData(nextPageUrl);
        Observer subscriber = new Observer() {

            @Override
            public void onCompleted() {
                // Posted after the last onNext, so for one page the screen receives 100 and then
                // 102.
                EventBus.getDefault().post(new ProfitResultEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                // Any failure posts 101, and no toast is shown.
                EventBus.getDefault().post(new ProfitResultEvent(101));
            }

            @Override
            public void onNext(Object value) {
                ProfitDetailBean profitDetailBean = (ProfitDetailBean) value;
                EventBus.getDefault().post(new ProfitResultEvent(100, profitDetailBean));
            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
