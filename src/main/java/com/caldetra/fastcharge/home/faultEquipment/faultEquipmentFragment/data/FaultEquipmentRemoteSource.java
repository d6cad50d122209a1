/*
 * Sends fault-equipment requests through Retrofit with RxJava and reports outcomes by posting
 * events on the default EventBus instead of returning values. requestFaultList builds a query map
 * from the list type and optional filters, and requestRefund asks for a refund by id behind a
 * progress dialog. loadNextPage fetches whatever URL the caller passes. Each request subscribes on
 * the io scheduler and observes on the Android main thread, so the observers' toasts, dialog calls
 * and posts run on the UI thread. Listeners tell outcomes apart by the int code in
 * FaultEquipmentWrapper, paired with the type string passed in.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.data;

import android.content.Context;
import android.text.TextUtils;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.event.FaultEquipmentWrapper;
import com.caldetra.fastcharge.event.IntPairWrapper;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.bean.FaultEquipmentBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public final class FaultEquipmentRemoteSource implements FaultEquipmentSource {
    @Override
    public final void requestFaultList(final Context context, final String type, String deviceSn, String from, String to, String deviceType) {
        Map<String, String> params = new HashMap<>();
        // "本人" lists own devices, "下级" those of subordinates; anything else is a filtered search
        if (type.equals("本人")) {
            // On both list branches only find_child is sent, and the filter arguments are ignored.
            params.put("find_child", "0");
        } else if (type.equals("下级")) {
            params.put("find_child", "1");
        } else {
            // Only non-empty filters are sent. For example, an empty deviceSn, empty dates and
            // deviceType "全部" send only is_screen=1.
            params.put("is_screen", "1");
            if (!TextUtils.isEmpty(deviceSn)) {
                params.put("device_sn", deviceSn);
            }
            if (!TextUtils.isEmpty(from)) {
                params.put("time_begin", from);
            }
            if (!TextUtils.isEmpty(to)) {
                params.put("time_end", to);
            }
            // "全部" means no device_type filter. deviceType must not be null on this branch.
            if (!deviceType.equals("全部")) {
                params.put("device_type", deviceType);
            }
        }
        // The result is typed as Response, so HTTP error statuses arrive in onNext with their code
        // rather than in onError. onError then sees only failures where no response was received.
        Observable<Response<FaultEquipmentBean>> requestObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senDeviceBreak(params);
        Observer requestObserver = new Observer() {
            @Override
            public final void onNext(Object obj) {
                Response<FaultEquipmentBean> response = (Response) obj;
                int code = response.code();
                // Status checks read from the outside in: 404 is handled at the bottom, 500 skips
                // the switch and reaches the logging block, and every other code goes through the
                // switch. For example, 403 hits default and returns with no toast and no event.
                if (code != 404) {
                    if (code != 500) {
                        switch (code) {
                            case 200:
                                // On success the list body goes out with code 0 first. Next comes
                                // either a count (IntPairWrapper index 0 for 本人, 1 for 下级) or, for
                                // a search, the whole body as a ProfitDetailWrapper.
                                // ClearStateEvent(3) is posted last.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(0, type, response.body()));
                                if (type.equals("本人")) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new IntPairWrapper(0, response.body().getPage().getTotal_count()));
                                } else if (type.equals("下级")) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new IntPairWrapper(1, response.body().getPage().getTotal_count()));
                                } else {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new ProfitDetailWrapper(response.body()));
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClearStateEvent(3));
                                return;
                            case 201:
                                // 201 and 202 are 2xx statuses, so body() is parsed and carries
                                // the server's message. 201 shows it and posts code 201, while 202
                                // passes it with the context to
                                // ActivityAfreshEnterUtil.afreshEnter.
                                ToastUtils.show(response.body().getMessage());
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(201, type));
                                return;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                                return;
                            default:
                                return;
                        }
                    }
                    // Reached only for code 500. The error body is read as text only to log it,
                    // and a failed read is printed without stopping the toast and the 500 event.
                    try {
                        Logger.d("" + response.errorBody().string());
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(500, type));
                    return;
                }
                // 404 shows the same server-error toast as 500 but posts code 404 and logs
                // nothing.
                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(404, type));
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e2) {
                Logger.d(e2.toString());
                if (e2 instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(501, type));
            }
        };
        // subscribe starts the request and the method returns at once; results arrive later
        // through the observer.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(requestObserver);
    }

    @Override
    public final void loadNextPage(String nextPageUrl, final String type) {
        Observable<FaultEquipmentBean> requestObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senDeviceBreakLoadData(nextPageUrl);
        Observer requestObserver = new Observer() {
            @Override
            public final void onNext(Object obj) {
                FaultEquipmentBean mData = (FaultEquipmentBean) obj;
                // A received page posts code 100 with the data, and completion then posts 102. A
                // failure posts only 101, since onError and onCompleted never both run. This path
                // shows no toast and logs nothing.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(100, type, mData));
            }

            @Override
            public final void onCompleted() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(102, type));
            }

            @Override
            public final void onError(Throwable e2) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(101, type));
            }
        };
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(requestObserver);
    }

    @Override
    public final void requestRefund(final Context context, final String type, int id) {
        // The dialog is shown before the request is subscribed and is closed only in onCompleted
        // or onError, never in onNext.
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");
        Observable<Response<ResultBean>> requestObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senDeviceBreakRefund(id);
        Observer requestObserver = new Observer() {
            @Override
            public final void onNext(Object obj) {
                Response<ResultBean> response = (Response) obj;
                int code = response.code();
                if (code != 404) {
                    if (code != 500) {
                        switch (code) {
                            case 200:
                                ToastUtils.show(response.body().getMessage());
                                // 本人 and 下级 each post code 1 once with their own type. Any other
                                // type posts code 1 twice, first tagged 本人 and then with the given
                                // type, so both the own list and the search results receive it.
                                if (type.equals("本人")) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, type));
                                    return;
                                } else if (type.equals("下级")) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, type));
                                    return;
                                } else {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, "本人"));
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, type));
                                    return;
                                }
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(201, type));
                                return;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                                return;
                            default:
                                return;
                        }
                    }
                    // As in requestFaultList, only a 500 response reaches this block.
                    try {
                        Logger.d("" + response.errorBody().string());
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(500, type));
                    return;
                }
                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(404, type));
            }

            @Override
            public final void onCompleted() {
                // Runs after onNext once the response stream ends, so the dialog closes for every
                // status, including codes the switch ignores.
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onError(Throwable e2) {
                Logger.d(e2.toString());
                if (e2 instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // The 501 event is posted before the dialog is dismissed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(501, type));
                ProgressDialogUtils.dismissProgress();
            }
        };
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(requestObserver);
    }
}
