/*
 * Runs both equipment requests through Retrofit and RxJava, and reports the outcome through
 * EventBus events, toasts and logging rather than return values. Each method builds its observable
 * and an anonymous observer, then subscribes with the network call on the io scheduler and the
 * callbacks on the Android main thread, which is why the observers can touch toasts, resources and
 * the progress dialog directly. Results are keyed on the HTTP status: failures are posted as
 * AgencyContentWrapper carrying the status code, or 501 for transport errors. A successful allot
 * instead posts four separate events of other types.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgencyContentWrapper;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.EquipmentResultEvent;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class FiltrateEquipmentModelImpl implements FiltrateEquipmentModel {

    @Override
    public final void loadEquipmentList(Context context,String snBegin,String snEnd) {
        Observable<Response<AgencyEquipmentContentBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senTenantDeviceFiltrateList(snBegin,snEnd);
        // Raw Observer, so onNext receives Object and must cast it back to the Response type the
        // observable emits.
        Observer observer = new Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                Logger.d(throwable.toString());
                // UnknownHostException means the host lookup failed, typically because there is no
                // connectivity, so it gets the network message; every other throwable is shown as
                // a server error.
                if (throwable instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 is not a status from the server here; it marks a transport failure so that
                // subscribers can still leave their loading state.
                EventBus.getDefault().post(new AgencyContentWrapper(501));
            }

            @Override
            public final void onNext(Object o) {
                Response<AgencyEquipmentContentBean> response = (Response<AgencyEquipmentContentBean>) o;
                // Retrofit treats 200-299 as success, so body() is parsed for 200, 201 and 202 and
                // is null for 404 and 500, whose payload sits in errorBody() instead.
                switch (response.code()) {
                    case 200:
                        //请求成功
                        EventBus.getDefault().post(new AgencyContentWrapper( response.body()));
                        break;
                    // 201 is a failure reported inside a successful response, so the message is
                    // read from the parsed body and the code is forwarded.
                    case 201:
                        //请求失败
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyContentWrapper(201));
                        break;
                    // 202 produces no toast and no event, so a subscriber waiting on this load
                    // receives nothing for it.
                    case 202:

                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new AgencyContentWrapper(404));
                        break;
                    case 500:
                        try {
                            // string() reads and consumes the error body stream; an IOException
                            // here only loses the log line, and the toast and event still follow.
                            Logger.d("" + (response.errorBody().string()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyContentWrapper(500));
                        break;
                    // Any other status, for example 403, is reported as 500, so subscribers handle
                    // it like a server error.
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyContentWrapper(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void allotEquipment(Context context,String type,List<Integer> ids,int tenant_id) {
        // The dialog is shown before subscribing and has to be dismissed on both terminal paths,
        // because RxJava calls either onCompleted or onError, never both.
        ProgressDialogUtils.showProgress(context, "正在铺货", "请等待。。。。");
        Observable<Response<ResultBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senTenantAllot(type,ids,tenant_id);
        Observer observer = new Observer() {
            @Override
            public final void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onError(Throwable throwable) {
                Logger.d(throwable.toString());
                if (throwable instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // Allot failures reuse the AgencyContentWrapper codes, so the listing fragment's
                // subscriber receives them too and stops its refresh indicator.
                EventBus.getDefault().post(new AgencyContentWrapper(501));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onNext(Object o) {
                Response<ResultBean> response = (Response<ResultBean>) o;
                switch (response.code()) {
                    // A successful allot posts four independent events with fixed type values and
                    // then shows the server's message; the equipment list is not reloaded here.
                    case 200:
                        //请求成功
                        EventBus.getDefault().post(new ProfitDetailWrapper(1));
                        EventBus.getDefault().post(new EquipmentResultEvent(2));
                        EventBus.getDefault().post(new DistributionEvent(3));
                        EventBus.getDefault().post(new ShopRefreshEvent(1));
                        ToastUtils.show(response.body().getMessage());

                        break;
                    case 201:
                        //请求失败
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyContentWrapper(201));
                        break;
                    // As in the load path, 202 is ignored; the dialog still closes in onCompleted,
                    // which follows onNext.
                    case 202:

                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                        EventBus.getDefault().post(new AgencyContentWrapper(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + (response.errorBody().string()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyContentWrapper(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyContentWrapper(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
