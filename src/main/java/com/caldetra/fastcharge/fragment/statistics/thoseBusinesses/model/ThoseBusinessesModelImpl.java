package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.model;

import android.content.Context;

import b.b_2;
import b.c_2;

import com.a.a.f;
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

import org.greenrobot.eventbus.c;

import retrofit2.Response;

/**
 * Results leave this class only as DistributionEvent codes: 0 full list; 100, 101 and 102 for next
 * page loaded, failed and finished; 3 distribution done; 201, 404, 500 and 501 for failures.
 */
public final class ThoseBusinessesModelImpl implements ThoseBusinessesModel {

    @Override
    public final void loadShops(final Context context) {
        b_2<Response<StatisticsListBean>> call =
                RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShop();
        c_2<Response<StatisticsListBean>> callBack = new c_2<Response<StatisticsListBean>>() {

            @Override
            public void onNext(Response<StatisticsListBean> response) {
                // Only these five status codes are handled; any other code shows nothing and posts
                // no event.
                switch (response.code()) {
                    case 200:

                        // Code 0 carries the body; the fragment rebuilds the whole list and the
                        // header figures from it.
                        c.a().c(new DistributionEvent(0, response.body()));
                        break;

                    case 201:
                        ToastUtils.show(response.body().getMessage());

                        // Codes 201, 404 and 500 carry no data; the fragment only stops the
                        // refresh spinner on them.
                        c.a().c(new DistributionEvent(201));
                        break;

                    case 202:
                        // 202 is handed to ActivityAfreshEnterUtil.afreshEnter with the server
                        // message; no event is posted.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;

                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        c.a().c(new DistributionEvent(404));
                        break;

                    case 500:
                        // The 500 body is read from errorBody, because Retrofit's body() is null
                        // for non-2xx responses. Reading it can throw IOException; the toast and
                        // the event still follow.
                        try {
                            f.a(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        c.a().c(new DistributionEvent(500));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                f.a(t.toString());
                // UnknownHostException gets the network message; every other failure is shown as a
                // server exception.
                if (t instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                // 501 marks a transport failure, distinct from any HTTP status, so the fragment
                // can still stop refreshing.
                c.a().c(new DistributionEvent(501));
            }

            // Completion needs no handling; outcomes are posted from onNext or onError.
            @Override
            public void onCompleted() {

            }
        };
        call.b(b.g.a_2.b())
                .a(b.a.b.a_2.a())
                .a(callBack);
    }

    /**
     * Page requests take the bean directly, so status codes are not inspected here; a non-2xx
     * response arrives in onError instead.
     */
    @Override
    public final void loadShopPage(String url) {
        b_2<StatisticsListBean> call =
                RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShopLoadData(url);
        c_2<StatisticsListBean> callBack = new c_2<StatisticsListBean>() {

            @Override
            public void onNext(StatisticsListBean bean) {
                // Code 100 appends the page and updates the next-page url.
                c.a().c(new DistributionEvent(100, bean));
            }

            @Override
            public void onError(Throwable t) {
                // 101 puts the adapter into its load-more failure state.
                c.a().c(new DistributionEvent(101));
            }

            @Override
            public void onCompleted() {
                // 102 follows 100 on success and ends the adapter's loading state.
                c.a().c(new DistributionEvent(102));
            }
        };
        call.b(b.g.a_2.b())
                .a(b.a.b.a_2.a())
                .a(callBack);
    }

    /**
     * Same handling as loadShops(Context), but the list comes from the given url.
     */
    @Override
    public final void loadShops(final Context context, final String url) {
        b_2<Response<StatisticsListBean>> call = RetrofitUtils.getInstance().create(GetRequestInterface.class).senStatisticsShop(url);
        c_2<Response<StatisticsListBean>> callBack = new c_2<Response<StatisticsListBean>>() {
            @Override
            public void onNext(Response<StatisticsListBean> response) {
                switch (response.code()) {
                    case 200:
                        c.a().c(new DistributionEvent(0, response.body()));
                        break;

                    case 201:
                        ToastUtils.show(response.body().getMessage());

                        c.a().c(new DistributionEvent(201));
                        break;

                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;

                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        c.a().c(new DistributionEvent(404));
                        break;

                    case 500:
                        try {
                            f.a(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        c.a().c(new DistributionEvent(500));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                f.a(t.toString());
                if (t instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }

                c.a().c(new DistributionEvent(501));
            }

            @Override
            public void onCompleted() {

            }
        };
        call.b(b.g.a_2.b())
                .a(b.a.b.a_2.a())
                .a(callBack);
    }

    @Override
    public final void scanDistribution(final Context context, Map<String, String> paramsMap) {
        // The dialog stays up until onError or onCompleted dismisses it; onNext leaves it open.
        ProgressDialogUtils.showProgress(context, "正在铺货", "请等待。。。。");
        b_2<Response<ResultBean>> call = RetrofitUtils.getInstance().create(GetRequestInterface.class).senScanDistribution(paramsMap);
        c_2<Response<ResultBean>> callBack = new c_2<Response<ResultBean>>() {

            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    // Only a 200 posts code 3, which makes the fragment reload the shop list.
                    case 200:
                        ToastUtils.show(response.body().getMessage());

                        c.a().c(new DistributionEvent(3));
                        break;

                    // 201 shows the server message but posts no event, so the list is not
                    // reloaded.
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
                            f.a(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                f.a(t.toString());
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
        call.b(b.g.a_2.b())
                .a(b.a.b.a_2.a())
                .a(callBack);
    }
}
