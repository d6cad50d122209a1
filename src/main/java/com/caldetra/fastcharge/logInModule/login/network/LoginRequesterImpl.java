/*
 * Sends the login request through a Retrofit-built service that returns an RxJava observable, and
 * shows a progress dialog while the request runs. The call runs on the IO scheduler, and its
 * results come back on the Android main thread. There the observer turns the HTTP status into
 * toasts. On 200 it stores the authorization value, login flag, identity and password-change flag
 * in shared preferences, then posts a LoginSuccessEvent on the default EventBus. The dialog is
 * dismissed when the stream completes or fails.
 */
package com.caldetra.fastcharge.logInModule.login.network;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.LoginBean;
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

public final class LoginRequesterImpl implements LoginRequester {

	@Override
	public final void login(Context context, Map<String, String> params) {
		// The dialog shown here is closed by onCompleted or onError, and an RxJava 1 stream ends
		// with exactly one of them.
		ProgressDialogUtils.showProgress(context, "正在登录", "请等待。。。。");
		Observable<Response<LoginBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class)
				.senLogin(params);
		Observer observer = new Observer<Response<LoginBean>>() {

			@Override
			public final void onCompleted() {
				ProgressDialogUtils.dismissProgress();
			}

			@Override
			public final void onError(Throwable e) {
				Logger.d(e.toString());
				// UnknownHostException means the host name could not be resolved, so it gets the
				// network message. Every other failure gets the server-error message.
				if (e instanceof UnknownHostException) {
					ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
				} else {
					ToastUtils.show(context.getResources().getString(R.string.Server_exception));
				}
				ProgressDialogUtils.dismissProgress();
			}

			@Override
			public final void onNext(Response<LoginBean> responses) {
				// A Retrofit Response carries non-2xx statuses without failing the stream, so
				// those codes arrive here in onNext rather than in onError.
				switch (responses.code()){
					default:
						break;
					case 200:
						ToastUtils.show(responses.body().getMessage());
						// The stored value is the token type and the access token joined by one
						// space, for example "Bearer abc123".
						SharedPreferencesUtils.getInstance(context).putString(
								"Authorization", responses.body().getMeta().getToken_type() + " " + responses.body().getMeta().getAccess_token());
						SharedPreferencesUtils.getInstance(context).putBoolean("isLogin", true);
						SharedPreferencesUtils.getInstance(context).putInt("Identity", responses.body().getData().getIdentity());
						SharedPreferencesUtils.getInstance(context).putInt("Is_change_pswd", responses.body().getData().getIs_change_pswd());
						// Posted last, after the preference writes, so the login screen's handler,
						// which reads Identity, runs after they were made.
						EventBus.getDefault().post(new LoginSuccessEvent());
						break;
					case 201:
						ToastUtils.show(responses.body().getMessage());
						break;
					// 202 is accepted with no toast and no stored state.
					case 202:
						break;
					case 404:
						ToastUtils.show(context.getResources().getString(R.string.Server_exception));
						break;
					case 500:
						// For non-2xx responses the body text is in errorBody and is read only for
						// logging. A read failure is printed and does not change the toast below.
						try {
							Logger.d(responses.errorBody().string() + "");
						} catch (IOException e) {
							e.printStackTrace();
						}
						ToastUtils.show(context.getResources().getString(R.string.Server_exception));
						break;
				}
			}
		};
		// subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) brings
		// the callbacks back, so toasts and the dialog are touched on the UI thread.
		observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
	}
}
