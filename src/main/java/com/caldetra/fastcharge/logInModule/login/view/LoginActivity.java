/*
 * Login screen with two modes that share one button. Password login sends the phone and password
 * through the presenter. Code login checks the phone number and opens the code entry screen. Text
 * watchers on the three inputs track which fields have text and set the button's enabled state and
 * background alpha for the current mode. The activity registers on the EventBus in initView and
 * unregisters in onDestroy. A LoginSuccessEvent opens a main screen chosen by the stored Identity
 * and closes this one. The privacy dialog opens automatically while its preference flag is unset.
 */
package com.caldetra.fastcharge.logInModule.login.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.logInModule.forgetCode.view.ForgetCodeActivity;
import com.caldetra.fastcharge.logInModule.forgetPassword.view.ForgetPasswordActivity;
import com.caldetra.fastcharge.logInModule.login.presenter.LoginPresenter;
import com.caldetra.fastcharge.logInModule.login.presenter.LoginPresenterImpl;
import com.caldetra.fastcharge.logInModule.selectIdentity.SelectIdentityActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.utils.RegexUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_verification_phone)
    EditText etVerificationPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.layout_password_log_in)
    LinearLayout layoutPasswordLogIn;
    @BindView(R.id.tv_log_in)
    TextView tvLogIn;
    @BindView(R.id.tv_switchover_log_in)
    TextView tvSwitchoverLogIn;

    /**
     * Whether each input currently holds text. Only the text watchers write these, and they read
     * them together to decide the button state.
     */
    boolean phoneFilled;
    boolean verificationFilled;
    boolean passwordFilled;

    /**
     * Created in initView before the privacy check, which calls it.
     */
    private LoginPresenter presenter;

    private String phoneNumber;
    private String password;
    //是否使用密码模式（true表示账号密码登录）
    boolean passwordMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        //注册事件
        EventBus.getDefault().register(this);

        // In password mode the button is enabled only when both the phone and password fields have
        // text. In code mode it is enabled in both branches, and only the alpha shows whether the
        // code-mode phone field has text: 255, or 77 out of 255 (about 30 percent).
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phoneFilled = true;
                } else phoneFilled = false;
                //密码登录
                if (passwordMode) {
                    //判断是否填写完毕
                    if (phoneFilled && passwordFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(false);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                    //验证码登录
                } else {
                    // verificationFilled tracks etVerificationPhone, the phone field used in code
                    // mode.
                    if (verificationFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                }
            }
        });

        // Same decision as the phone watcher, triggered by changes to the password field.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    passwordFilled = true;
                } else passwordFilled = false;
                //密码登录
                if (passwordMode) {
                    //判断是否填写完毕
                    if (phoneFilled && passwordFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(false);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                    //验证码登录
                } else {
                    if (verificationFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                }
            }
        });

        // This watcher sets the button enabled in every branch, including password mode with
        // fields missing. Only the alpha varies.
        etVerificationPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    verificationFilled = true;
                } else verificationFilled = false;
                //密码登录
                if (passwordMode) {
                    //判断是否填写完毕
                    if (phoneFilled && passwordFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                    //验证码登录
                } else {
                    if (verificationFilled) {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(255);
                    } else {
                        tvLogIn.setEnabled(true);
                        tvLogIn.getBackground().setAlpha(77);
                    }
                }
            }
        });

        // Starts dimmed to 77 of 255, since no field has text yet.
        tvLogIn.getBackground().setAlpha(77);
        //下划线
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //防锯齿
        tvPrivacy.getPaint().setAntiAlias(true);
        presenter = new LoginPresenterImpl();

        // passwordMode starts false, so this first call shows the password fields and hides the
        // code-mode phone field, then sets passwordMode to true.
        switchLoginMode();

        //隐私弹窗
        boolean privacyShown = SharedPreferencesUtils.getInstance(this).getBoolean("privacy");
        // showPrivacyDialog sets this flag itself. After the first automatic showing, the dialog
        // opens again only from the privacy link.
        if (!privacyShown) presenter.showPrivacyDialog(activityContext);
    }

    /**
     * Clicks on these five views reach this method through the generated binding class.
     */
    @OnClick({R.id.iv_wx, R.id.tv_privacy, R.id.tv_forget_password, R.id.tv_log_in, R.id.tv_switchover_log_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                //微信登录
                WXEntryActivity.login();
                break;
            case R.id.tv_privacy:
                //显示隐私弹窗
                presenter.showPrivacyDialog(activityContext);
                break;
            case R.id.tv_forget_password:
                //打开 忘记密码 Activity
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_log_in:
                //验证码登录
                if (!passwordMode) {
                    phoneNumber = etVerificationPhone.getText().toString();
                    // Only a number accepted by RegexUtils.isMobile is passed on, under the
                    // "phone" key, to ForgetCodeActivity. Otherwise a toast reports that the
                    // number is wrong.
                    if (RegexUtils.isMobile(phoneNumber)) {
                        //打开 验证码输入 Activity
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phoneNumber);
                        openActivityWithExtras(ForgetCodeActivity.class, bundle);
                    } else ToastUtils.show("手机号码不正确");
                    //密码登录
                } else {
                    // No local check is made on these values. They go straight to the presenter,
                    // which builds the request map.
                    phoneNumber = etPhone.getText().toString();
                    password = etPassword.getText().toString();
                    presenter.login(this, phoneNumber, password);
                }
                break;
            case R.id.tv_switchover_log_in:
                //切换登录方式
                switchLoginMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        //注销事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, where activities can be started.
     * LoginRequesterImpl posts this event after a 200 response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(LoginSuccessEvent event) {
        // Only events whose type is 1 are acted on. Any other type leaves the screen open.
        if (event.type == 1) {
            // Identity was stored by LoginRequesterImpl from the login response. 1 and 2 open
            // AgencyMainActivity, 3 opens CommercialMainActivity, and 4 and 5 open
            // SelectIdentityActivity. Any other value opens nothing, but the screen still closes.
            switch (SharedPreferencesUtils.getInstance(this).getInt("Identity")) {
                default:
                    break;
                case 1:
                    openActivity(AgencyMainActivity.class);
                    break;
                case 2:
                    openActivity(AgencyMainActivity.class);
                    break;
                case 3:
                    openActivity(CommercialMainActivity.class);
                    break;
                case 4:
                    openActivity(SelectIdentityActivity.class);
                    break;
                case 5:
                    openActivity(SelectIdentityActivity.class);
                    break;
            }
            // Finishes this activity, after any shared-element exit transition, so back does not
            // return to login.
            supportFinishAfterTransition();
        }
    }

    /**
     * The branch tests the old passwordMode value, so !passwordMode means password mode is being
     * entered. The fields of the new mode are shown and cleared, and the flag flips at the end.
     */
    private void switchLoginMode() {
        if (!passwordMode) {
            tvSwitchoverLogIn.setText("验证码登录");
            layoutPasswordLogIn.setVisibility(View.VISIBLE);
            etVerificationPhone.setVisibility(View.GONE);
            etPhone.setText("");
            etPassword.setText("");
            tvLogIn.setText("登录");
        } else {
            tvSwitchoverLogIn.setText("账号密码登录");
            etVerificationPhone.setVisibility(View.VISIBLE);
            layoutPasswordLogIn.setVisibility(View.GONE);
            etVerificationPhone.setText("");
            tvLogIn.setText("下一步");
        }
        // Disabling after the setText calls matters. Clearing the fields fires the watchers, which
        // still see the old mode and may enable the button, and this line overrides that. The
        // alpha they set stays.
        tvLogIn.setEnabled(false);
        passwordMode = !passwordMode;
    }
}
