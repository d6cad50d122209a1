/*
 * Sends the three agency requests through the Retrofit client and reports each outcome as an
 * AgencyListEvent on the default EventBus, so screens learn the results by subscribing rather than
 * from return values. Each method builds the service, runs its call on the IO scheduler and gets
 * its callbacks on the Android main thread. Responses branch on HTTP status, and failures with no
 * response post 501. Add and amend also show a progress dialog, which onCompleted or onError
 * dismisses.
 */
package com.caldetra.fastcharge.agency.addAgency.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.DeviceTypeListBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.AgencyListEvent;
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

public final class AddAgencyModelImpl implements AddAgencyModel {
    @Override
    public final void fetchDeviceTypes(final Context context) {
        // A new service proxy is created on each call, from the object that
        // RetrofitUtils.getInstance returns; this class keeps no state between calls.
        GetRequestInterface retrofitService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<DeviceTypeListBean>> observable = retrofitService.senDeviceTypeList();
        Observer<Response<DeviceTypeListBean>> observer = new Observer<Response<DeviceTypeListBean>>() {
            @Override
            public void onCompleted() {

            }
            // onError covers failures that have no HTTP response. An UnknownHostException, raised
            // when the host name cannot be resolved, gets the network message and anything else
            // gets the server message. Both cases post code 501 so listeners can stop waiting.
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgencyListEvent(501));
            }
            @Override
            public void onNext(Response<DeviceTypeListBean> userBeanResponse) {
                // Only the status code picks the branch. Code 200 posts the device type list
                // itself, while 201, 404 and 500 post their own code number. Codes not listed here
                // post no event at all.
                switch (userBeanResponse.code()) {
                    case 200:
                        // Retrofit fills body() for 2xx codes, which is why the 200, 201 and 202
                        // branches read from it.
                        EventBus.getDefault().post(new AgencyListEvent(userBeanResponse.body().getData()));
                        break;
                    case 201:
                        ToastUtils.show(userBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new AgencyListEvent(201));
                        break;
                    case 202:
                        // Code 202 posts no event; instead the server message and the context are
                        // passed to ActivityAfreshEnterUtil.afreshEnter.
                        ActivityAfreshEnterUtil.afreshEnter(context, userBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(404));
                        break;
                    case 500:
                        // For 500, Retrofit leaves body() null and the payload is in errorBody().
                        // Reading it as a string consumes it, and a read failure is only printed,
                        // so the toast and the event still follow.
                        try {
                            Logger.d("" + userBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(500));
                        break;
                    default:
                        break;
                }
            }
        };
        // subscribeOn runs the request on the IO pool, and observeOn moves every callback to the
        // main thread, where toasts and dialogs must be touched.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void addAgency(final Context context, Map<String, String> registerMap) {
        // The dialog is shown before subscribing. It is dismissed in onCompleted after a response
        // or in onError on failure, since Rx ends a subscription with only one of the two.
        ProgressDialogUtils.showProgress(context, "正在添加", "请等待。。。。");
        GetRequestInterface retrofitService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ResultBean>> observable = retrofitService.senAddAgency(registerMap);
        Observer<Response<ResultBean>> observer = new Observer<Response<ResultBean>>() {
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
                // Code 501 is posted before the dialog is dismissed, so a listener reacting to it
                // still sees the dialog up.
                EventBus.getDefault().post(new AgencyListEvent(501));
                ProgressDialogUtils.dismissProgress();
            }
            @Override
            public void onNext(Response<ResultBean> resultBeanResponse) {
                switch (resultBeanResponse.code()) {
                    case 200:
                        // Success posts the int 1 instead of a payload, which lets listeners tell
                        // it apart from the codes 201, 404, 500 and 501 posted on the other paths.
                        EventBus.getDefault().post(new AgencyListEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new AgencyListEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, resultBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + resultBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(500));
                        break;
                    default:
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void amendAgency(final Context context, int id, Map<String, String> amendMap) {
        // Same flow as addAgency, apart from the dialog text. The id goes to senAmendAgency with
        // the field map, and success also posts 1, so the event alone does not tell an edit from
        // an add.
        ProgressDialogUtils.showProgress(context, "正在修改", "请等待。。。。");
        GetRequestInterface retrofitService = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ResultBean>> observable = retrofitService.senAmendAgency(id, amendMap);
        Observer<Response<ResultBean>> observer = new Observer<Response<ResultBean>>() {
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
                EventBus.getDefault().post(new AgencyListEvent(501));
                ProgressDialogUtils.dismissProgress();
            }
            @Override
            public void onNext(Response<ResultBean> resultBeanResponse) {
                switch (resultBeanResponse.code()) {
                    case 200:
                        EventBus.getDefault().post(new AgencyListEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new AgencyListEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, resultBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + resultBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyListEvent(500));
                        break;
                    default:
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
