/*
 * Runs three shop requests through the Retrofit GetRequestInterface: loading shop details,
 * deleting a shop, and unbinding one device from a shop. Each call is subscribed on an io thread
 * and observed on the main thread. There the HTTP status becomes a toast, the re-login helper or
 * EventBus events for the screens that show the data. deleteShop and unbindEquipment also show a
 * progress dialog through static ProgressDialogUtils calls, which both terminal callbacks dismiss;
 * loadShopDetails shows none.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.operation;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.EquipmentLineWrapper;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class ShopOperationImpl implements ShopOperation {


    @Override
    public void loadShopDetails(final Context context, int id) {

        GetRequestInterface server = RetrofitUtils.getInstance().create(GetRequestInterface.class);

        Observable<Response<MyStatisticsDetailsBean>> observable = server.senMyShopShow(id);

        Observer observer = new Observer<Response<MyStatisticsDetailsBean>>() {
            @Override
            public void onCompleted() {

            }

            // Failures here produce only a toast; no event is posted, so StatisticsDetailsWrapper
            // subscribers get nothing after a failed load.
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));

                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                }
            }

            @Override
            public void onNext(Response<MyStatisticsDetailsBean> response) {
                // 201 and 202 are 2xx codes, so body() carries their message. For 500 the error
                // body is read only for the log, and 404 shows the same server message.
                switch (response.code()) {
                    case 200:

                        //请求执行成功
                        EventBus.getDefault().post(new StatisticsDetailsWrapper(response.body()));
                        break;
                    case 201:

                        //校验信息未通过
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:

                        //没有权限
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:

                        //内部错误
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        break;

                    case 404:

                        //找不到服务器资源
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        break;
                    // Codes not listed, such as 403, are dropped without a toast or event.
                    default:
                        break;
                }
            }
        };

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                //订阅发生在io线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //回调发生在主线程
                .subscribe(observer);
    }

    /**
     * A successful delete posts events but shows no toast, whereas unbindEquipment toasts the
     * server's message on success.
     */
    @Override
    public void deleteShop(final Context context, int id) {
        // Shown before the request is built; it stays up until onCompleted or onError dismisses
        // it.
        ProgressDialogUtils.showProgress(context, "正在删除", "请等待。。。。");
        GetRequestInterface server = RetrofitUtils.getInstance().create(GetRequestInterface.class);

        Observable<Response<ResultBean>> observable = server.senDeleteShop(id);

        Observer observer = new Observer<Response<ResultBean>>() {
            // RxJava 1 calls onCompleted only after a normal finish and calls onError instead of
            // it on failure, so the dialog must be dismissed in both.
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
                    // Success posts three events in this order: ShopRefreshEvent(1),
                    // DistributionEvent(3), then StatisticsDetailsWrapper(2). No branch below
                    // posts any event.
                    case 200:

                        //请求执行成功
                        EventBus.getDefault().post(new ShopRefreshEvent(1));
                        EventBus.getDefault().post(new DistributionEvent(3));

                        EventBus.getDefault().post(new StatisticsDetailsWrapper(2));

                        break;
                    case 201:

                        //校验信息未通过
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:

                        //没有权限
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    // The error body is read only for logging; an IOException while reading it is
                    // printed, and the toast is still shown.
                    case 500:

                        //内部错误
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        break;

                    case 404:

                        //找不到服务器资源
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        break;
                    default:
                        break;
                }
            }
        };

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                //订阅发生在io线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //回调发生在主线程
                .subscribe(observer);
    }


    /**
     * 解绑设备
     * @param context
     * @param id
     */
    @Override
    public void unbindEquipment(final Context context, final int id, int deviceCode, final String name) {
        ProgressDialogUtils.showProgress(context, "正在解除绑定", "请等待。。。。");
        GetRequestInterface server = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // The single deviceCode is wrapped in a one-element list, so 1005 becomes [1005]. It goes
        // to senTenantAllot with the "back" action string, and the shop id is the last argument.
        List<Integer> ids = new ArrayList<>();
        ids.add(deviceCode);
        Observable<Response<ResultBean>> observable = server.senTenantAllot("back", ids, id);

        Observer observer = new Observer<Response<ResultBean>>() {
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
                // Transport failures report 501, a value no HTTP branch below posts, so listeners
                // can tell them apart from a server's 500 reply.
                EventBus.getDefault().post(new StatisticsDetailsWrapper(501));

                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(Response<ResultBean> response) {
                // Every branch except 202 and unlisted codes posts a StatisticsDetailsWrapper: 2
                // on success, otherwise the status code itself (201, 500 or 404).
                switch (response.code()) {
                    case 200:

                        //请求执行成功
                        ToastUtils.show(response.body().getMessage());

                        // StatisticsDetailsWrapper(2) is posted before the EquipmentLineWrapper
                        // that carries the device name.
                        EventBus.getDefault().post(new StatisticsDetailsWrapper(2));
                        // The flag is always "本人设备", whichever screen called; name is passed
                        // through unchanged.
                        EventBus.getDefault().post(new EquipmentLineWrapper(2, "本人设备", name));

                        break;
                    case 201:

                        //校验信息未通过
                        ToastUtils.show(response.body().getMessage());

                        EventBus.getDefault().post(new StatisticsDetailsWrapper(201));
                        break;
                    case 202:

                        //没有权限
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:

                        //内部错误
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new StatisticsDetailsWrapper(500));

                        break;

                    case 404:

                        //找不到服务器资源
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new StatisticsDetailsWrapper(404));
                        break;
                    default:
                        break;
                }
            }
        };

        // subscribe() starts the request; the method returns at once, and every outcome arrives
        // through the observer on the main thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                //订阅发生在io线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //回调发生在主线程
                .subscribe(observer);
    }
}
