/*
 * Fetches equipment-record lists over Retrofit and reports every outcome by posting an
 * EquipmentLineWrapper on the default EventBus rather than returning a value. Each method builds a
 * request, runs it on the IO scheduler and observes on the Android main thread, so toasts and
 * posts happen on the UI thread. The wrapper's first argument is a type code the view switches on:
 * 0, 201, 404, 500 and 501 for a first or label load, and 100, 101 and 102 for a next-page load.
 * flag and name are echoed into every wrapper so receivers can match results to their request.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.loader;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.EquipmentLineWrapper;
import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Holds no state; each call creates its own service and observer, so calls may overlap and their
 * results are told apart only by the flag and name in each wrapper.
 */
public final class EquipmentLineLoaderImpl implements LineLoader {
    /**
     * 加载设备记录
     */
    @Override
    public final void loadEquipmentLine(final Context context, final String flag, final String name) {
        //创建请求服务
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        //采用Observable<...>形式对 请求设备表 进行回调返回
        Observable<Response<EquipmentLineBean>> observable;
        // A null flag throws NullPointerException before any request; only the exact string "本人设备"
        // sends 0 as the first argument, and any other flag sends 1.
        if (flag.equals("本人设备")) {
            observable = getRequestInterface.senDeviceListLine(0, name);
        } else {
            observable = getRequestInterface.senDeviceListLine(1, name);
        }

        //观察者订阅回调，得到设备记录
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // Reached on transport failures: an UnknownHostException picks the network-anomaly
                // text, anything else the server-exception text, and both end with type 501 so the
                // view can stop its spinner.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentLineWrapper(501, flag, name));
            }

            @Override
            public void onNext(Object o) {
                Response<EquipmentLineBean> response = (Response<EquipmentLineBean>) o;
                // Because the observable wraps the bean in Response, HTTP error statuses arrive
                // here with their code instead of going to onError.
                switch (response.code()) {
                    case 200:
                        //成功获取
                        //或取设备记录列表并显示
                        EventBus.getDefault().post(new EquipmentLineWrapper(0, flag, name, response.body()));
                        break;
                    case 201:
                        //成功，但失败
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentLineWrapper(201, flag, name));
                        break;
                    // Status 202 and any unlisted code post nothing, so no event reaches the view
                    // for that response.
                    case 202:
                        break;
                    case 500:
                        // The error body is read only for the log; if reading fails, the
                        // IOException is printed and the toast and type 500 post still follow.
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentLineWrapper(500, flag, name));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentLineWrapper(404, flag, name));
                        break;
                    default:
                        break;
                }
            }
        };

        //订阅开始，并在UI线程展示
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 加载下页设备记录
     */
    @Override
    public final void loadEquipmentLineData(final String flag, final String name, String nextPageUrl) {
        //创建请求服务
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        //采用Observable<...>形式对 请求设备表 进行回调返回
        Observable<EquipmentLineBean> observable = getRequestInterface.senDeviceListLineLoadData(nextPageUrl);

        //观察者订阅回调，得到设备记录
        Observer observer = new Observer() {
            // Follows onNext on success and posts type 102 to mark the load-more complete; RxJava
            // never calls it after onError.
            @Override
            public void onCompleted() {
                //隐藏等待圈
                EventBus.getDefault().post(new EquipmentLineWrapper(102, flag, name));
            }

            // No Context is passed here, so a failure shows no toast and is only posted as type
            // 101.
            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new EquipmentLineWrapper(101, flag, name));
            }

            @Override
            public void onNext(Object o) {
                // This observable emits the bean directly, so with Retrofit a non-2xx status goes
                // to onError rather than here; type 100 carries the page to be appended.
                EquipmentLineBean equipmentLine = (EquipmentLineBean) o;
                //或取设备记录列表并显示
                EventBus.getDefault().post(new EquipmentLineWrapper(100, flag, name, equipmentLine));
            }
        };

        //订阅开始，并在UI线程展示
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 按附加参数加载设备记录
     */
    @Override
    public final void loadEquipmentLinePage(final Context context, final String flag, final String name, final String label) {
        //创建请求服务
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        //采用Observable<...>形式对 请求设备表 进行回调返回
        Observable<Response<EquipmentLineBean>> observable;
        // Same flag rule as the first load, with label added as a third request argument.
        if (flag.equals("本人设备")) {
            observable = getRequestInterface.senDeviceListLine(0, name, label);
        } else {
            observable = getRequestInterface.senDeviceListLine(1, name, label);
        }

        //观察者订阅回调，得到设备记录
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Handling repeats the first load exactly, so a label load posts identical type
                // codes and wrappers.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentLineWrapper(501, flag, name));
            }

            @Override
            public void onNext(Object o) {
                Response<EquipmentLineBean> response = (Response<EquipmentLineBean>) o;
                switch (response.code()) {
                    case 200:
                        //成功获取
                        //或取设备记录列表并显示
                        EventBus.getDefault().post(new EquipmentLineWrapper(0, flag, name, response.body()));
                        break;
                    case 201:
                        //成功，但失败
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentLineWrapper(201, flag, name));
                        break;
                    case 202:
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentLineWrapper(500, flag, name));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentLineWrapper(404, flag, name));
                        break;
                    default:
                        break;
                }
            }
        };

        //订阅开始，并在UI线程展示
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
