/*
 * Runs the merchant home screen: a three-column grid of seven menu entries, wallet figures, and
 * links to withdraw, withdrawal records, profit detail and the agency screen. It registers with
 * EventBus before asking PhoneDialogPresenter to load trader info, and messageReturn later
 * receives the result as a TraderInfoWrapper on the main thread. A successful result fills the
 * wallet texts, caches account fields in SharedPreferences, and sets the switch link's visibility
 * by identity. It may also offer an update and send the user to change the password. Failure codes
 * only stop the refresh spinner, and menu entries that read trader data do nothing until a load
 * succeeds.
 */
package com.caldetra.fastcharge.main.commercialMain.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.TraderInfoWrapper;
import com.caldetra.fastcharge.adapter.CompileAgencyAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.CompileAgencyBean;
import com.caldetra.fastcharge.bean.TraderInfoBean;
import com.caldetra.fastcharge.commercial.agentCooperation.view.AgentCooperationActivity;
import com.caldetra.fastcharge.commercial.earningsOrder.EarningsOrderActivity;
import com.caldetra.fastcharge.commercial.myShop.view.MyShopActivity;
import com.caldetra.fastcharge.commercial.repairsEquipment.view.RepairsEquipmentActivity;
import com.caldetra.fastcharge.commercial.superiorAgent.SuperiorAgentActivity;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
import com.caldetra.fastcharge.home.withdraw.view.WithdrawActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.main.commercialMain.presenter.PhoneDialogContract;
import com.caldetra.fastcharge.main.commercialMain.presenter.PhoneDialogPresenter;
import com.caldetra.fastcharge.personal.amendPassword.view.AmendPasswordActivity;
import com.caldetra.fastcharge.personal.setting.SettingActivity;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommercialMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener
{
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_switchover)
    TextView tvSwitchover;
    @BindView(R.id.tv_withdraw_income)
    TextView tvWithdrawIncome;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_withdraw_record)
    TextView tvWithdrawRecord;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Parallel lists: the title and icon at the same index form one grid cell, and that index is
     * the position onItemClick switches on. Both lists must keep the same length and order.
     */
    private List<String> menuTitles = Arrays.asList("我的店铺", "收益订单", "上级代理", "报修设备", "代理合作", "联系客服", "设置");
    private List<Integer> menuIcons = Arrays.asList(R.drawable.ic_my_shop, R.drawable.ic_order,
                                                    R.drawable.ic_superior_agent, R.drawable.ic_repair_equipment,
                                                    R.drawable.ic_agency_cooperation, R.drawable.ic_contact_customer_service, R.drawable.ic_setting_1);
    /**
     * Created in initView, before any load or menu click can use it.
     */
    private PhoneDialogContract phoneDialer;
    /**
     * Static, so it counts successful loads for the whole process rather than per screen; the
     * update check only runs when it reaches 1.
     */
    private static int loadCount;
    /**
     * Null until the first successful load; onItemClick relies on this to ignore entries that read
     * it.
     */
    private TraderInfoBean traderInfo;
    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long lastBackPressTime;
    /**
     * Installed version, read in initView and compared with the server's Android version number.
     */
    private int versionCode;
    private String versionName;
    /**
     * Customer service number from the last successful load, passed to the call dialog.
     */
    private String servicePhone;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_commercial_main;
    }

    @Override
    public void initView()
    {
        // Registered before the load starts, so this screen is already listening when the result
        // event is posted.
        EventBus.getDefault().register(this);
        phoneDialer = new PhoneDialogPresenter();
        refresh.setOnRefreshListener(this);
        // The spinner shows from the start and is cleared by whichever result event arrives.
        refresh.setRefreshing(true);
        SharedPreferencesUtils.getInstance(this).putString("什么端", "商户");
        // Three columns, so the seven entries fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvData.setLayoutManager(layoutManager);
        List<CompileAgencyBean> data = new ArrayList<>();
        for (int i = 0; i < menuTitles.size(); i++)
        {
            data.add(new CompileAgencyBean(menuTitles.get(i), menuIcons.get(i)));
        }
        CompileAgencyAdapter adapter = new CompileAgencyAdapter(R.layout.item_commercial, data);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // If the package lookup fails, versionCode stays 0, and any server version above 0 will
        // offer an update.
        try
        {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        phoneDialer.loadTraderInfo(activityContext);
    }

    @OnClick({R.id.tv_switchover, R.id.tv_withdraw, R.id.tv_withdraw_record, R.id.tv_profit})
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        switch (view.getId())
        {
            case R.id.tv_switchover:
                // Finishes this screen, after any shared-element transition, before opening the
                // agency home, so Back does not return here.
                supportFinishAfterTransition();
                openActivity(AgencyMainActivity.class);
                break;
            case R.id.tv_withdraw:
                bundle.putString("flag", "商户");
                openActivityWithExtras(WithdrawActivity.class, bundle);
                break;
            case R.id.tv_withdraw_record:
                bundle.putString("flag", "商户");
                openActivityWithExtras(WithdrawRecordActivity.class, bundle);
                break;
            case R.id.tv_profit:
                bundle.putString("flag", "0");
                bundle.putString("status", "商户");
                openActivityWithExtras(ProfitDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Position is the index into menuTitles; for example, position 5 is 联系客服 and opens the call
     * dialog with servicePhone.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        Bundle bundle = new Bundle();
        // Entries 2, 4 and 6 dereference traderInfo, so they are ignored until the first
        // successful load, while the others work at once.
        if (traderInfo == null && (position == 2 || position == 4 || position == 6)) return;
        switch (position)
        {
            case 0:
                openActivity(MyShopActivity.class);
                break;
            case 1:
                openActivity(EarningsOrderActivity.class);
                break;
            case 2:
                // Name and phone of the related agent come from the latest loaded data.
                bundle.putString("name", traderInfo.getData()
                        .getRelated_agent()
                        .getName());
                bundle.putString("phone", traderInfo.getData()
                        .getRelated_agent()
                        .getPhone());
                openActivityWithExtras(SuperiorAgentActivity.class, bundle);
                break;
            case 3:
                openActivity(RepairsEquipmentActivity.class);
                break;
            case 4:
                bundle.putString("phone", traderInfo.getData()
                        .getService_phone());
                openActivityWithExtras(AgentCooperationActivity.class, bundle);
                break;
            case 5:
                phoneDialer.showCallDialog(activityContext, servicePhone);
                break;
            case 6:
                bundle.putString("flag", "商户");
                // The binding flags are ints turned into strings by concatenation, so 1 becomes
                // "1".
                bundle.putString("wx", traderInfo.getData()
                        .getIs_bind_wx() + "");
                bundle.putString("zfb", traderInfo.getData()
                        .getIs_bind_alipay() + "");
                openActivityWithExtras(SettingActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering before super stops further result events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread whatever thread posted the event, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(TraderInfoWrapper wrapper)
    {
        // Case 0 uses the bean carried by the wrapper. 201, 404, 500 and 501 are the codes
        // TraderInfoFetcher posts on failure, and 1 starts a fresh load.
        switch (wrapper.type)
        {
            case 0:
                refresh.setRefreshing(false);
                // Kept so menu entries 2, 4 and 6 can read it later.
                traderInfo = wrapper.traderInfo;
                // Numbers are shown by string concatenation, with no formatting.
                tvWithdrawIncome.setText("" + traderInfo.getData()
                        .getWallet()
                        .getMoney_balance());
                tvAccumulatedIncome.setText("" + traderInfo.getData()
                        .getWallet()
                        .getMoney_total());
                servicePhone = traderInfo.getData()
                        .getService_phone();
                // Account fields are cached in shared preferences on every successful load,
                // overwriting earlier values.
                SharedPreferencesUtils.getInstance(activityContext).putString("phone", traderInfo.getData()
                        .getPhone());
                SharedPreferencesUtils.getInstance(activityContext).putInt("Is_bind_wx", traderInfo.getData()
                        .getIs_bind_wx());
                SharedPreferencesUtils.getInstance(activityContext).putInt("Is_bind_alipay", traderInfo.getData()
                        .getIs_bind_alipay());
                SharedPreferencesUtils.getInstance(activityContext).putInt("Identity", traderInfo.getData()
                        .getIdentity());
                // Identity is read back right after being written, so it equals the value just
                // stored. Identities 1 to 3 hide the switch link, 4 and 5 show it, and any other
                // value leaves it as it was.
                switch (SharedPreferencesUtils.getInstance(CommercialMainActivity.this).getInt("Identity"))
                {
                    case 1:
                    case 2:
                    case 3:
                        tvSwitchover.setVisibility(View.GONE);
                        break;
                    case 4:
                    case 5:
                        tvSwitchover.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Example: the first successful load makes it 1 and checks for an update; a later
                // pull-to-refresh makes it 2 and skips the check.
                loadCount++;
                if (loadCount == 1)
                {
                    // An update is offered only when the server's Android version number is
                    // strictly greater than versionCode, for example 12 against an installed 11.
                    if (wrapper.traderInfo.getData()
                            .getVersion()
                            .getAndroid_version_no() > versionCode)
                    {
                        final TraderInfoBean.DataBean.VersionBean version = wrapper.traderInfo.getData()
                                .getVersion();
                        final RxPermissions rxPermissions = new RxPermissions(this);
                        // RxPermissions emits true only when both storage and camera are granted;
                        // otherwise the toast below is shown and no update dialog appears.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>()
                                {
                                
                                    @Override
                                    public void accept(Boolean granted) throws Exception
                                    {
                                        if (granted)
                                        {
                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityContext);
                                            alertDialog.setTitle("版本更新");
                                            alertDialog.setMessage("发现新版本" + version.getAndroid_version_name() + "赶快去升级吧");
                                            alertDialog.setIcon(R.mipmap.ic_launcher);
                                            //确定按钮
                                            alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.intent.action.VIEW");
                                                    // Opens the server's APK link with ACTION_VIEW,
                                                    // leaving the link to whatever app handles it.
                                                    Uri content_url = Uri.parse(version.getAndroid_apk_url());
                                                    intent.setData(content_url);
                                                    activityContext.startActivity(intent);
                                                }
                                            });
                                            //取消
                                            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                }
                                            });
                                            // Not cancelable, so Back or an outside touch cannot
                                            // close it, and the user must pick one of the two
                                            // buttons.
                                            alertDialog.setCancelable(false);
                                            alertDialog.create().show();
                                        } else
                                        {
                                            // Oups permission denied
                                            ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
                                        }
                                    }
                                });
                    }
                }
                // Read on every successful load, not only the first, so the password screen opens
                // after each load while the stored value is 0.
                int is_change_pswd = SharedPreferencesUtils.getInstance(activityContext).getInt("Is_change_pswd");
                if (is_change_pswd == 0)
                {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("flag", 1);
                    openActivityWithExtras(AmendPasswordActivity.class, bundle1);
                    ToastUtils.show("请修改您的密码");
                }
                break;
            // Failure codes only stop the spinner, because the fetcher has already shown the
            // toast.
            case 500:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 201:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            case 1:
                // Type 1 starts another load, and its result returns through this same method.
                phoneDialer.loadTraderInfo(activityContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads, and the spinner shown by the gesture is cleared when a result
        // event arrives.
        phoneDialer.loadTraderInfo(activityContext);
    }

    @Override
    public void onBackPressed()
    {
        // Two presses within 2000 ms exit. For example, a press 1500 ms after the hint quits,
        // while one at 2500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000)
        {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else
        {
            finish();
            // System.exit(0) ends the whole process after finishing this screen, not just this
            // activity.
            System.exit(0);
        }
    }
}
