/*
 * Screen for entering or editing a merchant's profit-share settings: name, phone, a rate whose
 * kind toggles between relative and absolute, a service charge and an order-view permission
 * switch. initView reads the mode and any existing values from the launching Intent, fills the
 * inputs and hooks one InputWatcher to each of them. The watcher copies edits into the activity's
 * fields and enables the submit button only while the phone field holds text. Submitting hands the
 * collected values to a ProfitConfirmer, and the screen closes when an ActivityFinishEvent of type
 * 0 arrives on the EventBus.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.view;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ActivityFinishEvent;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.presenter.ProfitConfirmDialog;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.presenter.ProfitConfirmer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改分润，或者设置分润
 */
public class MerchantShareBenefitActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_benefit)
    EditText etBenefit;
    @BindView(R.id.tv_select_benefit)
    TextView tvSelectBenefit;
    @BindView(R.id.et_service_charge)
    EditText etServiceCharge;
    @BindView(R.id.sw_permission)
    SwitchCompat swPermission;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    /**
     * Intent extra that selects the mode: the add-merchant text means add, and any other value
     * means modify.
     */
    private String flag;
    /**
     * Which input last gained focus: 1 name, 2 phone, 3 benefit, 4 service charge, and 0 before
     * any input has had focus. afterTextChanged updates only the value for that input.
     */
    private int focusedField; // 焦点在哪里
    private int shopId;
    private String merchantName;
    private String merchantPhone;
    private int benefit;
    /**
     * 1 means relative and 2 means absolute, matching the labels set in initView and onClick.
     */
    private int benefitType = 1;
    /**
     * 1 while the order permission switch is on and 0 while it is off; sent as power_view_order.
     */
    private int permissionState = 1;
    /**
     * True while the phone field holds text; modify mode starts with it true because the phone
     * comes from the Intent.
     */
    private boolean canSubmit;
    private int serviceCharge;
    private ProfitConfirmer confirmer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_share_benefit;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the screen only receives events during
        // its lifetime.
        EventBus.getDefault().register(this);
        InputWatcher inputWatcher = new InputWatcher();
        confirmer = new ProfitConfirmDialog();
        swPermission.setOnCheckedChangeListener(inputWatcher);
        etName.addTextChangedListener(inputWatcher);
        etPhone.addTextChangedListener(inputWatcher);
        etBenefit.addTextChangedListener(inputWatcher);
        etServiceCharge.addTextChangedListener(inputWatcher);
        etName.setOnFocusChangeListener(inputWatcher);
        etPhone.setOnFocusChangeListener(inputWatcher);
        etBenefit.setOnFocusChangeListener(inputWatcher);
        etServiceCharge.setOnFocusChangeListener(inputWatcher);
        Intent it = getIntent();
        // The flag extra has to be present because equals is called on it below; shopId falls back
        // to 0 when the id extra is missing.
        flag = it.getStringExtra("flag");
        shopId = it.getIntExtra("id", 0);
        if (flag.equals("添加商户")) {
            tvTitle.setText("设置商户分润");
            tvSubmit.setText("完成");
        } else {
            tvSubmit.setText("提交");
            tvTitle.setText("修改商户分润");
            merchantName = it.getStringExtra("name");
            merchantPhone = it.getStringExtra("phone");
            benefitType = it.getIntExtra("selectBenefit", 1);
            benefit = it.getIntExtra("benefit", 0);
            permissionState = it.getIntExtra("order", 1);
            serviceCharge = it.getIntExtra("serviceCharge", 0);
            // These setText calls fire afterTextChanged while focusedField is still 0, so no value
            // is overwritten. However, updateSubmitState runs with canSubmit still false, which
            // disables the button.
            etName.setText(merchantName);
            etPhone.setText(merchantPhone);
            etBenefit.setText(benefit + "");
            if (permissionState == 1) {
                swPermission.setChecked(true);
            } else {
                swPermission.setChecked(false);
            }
            etServiceCharge.setText(serviceCharge + "");
            // Set only after the inputs are filled and then applied explicitly, which re-enables
            // the button the fills just disabled. In add mode nothing calls updateSubmitState
            // here, so the button keeps its layout state until the first edit.
            canSubmit = true;
            updateSubmitState();
            // Any type other than 1 is shown as absolute, and absoluteMode is set to match so that
            // the first toggle in onClick switches to the other kind.
            if (benefitType == 1) {
                tvSelectBenefit.setText("切换绝对\n分润比例");
                tvBenefit.setText("相对比例分润(%)：");
                absoluteMode = false;
            } else {
                tvSelectBenefit.setText("切换相对\n分润比例");
                tvBenefit.setText("绝对比例分润(%)：");
                absoluteMode = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ActivityFinishEvent event) {
        // Only type 0 closes this screen; events of any other type are ignored.
        if (event.type == 0) {
            supportFinishAfterTransition();
        }
    }

    /**
     * True while the rate is shown as absolute; in add mode it stays false, which matches the
     * default benefitType of 1.
     */
    private boolean absoluteMode;

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no further event reaches this activity once
        // it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 更新提交部分
     */
    private void updateSubmitState() {
        // When enabled the background is fully opaque; when disabled it is set to 77 of 255, about
        // 30 percent.
        if (canSubmit) {
            tvSubmit.setEnabled(true);
            tvSubmit.getBackground().setAlpha(255);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.getBackground().setAlpha(77);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_select_benefit, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_select_benefit:
                //1、切换比例
                if (absoluteMode) {
                    // 切换成相对
                    tvSelectBenefit.setText("切换绝对\n分润比例");
                    tvBenefit.setText("相对比例分润(%)：");
                    // Each press flips the labels, benefitType and absoluteMode together, for
                    // example from relative (type 1) to absolute (type 2).
                    benefitType = 1;
                } else {
                    // 切换成绝对
                    tvSelectBenefit.setText("切换相对\n分润比例");
                    tvBenefit.setText("绝对比例分润(%)：");
                    benefitType = 2;
                }
                absoluteMode = !absoluteMode;
                break;
            case R.id.tv_submit:
                // The values come from the fields kept by the watcher, not from the EditTexts, so
                // a cleared name, benefit or charge still sends its last non-empty value.
                confirmer.showConfirm(activityContext, shopId, merchantName,
                        merchantPhone, benefit, benefitType,
                        permissionState, serviceCharge, flag);
                break;
        }
    }

    /**
     * 监听输入、焦点和开关变化
     */
    final class InputWatcher implements TextWatcher, View.OnFocusChangeListener,
            CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Maps the switch state to the 1/0 form that permissionState holds.
            if (isChecked) {
                //是开启权限
                permissionState = 1;
            } else {
                permissionState = 0;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (focusedField) {
                case 1:
                    // An empty name keeps the previous value, so clearing the input does not clear
                    // merchantName.
                    if (s.length() > 0) {
                        merchantName = s.toString();
                    }
                    break;
                case 2:
                    // Phone is the only input that controls submit: clearing it disables the
                    // button, but merchantPhone keeps its last text.
                    if (s.length() > 0) {
                        canSubmit = true;
                        merchantPhone = s.toString();
                    } else {
                        canSubmit = false;
                    }
                    break;
                case 3:
                    if (s.length() > 0) {
                        try {
                            // Typed digits replace the stored value; for example, "15" sets
                            // benefit to 15.
                            benefit = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            // A number past the int range keeps the last value, as clearing does.
                        }
                    }
                    break;
                case 4:
                    if (s.length() > 0) {
                        try {
                            serviceCharge = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            // A number past the int range keeps the last value, as clearing does.
                        }
                    }
                    break;
            }
            // Runs after every text change, even one that matches no case, so the button always
            // reflects the current canSubmit.
            updateSubmitState();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus changes focusedField; losing focus leaves the last value in
            // place.
            switch (v.getId()) {
                case R.id.et_name:
                    if (hasFocus) {
                        focusedField = 1;
                    }
                    break;
                case R.id.et_phone:
                    if (hasFocus) {
                        focusedField = 2;
                    }
                    break;
                case R.id.et_benefit:
                    if (hasFocus) {
                        focusedField = 3;
                    }
                    break;
                case R.id.et_service_charge:
                    if (hasFocus) {
                        focusedField = 4;
                    }
                    break;
            }
        }
    }
}
