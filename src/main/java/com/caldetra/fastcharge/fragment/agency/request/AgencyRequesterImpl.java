/*
 * Fetches agent lists through Retrofit and RxJava and reports each outcome by posting an
 * AgentListEvent on the default EventBus instead of returning a value. Each method subscribes with
 * the network call on the io scheduler and the callbacks on the Android main thread, then maps the
 * result to an event code. The two requestAgents overloads branch on the HTTP status and show
 * toasts; loadAgentsPage only signals page data, completion or failure. A subscriber must already
 * be registered when the event is posted to receive it.
 */
package com.caldetra.fastcharge.fragment.agency.request;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.bean.AgentBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Response;

public final class AgencyRequesterImpl implements AgencyRequester {
    @Override
    public void requestAgents(final Context context) {
        // The observable wraps the Response, so every HTTP status arrives in onNext and is told
        // apart by the switch. onError is reached on failures such as an unreachable host.
        Observable<Response<AgentBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgentsList();
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An unknown host gets the network message and any other throwable gets the server
                // message. Both cases post 501, so the event alone does not tell them apart.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgentListEvent(501));
            }

            @Override
            public void onNext(Object o) {
                Response<AgentBean> response = (Response<AgentBean>)o;
                switch (response.code()) {
                    // Success is posted as code 1 together with the parsed body.
                    case 200:
                        AgentListEvent event = new AgentListEvent(1, response.body());
                        EventBus.getDefault().post(event);
                        break;
                    // No event is posted for 202. The body's message goes to afreshEnter instead,
                    // so a list subscriber receives nothing for this request.
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    // 201 and 202 are 2xx statuses, so body() holds the parsed bean and its
                    // message can be read. The 201 event itself carries no body.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgentListEvent(201));
                        break;
                    case 500:
                        // For 500, Retrofit leaves body() null and puts the payload in errorBody.
                        // It is read only for the log, and a read failure just prints the trace
                        // before the toast and event still go out.
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(500));
                        break;
                    // 404 shows the same toast as 500 but posts its own event code, so the
                    // subscriber can tell the two apart.
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(404));
                        break;
                    // Status codes other than 200, 201, 202 and 404 are handled like 500.
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(500));
                        break;
                }
            }
        };
        // Observing on the main thread keeps the toasts and EventBus posts on the UI thread. The
        // returned Subscription is not kept, so nothing here can unsubscribe the request.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void loadAgentsPage(String nextPageUrl) {
        // This call emits the bean directly rather than a Response. Retrofit therefore routes
        // non-2xx statuses to onError as an HttpException.
        Observable<AgentBean> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgentsListLoadData(nextPageUrl);
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {
                // On success, subscribers see 100 with the page data and then 102. A failure
                // yields only 101, with no toast.
                EventBus.getDefault().post(new AgentListEvent(102));
            }

            @Override
            public void onError(Throwable e) {
                // Any error posts 101, whether a network failure or an HTTP error status.
                EventBus.getDefault().post(new AgentListEvent(101));
            }

            @Override
            public void onNext(Object o) {
                AgentBean agentBean = (AgentBean) o;
                EventBus.getDefault().post(new AgentListEvent(100, agentBean));
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void requestAgents(final Context context, String keyword) {
        // Apart from passing the keyword to the request, the status handling matches the
        // no-keyword overload.
        Observable<Response<AgentBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgentsList(keyword);
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgentListEvent(501));
            }

            @Override
            public void onNext(Object o) {
                Response<AgentBean> response = (Response<AgentBean>)o;
                switch (response.code()) {
                    case 200:
                        AgentListEvent event = new AgentListEvent(1, response.body());
                        EventBus.getDefault().post(event);
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgentListEvent(201));
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(500));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(404));
                        break;
                    // Any status other than 200, 201, 202, 404 and 500 is reported like 500.
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgentListEvent(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
