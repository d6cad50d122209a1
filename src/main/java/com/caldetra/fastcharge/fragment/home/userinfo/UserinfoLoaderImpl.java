/*
 * Fetches the user's info through a Retrofit-created GetRequestInterface. The request runs on an
 * IO thread and its callbacks run on the main thread. Results go out as ClearStateEvent posts on
 * EventBus: the body for status 200, the status number for 201, 404 and 500, and 501 for any
 * thrown error. Status 202 hands the server message to ActivityAfreshEnterUtil and posts nothing.
 * Any other status is ignored.
 */
package com.caldetra.fastcharge.fragment.home.userinfo;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 获取用户信息的接口实现类
 */

public final class UserinfoLoaderImpl implements UserinfoLoader {
    @Override
    public void loadUserinfo(final Context context) {
        Observable<Response<UserinfoBean>> userinfo = RetrofitUtils
                .getInstance()
                .create(GetRequestInterface.class)
                .senUserinfo();
        Observer<Response<UserinfoBean>> requestObserver = new Observer<Response<UserinfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An UnknownHostException, raised when the host name cannot be resolved, gets the
                // network-anomaly text; every other error gets the server-exception text.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException){
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                }else{
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // Posts 501 whatever the exception, so every failed call still produces an event.
                EventBus.getDefault().post(new ClearStateEvent(501));
            }

            @Override
            public void onNext(Response<UserinfoBean> entityResponse) {
                // With Response as the item type, Retrofit passes non-2xx replies here rather than
                // to onError. body() is filled only for 2xx codes, so 201 and 202 read the message
                // from it while 404 and 500 do not.
                switch (entityResponse.code()) {
                    case 200:
                        EventBus.getDefault().post(new ClearStateEvent(entityResponse.body()));
                        break;
                    case 201:
                        ToastUtils.show(entityResponse.body().getMessage());
                        EventBus.getDefault().post(new ClearStateEvent(201));
                        break;
                    case 202:
                        // No event is posted for 202, so anything waiting on a ClearStateEvent
                        // gets nothing from this call.
                        ActivityAfreshEnterUtil.afreshEnter(context, entityResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ClearStateEvent(404));
                        break;
                    case 500:
                        // The error body is read only for the log; an IOException there is caught,
                        // so the toast and the 500 event still follow.
                        try {
                            Logger.d(entityResponse.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new ClearStateEvent(500));
                        break;
                    // Any other status shows no toast and posts no event.
                    default:
                        break;
                }
            }
        };
        // The request runs on the IO scheduler, and the observer runs on the main thread, so
        // toasts and EventBus posts happen there.
        userinfo
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }
}
