/*
 * Sends the login-code SMS request and the SMS-code login request for the forgot-password code
 * screen through the shared Retrofit service. Each call runs on an IO thread and its callbacks run
 * on the main thread. Both methods turn the HTTP status of the Response into toasts. On success,
 * sendCode posts FlagWrapper(1), while login stores the session in SharedPreferences and posts
 * LoginSuccessEvent and then FlagWrapper(2) on the default EventBus. Both methods are void, so
 * results reach the screen through these events rather than a return value.
 */
package com.caldetra.fastcharge.logInModule.forgetCode.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
import com.caldetra.fastcharge.event.FlagWrapper;
import com.caldetra.fastcharge.bean.LoginBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 描述：忘记密码验证码Model实现
 */
public final class ForgetCodeModelImpl implements ForgetCodeModel
{
    @Override
    public final void sendCode(final Context context, String phone)
    {
        // The Retrofit Observable is cold, so no request goes out until the subscribe call at the
        // end of this method.
        Observable<Response<ResultBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senCode(phone);
        Observer observer = new Observer<Response<ResultBean>>()
        {
            // With Observable<Response<ResultBean>>, Retrofit hands every HTTP status to onNext
            // instead of onError. body() is only filled for success codes, which is why 200 and
            // 201 read the message from body() while 500 reads errorBody().
            @Override
            public final void onNext(Response<ResultBean> resultBeanResponse)
            {
                // Any status not listed here is handled like a 500.
                switch (resultBeanResponse.code())
                {
                    // Only 200 posts FlagWrapper(1). ForgetCodeActivity turns that event into a
                    // fresh resend countdown.
                    case 200:
                        ToastUtils.show(resultBeanResponse.body().getMessage());
//                验证码发送成功
                        EventBus.getDefault().post(new FlagWrapper(1));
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
                            // errorBody().string() reads the error stream and may throw
                            // IOException. The exception is caught so that the generic toast below
                            // still shows.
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

            // Left empty because sendCode opens no progress dialog.
            @Override
            public final void onCompleted()
            {

            }

            // Reached when there is no HTTP response at all. UnknownHostException, raised when the
            // host name cannot be resolved, gets the network message, and any other failure gets
            // the generic server message.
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
            }
        };
        // subscribeOn keeps the network call off the main thread. observeOn moves onNext, onError
        // and onCompleted back to it, which the toasts need.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void login(final Context context, Map<String, String> params)
    {
        // The dialog shown here is closed by onCompleted or onError below, not by onNext.
        ProgressDialogUtils.showProgress(context, "正在登录", "请等待。。。。");
        Observable<Response<LoginBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senLogin(params);
        Observer observer = new Observer<Response<LoginBean>>()
        {
            @Override
            public final void onNext(Response<LoginBean> loginBeanResponse)
            {
                switch (loginBeanResponse.code())
                {
                    // Authorization is saved as token_type, a space, then access_token. For
                    // example, token_type "Bearer" and access_token "abc" give "Bearer abc".
                    // isLogin, Identity and Is_change_pswd follow. The two events are posted after
                    // these writes, and FlagWrapper(2) makes ForgetCodeActivity finish.
                    case 200:
                        ToastUtils.show(loginBeanResponse.body().getMessage());
//                登录成功   将用户信息存起来并返回登录成功
                        SharedPreferencesUtils.getInstance(context).putString("Authorization", loginBeanResponse.body().getMeta().getToken_type() + " " + loginBeanResponse.body().getMeta().getAccess_token());
                        SharedPreferencesUtils.getInstance(context).putBoolean("isLogin", true);
                        SharedPreferencesUtils.getInstance(context).putInt("Identity", loginBeanResponse.body().getData().getIdentity());
                        SharedPreferencesUtils.getInstance(context).putInt("Is_change_pswd", loginBeanResponse.body().getData().getIs_change_pswd());
                        EventBus.getDefault().post(new LoginSuccessEvent());
//                通知关闭界面
                        EventBus.getDefault().post(new FlagWrapper(2));
                        break;
                    case 201:
                        ToastUtils.show(loginBeanResponse.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try
                        {
                            Logger.d(loginBeanResponse.errorBody().string() + "");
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

            @Override
            public final void onCompleted()
            {
                ProgressDialogUtils.dismissProgress();
            }

            // The dialog must be closed here as well, because onCompleted is not called after
            // onError.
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
