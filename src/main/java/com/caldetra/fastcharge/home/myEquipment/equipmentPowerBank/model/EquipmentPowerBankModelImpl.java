/*
 * Fetches power bank device lists with Retrofit and RxJava and reports outcomes as
 * EquipmentPowerBankWrapper events on the default EventBus, tagged with the caller's flag and name
 * so the listening fragment can pick out its own replies. Requests run on the io scheduler and
 * callbacks on the Android main thread, so toasts and posts happen on the UI thread. The two
 * first-page loads receive a Response, so HTTP statuses arrive through onNext and are mapped to
 * wrapper types. loadNextPage receives the body alone and reports only a page, a failure or
 * completion. Nothing is stored between calls.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.EquipmentPowerBankWrapper;
import com.caldetra.fastcharge.bean.EquipmentPowerBankBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 充电宝设备model实现类
 */

public class EquipmentPowerBankModelImpl implements EquipmentPowerBankModel {
    /**
     * Requests the first page for flag and name. flag must not be null, because equals is called
     * on it. On status 200 a type 0 wrapper carries the body; other outcomes post a type without
     * data, after a toast.
     */
    @Override
    public void loadDeviceList(final Context activity, final String flag, final String name) {
        // A service proxy is created on every call; the interface methods build the actual
        // request.
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // 0 requests the user's own devices, 1 the other devices
        Observable<Response<EquipmentPowerBankBean>> observable = flag.equals("本人设备") ? getRequestInterface.senDeviceListBao(0, name) : getRequestInterface.senDeviceListBao(1, name);

        // The Observer is raw, so onNext receives Object and has to cast. onCompleted has nothing
        // to do, because the whole Response is handled in onNext.
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // Because the observable is typed as Response, Retrofit delivers error statuses
                // through onNext, so onError is reached only when no HTTP reply arrived. An
                // unknown host gets the network message; anything else gets the server message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(activity.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                }
                // This is posted even when nothing came back, so the fragment still stops its
                // refresh spinner.
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(501, flag, name));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object o) {
                Response<EquipmentPowerBankBean> powerBankBeanResponse = (Response<EquipmentPowerBankBean>) o;
                // These are the response's HTTP status codes. Any other status, such as 202, is
                // posted as type 501, the same as a failure without any response.
                switch (powerBankBeanResponse.code()) {
                    case 200:
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(0, flag, name, powerBankBeanResponse.body()));
                        break;
                    // On 201 the toast shows the server's own message from the body rather than a
                    // fixed string, and no list data is posted.
                    case 201:
                        ToastUtils.show(powerBankBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(201, flag, name));
                        break;
                    case 202:
                    default:
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(501, flag, name));
                        break;
                    case 404:
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(404, flag, name));
                        break;
                    case 500:
                        // The error body is read only for logging. If reading it throws an
                        // IOException, the exception is printed and the toast and the type 500
                        // post still follow.
                        try {
                            Logger.d(powerBankBeanResponse.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(500, flag, name));
                        break;
                }
            }
        };

        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, which the toasts and the fragment's MAIN-mode subscriber rely on.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the page at url, the next_page_url from the previous reply. name carries the
     * fragment's name. Types: 100 is the page, 101 is a failure, 102 is completion.
     */
    @Override
    public void loadNextPage(final String flag, final String name, String url) {
        // url is the absolute next_page_url and goes straight into the request. The observable is
        // typed as the body, so Retrofit reports non-2xx statuses through onError. Every failure
        // here therefore becomes type 101, with no toast.
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<EquipmentPowerBankBean> observable = getRequestInterface.senDeviceListBaoLoadData(url);
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
                // Retrofit emits the single page and then completes, so type 102 follows the type
                // 100 from onNext. The fragment turns 102 into loadMoreComplete. After an error
                // only 101 is posted.
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(102, flag, name));
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(101, flag, name));
            }

            @Override
            public void onNext(Object o) {
                EquipmentPowerBankBean powerBankBean = (EquipmentPowerBankBean) o;
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(100, flag, name, powerBankBean));
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Works the same way as loadDeviceList, but label is added to the request; flag must not be
     * null here either.
     */
    @Override
    public void loadDeviceListFiltered(final Context activity,final String flag, final String name, final String label) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // 0 requests the user's own devices, 1 the other devices
        Observable<Response<EquipmentPowerBankBean>> observable = flag.equals("本人设备") ? getRequestInterface.senDeviceListBao(0, name, label) : getRequestInterface.senDeviceListBao(1, name, label);

        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(activity.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(501, flag, name));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object o) {
                Response<EquipmentPowerBankBean> response = (Response<EquipmentPowerBankBean>) o;
                // Unlisted statuses post type 500 here, where loadDeviceList posts 501. The
                // fragment handles both by stopping its spinner.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(0, flag, name, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(201, flag, name));
                        break;
                    case 202:

                        break;
                    case 404:
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(404, flag, name));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(500, flag, name));
                        break;
                    default:
                        ToastUtils.show(activity.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPowerBankWrapper(500, flag, name));
                        break;
                }
            }
        };

        // Uses the same threading as the other loads, so the toasts above run on the main thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
