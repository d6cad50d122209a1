/*
 * Requests trader info through Retrofit and turns the outcome into TraderInfoWrapper events on the
 * default EventBus instead of returning it. The request runs on the RxJava io scheduler, and its
 * result is handled on the Android main thread, so toasts and posts happen on the UI thread. Each
 * HTTP status maps to one outcome: 200 posts the parsed body; 201, 404 and 500 post their code;
 * other codes are posted as 500; and thrown errors are posted as 501. A 202 posts nothing and
 * passes the server message to ActivityAfreshEnterUtil instead.
 */
package com.caldetra.fastcharge.main.commercialMain.model;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.TraderInfoWrapper;
import com.caldetra.fastcharge.bean.TraderInfoBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class TraderInfoFetcher implements TraderInfoContract
{
    @Override
    public void load(final Context context)
    {
        RetrofitUtils.getInstance().create(GetRequestInterface.class).senTraderInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onNext(Object o)
            {
                // Responses with any status arrive here because the call yields a Retrofit
                // Response, so only thrown errors reach onError.
                Response<TraderInfoBean> response = (Response<TraderInfoBean>) o;
                switch (response.code())
                {
                    case 200:
                        EventBus.getDefault().post(new TraderInfoWrapper(response.body()));
                        break;
                    case 201:
                        // 201 is a 2xx code, so Retrofit fills body() and the server's own message
                        // can be shown.
                        ToastUtils.show(response.body()
                                                .getMessage());
                        EventBus.getDefault().post(new TraderInfoWrapper(201));
                        break;
                    case 404:
                        //访问失败
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new TraderInfoWrapper(404));
                        break;
                    case 202:
                        // No event is posted for 202, so subscribers receive no wrapper for this
                        // case.
                        ActivityAfreshEnterUtil.afreshEnter(context,response.body()
                                .getMessage());
                        break;
                    case 500:
                        //服务器异常
                        try
                        {
                            // For a 500, Retrofit leaves body() null and the server text sits in
                            // errorBody(). string() reads that stream once and throws IOException
                            // if reading fails, which is caught so the toast and event below still
                            // happen.
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new TraderInfoWrapper(500));
                        break;
                    // Any other status code is reported like a 500.
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new TraderInfoWrapper(500));
                        break;
                }
            }

            @Override
            public void onError(Throwable t)
            {
                Logger.d(t.toString());
                // UnknownHostException means the host name could not be resolved, so the user sees
                // the network message rather than the server one.
                if (t instanceof UnknownHostException)
                {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else
                {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 is posted for every thrown error, whichever toast was shown, so subscribers
                // can stop waiting.
                EventBus.getDefault().post(new TraderInfoWrapper(501));
            }
        });
    }
}
