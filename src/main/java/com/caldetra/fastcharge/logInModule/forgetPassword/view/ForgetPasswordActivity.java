/*
 * Screen for resetting a forgotten password, with four text fields whose raw text is handed to the
 * presenter on click. Each field's watcher keeps a fill flag and recomputes whether the confirm
 * button looks and acts enabled, and focus changes recolor the underline view of each field.
 * Results arrive as PasswordEvent through EventBus: result 1 starts a 60-second countdown on the
 * send-code text, and any other result closes the screen. Registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.caldetra.fastcharge.logInModule.forgetPassword.view;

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
import com.caldetra.fastcharge.event.PasswordEvent;
import com.caldetra.fastcharge.logInModule.forgetPassword.presenter.PasswordPresenter;
import com.caldetra.fastcharge.logInModule.forgetPassword.presenter.PasswordPresenterImpl;
import com.caldetra.fastcharge.utils.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseActivity implements View.OnFocusChangeListener {
  /**
   * Assigned in initView, so it is null until then.
   */
  private PasswordPresenter presenter;
  /**
   * Assigned only when a result-1 event arrives, which is why onDestroy checks it for null.
   */
  private CountDownTimerUtils countDownTimer;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.iv_phone) ImageView ivPhone;
  @BindView(R.id.view_phone) View viewPhone;
  @BindView(R.id.et_verification) EditText etVerification;
  @BindView(R.id.tv_verification) TextView tvVerification;
  @BindView(R.id.layout_verification) LinearLayout layoutVerification;
  @BindView(R.id.view_verification) View viewVerification;
  @BindView(R.id.et_password) EditText etPassword;
  @BindView(R.id.iv_password) ImageView ivPassword;
  @BindView(R.id.view_password) View viewPassword;
  @BindView(R.id.et_repetition_password) EditText etRepetitionPassword;
  @BindView(R.id.iv_repetition_password) ImageView ivRepetitionPassword;
  @BindView(R.id.view_repetition_password) View viewRepetitionPassword;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.iv_return) ImageView ivReturn;
  /**
   * Each flag is true while its field is non-empty, and the confirm button is enabled only when
   * all four are true. All start false, which matches the dimmed look set in initView.
   */
  boolean phoneFilled, passwordFilled, verificationFilled, repetitionFilled;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_forget_password;
  }

  @Override
  public final void initView() {
    // Registered before any request can be sent, so the result event has a subscriber. onDestroy
    // unregisters, otherwise the EventBus instance would keep a reference to the finished
    // activity.
    EventBus.getDefault().register(this);
    presenter = new PasswordPresenterImpl();
    // An alpha of 77 out of 255 (about 30%) gives the dimmed look used whenever not all four
    // fields are filled.
    tvConfirm.getBackground().setAlpha(77);

    // This activity is the single focus listener for all four fields, and onFocusChange tells them
    // apart by view id.
    etPhone.setOnFocusChangeListener(this);
    etPassword.setOnFocusChangeListener(this);
    etVerification.setOnFocusChangeListener(this);
    etRepetitionPassword.setOnFocusChangeListener(this);

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Updates this field's flag, shows the clear icon only while there is text, then recomputes
      // the shared button state.
      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          phoneFilled = true;
          ivPhone.setVisibility(View.VISIBLE);
        } else {
          phoneFilled = false;
          ivPhone.setVisibility(View.GONE);
        }
        // This four-flag rule is repeated in every watcher, so a change to it must be made in all
        // four.
        if (phoneFilled && passwordFilled && verificationFilled && repetitionFilled) {
          tvConfirm.setEnabled(true);
          tvConfirm.getBackground().setAlpha(255);
        } else {
          tvConfirm.setEnabled(false);
          tvConfirm.getBackground().setAlpha(77);
        }
      }
    });
    etPassword.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          passwordFilled = true;
          ivPassword.setVisibility(View.VISIBLE);
        } else {
          ivPassword.setVisibility(View.GONE);
          passwordFilled = false;
        }
        if (phoneFilled && passwordFilled && verificationFilled && repetitionFilled) {
          tvConfirm.setEnabled(true);
          tvConfirm.getBackground().setAlpha(255);
        } else {
          tvConfirm.setEnabled(false);
          tvConfirm.getBackground().setAlpha(77);
        }
      }
    });
    etRepetitionPassword.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          repetitionFilled = true;
          ivRepetitionPassword.setVisibility(View.VISIBLE);
        } else {
          repetitionFilled = false;
          ivRepetitionPassword.setVisibility(View.GONE);
        }
        if (phoneFilled && passwordFilled && verificationFilled && repetitionFilled) {
          tvConfirm.setEnabled(true);
          tvConfirm.getBackground().setAlpha(255);
        } else {
          tvConfirm.setEnabled(false);
          tvConfirm.getBackground().setAlpha(77);
        }
      }
    });
    etVerification.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // The verification field has no clear icon, so only its flag changes here.
      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          verificationFilled = true;
        } else {
          verificationFilled = false;
        }
        if (phoneFilled && passwordFilled && verificationFilled && repetitionFilled) {
          tvConfirm.setEnabled(true);
          tvConfirm.getBackground().setAlpha(255);
        } else {
          tvConfirm.setEnabled(false);
          tvConfirm.getBackground().setAlpha(77);
        }
      }
    });
  }

  /**
   * Clearing a field with setText("") fires that field's watcher, which resets its flag, hides its
   * icon and disables the button.
   */
  @OnClick({
    R.id.iv_phone, R.id.iv_password, R.id.iv_repetition_password, R.id.tv_verification,
    R.id.iv_return, R.id.tv_confirm
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_phone:
        etPhone.setText("");
        break;
      case R.id.iv_password:
        etPassword.setText("");
        break;
      case R.id.iv_repetition_password:
        etRepetitionPassword.setText("");
        break;
      case R.id.tv_verification:
        // The phone text is read at click time, and the presenter decides whether a request is
        // made.
        presenter.sendVerificationCode(activityContext, etPhone.getText().toString());
        break;
      case R.id.iv_return:
        // Closes the activity, running a return transition if one was set.
        supportFinishAfterTransition();
        break;
      case R.id.tv_confirm:
        // Passes the raw text of all four fields. The presenter does the format checks and shows
        // any error toast.
        presenter.resetPassword(activityContext, etPhone.getText().toString(),
          etVerification.getText().toString(), etPassword.getText().toString(),
          etRepetitionPassword.getText().toString());
        break;
    }
  }

  /**
   * A field's underline turns colorMain while the field has focus and colorView when it loses
   * focus. Views with other ids are ignored.
   */
  @Override public void onFocusChange(View view, boolean hasFocus) {
    switch (view.getId()) {
      case R.id.et_phone:
        if (hasFocus) {
          //获取焦点
          viewPhone.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
          //失去焦点
          viewPhone.setBackgroundColor(getResources().getColor(R.color.colorView));
        }
        break;
      case R.id.et_password:
        if (hasFocus) {
          //获取焦点
          viewPassword.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
          //失去焦点
          viewPassword.setBackgroundColor(getResources().getColor(R.color.colorView));
        }
        break;
      case R.id.et_verification:
        if (hasFocus) {
          //获取焦点
          viewVerification.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
          //失去焦点
          viewVerification.setBackgroundColor(getResources().getColor(R.color.colorView));
        }
        break;
      case R.id.et_repetition_password:
        if (hasFocus) {
          //获取焦点
          viewRepetitionPassword.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
          //失去焦点
          viewRepetitionPassword.setBackgroundColor(getResources().getColor(R.color.colorView));
        }
        break;
    }
  }

  /**
   * MAIN mode delivers on the main thread, so views can be updated here. Result 1 starts a timer
   * of 60000 ms ticking every 1000 ms, which is 60 ticks on tvVerification.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void messageReturn(PasswordEvent message) {
    if (message.result == 1) {
      //验证码倒计时
      countDownTimer = new CountDownTimerUtils(60000L, 1000L, tvVerification);
      countDownTimer.start();
    } else {
      supportFinishAfterTransition();
    }
  }
  /**
   * Unregisters from EventBus and cancels any running timer so it no longer updates
   * tvVerification, then lets the base class finish destroying.
   */
  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }
}
