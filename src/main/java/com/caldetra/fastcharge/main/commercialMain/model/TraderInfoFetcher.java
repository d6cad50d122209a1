package com.caldetra.fastcharge.main.commercialMain.model;

import android.content.Context;

import b.c_2;

import com.a.a.f;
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

/**
 * Every outcome except HTTP 202 ends in a TraderInfoWrapper. The merchant screen reads its type
 * field to stop refreshing or to take the loaded data.
 */
public class TraderInfoFetcher implements TraderInfoContract
{
    @Override
    public void load(final Context context)
    {
        RetrofitUtils.getInstance().create(GetRequestInterface.class).senTraderInfo()
                .b(b.g.a_2.b()).a(b.a.b.a_2.a()).a(new c_2()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onNext(Object o)
            {
                // The stream item is untyped, so it is cast to the Retrofit response that
                // senTraderInfo is expected to yield.
                Response<TraderInfoBean> response = (Response<TraderInfoBean>) o;
                switch (response.code())
                {
                    case 200:
                        EventBus.a().c(new TraderInfoWrapper(response.body()));
                        break;
                    case 201:
                        // For 201 the message is read from the body, so a body must come with this
                        // code.
                        ToastUtils.show(response.body()
                                                .getMessage());
                        EventBus.a().c(new TraderInfoWrapper(201));
                        break;
                    case 404:
                        //访问失败
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.a().c(new TraderInfoWrapper(404));
                        break;
                    case 202:
                        // For 202 no wrapper is sent; ActivityAfreshEnterUtil handles the message
                        // instead.
                        ActivityAfreshEnterUtil.afreshEnter(context,response.body()
                                .getMessage());
                        break;
                    case 500:
                        //服务器异常
                        try
                        {
                            f.a("" + response.errorBody().string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.a().c(new TraderInfoWrapper(500));
                        break;
                    // Any other status code sends nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable t)
            {
                f.a(t.toString());
                // An UnknownHostException gets the network message. Every other failure gets the
                // server message.
                if (t instanceof UnknownHostException)
                {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else
                {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // 501 marks a failure before any HTTP status was read. It is distinct from the
                // status codes handled above.
                EventBus.a().c(new TraderInfoWrapper(501));
            }
        });
    }
}
