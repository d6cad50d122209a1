/*
 * Carries out the WeChat login or bind that an auth request starts. The static entry points send a
 * request tagged with a state string. WeChat later starts this activity, handleIntent passes the
 * result to onResp, and the state chooses wxLogin or bindWx. Each of those posts the code to the
 * backend through RetrofitUtils and acts on the HTTP status. Results reach the app through
 * SharedPreferences and EventBus, and the activity finishes once the request ends, or at once for
 * anything else.
 */
package com.caldetra.fastcharge.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.MyApplication;
import com.caldetra.fastcharge.bean.LoginBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
import com.caldetra.fastcharge.event.UserinfoEvent;
import com.caldetra.fastcharge.logInModule.bindingMobile.view.BindingMobileActivity;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import rx.Observer;

/**
 * 名称：WXEntryActivity
 * 简介：微信回调页。login() 请求微信授权登录，requestWeChatAuth()/requestWxAuth() 请求给已登录的账号绑定微信；
 * 微信把授权结果（code）送到本页：登录走 auth/wx/login（未绑定手机号的微信转到绑定手机号页），绑定走 auth/wx/bind
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    //授权请求的state，微信原样带回，用来区分登录和绑定
    private static final String STATE_LOGIN = "login";
    /**
     * onResp treats any state other than "login" as a bind.
     */
    private static final String STATE_BIND = "bind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent cannot handle the intent, no callback will follow, so the activity
        // closes at once.
        if (!MyApplication.getWxApi().handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback when the activity is
        // reused.
        setIntent(intent);
        if (!MyApplication.getWxApi().handleIntent(intent, this)) finish();
    }

    /**
     * 微信登录（登录页）
     */
    public static void login() {
        // Only sends the request; the answer comes back later as a new start of this activity and
        // is handled in onResp.
        sendAuth(STATE_LOGIN);
    }

    /**
     * 绑定微信（我的信息、设置）
     */
    public static void requestWeChatAuth() {
        sendAuth(STATE_BIND);
    }

    /**
     * 绑定微信（微信提现）
     */
    public static void requestWxAuth() {
        sendAuth(STATE_BIND);
    }

    private static void sendAuth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // The state is returned unchanged in SendAuth.Resp, and it is the only thing that
        // separates login from bind.
        req.scope = "snsapi_userinfo";
        req.state = state;
        MyApplication.getWxApi().sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 只处理授权成功；取消、拒绝和分享的结果直接关闭
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above makes this cast valid. resp.code is the authorization code
            // passed on to the backend.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (STATE_LOGIN.equals(resp.state)) {
                wxLogin(resp.code);
            } else {
                // Any other state, null included, is handled as a bind.
                bindWx(resp.code);
            }
        } else {
            finish();
        }
    }

    /**
     * 微信code登录：200 保存登录信息（同账号密码登录），201 未绑定时带回 openid、unionid，去绑定手机号
     */
    private void wxLogin(String code) {
        // The dialog stays up until onCompleted or failed closes it.
        ProgressDialogUtils.showProgress(this, "正在登录", "请等待。。。。");
        // The request runs on an io thread, and the callbacks run on the main thread, where the
        // toasts, preference writes and startActivity calls happen.
        RetrofitUtils.getInstance().create(GetRequestInterface.class).senWxLogin(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LoginBean>>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissProgress();
                        // The observable ends with either onCompleted or onError, and both finish
                        // the activity, so it closes after the request either way.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e);
                    }

                    @Override
                    public void onNext(Response<LoginBean> response) {
                        // body() is read only for 200 and 201 because Retrofit leaves it null for
                        // unsuccessful statuses.
                        switch (response.code()) {
                            case 200:
                                ToastUtils.show(response.body().getMessage());
                                // Saved as "<token_type> <access_token>", for example "Bearer
                                // abc". RetrofitUtils' interceptor then sends this string
                                // unchanged as the Authorization header.
                                SharedPreferencesUtils.getInstance(WXEntryActivity.this).putString(
                                        "Authorization", response.body().getMeta().getToken_type() + " " + response.body().getMeta().getAccess_token());
                                SharedPreferencesUtils.getInstance(WXEntryActivity.this).putBoolean("isLogin", true);
                                SharedPreferencesUtils.getInstance(WXEntryActivity.this).putInt("Identity", response.body().getData().getIdentity());
                                SharedPreferencesUtils.getInstance(WXEntryActivity.this).putInt("Is_change_pswd", response.body().getData().getIs_change_pswd());
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                break;
                            case 201:
                                // 201 means the WeChat account has no phone number bound. The
                                // openid and unionid go to BindingMobileActivity, and without an
                                // openid only the toast is shown.
                                ToastUtils.show(response.body().getMessage());
                                //微信未绑定手机号
                                if (response.body().getData() != null && response.body().getData().getOpenid() != null) {
                                    Intent intent = new Intent(WXEntryActivity.this, BindingMobileActivity.class);
                                    intent.putExtra("openid", response.body().getData().getOpenid());
                                    intent.putExtra("unionid", response.body().getData().getUnionid());
                                    startActivity(intent);
                                }
                                break;
                            // A 404 and any unlisted status show the same generic server-error
                            // toast.
                            case 404:
                                ToastUtils.show(getString(R.string.Server_exception));
                                break;
                            case 500:
                                serverError(response);
                                break;
                            default:
                                ToastUtils.show(getString(R.string.Server_exception));
                                break;
                        }
                    }
                });
    }

    /**
     * 给已登录的账号绑定微信：成功后记下已绑定，并发 UserinfoEvent(1)（我的信息、设置页关闭并刷新）
     */
    private void bindWx(String code) {
        ProgressDialogUtils.showProgress(this, "正在绑定", "请等待。。。。");
        Map<String, String> map = new HashMap<>();
        // The code is sent as wx_code, and the saved Authorization header names the account to
        // bind.
        map.put("wx_code", code);
        RetrofitUtils.getInstance().create(GetRequestInterface.class).senWxBindInterior(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResultBean>>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissProgress();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e);
                    }

                    @Override
                    public void onNext(Response<ResultBean> response) {
                        switch (response.code()) {
                            case 200:
                                ToastUtils.show(response.body().getMessage());
                                // Marks the account as bound in preferences, and UserinfoEvent(1)
                                // tells the info and settings screens to close and refresh.
                                SharedPreferencesUtils.getInstance(WXEntryActivity.this).putInt("Is_bind_wx", 1);
                                EventBus.getDefault().post(new UserinfoEvent(1));
                                break;
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                break;
                            // 202 means the session has expired. afreshEnter clears the login,
                            // finishes the recorded activities and restarts at the launch
                            // activity, and onCompleted then finishes this one.
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(WXEntryActivity.this, response.body().getMessage());
                                break;
                            case 404:
                                ToastUtils.show(getString(R.string.Server_exception));
                                break;
                            case 500:
                                serverError(response);
                                break;
                            default:
                                ToastUtils.show(getString(R.string.Server_exception));
                                break;
                        }
                    }
                });
    }

    private void failed(Throwable e) {
        Logger.d(e.toString());
        // UnknownHostException means the host could not be resolved, so it gets the network
        // message. Every other error gets the generic one.
        if (e instanceof UnknownHostException) {
            ToastUtils.show(getString(R.string.network_anomaly));
        } else {
            ToastUtils.show(getString(R.string.Server_exception));
        }
        // The dialog is closed and the activity finished here because onCompleted does not follow
        // onError.
        ProgressDialogUtils.dismissProgress();
        finish();
    }

    private void serverError(Response<?> response) {
        try {
            // Reading errorBody() can throw IOException, which is only printed; the toast is shown
            // either way.
            Logger.d(response.errorBody().string() + "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ToastUtils.show(getString(R.string.Server_exception));
    }
}
