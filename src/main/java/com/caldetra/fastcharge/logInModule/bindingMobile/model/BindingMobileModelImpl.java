/*
 * Runs the two phone-binding requests through RetrofitUtils and GetRequestInterface, and turns
 * each HTTP outcome into toasts, stored login state and EventBus events. Each method builds an
 * Observable for its request, pairs it with an anonymous Observer, and subscribes so the call runs
 * on an IO thread while the callbacks run on the main thread. A 200 on the SMS request posts
 * CountWrapper(1). A 200 on the bind request stores the token and two flags through
 * SharedPreferencesUtils, then posts LoginSuccessEvent and CountWrapper(2). Failures and other
 * codes end in a toast.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.model;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.CountWrapper;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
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

public class BindingMobileModelImpl implements BindingMobileModel {
    //发送验证码
    @Override
    public void sendSmsCode(final Context context, String phone) {
        // Building the Observable sends nothing yet; the request starts only when it is subscribed
        // at the end of this method.
        Observable<retrofit2.Response<ResultBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senWxCode(phone);
        Observer<retrofit2.Response<ResultBean>> observer = new Observer<retrofit2.Response<ResultBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // An UnknownHostException, raised when the host name cannot be resolved, gets the
                // network-anomaly text; every other error, timeouts included, gets the
                // server-error text.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
            }

            @Override
            public void onNext(retrofit2.Response<ResultBean> response) {
                // Only 200 and 201 read the body. 202 is silent, and codes not listed here are shown
                // like a 500.
                switch (response.code()) {
                    case 200://正常
                        ToastUtils.show(response.body().getMessage());
                        // Status 1 is what tells the binding screen to start its resend countdown;
                        // a 201 shows the message but posts nothing, so no countdown starts.
                        EventBus.getDefault().post(new CountWrapper(1));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500://服务器错误
                        try {
                            // errorBody().string() reads the error body and can throw IOException;
                            // catching it here lets the toast below still show.
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

        };
        // The request runs on Schedulers.io() and the callbacks are delivered on the main thread,
        // where the Observer shows toasts and reads resources from context.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //绑定微信手机号
    @Override
    public void bindMobile(final Context context, Map<String, String> map) {
        // The dialog opened here is closed in onCompleted or in onError, whichever ends the
        // stream, since RxJava calls only one of the two.
        ProgressDialogUtils.showProgress(context, "正在绑定手机", "请等待。。。。");
        Observable<retrofit2.Response<LoginBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senWxBind(map);
        Observer<retrofit2.Response<LoginBean>> observer = new Observer<retrofit2.Response<LoginBean>>() {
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
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onNext(retrofit2.Response<LoginBean> response) {
                // Codes are handled as in sendSmsCode; only 200 writes stored state or posts
                // events.
                switch (response.code()) {
                    case 200://正常
                        ToastUtils.show(response.body().getMessage());
                        // The stored value joins token type and access token with one space, e.g.
                        // type "Bearer" and token "abc" give "Bearer abc".
                        SharedPreferencesUtils.getInstance(context).putString("Authorization", response.body().getMeta().getToken_type() + " " + response.body().getMeta().getAccess_token());
                        SharedPreferencesUtils.getInstance(context).putBoolean("isLogin", true);
                        SharedPreferencesUtils.getInstance(context).putInt("Identity", response.body().getData().getIdentity());
                        SharedPreferencesUtils.getInstance(context).putInt("Is_change_pswd", response.body().getData().getIs_change_pswd());
                        // LoginSuccessEvent goes out before CountWrapper(2); the binding screen
                        // finishes on any status other than 1, so status 2 closes it.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        EventBus.getDefault().post(new CountWrapper(2));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500://服务器错误
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }
        };
        // Same threading as sendSmsCode; the main-thread delivery also lets onCompleted and
        // onError close the dialog.
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
