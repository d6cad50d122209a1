/*
 * Shows one of four agent settings, picked by the "flag" extra, and sends changes through
 * ChargeUpdater. The two switch settings send a request on every toggle. The two text settings
 * keep the last parsed input in a field and send it only when confirm is pressed. initView sets
 * flag, agentId and updater, which the listeners rely on. Its EventBus registration lets a
 * FinishEvent close the screen.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.view;

import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FinishEvent;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.presenter.ChargeUpdater;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.presenter.ChargeUpdaterImpl;
import com.caldetra.fastcharge.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 代理-广告权限/套餐金额/冻结金额/提现手续费 Activity
 */
public class MoneyAndAdvertisingAndChargeActivity extends BaseActivity {

    private ChargeUpdater updater;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sw_advertising)
    SwitchCompat swAdvertising;
    @BindView(R.id.layout_advertising)
    LinearLayout layoutAdvertising;
    @BindView(R.id.et_service_charge)
    EditText etServiceCharge;
    @BindView(R.id.layout_service_charge)
    LinearLayout layoutServiceCharge;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.sw_money)
    SwitchCompat swMoney;
    @BindView(R.id.layout_authority_money)
    LinearLayout layoutAuthorityMoney;

    /**
     * The "flag" intent extra; it is both the title and the selector for which layout, listener
     * and request key are used.
     */
    private String flag;
    /**
     * Switch state as 0 or 1, seeded from the "powerAd" extra and updated on each toggle.
     */
    private int powerAd = 0;
    /**
     * Last value parsed from the service-charge box, sent on confirm; reset to 0.0 when the box is
     * emptied.
     */
    private double withdrawFee = 0;
    private int powerMeal = 0;
    /**
     * Read from the "id" extra and sent with every update.
     */
    private int agentId = 0;
    /**
     * Last whole number parsed from the money box, sent on confirm.
     */
    private int frozenMoney = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_money_and_advertising_and_charge;
    }

    @Override
    public final void initView() {
        // Paired with the unregister in onDestroy; until then messageReturn receives FinishEvent
        // on the main thread.
        EventBus.getDefault().register(this);
        ChangeListener listener = new ChangeListener();
        updater = new ChargeUpdaterImpl();
        flag = getIntent().getStringExtra("flag");
        agentId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(flag);
        switch (flag) {
            case "广告权限":
                layoutAdvertising.setVisibility(View.VISIBLE);
                powerAd = getIntent().getIntExtra("powerAd", 0);

                // The switch is set before its listener is attached, so restoring the saved state
                // does not send an update.
                if (powerAd == 0) {
                    swAdvertising.setChecked(false);
                } else {
                    swAdvertising.setChecked(true);
                }
                swAdvertising.setOnCheckedChangeListener(listener);
                break;
            case "提现手续费":
                withdrawFee = getIntent().getDoubleExtra("withdrawFee", 0);
                layoutServiceCharge.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                // Text is filled before the watcher is added, so the initial value, such as "0.0",
                // does not pass through afterTextChanged.
                etServiceCharge.setText(""+withdrawFee);
                etServiceCharge.addTextChangedListener(listener);
                break;
            case "套餐金额":
                layoutAuthorityMoney.setVisibility(View.VISIBLE);
                powerMeal = getIntent().getIntExtra("powerMeal", 0);

                if (powerMeal == 0) {
                    swMoney.setChecked(false);
                } else {
                    swMoney.setChecked(true);
                }
                swMoney.setOnCheckedChangeListener(listener);
                break;
            case "冻结金额":
                frozenMoney = getIntent().getIntExtra("frozenMoney", 0);
                layoutMoney.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                // The int field prints without a decimal part, for example "0".
                etMoney.setText(""+frozenMoney);
                etMoney.addTextChangedListener(listener);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(FinishEvent event) {
        // Only type 0 closes the screen; any other type is ignored.
        switch (event.type) {
            case 0:
                supportFinishAfterTransition();
                break;
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_confirm:
                // Sends the field last set by afterTextChanged rather than rereading the box;
                // switch flags do nothing here because they send on toggle.
                switch (flag) {
                    case "冻结金额":
                        updater.updateSetting(activityContext, flag, agentId, frozenMoney);
                        break;
                    case "提现手续费":
                        updater.updateSetting(activityContext, flag, agentId, withdrawFee);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 文本输入框和switch按钮改变的监听类。
     */
    final class ChangeListener implements TextWatcher, CompoundButton.OnCheckedChangeListener {

        @Override
        public final void afterTextChanged(Editable s) {

            // Any non-empty text enables confirm at full opacity; empty text disables it at alpha
            // 77 of 255, about 30 percent.
            if (s.length() > 0) {
                tvConfirm.setEnabled(true);
                tvConfirm.getBackground().setAlpha(255);

                switch (flag) {
                    case "冻结金额":
                        // The whole text is parsed as an int, so "120" gives 120.
                        frozenMoney = Integer.parseInt(s.toString());
                        break;
                    case "提现手续费":
                        // A leading point is rejected: for ".5" the fee is set to 0.0 and the box
                        // is cleared, which calls this method again with empty text and disables
                        // confirm.
                        if (s.toString().charAt(0) == '.') {
                            withdrawFee = 0.0;
                            etServiceCharge.setText("");
                        } else {
                            withdrawFee = Double.parseDouble(s.toString());
                        }
                        break;
                }
            } else {
                tvConfirm.setEnabled(false);
                tvConfirm.getBackground().setAlpha(77);
                frozenMoney = 0;
                withdrawFee = 0.0;
            }
        }

        /**
         * Each toggle maps checked to 1 and unchecked to 0 and sends it at once, so turning the
         * advertising switch on sends power_ad as "1.0".
         */
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (flag) {
                case "广告权限":
                    if (isChecked) {
                        powerAd = 1;
                    } else {
                        powerAd = 0;
                    }
                    updater.updateSetting(activityContext, flag, agentId, powerAd);
                    break;

                case "套餐金额":
                    if (isChecked) {
                        powerMeal = 1;
                    } else {
                        powerMeal = 0;
                    }
                    updater.updateSetting(activityContext, flag, agentId, powerMeal);
                    break;
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
