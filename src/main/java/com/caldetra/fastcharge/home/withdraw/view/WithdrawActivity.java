/*
 * Withdrawal screen where the user types an amount, picks one of three channels in a list and
 * confirms with an SMS code. initView registers with EventBus and asks the gateway for the
 * withdraw config. messageReturn then reacts to WithdrawConfigEvent on the main thread. Type 0
 * fills the limits and fee rate, 1 closes the screen and notifies others, 2 reopens the code
 * dialog, and 3 starts the resend countdown. A shared text watcher keeps amountText and the fee
 * preview in step with the input, and the apply button checks both before branching on the
 * selected channel. onDestroy undoes the registration and stops any countdown.
 */
package com.caldetra.fastcharge.home.withdraw.view;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.WithdrawAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.WithdrawsConfigBean;
import com.caldetra.fastcharge.custom.VerifyCodeView2;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.event.TraderInfoWrapper;
import com.caldetra.fastcharge.event.WithdrawConfigEvent;
import com.caldetra.fastcharge.home.withdraw.FreezeMoneyActivity;
import com.caldetra.fastcharge.home.withdraw.gateway.WithdrawGateway;
import com.caldetra.fastcharge.home.withdraw.gateway.WithdrawGatewayImpl;
import com.caldetra.fastcharge.utils.CountDownTimerUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    /**
     * Row labels whose index is the value kept in adapter.selectedPosition. The apply switch reads
     * that index: 0 and 1 check a binding preference, and 2 opens the bank-card form.
     */
    private List<String> channelNames;
    private WithdrawAdapter adapter;
    /**
     * Stays null until a type 0 event arrives, so the "all money" tap does nothing before then.
     */
    private WithdrawsConfigBean.DataBean config;
    /**
     * Stays 0 until the config loads, so before that any non-empty amount passes the minimum
     * check.
     */
    private double minAmount;
    /**
     * Fee given as a percentage. The shown fee is feeRate / 100 × amount, so a rate of 0.6 on 50
     * gives 0.30.
     */
    private double feeRate;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Null or empty means there is no usable amount. Only the text watcher writes it. When the
     * input ends in '.', it holds the digits without the dot, so "12." is stored as "12".
     */
    String amountText;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_min_money)
    TextView tvMinMoney;
    @BindView(R.id.tv_may_money)
    TextView tvMayMoney;
    @BindView(R.id.layout_freeze)
    LinearLayout layoutFreeze;
    /**
     * Forwarded to FreezeMoneyActivity. It stays null if the freeze row is tapped before the
     * config arrives.
     */
    private String frozenRuleDetail;
    WithdrawGateway gateway;
    /**
     * Read from the launching intent. The value "代理" makes the freeze row visible and, after a
     * successful withdrawal, selects ClearStateEvent over TraderInfoWrapper. Every gateway call
     * also receives it.
     */
    String flag;
    /**
     * At most one countdown is referenced. It is cancelled before being replaced and again on
     * destroy.
     */
    private CountDownTimerUtils countDownTimer;
    @BindView(R.id.tv_freeze_money_content)
    TextView tvFreezeMoneyContent;
    /**
     * Reassigned by whichever verification dialog opened last. The type 3 countdown drives this
     * view, so before any dialog opens it is null.
     */
    TextView getCodeView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public final void initView() {
        adjustPanAndHideKeyboard();
        // Registration happens before loadConfig is called, so the config reply event finds a
        // subscriber whenever it is posted.
        EventBus.getDefault().register(this);
        tvTitle.setText("请输入提现金额");
        gateway = new WithdrawGatewayImpl();
        tvFreezeMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFreezeMoney.getPaint().setAntiAlias(true);
        channelNames = new ArrayList<>();
        channelNames.add("提现到微信");
        channelNames.add("提现到支付宝");
        channelNames.add("提现到银行卡");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new WithdrawAdapter(channelNames);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setAdapter(adapter);
        // One listener object serves both as the list's item-click handler and as the amount
        // field's text watcher.
        AmountInputListener amountInputListener = new AmountInputListener();
        adapter.setOnItemClickListener(amountInputListener);
        etMoney.addTextChangedListener(amountInputListener);
        flag = getIntent().getStringExtra("flag");
        // Both branches load the config with the same flag. Only the visibility of the freeze row
        // differs.
        if (flag.equals("代理")){
            layoutFreeze.setVisibility(View.VISIBLE);
            gateway.loadConfig(activityContext, flag);
        }else {
            layoutFreeze.setVisibility(View.GONE);
            gateway.loadConfig(activityContext, flag);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_apply_money, R.id.tv_all_money, R.id.tv_freeze_money,R.id.tv_freeze_money_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_apply_money:
                // Checks run in this order: an empty amount gives the "cannot be empty" toast, an
                // amount below the minimum gives the minimum toast, and only otherwise does the
                // selected channel decide the flow.
                if (!TextUtils.isEmpty(amountText)) {
                    // amountText never starts with '.' because the watcher clears such input, but
                    // parseDouble still runs on whatever else was typed.
                    if (Double.parseDouble(amountText) >= minAmount) {
                        switch (adapter.selectedPosition) {
                            case 0:
                                // When the bound flag is 0, WX authorization is requested instead
                                // of showing the code dialog.
                                if (SharedPreferencesUtils.getInstance(activityContext).getInt("Is_bind_wx") == 0) {
                                    WXEntryActivity.requestWxAuth();
                                } else {
                                    showVerifyDialog(flag);
                                }
                                break;
                            case 1:
                                // This shows only a toast when the flag is 0. No dialog is opened
                                // for this channel.
                                if (SharedPreferencesUtils.getInstance(activityContext).getInt("Is_bind_alipay")==0)
                                    ToastUtils.show("支付宝支付尚未开放");
                                break;
                            case 2:
                                // Kept in a field so the close and confirm listeners below can
                                // dismiss it.
                                bankDialog = new Dialog(this, R.style.BottomDialog);
                                View bankView = LayoutInflater.from(this).inflate(R.layout.item_bank, null);
                                bankDialog.setContentView(bankView);
                                WindowManager.LayoutParams params = bankDialog.getWindow().getAttributes();
                                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                bankDialog.getWindow().setAttributes(params);
                                bankDialog.show();
                                //获取dialog对象中的文本
                                EditText name = bankView.findViewById(R.id.et_name);
                                EditText card_number = bankView.findViewById(R.id.et_card_number);
                                EditText bank_of_deposit = bankView.findViewById(R.id.et_bank_of_deposit);
                                TextView affirmButton = bankView.findViewById(R.id.bt_affirm);
                                ImageView close=bankView.findViewById(R.id.tv_close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bankDialog.dismiss();
                                    }
                                });
                                //设置点击事件
                                affirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The fields are checked in order, and the first empty one
                                        // shows its own toast. Only when all three are filled does
                                        // the form close and the code dialog open with those
                                        // values.
                                        if (name.getText().toString().equals("")) {
                                            ToastUtils.show("姓名不能为空");
                                        } else if (card_number.getText().toString().equals("")) {
                                            ToastUtils.show("银行卡号不能为空");
                                        } else if (bank_of_deposit.getText().toString().equals("")) {
                                            ToastUtils.show("开户行不能为空");
                                        } else {
                                            bankDialog.dismiss();
                                            showBankVerifyDialog(flag, name.getText().toString(), card_number.getText().toString(), bank_of_deposit.getText().toString());
                                        }
                                    }
                                });
                                break;
                        }
                    } else {
                        // Shows the minimum with two decimals, so a minimum of 10 appears as
                        // "10.00".
                        ToastUtils.show("提现最低额度为" + String.format("%.2f", minAmount));
                    }
                } else {
                    ToastUtils.show("提现金额不能为空");
                }
                break;
            case R.id.tv_freeze_money_content:
            case R.id.tv_freeze_money:
                // Both freeze views open the same detail screen with a fixed flag and the rule
                // text taken from the config.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "冻结金额");
                bundle.putString("frozen_rule_detail", frozenRuleDetail);
                openActivityWithExtras(FreezeMoneyActivity.class, bundle);
                break;
            case R.id.tv_all_money:
                if (config == null) {
                    break;
                }
                // Setting the text fires afterTextChanged, which updates amountText and the fee.
                // The lines below then replace that fee with a two-decimal one, so 200 at a rate
                // of 0.6 shows 1.20.
                etMoney.setText("" + config.getMoney_can_withdraw());
                // An exact zero rate skips the multiplication and shows a fixed ¥0.00.
                if (feeRate == 0) {
                    tvServiceCharge.setText("手续费：¥0.00");
                } else {
                    tvServiceCharge.setText("手续费：¥" + String.format("%.2f", feeRate / 100 * config.getMoney_can_withdraw()));
                }
                break;
        }
    }

    /**
     * Builds a bottom dialog that cannot be dismissed by touching outside it, then shows the
     * masked phone and requests a code at once. Confirming submits method 1 with the current
     * amountText and the typed code, then closes the dialog.
     */
    private void showVerifyDialog(String flag) {
        Dialog dialog = new Dialog(activityContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_verification, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false); // 点击外部不取消
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);//添加动画
        dialog.show();
        TextView content = dialogView.findViewById(R.id.tv_content);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        VerifyCodeView2 codeView = dialogView.findViewById(R.id.verify_code_view);
        getCodeView = dialogView.findViewById(R.id.tv_get_code);
        // The mask keeps characters 0–2 and everything from index 7 on, with "****" between them,
        // so the stored phone must be at least 7 characters long.
        content.setText("验证码已发送至:" + SharedPreferencesUtils.getInstance(activityContext).getString("phone").substring(0, 3)
                + "****" + SharedPreferencesUtils.getInstance(activityContext).getString("phone").substring(7, SharedPreferencesUtils.getInstance(activityContext).getString("phone").length()));
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending keeps this dialog open. The countdown for type 3 is started on
                // getCodeView.
                gateway.sendVerifyCode(activityContext, flag);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // amountText is read when confirm is pressed, not when the dialog opened, so any
                // edits made meanwhile are included.
                gateway.applyWithdraw(activityContext, amountText, 1, flag, codeView.getEditContent());
                dialog.dismiss();
            }
        });
        // The code is requested as soon as the dialog appears. The resend countdown starts only
        // when a type 3 event comes back.
        gateway.sendVerifyCode(activityContext, flag);
    }
    Dialog bankDialog;
    /**
     * Same dialog as showVerifyDialog, but confirm sends method 3 along with the card holder, card
     * number and bank captured by the bank form.
     */
    private void showBankVerifyDialog(String flag, String name, String card_number, String bank_of_deposit) {
        Dialog dialog = new Dialog(activityContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_verification, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false); // 点击外部不取消
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);//添加动画
        dialog.show();
        TextView content = dialogView.findViewById(R.id.tv_content);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        VerifyCodeView2 codeView = dialogView.findViewById(R.id.verify_code_view);
        getCodeView = dialogView.findViewById(R.id.tv_get_code);
        content.setText("验证码已发送至:".concat(SharedPreferencesUtils.getInstance(activityContext).getString("phone").substring(0, 3)
                + "****" + SharedPreferencesUtils.getInstance(activityContext).getString("phone").substring(7, SharedPreferencesUtils.getInstance(activityContext).getString("phone").length())));
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gateway.sendVerifyCode(activityContext, flag);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gateway.applyBankWithdraw(activityContext, amountText, 3, flag, codeView.getEditContent(), name, card_number, bank_of_deposit);
                dialog.dismiss();
            }
        });
        gateway.sendVerifyCode(activityContext, flag);
    }

    /**
     * Runs on the main thread, so the handler can touch views directly. The event's type field
     * selects the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(WithdrawConfigEvent event) {
        switch (event.type){
            case 0:
                // Config values are copied into fields so the apply check, the fee preview and the
                // freeze screen can read them later.
                config = event.response.getData();
                tvMayMoney.setText("可提现金额：¥" + config.getMoney_can_withdraw());
                minAmount = config.getSingle_least();
                tvMinMoney.setText("提现最低额度为¥" + minAmount);
                tvFreezeMoney.setText("¥" + config.getFrozen_money());
                feeRate = config.getWithdraw_fee();
                frozenRuleDetail = config.getFrozen_rule_detail();
                break;
            case 1:
                // The screen closes first, and then a follow-up event is chosen by flag:
                // ClearStateEvent(2) for "代理", otherwise TraderInfoWrapper(1).
                supportFinishAfterTransition();
                if (flag.equals("代理")){
                    EventBus.getDefault().post(new ClearStateEvent(2));
                }else {
                    EventBus.getDefault().post(new TraderInfoWrapper(1));
                }
                break;
            case 2:
                // Opens another code dialog, which also requests a fresh code.
                showVerifyDialog(flag);
                break;
            case 3:
                // Any running countdown is cancelled before a new one is created, so two timers
                // never update the same view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs for 60,000 ms with a 1,000 ms tick, on the get-code view of the most
                // recently opened dialog.
                countDownTimer = new CountDownTimerUtils(60 * 1000, 1000, getCodeView);
                countDownTimer.start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so later events do not reach this destroyed screen's
        // views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Tracks the selected channel and turns each edit of the amount field into amountText plus a
     * fee preview.
     */
    final class AmountInputListener implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The old row and then the new row are refreshed so that both rebind and only the new
            // one appears selected.
            WithdrawActivity.this.adapter.notifyItemChanged(WithdrawActivity.this.adapter.selectedPosition);
            WithdrawActivity.this.adapter.selectedPosition = position;
            WithdrawActivity.this.adapter.notifyItemChanged(position);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                // A leading '.' clears the field. That setText re-enters this method with empty
                // text, which resets the fee to ¥0.00 before amountText is set to null here.
                if (s.toString().charAt(0) == '.') {
                    etMoney.setText("");
                    amountText = null;
                    return;
                }
                // A trailing dot is removed and the rest is parsed as an int, and the fee is shown
                // unformatted. For example, "12." sets amountText to "12" and computes the fee on
                // 12.
                if (s.toString().charAt(s.length() - 1) == '.') {
                    tvServiceCharge.setText("手续费：¥" + (feeRate / 100) * Integer.parseInt(etMoney.getText().toString().replace(".", "")));
                    amountText = etMoney.getText().toString().replace(".", "");
                } else {
                    // Otherwise the whole text is parsed as a double and the fee is formatted to
                    // two decimals, so "50" at a rate of 0.6 shows ¥0.30.
                    tvServiceCharge.setText("手续费：¥" + String.format("%.2f", (feeRate / 100) * Double.parseDouble(etMoney.getText().toString())));
                    amountText = etMoney.getText().toString();
                }
            } else {
                tvServiceCharge.setText("手续费：¥0.00");
                amountText = null;
            }
        }
    }
}
