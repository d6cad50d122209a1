package com.caldetra.fastcharge.personal.amendPassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.PasswordEvent;
import com.caldetra.fastcharge.logInModule.forgetPassword.presenter.PasswordPresenter;
import com.caldetra.fastcharge.logInModule.forgetPassword.presenter.PasswordPresenterImpl;
import com.caldetra.fastcharge.utils.CountDownTimerUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码（设置页进入，或 Is_change_pswd 为 0 时强制打开）。
 * 与忘记密码相同：手机验证码 + 新密码，成功后记下已修改，强制提示不再出现
 */
public class AmendPasswordActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repetition_password)
    EditText etRepetitionPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private PasswordPresenter presenter;
    private CountDownTimerUtils countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        presenter = new PasswordPresenterImpl();
        tvTitle.setText("修改密码");
        //首页缓存的手机号
        etPhone.setText(SharedPreferencesUtils.getInstance(this).getString("phone"));
    }

    @OnClick({R.id.iv_return, R.id.tv_verification, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_verification:
                presenter.sendVerificationCode(activityContext, etPhone.getText().toString());
                break;
            case R.id.tv_confirm:
                presenter.resetPassword(activityContext, etPhone.getText().toString(),
                        etVerification.getText().toString(), etPassword.getText().toString(),
                        etRepetitionPassword.getText().toString());
                break;
        }
    }

    /**
     * 1：验证码已发送，开始倒计时；2：修改成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(PasswordEvent event) {
        if (event.result == 1) {
            countDownTimer = new CountDownTimerUtils(60000L, 1000L, tvVerification);
            countDownTimer.start();
        } else {
            SharedPreferencesUtils.getInstance(this).putInt("Is_change_pswd", 1);
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
