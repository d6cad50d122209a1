/*
 * Hosts one filter-result fragment chosen by the "flag" intent extra, copying into its arguments
 * the extras that fragment reads, and shows a result count in the title. The activity registers on
 * EventBus in initView and unregisters in onDestroy. Count updates arrive as ProfitDetailWrapper
 * events of type 0, and the wrapper field that holds the total depends on flag; a type 1 event
 * closes the screen. A flag that matches no case adds no fragment and keeps the title "筛选结果(0)".
 */
package com.caldetra.fastcharge.home.filtrateResult.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.view.FaultEquipmentFragment;
import com.caldetra.fastcharge.home.filtrateEquipment.view.FiltrateEquipmentFragment;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view.TodayOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选适配页面
 */
public class FiltrateResultActivity extends BaseActivity  {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;


    /**
     * Set once in initView; messageReturn reads it again to pick which wrapper field holds the
     * count.
     */
    private String flag;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_filtrate_result;
    }

    @Override
    public final void initView() {
        // Registration comes before any fragment starts its request, so the title can receive the
        // first result event.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        // 设置标题
        tvTitle.setText("筛选结果(0)");
        Bundle bundle = new Bundle();
        // default is listed first but still matches only values that no case names.
        switch (flag){
            default: break;
            case "全部订单":
            case "今日订单":{
                // These fragments get "-1" as their flag, and the page label moves to state.
                bundle.putString("flag", "-1");
                bundle.putString("state", flag);
                bundle.putString("filtrate", "filtrate");// 区别筛选页
                bundle.putString("sn", intent.getStringExtra("sn"));
                bundle.putString("commercialName", intent.getStringExtra("commercialName"));
                bundle.putString("agent_name", intent.getStringExtra("agent_name"));
                // Both labels share this block; 全部订单 passes a time range and 今日订单 passes
                // equipmentData instead.
                if (flag.equals("全部订单")){
                    bundle.putString("startTime", intent.getStringExtra("startTime"));
                    bundle.putString("endTime", intent.getStringExtra("endTime"));
                } else {
                    bundle.putString("equipmentData", intent.getStringExtra("equipmentData"));
                }
                TodayOrderFragment todayOrderFragment = new TodayOrderFragment();
                todayOrderFragment.setArguments(bundle);
                showFragment(todayOrderFragment);
                break;
            }
            case "租借中":{
                bundle.putString("flag", "-1");
                bundle.putString("state", flag);
                bundle.putString("filtrate", "filtrate");
                bundle.putString("sn", intent.getStringExtra("sn"));
                bundle.putString("commercialName", intent.getStringExtra("commercialName"));
                bundle.putString("startTime", intent.getStringExtra("startTime"));
                bundle.putString("endTime", intent.getStringExtra("endTime"));
                bundle.putString("equipmentData", intent.getStringExtra("equipmentData"));
                LoanIOrderFragment loanIOrderFragment = new LoanIOrderFragment();
                loanIOrderFragment.setArguments(bundle);
                showFragment(loanIOrderFragment);
                break;
            }
            case "收益明细":{
                // The profit page keeps the label as flag; ProfitDetailFragment uses id as the
                // agent id and status as the type that picks the endpoint.
                bundle.putString("status", intent.getStringExtra("status"));
                bundle.putString("flag", flag);
                bundle.putString("id", intent.getStringExtra("id"));
                bundle.putString("sn", intent.getStringExtra("sn"));
                bundle.putString("commercialName", intent.getStringExtra("commercialName"));
                bundle.putString("startTime", intent.getStringExtra("startTime"));
                bundle.putString("endTime", intent.getStringExtra("endTime"));
                bundle.putString("equipmentData", intent.getStringExtra("equipmentData"));
                ProfitDetailFragment profitDetailFragment = new ProfitDetailFragment();
                profitDetailFragment.setArguments(bundle);
                showFragment(profitDetailFragment);
                break;
            }
            case "故障设备":{
                // 设置必要参数页面
                bundle.putString("sn", intent.getStringExtra("sn"));
                bundle.putString("startTime", intent.getStringExtra("startTime"));
                bundle.putString("endTime", intent.getStringExtra("endTime"));
                bundle.putString("equipmentData", intent.getStringExtra("equipmentData"));
                // The fault page always gets the fixed flag "筛选" rather than the incoming label.
                bundle.putString("flag", "筛选");
                FaultEquipmentFragment faultEquipmentFragment = new FaultEquipmentFragment();
                faultEquipmentFragment.setArguments(bundle);
                showFragment(faultEquipmentFragment);
                break;
            }
            case "筛选设备":{
                // This title has no count, and messageReturn has no 筛选设备 case, so the title stays
                // as set.
                tvTitle.setText("筛选结果");
                bundle.putString("sn_begin", intent.getStringExtra("sn_begin"));
                bundle.putString("sn_end", intent.getStringExtra("sn_end"));
                // Only this branch passes id as an int, with 0 when the extra is absent.
                bundle.putInt("id", intent.getIntExtra("id", 0));
                FiltrateEquipmentFragment filtrateEquipmentFragment = new FiltrateEquipmentFragment();
                filtrateEquipmentFragment.setArguments(bundle);
                showFragment(filtrateEquipmentFragment);
                break;
            }
        }
    }

    /**
     * MAIN mode delivers on the main thread, which setText needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ProfitDetailWrapper profitDetailWrapper) {
        // Types other than 0 and 1, such as 100 or 500, are ignored here.
        switch (profitDetailWrapper.type){
            default: break;
            case 0:
                // Any type-0 wrapper posted while the activity is registered updates the title,
                // whatever posted it.
                switch (flag){
                    default: break;
                    case "全部订单":
                    case "今日订单":
                    case "租借中":
                        // Example: a wrapper whose order page has total_count 37 sets the title to
                        // "筛选结果(37)".
                        tvTitle.setText("筛选结果("+profitDetailWrapper.order.getPage().getTotal_count()+")");
                        break;
                    case "收益明细":
                        tvTitle.setText("筛选结果("+profitDetailWrapper.profit.getPage().getTotal_count()+")");
                        break;
                    case "故障设备":
                        tvTitle.setText("筛选结果("+profitDetailWrapper.fault.getPage().getTotal_count()+")");
                        break;
                }
                break;
            case 1:
                // Closes the screen the same way the return button does.
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 将内容区域替换为指定的Fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in fl_content, so only one result fragment is shown.
        transaction.replace(R.id.fl_content, fragment);
        // commit is asynchronous, so the fragment's view is created later, after initView returns.
        transaction.commit();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }
}
