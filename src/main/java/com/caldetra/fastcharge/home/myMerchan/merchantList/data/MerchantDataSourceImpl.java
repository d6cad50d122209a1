/*
 * Sends the merchant-list network requests through RetrofitUtils and GetRequestInterface, and
 * reports each outcome as a toast and an EventBus event instead of a return value. Every method
 * runs the request on the Rx IO scheduler and the callbacks on the Android main thread, so toasts,
 * dialogs and posts happen on the UI thread. loadMyShops and searchMyShops map HTTP status codes
 * onto ShopRefreshEvent codes: 0 carries the list, while 201, 404, 500 and 501 carry nothing.
 * loadMoreShops uses 100, 101 and 102 for page data, failure and completion. scanDistribution
 * shows a progress dialog and, on success, posts DistributionEvent(3) and ShopRefreshEvent(1); no
 * state is kept between calls.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantList.data;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.bean.MyStatisticsListBean;
import com.caldetra.fastcharge.bean.ResultBean;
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

public class MerchantDataSourceImpl implements MerchantDataSource {

    /**
     * Fetches the first page of the user's shops. The Context is captured by the observer and used
     * only for string resources, toasts and the 202 path.
     */
    @Override
    public void loadMyShops(final Context context) {
        // senMyShop() yields the raw Response, so an HTTP error code reaches onNext as a status to
        // switch on; onError only sees failures where no response arrived.
        Observable<Response<MyStatisticsListBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senMyShop();
        // onCompleted is empty because every outcome is already reported in onNext or onError.
        Observer requestObserver = new Observer<Response<MyStatisticsListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new ShopRefreshEvent(501));
            }

            @Override
            public void onNext(Response<MyStatisticsListBean> response) {
                // Status codes not listed here, such as 403, are handled like a 500, so the list's
                // spinner stops.
                switch (response.code()) {
                    // A 200 hands the whole body to the list with code 0, which rebuilds the
                    // adapter.
                    case 200:
                        EventBus.getDefault().post(new ShopRefreshEvent(0, response.body()));
                        break;
                    // A 201 shows the server's message from the body and only stops the spinner.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new ShopRefreshEvent(201));
                        break;
                    // A 202 posts no ShopRefreshEvent; the context and the server message go to
                    // ActivityAfreshEnterUtil.afreshEnter instead.
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        // The error body is read only to log it; an IOException while reading is
                        // printed, and the toast and event still follow.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(500));
                        break;
                    // A 404 shows the same server-error toast but keeps its own event code.
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(404));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(500));
                        break;
                }
            }
        };

        // The request runs on the IO scheduler and the observer on the main thread, where the
        // toasts and the MAIN-mode EventBus subscriber run.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    /**
     * Loads a following page from the next-page URL that the list screen kept from the previous
     * response.
     */
    @Override
    public void loadMoreShops(String url) {
        // This call yields the body directly, so an HTTP error code surfaces in onError as an
        // exception rather than as a status to switch on.
        Observable<MyStatisticsListBean> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senMyShopLoadData(url);
        Observer requestSubscriber = new Observer<MyStatisticsListBean>() {
            @Override
            public void onCompleted() {
                // In RxJava onCompleted follows a successful onNext and never an error, so a good
                // page posts 100 then 102, while a failure posts only 101.
                EventBus.getDefault().post(new ShopRefreshEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new ShopRefreshEvent(101));
            }

            @Override
            public void onNext(MyStatisticsListBean myStatisticsListBean) {
                EventBus.getDefault().post(new ShopRefreshEvent(100, myStatisticsListBean));
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }

    /**
     * Same flow as loadMyShops, with the search text passed to senMyShop(search); results also
     * arrive as code 0 and replace the whole list.
     */
    @Override
    public void searchMyShops(final Context context, String search) {
        Observable<Response<MyStatisticsListBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senMyShop(search);
        Observer requestObserver = new Observer<Response<MyStatisticsListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new ShopRefreshEvent(501));
            }

            @Override
            public void onNext(Response<MyStatisticsListBean> response) {
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new ShopRefreshEvent(0, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new ShopRefreshEvent(201));
                        break;
                    // A 202 here produces no toast, no event and no afreshEnter call.
                    case 202:
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(500));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(404));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ShopRefreshEvent(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }

    /**
     * Submits a distribution request whose form map is built by the presenter. The progress dialog
     * opened first is closed by whichever of onCompleted or onError ends the stream.
     */
    @Override
    public void scanDistribution(final Context context, Map<String, String> map) {
        ProgressDialogUtils.showProgress(context, "正在铺货", "请等待。。。。");
        Observable<Response<ResultBean>> resultBeanObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senScanDistribution(map);
        Observer requestSubscriber = new Observer<Response<ResultBean>>() {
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
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        // Success shows the server message, posts DistributionEvent(3), and posts
                        // ShopRefreshEvent(1), which makes the list screen reload its shops.
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new DistributionEvent(3));
                        EventBus.getDefault().post(new ShopRefreshEvent(1));
                        break;
                    // A 201 only shows the server message; the list is not reloaded.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        break;
                    // A 202 is ignored here as well.
                    case 202:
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
        };
        resultBeanObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
