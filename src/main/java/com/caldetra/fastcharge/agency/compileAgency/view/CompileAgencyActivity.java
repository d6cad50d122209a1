/*
 * Shows the management screen for one agent: a four-column grid of eleven actions built from two
 * parallel lists. Each tap opens another screen with the agent's id and cached values, or asks to
 * delete the agent. initView reads the agent id from the Intent, fills the grid and asks
 * AgencyDialogImpl to load the agent's details. The result returns asynchronously as an
 * AgentsDetailsWrapper over EventBus and is handled in messageReturn, which caches the values that
 * later taps pass on. Registering with EventBus in initView and unregistering in onDestroy bound
 * the period in which these posts are received.
 */
package com.caldetra.fastcharge.agency.compileAgency.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.event.AgentsDetailsWrapper;
import com.caldetra.fastcharge.adapter.CompileAgencyAdapter;
import com.caldetra.fastcharge.agency.addAgency.view.AddAgencyActivity;
import com.caldetra.fastcharge.agency.agencyEquipment.view.AgencyEquipmentActivity;
import com.caldetra.fastcharge.agency.compileAgency.dialog.AgencyDialog;
import com.caldetra.fastcharge.agency.compileAgency.dialog.AgencyDialogImpl;
import com.caldetra.fastcharge.agency.merchantList.view.MerchantListActivity;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.view.MoneyAndAdvertisingAndChargeActivity;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.AddAgencyBean;
import com.caldetra.fastcharge.bean.AgentsDetailsBean;
import com.caldetra.fastcharge.bean.CompileAgencyBean;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 代理编辑界面
 */
