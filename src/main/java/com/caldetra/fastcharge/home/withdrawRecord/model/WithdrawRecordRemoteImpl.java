/*
 * Fetches withdrawal records through Retrofit and reports results as WithdrawRecordEvent objects
 * posted on the default EventBus, so callers get nothing back directly. Each request runs on the
 * IO scheduler, and its callbacks run on the Android main thread. fetchRecords picks one of two
 * endpoints by record type and turns the HTTP status into an event code, showing a toast for
 * failures. fetchMoreRecords requests a next-page URL and posts 100 with the page and then 102, or
 * 101 on error.
 */
package com.caldetra.fastcharge.home.withdrawRecord.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.WithdrawRecordBean;
import com.caldetra.fastcharge.event.WithdrawRecordEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class WithdrawRecordRemoteImpl implements WithdrawRecordRemote {

    /**
     * 请求提现记录
     *
     * @param context 上下文
     * @param recordType 判断是代理还是商家
     */
    @Override
    public void fetchRecords(final Context context, String recordType) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<WithdrawRecordBean>> observable;
        // Only an exact match with this literal selects senWithdraws; every other value, including
        // a differently spelled type, goes to senTraderWithdraws, and a null recordType throws
        // NullPointerException here.
        if (recordType.equals("\u4ee3\u7406")) {
            observable = getRequestInterface.senWithdraws();
        } else {
            observable = getRequestInterface.senTraderWithdraws();
        }
        // The Observer is raw, so onNext receives an Object and casts it to Response to read the
        // status before the body.
        Observer observer = new Observer() {
            @Override
            public void onNext(Object o) {
                Response withdrawRecordBeanResponse = (Response) o;
                int code = withdrawRecordBeanResponse.code();
                switch (code) {
                    case 200://请求成功
                        EventBus.getDefault().post(new WithdrawRecordEvent(0, (WithdrawRecordBean) withdrawRecordBeanResponse.body()));
                        break;
                    // 201 counts as a failure: the server's message from the body is toasted, and
                    // the event carries no data.
                    case 201:
                        ToastUtils.show(((WithdrawRecordBean) withdrawRecordBeanResponse.body()).getMessage());
                        EventBus.getDefault().post(new WithdrawRecordEvent(201));
                        break;
                    // 202 passes the server message to ActivityAfreshEnterUtil and posts no event,
                    // so subscribers receive no code for this status.
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, ((WithdrawRecordBean) withdrawRecordBeanResponse.body()).getMessage());
                        break;
                    case 500://服务器异常
                        try {
                            // string() reads the error body and can throw IOException, which is
                            // only printed, so the toast and the event still follow.
                            Logger.d("" + withdrawRecordBeanResponse.errorBody().string());//记录错误信息
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawRecordEvent(500));
                        break;
                    case 404://无资源
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawRecordEvent(404));
                        break;
                    // Any other status, for example 403, is posted as 501, the same code onError
                    // uses, so subscribers cannot tell the two apart.
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawRecordEvent(501));
                        break;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An UnknownHostException, as when the host name cannot be resolved while offline,
                // gets the network message; every other error gets the server message.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new WithdrawRecordEvent(501));
            }
        };
        // Because of observeOn, the toasts and EventBus posts in the observer happen on the main
        // thread.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * 加载更多数据
     *
     * @param nextPageUrl 加载更多数据的接口
     */
    @Override
    public void fetchMoreRecords(String nextPageUrl) {
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // The body type is used directly here, so a non-success HTTP status arrives through
        // onError rather than onNext.
        Observable<WithdrawRecordBean> requestObservable = getRequestInterface.senWithdrawsLoadData(nextPageUrl);
        Observer observer = new Observer() {
            @Override
            public void onNext(Object o) {
                WithdrawRecordBean withdrawRecordBean = (WithdrawRecordBean) o;
                EventBus.getDefault().post(new WithdrawRecordEvent(100, withdrawRecordBean));
            }

            @Override
            public void onCompleted() {
                // On success the subscriber sees 100 followed by 102; on failure it sees only 101.
                EventBus.getDefault().post(new WithdrawRecordEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new WithdrawRecordEvent(101));
            }
        };
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
