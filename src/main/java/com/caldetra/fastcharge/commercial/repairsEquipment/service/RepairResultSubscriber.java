/*
 * Receives the server's reply to a repair submission and translates HTTP status codes into toasts
 * and RepairDeviceScanEvent codes posted on the default EventBus. The progress dialog is closed in
 * onCompleted or onError, whichever ends the stream. Retrofit delivers non-2xx replies through
 * onNext, so onError covers only failures such as having no network.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.service;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.RepairDeviceScanEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

final class RepairResultSubscriber implements Observer<Response<ResultBean>> {
    final RepairsEquipmentPresenter presenter;
    final Context context;

    RepairResultSubscriber(RepairsEquipmentPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void onCompleted() {
        ProgressDialogUtils.dismissProgress();
    }

    @Override
    public final void onError(Throwable e) {
        Logger.d(e.toString());
        // An UnknownHostException, such as with no connection or a failed DNS lookup, gets the
        // network message; any other failure gets the server message.
        if (e instanceof UnknownHostException) {
            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
        } else {
            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
        }
        ProgressDialogUtils.dismissProgress();
    }

    @Override
    public final void onNext(Response<ResultBean> resultBeanResponse) {
        // 200 maps to event 3; 201, 404 and 500 keep their own code; any other status also posts
        // 500. 202 posts nothing and instead calls afreshEnter with the server message.
        switch (resultBeanResponse.code()) {
            case 200:
                ToastUtils.show(resultBeanResponse.body().getMessage());
                EventBus.getDefault().post(new RepairDeviceScanEvent(3));
                break;
            case 201:
                ToastUtils.show(resultBeanResponse.body().getMessage());
                EventBus.getDefault().post(new RepairDeviceScanEvent(201));
                break;
            case 202:
                ActivityAfreshEnterUtil.afreshEnter(context, resultBeanResponse.body().getMessage());
                break;
            case 404:
                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                EventBus.getDefault().post(new RepairDeviceScanEvent(404));
                break;
            case 500:
                // body() is empty for a 500, so the raw error body is logged instead. A read
                // failure only prints the stack trace, and the toast and event still follow.
                try {
                    Logger.d("" + resultBeanResponse.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                EventBus.getDefault().post(new RepairDeviceScanEvent(500));
                break;
            default:
                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                EventBus.getDefault().post(new RepairDeviceScanEvent(500));
                break;
        }
    }
}
