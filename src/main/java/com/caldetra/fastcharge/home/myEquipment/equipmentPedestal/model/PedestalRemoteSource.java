/*
 * Fetches seat lists over HTTP with Retrofit and RxJava. Each method reports its result by posting
 * an EquipmentPedestalWrapper to the default EventBus, since nothing is returned. Each call builds
 * a service from the RetrofitUtils singleton, runs the request on the IO scheduler and delivers
 * callbacks on the Android main thread. The first-page and filtered loads handle results the same
 * way: they map HTTP statuses to codes 0, 201, 404, 500, or 501 for any other status and for
 * transport errors, and show a toast on failure. The paging load posts 100, 101 or 102 and shows
 * no toast.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentPedestalBean;
import com.caldetra.fastcharge.event.EquipmentPedestalWrapper;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class PedestalRemoteSource implements PedestalRemoteApi {
    @Override
    public final void loadSeatList(final Context context, final String type, final String name) {
        // A new service proxy is created on every call and nothing is stored on this object, so
        // the class keeps no state between calls.
        GetRequestInterface httpService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<EquipmentPedestalBean>> equipmentObservable = null;
        // type must be non-null because equals is called on it. Exactly "本人设备" sends 0 as the
        // first argument of senDeviceListSeat; any other value sends 1.
        if (type.equals("本人设备")) {
            equipmentObservable = httpService.senDeviceListSeat(0, name);
        } else {
            equipmentObservable = httpService.senDeviceListSeat(1, name);
        }

        // The observer is raw, so onNext receives Object and casts it back. The cast holds because
        // the observable is typed Response<EquipmentPedestalBean>.
        Observer repositoryObserver = new Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentPedestalWrapper(501, type, name));
            }

            @Override
            public final void onNext(Object o1) {
                Response<EquipmentPedestalBean> response = (Response<EquipmentPedestalBean>) o1;
                // With a Response-typed observable, Retrofit passes non-2xx replies to onNext
                // rather than to onError, so every status is sorted here. For example, a 404 reply
                // toasts the server message and posts 404, while a 403 reply falls to default and
                // posts 501.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(0, type, name, response.body()));
                        break;
                    // A 201 reply shows the message read from the parsed body and posts 201 with
                    // no data attached.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(201, type, name));

                        break;
                    // 202 shares the default branch. Java matches case labels regardless of their
                    // order, so 404 and 500 below still get their own branches even though they
                    // follow default.
                    case 202:
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(501, type, name));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(404, type, name));
                        break;
                    case 500:
                        // The error body is read only for logging. An IOException while reading it
                        // is printed, and the toast and the 500 event still follow.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(500, type, name));

                        break;
                }

            }
        };

        // subscribeOn runs the request on the IO scheduler, and observeOn moves the callbacks to
        // the main thread, so the toasts and posted events happen there.
        equipmentObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repositoryObserver);
    }

    @Override
    public final void loadMoreSeats(final String type, final String deviceName, String nextPageUrl) {
        GetRequestInterface httpService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // nextPageUrl is passed whole to senDeviceListSeatLoadData. This observable yields the
        // bean directly, so HTTP error statuses reach onError as exceptions, not status codes.
        Observable<EquipmentPedestalBean> equipmentObservable = httpService.senDeviceListSeatLoadData(nextPageUrl);
        Observer repositoryObserver = new Observer() {
            @Override
            public final void onCompleted() {
                // On success, onCompleted runs after onNext, so listeners get 100 with the data
                // before 102. On failure only 101 is posted, and 102 never follows.
                EventBus.getDefault().post(new EquipmentPedestalWrapper(102, type, deviceName));
            }

            @Override
            public final void onError(Throwable e) {
                EventBus.getDefault().post(new EquipmentPedestalWrapper(101, type, deviceName));
            }

            @Override
            public final void onNext(Object o) {
                EquipmentPedestalBean data = (EquipmentPedestalBean) o;
                EventBus.getDefault().post(new EquipmentPedestalWrapper(100, type, deviceName, data));
            }
        };
        equipmentObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repositoryObserver);
    }

    @Override
    public final void loadFilteredSeatList(final Context context, final String type, final String name, String label) {
        GetRequestInterface httpService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<EquipmentPedestalBean>> equipmentObservable = null;
        if (type.equals("本人设备")) {
            equipmentObservable = httpService.senDeviceListSeat(0, name, label);
        } else {
            equipmentObservable = httpService.senDeviceListSeat(1, name, label);
        }

        Observer repositoryObserver = new Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new EquipmentPedestalWrapper(501, type, name));
            }

            @Override
            public final void onNext(Object o1) {
                Response<EquipmentPedestalBean> response = (Response<EquipmentPedestalBean>) o1;
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(0, type, name, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(201, type, name));

                        break;
                    case 202:
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(501, type, name));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(404, type, name));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentPedestalWrapper(500, type, name));

                        break;
                }

            }
        };

        equipmentObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repositoryObserver);
    }
}
