/*
 * Sends the message list requests and reports each result as a toast, events on the bus, or both.
 * Every request runs on an IO scheduler with its callbacks on the Android main thread. List loads
 * post a MessageEvent tagged with the requested state, so subscribers can tell the lists apart;
 * the flag says what happened: 0 with a body for a first page, 100 to 102 for a further page, and
 * status flags or 501 for failures. Marking read posts ClearStateEvent(2) on success, and marking
 * all read also reloads the lists for states "1" and "2".
 */
package com.caldetra.fastcharge.home.message.messageList.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.event.MessageEvent;
import com.caldetra.fastcharge.bean.MessagBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 消息列表相关接口实现类
 */
public final class MessageListRemoteModel implements MessageListModel{

    @Override
    public final void loadMessageList(final Context mContext, final String state){
        // state is passed into the request as given and echoed in every event this load posts.
        Observable<Response<MessagBean>> requestObservable
                = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senMessageList(state);

        // The Observer is a raw type, so each response arrives in onNext as Object and is cast
        // back to Response<MessagBean>.
        Observer requestObserver = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(mContext.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                }
                // Thrown failures post flag 501 with the same state, after a network or server
                // toast.
                EventBus.getDefault().post(new MessageEvent(501, state));
            }

            @Override
            public void onNext(Object o) {
                Response<MessagBean> messagBeanResponse = (Response<MessagBean>) o;
                // Any status code not listed here is handled like a 500.
                switch (messagBeanResponse.code()){
                    case 200:
                        // Flag 0 with the body marks a successful first-page load for this state.
                        EventBus.getDefault().post(new MessageEvent(0,
                                state, messagBeanResponse.body()));
                        break;
                    case 201:
                        // A 201 carries a server message in its body, which is shown as a toast
                        // before the 201 event.
                        ToastUtils.show(messagBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new MessageEvent(201, state));
                        break;
                    case 202:
                        // A 202 posts no event, so a subscriber waiting on this state gets no
                        // answer.
                        ActivityAfreshEnterUtil.afreshEnter(mContext, messagBeanResponse.body().getMessage());
                        break;
                    case 500:
                        try {
                            // Reading the error body can throw IOException; it is caught so the
                            // toast and event below still run.
                            Logger.d(messagBeanResponse.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageEvent(500, state));
                        break;
                    case 404:
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageEvent(404, state));
                        break;
                    default:
                        ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new MessageEvent(500, state));
                        break;
                }
            }
        };
        // subscribeOn sends the request off the main thread, and observeOn brings the callbacks
        // back to it for the toasts and posts.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    @Override
    public final void loadMoreMessages(String url, final String state){
        // This call yields the parsed body directly rather than a Response, so there is no status
        // switch; url is used as given.
        Observable<MessagBean> requestObservable
                = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senMessageListLoadData(url);


        Observer requestObserver = new Observer() {
            // Completion posts 102 after the 100 from onNext, so a successful page yields two
            // events in that order.
            @Override
            public void onCompleted() {
                EventBus.getDefault().post(new MessageEvent(102, state));

            }

            @Override
            public final void onError(Throwable e) {
                // A failure posts only 101, with no toast or log, and RxJava sends no onCompleted
                // after onError, so no 102 follows.
                EventBus.getDefault().post(new MessageEvent(101, state));
            }

            @Override
            public final void onNext(Object o) {
                MessagBean messagBean = (MessagBean) o;
                EventBus.getDefault().post(new MessageEvent(100
                        , state, messagBean));
            }
        };

        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    /**
     * 消息全部已读
     */
    @Override
    public final void markAllRead(final Context mContext) {
        // The dialog opens before the request and is closed in onCompleted or onError; onNext
        // never closes it.
        ProgressDialogUtils.showProgress(mContext, "全部已读", "请等待。。。。");

        // The map holds one entry, is_all = "1", built in an anonymous HashMap subclass with
        // initial capacity 16.
        Observable<Response<ResultBean>> requestObservable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class)
                .senMessageSetRead(new HashMap(16){{put("is_all", "1");}});

        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onCompleted() {
                        // Runs after onNext has handled the response, so the dialog closes only
                        // once any reload requests have been started.
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public final void onError(Throwable e) {
                        Logger.d(e.toString());
                        if (e instanceof UnknownHostException) {
                            ToastUtils.show(mContext.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        }

                        // The dialog is closed on failure too, because onCompleted is not called
                        // after onError.
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public final void onNext(Object o) {
                        Response<ResultBean> resultBeanResponse = (Response<ResultBean>) o;
                        switch (resultBeanResponse.code()) {
                            case 200:
                                // Both lists are reloaded, and their MessageEvents arrive later
                                // through the main thread queue, so ClearStateEvent(2) below is
                                // posted first.
                                loadMessageList(mContext, "1");
                                loadMessageList(mContext, "2");
                                EventBus.getDefault().post(new ClearStateEvent(2));
                                break;
                            // Non-200 codes only show a toast or hand off to
                            // ActivityAfreshEnterUtil; no event is posted and the lists are not
                            // reloaded.
                            case 201:
                                ToastUtils.show(resultBeanResponse.body().getMessage());
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(mContext, resultBeanResponse.body().getMessage());
                                break;
                            case 500:
                                try {
                                    Logger.d(resultBeanResponse.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                            case 404:
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                            default:
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                        }
                    }
                });
    }

    /**
     * 消息单条已读
     */
    @Override
    public final void markMessageRead(final Context mContext, final int id, final String state) {

        // The map holds the single entry id as a string; for id 42 it sends {"id": "42"}.
        Observable<Response<ResultBean>> requestObservable = RetrofitUtils.getInstance()
                .create(GetRequestInterface.class).senMessageSetRead(new HashMap() {{
                    put("id", String.valueOf(id));
                }});

        // Unlike markAllRead, no progress dialog is shown and no reload follows; success reports
        // the id in an event instead.
        requestObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Failures only show a toast; no event is posted, so subscribers are not
                        // told the mark failed.
                        Logger.d(e.toString());
                        if (e instanceof UnknownHostException) {
                            ToastUtils.show(mContext.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                        }
                    }

                    @Override
                    public final void onNext(Object o) {
                        Response<ResultBean> resultBeanResponse = (Response<ResultBean>) o;
                        switch (resultBeanResponse.code()){
                            case 200:
                                // Success posts ClearStateEvent(2), then MessageEvent flag 1 with
                                // the caller's state and the message id; other codes post nothing.
                                EventBus.getDefault().post(new ClearStateEvent(2));
                                MessageEvent read = new MessageEvent(1, state);
                                read.id = id;
                                EventBus.getDefault().post(read);
                                break;
                            // Every non-200 path ends in a toast or the ActivityAfreshEnterUtil
                            // handoff and posts no event.
                            case 201:
                                ToastUtils.show(resultBeanResponse.body().getMessage());
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(mContext, resultBeanResponse.body().getMessage());
                                break;
                            case 500:
                                try {
                                    Logger.d(resultBeanResponse.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                            case 404:
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                            default:
                                ToastUtils.show(mContext.getResources().getString(R.string.Server_exception));
                                break;
                        }
                    }
                });
    }
}
