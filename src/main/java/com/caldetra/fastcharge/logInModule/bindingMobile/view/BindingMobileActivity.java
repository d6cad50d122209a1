/*
 * Screen where a user enters a phone number and SMS code to bind, using the openid and unionid it
 * receives as intent extras. Text watchers keep phone, verificationCode and two flags current, and
 * enable the confirm button only while both fields are non-empty. Clicks go to the presenter, and
 * results come back as CountWrapper events over EventBus: status 1 starts the resend countdown,
 * and any other status closes the screen. The EventBus registration made in initView is undone in
 * onDestroy, which also cancels the timer.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.view;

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
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.CountWrapper;
import com.caldetra.fastcharge.logInModule.bindingMobile.presenter.BindingMobilePresenter;
import com.caldetra.fastcharge.logInModule.bindingMobile.presenter.BindingMobilePresenterImpl;
import com.caldetra.fastcharge.utils.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定微信手机号页面
 */
public class BindingMobileActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.layout_verification)
    LinearLayout layoutVerification;
    @BindView(R.id.view_verification)
    View viewVerification;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private BindingMobilePresenter presenter;
    /**
     * Stays null until a status-1 event arrives, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimerUtils countDownTimer;
    private String openId;
    private String unionId;
    /**
     * Null until the phone field is first edited, then its text or ""; both click handlers read
     * it.
     */
    String phone;//手机号
    String verificationCode;//验证码
    /**
     * The confirm button is enabled only when both flags are true; each watcher recomputes that
     * from both flags.
     */
    boolean phoneValid;//手机号不为空
    boolean codeValid;//验证码不为空

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    public void initView() {
        // Registered here so messageReturn receives CountWrapper events; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new BindingMobilePresenterImpl();
        // 77 of 255 is about 30% opacity, so the button starts faded like its disabled state.
        tvConfirm.getBackground().setAlpha(77);//设置按钮透明度，0为完全透明,255为完全不透明;
        //焦点监听
        etPhone.setOnFocusChangeListener(this);
        etVerification.setOnFocusChangeListener(this);
        //手机号输入监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts; there is no format or length check, so "1" is
                // accepted as a phone.
                if (s.length() > 0) {
                    phoneValid = true;
                    ivPhone.setVisibility(View.VISIBLE);
                    phone = s.toString();
                } else {
                    phoneValid = false;
                    ivPhone.setVisibility(View.GONE);
                    // Resetting to "" means a later SMS request is refused by the presenter's
                    // empty check.
                    phone = "";
                }
                if (phoneValid && codeValid) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.getBackground().setAlpha(255);//设置按钮透明度，0为完全透明,255为完全不透明;
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.getBackground().setAlpha(77);//设置按钮透明度，0为完全透明,255为完全不透明;
                }
            }
        });
        //验证码输入监听
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    codeValid = true;
                    verificationCode = s.toString();
                } else {
                    // Only the flag changes here; the button below is disabled, so bind cannot be
                    // clicked while the code field is empty.
                    codeValid = false;
                }
                if (phoneValid && codeValid) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.getBackground().setAlpha(255);//设置按钮透明度，0为完全透明,255为完全不透明;
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.getBackground().setAlpha(77);//设置按钮透明度，0为完全透明,255为完全不透明;
                }
            }
        });
        // Read after the listeners are set; if the caller did not supply these extras they are
        // null and are passed on as null to bindMobile.
        openId = getIntent().getStringExtra("openid");
        unionId = getIntent().getStringExtra("unionid");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.iv_phone, R.id.tv_verification, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_return:
                // supportFinishAfterTransition closes the screen, running a shared-element return
                // transition if one was set.
                supportFinishAfterTransition();
                break;
            //清除手机号
            case R.id.iv_phone:
                // setText("") fires the phone watcher, which clears phone and phoneValid, hides
                // this icon and disables the button.
                etPhone.setText("");
                break;
            //获取验证码
            case R.id.tv_verification:
                // phone may be null or ""; the presenter rejects both with a toast before any
                // request.
                presenter.sendSmsCode(this, phone);
                break;
            //确定绑定
            case R.id.tv_confirm:
                // Reachable only while tvConfirm is enabled, that is, while both fields are
                // non-empty.
                presenter.bindMobile(this, phone, verificationCode, openId, unionId);
                break;
        }
    }

    //EventBus 通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(CountWrapper event) {
        // Status 1 comes from a 200 on the SMS request, and 2 from a 200 on the bind request.
        if (event.status == 1) {
            // Built with 60000 and 1000 and the verification TextView, then started; onDestroy
            // cancels the one held last.
            countDownTimer = new CountDownTimerUtils(60000, 1000, tvVerification);
            countDownTimer.start();
        } else {
            supportFinishAfterTransition();
        }

    }

    //焦点监听
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's underline view takes colorMain while its field has focus and colorView
        // otherwise.
        switch (v.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    viewPhone.setBackgroundColor(getResources().getColor(R.color.colorMain));
                } else {
                    viewPhone.setBackgroundColor(getResources().getColor(R.color.colorView));
                }
                break;
            case R.id.et_verification:
                if (hasFocus) {
                    viewVerification.setBackgroundColor(getResources().getColor(R.color.colorMain));
                } else {
                    viewVerification.setBackgroundColor(getResources().getColor(R.color.colorView));
                }
                break;
        }
    }
}
