/*
 * Resend-button countdown. Each tick disables the TextView and shows the whole seconds left, and
 * onFinish restores the label and enables it again.
 */
package com.caldetra.fastcharge.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 名称：CountDownTimerUtils
 * 简介：验证码重新发送倒计时，倒计时期间按钮不可点
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Adding 999 before dividing rounds up, so 59001 ms shows 60 and 1 ms still shows 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
