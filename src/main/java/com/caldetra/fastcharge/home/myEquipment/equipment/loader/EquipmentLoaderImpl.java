/*
 * Requests the device-count title data for one of two device groups and broadcasts the outcome
 * instead of returning it. The title string picks the group. The Retrofit call runs on an io
 * thread, and the Observer receives it on the main thread. There each HTTP status becomes a toast,
 * the re-login helper or an EventBus event. A 200 reply carries the title, so each subscriber can
 * keep only its own group's reply. onError, 201, 500 and 404 post an empty EquipmentCountEvent,
 * while 202 and unlisted codes post nothing.
 */
package com.caldetra.fastcharge.home.myEquipment.equipment.loader;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.event.EquipmentCountEvent;
import com.caldetra.fastcharge.event.EquipmentTitleWrapper;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Nothing is returned; the result is handed to EventBus.getDefault().post, tagged with the title on success.
 */
public final class EquipmentLoaderImpl implements EquipmentLoader {
    @Override
    public void loadTitles(final Context context, final String title) {

        GetRequestInterface server = RetrofitUtils.getInstance().create(GetRequestInterface.class);


        Observable<Response<EquipmentTitleBean>> observable;
        // title must be non-null. Exactly "本人设备" sends 0, and any other string, such as "下级设备",
        // sends 1.
        if (title.equals("本人设备")) {
            //本人设备
            observable = server.senDeviceCount(0);
        } else {
            //下级设备
            observable = server.senDeviceCount(1);
        }



        // Because of observeOn below, every callback here runs on the main thread, so the toasts
        // and EventBus posts happen on the UI thread.
        Observer observer = new Observer<Response<EquipmentTitleBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // UnknownHostException, raised when the host name cannot be resolved, gets the
                // network message; every other error gets the server message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));

                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                }
                EventBus.getDefault().post(new EquipmentCountEvent());
            }

            @Override
            public void onNext(Response<EquipmentTitleBean> response) {
                // 201 and 202 are 2xx codes, so Retrofit fills body() for them and its message can
                // be read; for 500 the payload is only in errorBody().
                switch (response.code()) {
                    case 200:

                        //请求执行成功
                        EventBus.getDefault().post(new EquipmentTitleWrapper(title, response.body()));
                        break;
                    case 201:

                        //校验信息未通过
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new EquipmentCountEvent());
                        break;
                    // No EquipmentCountEvent is posted on this path; the server's message is
                    // handed to ActivityAfreshEnterUtil together with the context.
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
                        EventBus.getDefault().post(new EquipmentCountEvent());
                        break;
                    case 404:

                        //找不到服务器资源
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new EquipmentCountEvent());
                        break;
                    // Any other code, for example 403, ends the call with no toast and no event.
                    default:
                        break;

                }
            }
        };

        // subscribe() starts the request; this method returns at once and the result arrives later
        // through the observer.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                //订阅发生在io线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //回调发生在主线程
                .subscribe(observer);
    }

}
