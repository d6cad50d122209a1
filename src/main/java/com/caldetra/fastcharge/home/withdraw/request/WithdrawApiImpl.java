/*
 * Sends withdrawal requests through a Retrofit service built from RetrofitUtils.getInstance(),
 * choosing the agent endpoint when agentTrader equals "代理" and the trader endpoint otherwise. Each
 * call runs the request on the io scheduler and handles the reply on the main thread, turning HTTP
 * status codes into toasts and EventBus posts. Listeners learn the outcome only from
 * WithdrawConfigEvent or ClearStateEvent codes. The two apply methods open a progress dialog
 * before the request and close it in onCompleted or onError. The config and code calls show no
 * dialog.
 */
package com.caldetra.fastcharge.home.withdraw.request;

import android.content.Context;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.event.WithdrawConfigEvent;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.WithdrawsConfigBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds no fields; every method builds its own service proxy and observer on each call.
 */
public final class WithdrawApiImpl implements WithdrawApi {

    /**
     * 获取提现配置接口
     *
     * @param agentTrader 为“代理”时走代理接口，否则走 trader 接口
     */
    @Override
    public final void loadWithdrawConfig(final Context context, String agentTrader) {
        final GetRequestInterface getRequest = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // agentTrader is compared with equals on the literal "代理": passing "代理" calls
        // senWithdrawsConfig(), and any other value calls senTraderWithdrawsConfig().
        final Observable<Response<WithdrawsConfigBean>> observable = agentTrader.equals("代理") ? getRequest.senWithdrawsConfig() : getRequest.senTraderWithdrawsConfig();
        // Because the observable emits a Retrofit Response, every HTTP status, including 404 and
        // 500, reaches onNext. onError sees only failures with no response at all, such as an
        // unreachable host.
        Observer observer = new Observer<Response<WithdrawsConfigBean>>() {
            @Override
            public void onNext(Response<WithdrawsConfigBean> response) {
                // A 200 puts the config body in the event. 201, 404 and 500 send an event holding
                // that status code. Any status not listed here is handled like a 500.
                switch (response.code()) {
                    case 200:
                        EventBus.getDefault().post(new WithdrawConfigEvent(response.body()));
                        break;
                    case 201:
                        // 201 is a 2xx code, so Retrofit parses a body and its message is shown.
                        // Listeners then receive code 201 with no config body.
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new WithdrawConfigEvent(201));
                        break;
                    case 202:
                        // 202 posts no event. The server message and the context go to
                        // ActivityAfreshEnterUtil.afreshEnter, so a screen waiting on
                        // WithdrawConfigEvent hears nothing from this reply.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(404));
                        break;
                    case 500:
                        try {
                            // The raw error body is read only to log it. Reading can throw
                            // IOException, which is caught so the toast and event below still
                            // happen.
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // UnknownHostException, as when there is no network or DNS, gets the
                // network_anomaly text. Every other throwable, a timeout for example, gets the
                // server-exception text.
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                // Transport failures post a ClearStateEvent with 501 instead of a
                // WithdrawConfigEvent, so a listener of WithdrawConfigEvent alone never hears
                // about them.
                EventBus.getDefault().post(new ClearStateEvent(501));
            }

        };
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the main thread, where the toasts are shown.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交提现申请
     *
     * @param money_apply    金额
     * @param code           验证码
     */
    @Override
    public final void applyWithdraw(final Context context, String money_apply, int platform, String agentTrader, String code) {
        // The dialog opens before the request is built, and both terminal callbacks, onCompleted
        // and onError, dismiss it.
        ProgressDialogUtils.showProgress(context, "正在提现", "请等待。。。。");
        final GetRequestInterface getRequest = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // Form fields sent with the request: the amount string is passed through unchanged,
        // platform is converted with String.valueOf (2 becomes "2"), and the verification code is
        // added as given.
        Map<String, String> params = new HashMap<>();
        params.put("money_apply", money_apply);
        params.put("platform",String.valueOf(platform));
        params.put("code", code);
        // The plain apply and the bank-card apply go to the same pair of endpoints; only the map
        // contents differ.
        final Observable<Response<ResultBean>> observable = agentTrader.equals("代理") ? getRequest.senWithdrawsApply(params) : getRequest.senTraderWithdrawsApply(params);
        Observer observer = new Observer<Response<ResultBean>>() {
            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        ToastUtils.show(response.body().getMessage());
                        // Success posts code 1 rather than a config body. The code-sending call
                        // posts 3 on success, so a listener of this event can tell the two apart.
                        EventBus.getDefault().post(new WithdrawConfigEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new WithdrawConfigEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                }
            }

            @Override
            public void onCompleted() {
                // onCompleted follows onNext on a normal reply, so the dialog closes after the
                // toast and event for any status code.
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
                EventBus.getDefault().post(new ClearStateEvent(501));
                // Dismissed here as well because onCompleted is not called after onError.
                ProgressDialogUtils.dismissProgress();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 发送验证码
     */
    @Override
    public final void sendWithdrawCode(final Context context, String phonenumber, String agentTrader) {
        final GetRequestInterface getRequest = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // phonenumber is passed straight to the endpoint method rather than in a field map; the
        // same "代理" test picks the agent or trader variant.
        final Observable<Response<ResultBean>> observable = agentTrader.equals("代理") ? getRequest.senWithdrawCode(phonenumber) : getRequest.senTraderWithdrawCode(phonenumber);
        Observer observer = new Observer<Response<ResultBean>>() {
            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        ToastUtils.show(response.body().getMessage());
                        // Only a 200 produces an event here, WithdrawConfigEvent(3). 201, 404, 500
                        // and any other code only show a toast, and 202 only calls afreshEnter.
                        EventBus.getDefault().post(new WithdrawConfigEvent(3));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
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

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures here post no ClearStateEvent and there is no dialog to close, so the
                // log line and the toast are the only results.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交提现申请（含银行卡信息）
     *
     * @param money_apply     金额
     * @param code            验证码
     */
    @Override
    public final void applyWithdrawWithBankCard(final Context context, String money_apply, int platform, String agentTrader, String code, String bank_card_name, String bank_card_number, String bank_card_branch) {
        // Same dialog lifecycle as applyWithdraw: shown before the request and dismissed in
        // onCompleted or onError.
        ProgressDialogUtils.showProgress(context, "正在提现", "请等待。。。。");
        final GetRequestInterface getRequest = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Map<String, String> params = new HashMap<>();
        params.put("money_apply", money_apply);
        params.put("platform",String.valueOf(platform));
        params.put("code", code);
        // The three bank card fields are added under these keys alongside the amount, platform and
        // code.
        params.put("bank_card_name", bank_card_name);
        params.put("bank_card_number", bank_card_number);
        params.put("bank_card_branch", bank_card_branch);
        final Observable<Response<ResultBean>> observable = agentTrader.equals("代理") ? getRequest.senWithdrawsApply(params) : getRequest.senTraderWithdrawsApply(params);
        Observer observer = new Observer<Response<ResultBean>>() {
            @Override
            public void onNext(Response<ResultBean> response) {
                switch (response.code()) {
                    case 200:
                        ToastUtils.show(response.body().getMessage());
                        // Reply handling matches applyWithdraw: code 1 on success, and 201, 404 or
                        // 500 on failure.
                        EventBus.getDefault().post(new WithdrawConfigEvent(1));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new WithdrawConfigEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new WithdrawConfigEvent(500));
                        break;
                }
            }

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
                EventBus.getDefault().post(new ClearStateEvent(501));
                ProgressDialogUtils.dismissProgress();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
