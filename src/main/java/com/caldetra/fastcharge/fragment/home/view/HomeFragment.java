/*
 * Builds the home screen. On start it shows the refresh spinner and asks a HomeActions presenter
 * to load user info. When a ClearStateEvent with code 1 arrives on the main thread, it fills in
 * the balances, the badges and the cached preferences. Other event codes stop the spinner, start
 * another load, clear the fault badge or unregister from EventBus. Pull-to-refresh repeats the
 * same presenter call, and one click handler maps each tile id to an activity launch or a fixed
 * toast.
 */
package com.caldetra.fastcharge.fragment.home.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.fragment.home.presenter.HomeActions;
import com.caldetra.fastcharge.fragment.home.presenter.HomeActionsImpl;
import com.caldetra.fastcharge.fragment.richText.RichTextActivity;
import com.caldetra.fastcharge.home.faultEquipment.FaultEquipmentActivity;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.message.messageList.view.MessageActivity;
import com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view.MyEquipmentActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantList.view.MyMerchantActivity;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
import com.caldetra.fastcharge.home.share.view.ShareActivity;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;
import com.caldetra.fastcharge.home.withdraw.view.WithdrawActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.personal.amendPassword.view.AmendPasswordActivity;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 首页
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * HomeFragment_ViewBinding assigns each field below from the layout and sets it back to null
     * in its unbind, so these fields are only usable while bound.
     */
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_withdraw_income)
    TextView tvWithdrawIncome;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_withdraw_record)
    TextView tvWithdrawRecord;
    @BindView(R.id.tv_profit1)
    TextView tvProfit1;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    @BindView(R.id.tv_on_loan)
    TextView tvOnLoan;
    @BindView(R.id.tv_waiting_to_lend)
    TextView tvWaitingToLend;
    @BindView(R.id.tv_overtime)
    TextView tvOvertime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_my_equipment)
    TextView tvMyEquipment;
    @BindView(R.id.tv_subordinate_equipment)
    TextView tvSubordinateEquipment;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_ic_order_list)
    TextView tvIcOrderList;
    @BindView(R.id.tv_my_merchant)
    TextView tvMyMerchant;
    @BindView(R.id.tv_eceivables)
    TextView tvEceivables;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Read from the package manager in initView. versionCode stays 0 if the lookup throws, and
     * only versionCode is compared with the server value.
     */
    private String versionName;
    private int versionCode;

    /**
     * Static, so it counts code-1 events across every HomeFragment instance in the process. Only
     * the first one can start the version check, and later refreshes or recreated fragments skip
     * it.
     */
    private static int versionCheckCount = 0;
    /**
     * Created in initView and reused by onRefresh and event code 2, so both of those need initView
     * to have run.
     */
    private HomeActions presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final void initView() {
        // Registered before the first load so its result event can reach this fragment. It is
        // unregistered on code 0 or when the view is destroyed.
        EventBus.getDefault().register(this);
        presenter = new HomeActionsImpl();

        refresh.setOnRefreshListener(this);
        // The spinner is turned on by hand because setRefreshing does not call onRefresh. It stays
        // on until an event with code 1, 201, 500, 501 or 404 turns it off.
        refresh.setRefreshing(true);

        presenter.loadUserinfo(activity);
        try {
            // Looks up this app's own package. The exception is only logged, which leaves
            // versionCode at 0 and versionName null.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread, so each branch may touch views directly. Codes not listed in
     * the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ClearStateEvent event) {
        switch (event.code) {
            case 0:
                // Stops all further events, including results of later pulls, until initView
                // registers again.
                EventBus.getDefault().unregister(this);
                break;
            case 1:
                refresh.setRefreshing(false);
                UserinfoBean userinfoBean = event.userinfoBean;
                //设置余额
                tvWithdrawIncome.setText(userinfoBean.getData().getWallet().getMoney_balance() + "");
                //设置累计收入
                tvAccumulatedIncome.setText(userinfoBean.getData().getWallet().getMoney_total() + "");
                // Overwrites the cached phone and the two bind flags on every code-1 event, so the
                // preferences follow the latest server answer.
                SharedPreferencesUtils.getInstance(activity).putString("phone", userinfoBean.getData().getPhone());
                SharedPreferencesUtils.getInstance(activity).putInt("Is_bind_wx", userinfoBean.getData().getIs_bind_wx());
                SharedPreferencesUtils.getInstance(activity).putInt("Is_bind_alipay", userinfoBean.getData().getIs_bind_alipay());
                versionCheckCount += 1;
                // Only the first code-1 event in the process reaches the comparison. For example,
                // a server number of 12 against an installed 10 calls checkVersion, while 10
                // against 10 skips it and no later load checks again.
                if (versionCheckCount == 1) {
                    if (event.userinfoBean.getData().getVersion().getAndroid_version_no() > versionCode) {
                        presenter.checkVersion(activity, event.userinfoBean.getData().getVersion());
                    }
                }
                // Zero clears the message icon's selected state and any other value sets it. The
                // fault tile below follows the same rule, and code 3 can also clear it.
                if (event.userinfoBean.getData().getMessage_read() == 0) {
                    ivMessage.setSelected(false);
                } else {
                    ivMessage.setSelected(true);
                }
                if (event.userinfoBean.getData().getNew_device_breaks() == 0) {
                    tvFault.setSelected(false);
                } else {
                    tvFault.setSelected(true);
                }

                // This value comes from preferences, not from this event, and is checked on every
                // code-1 event. Each refresh therefore reopens the password screen with flag 1
                // while the stored value reads 0.
                if (SharedPreferencesUtils.getInstance(activity).getInt("Is_change_pswd") == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    openActivityWithBundle(AmendPasswordActivity.class, bundle);
                    ToastUtils.show("请修改您的密码");
                }
                break;
            case 2:
                // Starts a new load through the presenter, as onRefresh does, but does not turn
                // the spinner on.
                presenter.loadUserinfo(activity);
                break;
            case 3:
                // Clears only the fault badge; the balances and other views keep their values.
                tvFault.setSelected(false);
                break;
            // These four codes only stop the spinner and leave whatever the last code-1 event
            // displayed.
            case 201:
                refresh.setRefreshing(false);
                break;
            case 500:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_withdraw_record, R.id.tv_profit1, R.id.tv_on_loan, R.id.tv_waiting_to_lend,
            R.id.tv_overtime, R.id.tv_order, R.id.tv_my_equipment, R.id.tv_subordinate_equipment, R.id.tv_password,
            R.id.tv_fault, R.id.tv_profit, R.id.tv_ic_order_list, R.id.tv_my_merchant, R.id.tv_eceivables,
            R.id.tv_staff, R.id.tv_free, R.id.tv_share, R.id.tv_ad, R.id.iv_message})
    public void onClick(View view) {
        // A fresh bundle is made for each click. Branches that open an activity without extras
        // leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_withdraw:
                bundle.putString("flag", "代理");
                openActivityWithBundle(WithdrawActivity.class, bundle);
                break;
            case R.id.tv_withdraw_record:
                bundle.putString("flag", "代理");
                openActivityWithBundle(WithdrawRecordActivity.class, bundle);
                break;
            case R.id.tv_on_loan:
                openActivity(LoanActivity.class);
                break;
            // Several tiles only show the same fixed toast and open nothing.
            case R.id.tv_waiting_to_lend:
                ToastUtils.show("尚未开放");
                break;
            case R.id.tv_overtime:
                ToastUtils.show("尚未开放");
                break;
            // tv_order and tv_ic_order_list open the same activity and differ only in the "state"
            // string.
            case R.id.tv_order:
                bundle.putString("state", "今日订单");
                openActivityWithBundle(TodayOrderActivity.class, bundle);
                break;
            case R.id.tv_ic_order_list:
                bundle.putString("state", "全部订单");
                openActivityWithBundle(TodayOrderActivity.class, bundle);
                break;
            case R.id.tv_my_equipment:
                openActivity(MyEquipmentActivity.class);
                break;
            case R.id.tv_subordinate_equipment:
                ToastUtils.show("尚未开放");
                break;
            case R.id.tv_password:
                ToastUtils.show("尚未开放");
                break;
            case R.id.tv_fault:
                openActivity(FaultEquipmentActivity.class);
                break;
            // Two ids fall through to one branch, so both profit tiles open the profit detail
            // screen with the same two extras.
            case R.id.tv_profit:
            case R.id.tv_profit1:
                bundle.putString("flag", "0");
                bundle.putString("status", "代理");
                openActivityWithBundle(ProfitDetailActivity.class, bundle);
                break;
            case R.id.tv_my_merchant:
                openActivity(MyMerchantActivity.class);
                break;
            case R.id.tv_eceivables:
                bundle.putString("flag", "常见问题");
                openActivityWithBundle(RichTextActivity.class, bundle);
                break;
            case R.id.tv_staff:
                ToastUtils.show("尚未开放");
                break;
            case R.id.tv_free:
                ToastUtils.show("尚未开放");
                break;
            case R.id.tv_share:
                openActivity(ShareActivity.class);
                break;
            case R.id.tv_ad:
                ToastUtils.show("尚未开放");
                break;
            case R.id.iv_message:
                openActivity(MessageActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout already shows its spinner for a pull, so only the load is started
        // here; an event code turns the spinner off.
        presenter.loadUserinfo(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Code 0 may already have unregistered this fragment, so the check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