public class CompileAgencyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These three views are filled from the layout by CompileAgencyActivity_ViewBinding; they are
     * null until then.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    //数据源
    private List<String> menuTitles = Arrays.asList(
            "分配设备",
            "回收设备",
            "收益明细",
            "修改代理",
            "广告权限",
            "冻结金额",
            "分配记录",
            "商户列表",
            "提现手续费",
            "套餐权限",
            "删除代理"
    );
    /**
     * Icons pair with menuTitles by index, so both lists must keep the same length and order. The
     * grid loop calls menuIcons.get(i) for every title, and the positions 0 to 10 in onItemClick
     * assume this order.
     */
    private List<Integer> menuIcons = Arrays.asList(
            R.drawable.ic_distribution,
            R.drawable.ic_recovery,
            R.drawable.ic_detail,
            R.drawable.ic_modify,
            R.drawable.ic_ad_jurisdiction,
            R.drawable.ic_frozen,
            R.drawable.ic_distribution_record,
            R.drawable.ic_merchant_1,
            R.drawable.ic_service_charge,
            R.drawable.ic_set_meal,
            R.drawable.ic_cut_off
    );
    /**
     * Agent id from the Intent extra, 0 when the extra is missing; it is passed to every request
     * and child screen.
     */
    private int id;
    private AgencyDialog presenter;
    /**
     * These four fields keep Java defaults (0 and 0.0) until a details response arrives, so taps
     * before then pass zeros on.
     */
    private int frozenMoney;
    private double withdrawFee;
    private int powerAd;
    private int powerMeal;
    /**
     * Null until the first details response; cases 2 and 3 of onItemClick do nothing while it is
     * null.
     */
    private AgentsDetailsBean agentsDetails;

    @Override
    public final void initView() {
        // Registered before the details request is issued at the end of this method, so the
        // response's post has a subscriber.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        presenter = new AgencyDialogImpl();
        tvTitle.setText("编辑代理");
        // Four columns: the eleven items lay out as rows of 4, 4 and 3.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvData.setLayoutManager(layoutManager);
        List<CompileAgencyBean> datas = new ArrayList<>();
        for (int i = 0; i < menuTitles.size(); i++) {
            datas.add(new CompileAgencyBean(menuTitles.get(i), menuIcons.get(i)));
        }
        CompileAgencyAdapter adapter = new CompileAgencyAdapter(R.layout.item_compile_agency, datas);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Asynchronous, so the grid is usable before the details come back.
        presenter.loadAgentDetails(activityContext, id);
    }

    @Override
    public final int getLayoutId() {
        // setStatusBarColor exists only from API 21 (Lollipop), hence the check; earlier devices
        // keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorEtLogIn));
        }
        return R.layout.activity_compile_agency;
    }

    @OnClick({R.id.iv_return})
    public void onClick() {
        // Finishes after any shared-element return transition, instead of calling plain finish().
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops posts from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, whatever thread posted, and switches on the wrapper's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AgentsDetailsWrapper agentsDetailsWrapper) {
        switch (agentsDetailsWrapper.type) {
            case 0:
                // Case 0 caches the parsed details and copies four values from its data for later
                // taps.
                agentsDetails = agentsDetailsWrapper.agentsDetails;
                frozenMoney = agentsDetails.getData().getFrozen_money();
                withdrawFee = agentsDetails.getData().getWithdraw_fee();
                powerAd = agentsDetails.getData().getPower_ad();
                powerMeal = agentsDetails.getData().getPower_meal();
                break;
            case 1:
                // Case 1 repeats the details request made in initView.
                presenter.loadAgentDetails(activityContext, id);
                break;
            case 2:
                // Case 2 follows a successful delete: it closes this screen and posts
                // AgentListEvent(2) for other subscribers.
                supportFinishAfterTransition();
                EventBus.getDefault().post(new AgentListEvent(2));
                break;
            // Other types, such as the status codes the request layer posts, are ignored here.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A new Bundle is made for each tap; each position matches an index in menuTitles.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                //分配设备
                bundle.putString("flag", "分配设备");
                bundle.putInt("id", id);
                openActivityWithExtras(AgencyEquipmentActivity.class, bundle);
                break;
            case 1:
                //回收设备
                bundle.putString("flag", "回收设备");
                bundle.putInt("id", id);
                openActivityWithExtras(AgencyEquipmentActivity.class, bundle);
                break;
            case 2:
                //收益明细
                if (agentsDetails == null) {
                    break;
                }
                // Sends the id from the loaded details, as a string, rather than the Intent id.
                bundle.putString("flag", agentsDetails.getData().getId() + "");
                bundle.putString("status", "代理");
                openActivityWithExtras(ProfitDetailActivity.class, bundle);
                break;
            case 3:
                //修改代理
                if (agentsDetails == null) {
                    break;
                }
                // Converts each profit_rate entry into a parcelable AddAgencyBean of type and rate
                // so the list can go in the Bundle. For example, two rate entries give a
                // two-element list.
                ArrayList<AddAgencyBean> agencyBeans = new ArrayList<>();
                for (int i = 0; i < agentsDetails.getData().getProfit_rate().size(); i++) {
                    AddAgencyBean agencyBean = new AddAgencyBean(agentsDetails.getData().getProfit_rate().get(i).getType(), agentsDetails.getData().getProfit_rate().get(i).getProfit_rate());
                    agencyBeans.add(agencyBean);
                }
                bundle.putParcelableArrayList("list", agencyBeans);
                bundle.putString("flag", "修改代理");
                bundle.putString("name", agentsDetails.getData().getName());
                bundle.putString("phone", agentsDetails.getData().getPhone());
                bundle.putInt("id", id);
                openActivityWithExtras(AddAgencyActivity.class, bundle);
                break;
            case 4:
                //广告权限
                bundle.putString("flag", "广告权限");
                bundle.putInt("id", id);
                // Cases 4, 5, 8 and 9 all open MoneyAndAdvertisingAndChargeActivity, each with its
                // own flag string and one cached value.
                bundle.putInt("powerAd", powerAd);
                openActivityWithExtras(MoneyAndAdvertisingAndChargeActivity.class, bundle);
                break;
            case 5:
                //冻结金额
                bundle.putString("flag", "冻结金额");
                bundle.putInt("id", id);
                bundle.putInt("frozenMoney", frozenMoney);
                openActivityWithExtras(MoneyAndAdvertisingAndChargeActivity.class, bundle);
                break;
            case 6:
                //分配记录
                ToastUtils.show("尚未开放");
                break;
            case 7:
                //商户列表
                bundle.putInt("id", id);
                openActivityWithExtras(MerchantListActivity.class, bundle);
                break;
            case 8:
                //提现手续费
                bundle.putString("flag", "提现手续费");
                bundle.putInt("id", id);
                bundle.putDouble("withdrawFee", withdrawFee);
                openActivityWithExtras(MoneyAndAdvertisingAndChargeActivity.class, bundle);
                break;
            case 9:
                //套餐权限
                bundle.putString("flag", "套餐金额");
                bundle.putInt("id", id);
                bundle.putInt("powerMeal", powerMeal);
                openActivityWithExtras(MoneyAndAdvertisingAndChargeActivity.class, bundle);
                break;
            case 10:
                //删除代理
                presenter.deleteAgent(activityContext, id);
                break;
            default:
                break;
        }
    }
}
