/*
 * Fetches one message's details over HTTP and turns each outcome into a toast, an event bus post,
 * or both. The request runs on an IO scheduler and every callback runs on the Android main thread,
 * so toasts and posts happen there. A 200 posts a MessageDetailsEvent built from the response
 * body; 201, 404 and 500 post an event carrying that status as its flag, and a thrown failure
 * posts flag 501. A 202 hands the server message to ActivityAfreshEnterUtil and posts nothing, so
 * a subscriber waiting on the event gets no answer.
 */
package com.caldetra.fastcharge.home.message.messageDetails.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.MessageDetailsEvent;
import com.caldetra.fastcharge.bean.MessagDetailsBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 消息详情相关接口实现类
 */
public final class MessageDetailsRemoteModel implements MessageDetailsModel {

    /**
     * 加载消息详情
     */
    @Override
    public final void loadMessageDetails(final Context mContext, String id) {
        // The request is only built here; nothing is sent until the subscribe call at the end of
        // this method.
        Observable<Response<MessagDetailsBean>> requestObservable
                = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senMessageDetails(id);

        // The Observer is a raw type, so each response reaches onNext as Object and has to be cast
        // back.
        Observer requestObserver = new Observer() {
            @Override
            public final void onNext(Object o) {
                Response<MessagDetailsBean> messagDetailsBeanResponse = (Response<MessagDetailsBean>) o;
                // Any status code not listed here is handled like a 500.
                switch (messagDetailsBeanResponse.code()) {
                    case 200:
                        // Only this case carries the body; every other posted event carries just a
                        // status flag.
                        EventBus.getDefault().post(new MessageDetailsEvent(messagDetailsBeanResponse.body()));
                        break;
                    case 201:
                        ToastUtils.show(messagDetailsBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new MessageDetailsEvent(201));
                        break;
                    case 202:
                        // No event is posted for 202, so the details screen's refresh spinner is
                        // not turned off by this path.
                        ActivityAfreshEnterUtil.afreshEnter(mContext, messagDetailsBeanResponse.body().getMessage());
                        break;
                    case 500:
                        try {
                            // Reading the error body can throw IOException; it is caught here so
                            // the toast and event below still happen.
                            Logger.d(messagDetailsBeanResponse.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageDetailsEvent(500));
                        break;
                    case 404:
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageDetailsEvent(404));
                        break;
                    default:
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageDetailsEvent(500));
                        break;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public final void onError(Throwable e) {
                Logger.d(e.toString());
                // UnknownHostException, as when there is no network, gets the network toast; any
                // other failure gets the server toast.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(mContext.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                }
                // Failures post flag 501, not one of the status codes used in onNext.
                EventBus.getDefault().post(new MessageDetailsEvent(501));
            }
        };
        // subscribeOn moves the call off the main thread, and observeOn brings the callbacks back
        // to it for the toasts and posts.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }
}
