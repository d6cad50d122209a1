/*
 * Sends the reset-code request and the password change request for the forgot-password step
 * through the shared Retrofit service. Each request runs on an IO thread, and its Response is
 * handled on the main thread. Results reach the screen as PasswordEvent on the default EventBus: 1
 * after a code is sent and 2 after the password is changed, each only on HTTP 200. Other statuses
 * and failures become toasts. changePassword keeps a progress dialog open until onCompleted or
 * onError, while sendCode shows none.
 */
package com.caldetra.fastcharge.logInModule.forgetPassword.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.PasswordEvent;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 描述：忘记密码第一步Model实现
 */
public final class ForgetPasswordModelImpl implements ForgetPasswordModel
{
    @Override
    public final void sendCode(final Context context, String phone)
    {
        // senPasswordCode is used here instead of senCode. The status handling below matches
        // ForgetCodeModelImpl.sendCode.
        Observable<Response<ResultBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senPasswordCode(phone);
        Observer observer = new Observer<Response<ResultBean>>()
        {
            // Retrofit puts every HTTP status into this Response rather than calling onError.
            // body() is only present for success codes, which is why 500 reads errorBody()
            // instead.
            @Override
            public final void onNext(Response<ResultBean> resultBeanResponse)
            {
                // 201 shows the server message, 202 stays silent, and 404 and 500 show the generic
                // server error. Any other status is shown like a 500.
                switch (resultBeanResponse.code())
                {
                    // PasswordEvent(1) is posted only on 200, after the message toast.
                    case 200:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
//                验证码发送成功
                        EventBus.getDefault().post(new PasswordEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
//                错误信息
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try
                        {
                            // string() can throw IOException while reading the error stream. It is
                            // caught so the generic toast still follows.
                            Logger.d(resultBeanResponse.errorBody().string() + "");
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
//                错误信息
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            // Left empty because sendCode has no dialog to close.
            @Override
            public final void onCompleted()
            {

            }

            @Override
            public final void onError(Throwable e)
            {
                Logger.d(e.toString());
                // UnknownHostException, thrown when the host name cannot be resolved, gets the
                // network message. Any other failure gets the generic server message.
                if (e instanceof UnknownHostException)
                {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else
                {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
            }
        };
        // The request starts only on this subscribe. subscribeOn keeps the network call off the
        // main thread, and observeOn brings the callbacks back to it for the toasts.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void changePassword(final Context context, String phone, String smsCode, String password)
    {
        ProgressDialogUtils.showProgress(context, "正在修改密码", "请等待。。。。");
        // phone, smsCode and password are handed to senAmendPassword unchanged, with no checks in
        // this class.
        Observable<Response<ResultBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAmendPassword(phone, smsCode, password);
        Observer observer = new Observer<Response<ResultBean>>()
        {
            @Override
            public final void onNext(Response<ResultBean> resultBeanResponse)
            {
                switch (resultBeanResponse.code())
                {
                    // On 200 the message is shown and PasswordEvent(2) reports the change. No
                    // event is posted for any other status.
                    case 200:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
//                发送修改成功事件
                        EventBus.getDefault().post(new PasswordEvent(2));
                        break;
                    case 201:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try
                        {
                            Logger.d(resultBeanResponse.errorBody().string() + "");
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
//                错误信息
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            // Closes the dialog opened at the start of changePassword once the single response has
            // been handled.
            @Override
            public final void onCompleted()
            {
                ProgressDialogUtils.dismissProgress();
            }

            // The dialog is closed here too, since onCompleted does not follow an error.
            @Override
            public final void onError(Throwable e)
            {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException)
                {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else
                {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                ProgressDialogUtils.dismissProgress();
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
