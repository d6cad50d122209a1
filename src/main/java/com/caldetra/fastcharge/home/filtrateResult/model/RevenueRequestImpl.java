/*
 * Fetches revenue detail pages with Retrofit and RxJava and reports every outcome by posting a
 * ProfitDetailWrapper on the EventBus, never by a return value. The network call runs on the IO
 * scheduler and the callbacks run on the Android main thread, so the Toasts and any subscriber
 * that touches views run there. The first-page call receives the whole Response, so the HTTP
 * status decides the event type: 0 with the body on success, 201, 404 or 500 on failure, and 501
 * on a transport error. The next-page call gets the parsed body directly and posts 100 for a page,
 * 102 on completion and 101 on error.
 */
package com.caldetra.fastcharge.home.filtrateResult.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RevenueRequestImpl implements RevenueRequest{

    @Override
    public final void requestRevenue(final Context context, Map<String, String> params, String type) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ProfitDetailBean>> observable;
        // The match is exact string equality, so only "代理" picks senRevenue and every other value,
        // empty included, picks senTraderRevenue.
        if (type.equals("代理")){//代理商收益
            observable = getRequestInterface.senRevenue(params);
        }else {//经销商收益
            observable = getRequestInterface.senTraderRevenue(params);
        }
        // A raw Observer is used, so onNext gets an Object and has to cast it back.
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // Only UnknownHostException gets the network message; any other throwable gets the
                // server message.
                if (e instanceof UnknownHostException) {
                    //网络异常
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 is posted for every kind of error, and ProfitDetailFragment handles it by
                // stopping its refresh spinner.
                EventBus.getDefault().post(new ProfitDetailWrapper(501));
            }

            @Override
            public void onNext(Object o) {
                // The cast holds because the observable was declared with
                // Response<ProfitDetailBean> elements.
                Response<ProfitDetailBean> response = (Response<ProfitDetailBean>) o;
                // 200, 201 and 404 post their own event, 202 posts nothing, and any other code is
                // handled like a 500.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new ProfitDetailWrapper(0, response.body()));
                        break;
                    case 202:
                        break;
                    case 201:
                        // The toast text comes from the body, so a 201 response must parse into a
                        // ProfitDetailBean.
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new ProfitDetailWrapper(201));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitDetailWrapper(404));
                        break;
                    case 500: {
                        // The error body is read only to log it; the event carries no details.
                        String errorBody = "";
                        try {
                            // string() consumes the body stream, so the body can be read only
                            // once.
                            errorBody = response.errorBody().string();
                            Logger.d(errorBody + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitDetailWrapper(500));
                        break;
                    }
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ProfitDetailWrapper(500));
                        break;
                }
            }
        };
        // The request runs on the IO scheduler, and the results come back on the main thread,
        // where ToastUtils and the view code run.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void requestRevenueNextPage(String url) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // The URL is passed on whole, with no params or type, so later pages use one call
        // whichever endpoint served the first page.
        Observable<ProfitDetailBean> observable = getRequestInterface.senRevenueLoadData(url);
        // There is no status switch here; with a body-typed Observable, Retrofit reports non-2xx
        // responses through onError, which posts 101.
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
                // Under the Rx contract, completion follows onNext, so the 100 event is posted
                // before this 102.
                EventBus.getDefault().post(new ProfitDetailWrapper(102));
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the first-page error path, this path shows no toast and writes no log.
                EventBus.getDefault().post(new ProfitDetailWrapper(101));
            }

            @Override
            public void onNext(Object o) {
                ProfitDetailBean response = (ProfitDetailBean) o;
                EventBus.getDefault().post(new ProfitDetailWrapper(100, response));
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
