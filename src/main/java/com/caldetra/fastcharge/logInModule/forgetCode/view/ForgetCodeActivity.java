/*
 * Shows the SMS-code step of forgot-password login. On start it requests a code for the phone
 * passed in the Intent, and once VerifyCodeView reports full input it logs in with that code.
 * Replies arrive as FlagWrapper events on the default EventBus, which is registered in initView
 * and unregistered in onDestroy. Value 1 restarts the resend countdown on tvGetCode and value 2
 * closes the screen.
 */
package com.caldetra.fastcharge.logInModule.forgetCode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FlagWrapper;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.custom.VerifyCodeView;
import com.caldetra.fastcharge.logInModule.forgetCode.presenter.ForgetCodePresenterImpl;
import com.caldetra.fastcharge.logInModule.forgetCode.presenter.ForgetCodePresenter;
import com.caldetra.fastcharge.utils.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：忘记密码验证码
 */
public class ForgetCodeActivity extends BaseActivity implements VerifyCodeView.InputCompleteListener
{
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private ForgetCodePresenter presenter;
    private CountDownTimerUtils countDownTimer;

    private String phone;

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_forget_code;
    }

    @Override
    public final void initView()
    {
        // Registration comes before the first sendCode so the success event posted by the model
        // can reach this screen.
        EventBus.getDefault().register(this);

        presenter = new ForgetCodePresenterImpl();

        // phone is read once here and reused for every resend and for the login.
        phone = getIntent().getStringExtra("phone");

        tvPhone.setText("验证码已发送至" + phone);

        verifyCodeView.setInputCompleteListener(this);

        presenter.sendCode(this, phone);
    }

    //    接收请求返回的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(FlagWrapper flag)
    {
        switch (flag.value)
        {
            // Any earlier timer is cancelled before the new one starts, so a resend never leaves
            // two countdowns updating tvGetCode.
            case 1:
//                验证码发送成功
                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimerUtils(60000, 1000, tvGetCode);
                countDownTimer.start();
                break;
            case 2:
//                后台登录成功  关闭界面
                supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering and cancelling the timer stops late network replies and timer ticks from
        // reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_get_code:
//                验证码重发
                presenter.sendCode(this, phone);
                break;
        }
    }

    @Override
    public final void onInputComplete()
    {
        // getEditContent supplies the entered code, and every call of this listener sends a new
        // login request.
        presenter.login(this, phone, verifyCodeView.getEditContent());
    }
}
