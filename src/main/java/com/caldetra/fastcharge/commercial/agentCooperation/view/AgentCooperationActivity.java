/*
 * Collects a name and a phone number from two text fields and hands them to an AgentActions
 * presenter on submit, while the underlined tvPhone view shows a call dialog for the number passed
 * in the launching intent. Two text watchers keep nameFilled and phoneFilled current and enable
 * the submit view only while both fields are non-empty, dimming its background otherwise. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and an IntWrapper
 * event with value 0 closes the screen.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.view;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.commercial.agentCooperation.presenter.AgentActions;
import com.caldetra.fastcharge.commercial.agentCooperation.presenter.PhoneDialogHelper;
import com.caldetra.fastcharge.event.IntWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：代理合作模块
 */
public class AgentCooperationActivity extends BaseLogInActivity {

  @BindView(R.id.imageView2)
  ImageView imageView2;
  @BindView(R.id.iv_return)
  ImageView ivReturn;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  /**
   * Set by the text watchers below; submit is enabled only while both flags are true.
   */
  boolean nameFilled;
  boolean phoneFilled;
  /**
   * Last non-empty text of each field; clearing a field resets only its flag and leaves the
   * previous text here.
   */
  String nameInput;
  String phoneInput;
  /**
   * Number from the launching intent's "phone" extra, shown in tvPhone and passed to the call
   * dialog; getStringExtra returns null if the extra is absent.
   */
  private String phone;


  private AgentActions presenter;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_agent_cooperation;
  }

  @Override
  public final void initView() {
    // Pairs with the unregister in onDestroy; without it messageReturn never receives events.
    EventBus.getDefault().register(this);
    tvTitle.setText("代理合作");

    presenter = new PhoneDialogHelper();

    // setFlags replaces all of the paint's flags with the underline flag alone, so anti-aliasing
    // has to be switched back on in the next line.
    tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
    tvPhone.getPaint().setAntiAlias(true);


    phone = getIntent().getStringExtra("phone");
    tvPhone.setText(phone);

    etName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty field clears only its own flag, and the check below recomputes the submit state
        // from both flags, so the order in which the fields are filled does not matter. Alpha 255
        // is fully opaque and 77 is about 30% (77/255 ≈ 0.30).
        if (s.length() > 0) {
          nameFilled = true;
          nameInput = s.toString();
        } else {
          nameFilled = false;
        }
        if (nameFilled && phoneFilled) {
          tvSubmit.setEnabled(true);
          tvSubmit.getBackground().setAlpha(255);
        } else {
          tvSubmit.setEnabled(false);
          tvSubmit.getBackground().setAlpha(77);
        }
      }
    });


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
          phoneInput = s.toString();
        } else {
          phoneFilled = false;
        }
        if (nameFilled && phoneFilled) {
          tvSubmit.setEnabled(true);
          tvSubmit.getBackground().setAlpha(255);
        } else {
          tvSubmit.setEnabled(false);
          tvSubmit.getBackground().setAlpha(77);
        }
      }
    });
    // Starts dimmed to match the empty fields; the enabled state stays as the layout defines it
    // until a watcher first runs.
    tvSubmit.getBackground().setAlpha(77);
  }

  @Override
  public void onDestroy() {
    // Unregistering before super.onDestroy keeps EventBus from holding the finished activity and
    // delivering messageReturn to it.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @OnClick({R.id.iv_return, R.id.tv_submit, R.id.tv_phone})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_return:
        supportFinishAfterTransition();
        break;
      case R.id.tv_submit:
        // Sends the values recorded by the watchers, not the text read from the fields at click
        // time.
        presenter.submitAgentInfo(activityContext, nameInput, phoneInput);
        break;
      case R.id.tv_phone:
        presenter.showCallDialog(activityContext, phone);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageReturn(IntWrapper wrapper) {
    // Only a value of 0 closes the screen; other values are ignored. MAIN thread mode delivers on
    // the UI thread, so finishing here is allowed.
    if (wrapper.value == 0) {
      supportFinishAfterTransition();
    }
  }
}
