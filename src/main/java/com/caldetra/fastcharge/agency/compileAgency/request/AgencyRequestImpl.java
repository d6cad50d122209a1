/*
 * Sends the agent detail and agent delete requests through the shared Retrofit client. It turns
 * each HTTP result into toasts and EventBus posts of AgentsDetailsWrapper, which the edit screen
 * subscribes to. Each call builds an RxJava Observable of the full Retrofit Response, runs it on
 * the io scheduler and delivers it to a main-thread Observer. Because the whole Response is
 * requested, non-2xx statuses arrive in onNext and are split by code. onError sees only failures
 * to get any response at all.
 */
package com.caldetra.fastcharge.agency.compileAgency.request;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgentsDetailsWrapper;
import com.caldetra.fastcharge.bean.AgentsDetailsBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * @description: 代理编辑界面网络请求实现接口
 */
public final class AgencyRequestImpl implements AgencyRequest {
    @Override
    public final void loadAgentDetails(final Context context, int id) {
        // Nothing is sent until the subscribe call at the end of this method.
        Observable<Response<AgentsDetailsBean>> senAgentsDetails = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgentsDetails(id);
        Observer agentsDetailsObserver=new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure to get any response lands here. UnknownHostException, typical of
                // having no network, gets its own message; every other error gets the server-error
                // message. Both then post 501.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgentsDetailsWrapper(501));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Object o) {
                // The raw Observer receives Object, so it is cast back to the Response type the
                // Observable was declared with.
                Response<AgentsDetailsBean> response = (Response<AgentsDetailsBean>) o;
                switch (response.code()) {
                    // Only on 200 is the parsed body forwarded, for the screen to read the agent's
                    // data from.
                    case 200:
                        EventBus.getDefault().post(new AgentsDetailsWrapper(response.body()));
                        break;
                    // 201 is a 2xx status, so body() is parsed here and its message can be shown
                    // before the code is posted.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgentsDetailsWrapper(201));
                        break;
                    // 202 posts nothing; the body's message and the context go to
                    // ActivityAfreshEnterUtil.afreshEnter.
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentsDetailsWrapper(404));
                        break;
                    // For 500, Retrofit leaves body() empty and puts the content in errorBody.
                    // Reading it with string() can throw IOException, which is only printed, so
                    // the toast and post still happen.
                    case 500:
                        try {
                            Logger.d(response.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentsDetailsWrapper(500));
                        break;
                    // Any other status, such as 401 or 403, shows nothing and posts nothing.
                    default:
                        break;
                }
            }
        };
        // subscribeOn moves the HTTP call onto the io scheduler. observeOn brings the callbacks
        // back to the Android main thread, where toasts are shown and posts are made.
        senAgentsDetails.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(agentsDetailsObserver);
    }

    @Override
    public final void deleteAgent(final Context context, int id) {
        // The progress dialog opens before subscribing. It is closed in onCompleted or in onError,
        // whichever ends the stream.
        ProgressDialogUtils.showProgress(context ,"正在删除","请等待。。。。");
        Observable<Response<ResultBean>> senDeleteAgents = RetrofitUtils.getInstance().create(GetRequestInterface.class).senDeleteAgents(id);
        Observer resultBeanObserver=new Observer() {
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
                // Uses the same 501 code as a failed details load.
                EventBus.getDefault().post(new AgentsDetailsWrapper(501));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Object o) {
                Response<ResultBean> response = (Response<ResultBean>) o;
                switch (response.code()) {
                    case 200:
                        // A successful delete posts the value 2 instead of the body. This matches
                        // the edit screen's case 2, which closes that screen and posts
                        // AgentListEvent(2).
                        EventBus.getDefault().post(new AgentsDetailsWrapper(2));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgentsDetailsWrapper(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentsDetailsWrapper(404));
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentsDetailsWrapper(500));
                        break;
                    default:
                        break;
                }
            }
        };
        senDeleteAgents.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultBeanObserver);
    }
}
