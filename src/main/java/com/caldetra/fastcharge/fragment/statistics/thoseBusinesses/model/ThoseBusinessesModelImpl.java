/*
 * Issues the shop-statistics network requests through a Retrofit interface and reports each
 * outcome by posting a DistributionEvent on the default EventBus, not by returning values. Each
 * method subscribes on the IO scheduler and observes on the Android main thread, so the toasts,
 * dialog calls and posts in the observers all run on the main thread. The event code tells the
 * receiver what happened: 0 carries a first page, 100, 101 and 102 mark page success, failure and
 * completion, 3 marks a successful distribution, and 201, 404, 500 and 501 mark failures. Status
 * 202 posts no event and instead passes the server message to ActivityAfreshEnterUtil.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.StatisticsListBean;
import com.caldetra.fastcharge.event.DistributionEvent;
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

public final class ThoseBusinessesModelImpl implements ThoseBusinessesModel {

    @Override
    public final void loadShops(final Context context) {
        // The result is wrapped in a Response so the status code can be read, and the switch in
        // onNext branches on that code.
        Observable<Response<StatisticsListBean>> call =
                RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShop();
        Observer<Response<StatisticsListBean>> callBack = new Observer<Response<StatisticsListBean>>() {

            @Override
            public void onNext(Response<StatisticsListBean> response) {
                // Any status code not listed here is handled like a 500.
                switch (response.code()) {
                    case 200:

                        // Code 0 carries the whole parsed body, so the receiver can rebuild both
                        // the list and the summary figures from it.
                        EventBus.getDefault().post(new DistributionEvent(0, response.body()));
                        break;

                    case 201:
                        // 201 shows the server's own message and then posts 201 with no body.
                        ToastUtils.show(response.body().getMessage());

                        EventBus.getDefault().post(new DistributionEvent(201));
                        break;

                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;

                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new DistributionEvent(404));
                        break;

                    case 500:
                        try {
                            // The error body is read once as a string for logging. The IOException
                            // from reading it is caught so the toast and the 500 event still
                            // follow.
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new DistributionEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new DistributionEvent(500));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport failures arrive here instead of in onNext. An unknown host shows the
                // network message, anything else shows the server message, and both post 501 so
                // the receiver can stop its spinner.
                Logger.d(t.toString());
                if (t instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                EventBus.getDefault().post(new DistributionEvent(501));
            }

            // Nothing happens on completion because onNext has already posted the outcome.
            @Override
            public void onCompleted() {

            }
        };
        // Subscribing starts the request. A new observer is built on each call, so no state is
        // shared between overlapping loads.
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Fetches one page by the full next-page URL. The observable yields the parsed body itself,
     * not a Response, so there is no status switch. A good page posts 100 with the bean and then
     * onCompleted posts 102. A failure posts only 101, because RxJava ends a stream with either
     * onError or onCompleted, never both.
     */
    @Override
    public final void loadShopPage(String url) {
        Observable<StatisticsListBean> call =
                RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShopLoadData(url);
        Observer<StatisticsListBean> callBack = new Observer<StatisticsListBean>() {

            @Override
            public void onNext(StatisticsListBean bean) {
                EventBus.getDefault().post(new DistributionEvent(100, bean));
            }

            @Override
            public void onError(Throwable t) {
                EventBus.getDefault().post(new DistributionEvent(101));
            }

            @Override
            public void onCompleted() {
                EventBus.getDefault().post(new DistributionEvent(102));
            }
        };
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Same handling as loadShops(Context), but the list is filtered by the given search keyword.
     */
    @Override
    public final void loadShops(final Context context, final String keyword) {
        // The keyword is passed straight to the request method, and a null or empty keyword gets
        // no special handling here. Every branch below maps codes to events exactly as the
        // overload without a keyword does.
        Observable<Response<StatisticsListBean>> call = RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShop(keyword);
        Observer<Response<StatisticsListBean>> callBack = new Observer<Response<StatisticsListBean>>() {
            @Override
            public void onNext(Response<StatisticsListBean> response) {
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new DistributionEvent(0, response.body()));
                        break;

                    case 201:
                        ToastUtils.show(response.body().getMessage());

                        EventBus.getDefault().post(new DistributionEvent(201));
                        break;

                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;

                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new DistributionEvent(404));
                        break;

                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new DistributionEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new DistributionEvent(500));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.d(t.toString());
                if (t instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                EventBus.getDefault().post(new DistributionEvent(501));
            }

            @Override
            public void onCompleted() {

            }
        };
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Sends the given form map and reports mostly through toasts. Only a 200 posts an event (code
     * 3), so the receiver reloads only after a success. The progress dialog shown first is
     * dismissed in onError or onCompleted, and exactly one of those ends the stream, so the dialog
     * closes whatever the status was.
     */
    @Override
    public final void scanDistribution(final Context context, Map<String, String> paramsMap) {
        ProgressDialogUtils.showProgress(context, "正在铺货", "请等待。。。。");
        Observable<Response<ResultBean>> call = RetrofitUtils.getInstance().create(GetRequestInterface.class).senScanDistribution(paramsMap);
        Observer<Response<ResultBean>> callBack = new Observer<Response<ResultBean>>() {

            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        // On success the server message is shown and code 3 is posted, which makes
                        // the receiver reload the list.
                        ToastUtils.show(response.body().getMessage());

                        EventBus.getDefault().post(new DistributionEvent(3));
                        break;

                    // 201, 202, 404, 500 and other statuses post no event, so the receiver's list
                    // stays as it was.
                    case 201:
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

            @Override
            public void onError(Throwable t) {
                Logger.d(t.toString());
                if (t instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onCompleted() {

                ProgressDialogUtils.dismissProgress();
            }
        };
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
