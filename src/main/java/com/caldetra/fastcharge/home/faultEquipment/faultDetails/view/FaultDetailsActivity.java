/*
 * Shows one fault record. On start it registers with EventBus, reads the record id from the intent
 * and asks the presenter to load it; messageReturn later fills the views when FaultRequestImpl
 * posts the result. Pull-to-refresh repeats the same load after a one-second delay. The load also
 * stores the shop address and refund id, which the navigation and refund buttons read later, so
 * both buttons depend on an earlier successful load. A successful refund posts an event back here
 * that makes the screen notify other subscribers and close.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FaultEquipmentDetailsWrapper;
import com.caldetra.fastcharge.event.FaultEquipmentWrapper;
import com.caldetra.fastcharge.adapter.FaultDetailsImgAdapter;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.bean.FaultEquipmentDetailsBean;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.presenter.FaultRefundHandler;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.presenter.RefundDialogHandler;
import com.caldetra.fastcharge.utils.MapUtils;
import com.caldetra.fastcharge.utils.ViewPagerUtils;

import java.util.ArrayList;

//故障详情
public class FaultDetailsActivity extends BaseLogInActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_point)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_commercial_name)
    TextView tvCommercialName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_execute)
    TextView tvExecute;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.layout_state)
    LinearLayout layoutState;
    @BindView(R.id.tv_line_refund)
    TextView tvLineRefund;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.layout_bt)
    LinearLayout layoutBt;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * breakId identifies the fault record. It is reused for every pull-to-refresh reload.
     */
    private int breakId;
    /**
     * Rebuilt on every successful load with the fresh image list.
     */
    private FaultDetailsImgAdapter imgAdapter;
    /**
     * Shop address from the last load; it stays null until a load succeeds and is passed to
     * MapUtils.navigation by the navigation button.
     */
    private String shopAddress;
    /**
     * Refund id from the last load's order; it stays 0 until the first load succeeds.
     */
    private int refundId;
    private RefreshListener refreshListener;

    private FaultRefundHandler presenter;

    @Override
    public void initView() {
        // Registration comes before the first loadDetails so that the posted result has a
        // subscriber; onDestroy undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter = new RefundDialogHandler();
        refreshListener = new RefreshListener();

        //下拉刷新
        refresh.setRefreshing(true);
        // The spinner is switched on by hand because setRefreshing(true) does not call the
        // listener; only a type 0 event switches it off.
        refresh.setOnRefreshListener(refreshListener);
        Intent intent = getIntent();
        // breakId defaults to 0 when the intent has no "flag" extra.
        breakId = intent.getIntExtra("flag", 0);
        presenter.loadDetails(activityContext, breakId);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding this destroyed activity
        // and from delivering further events to it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the wrapper on the UI thread, so the views can be changed directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void messageReturn(FaultEquipmentDetailsWrapper wrapper) {
        // Only types 0 (details loaded) and 1 (refund accepted) are handled; any other type value
        // reaches no case and leaves the screen as it is.
        switch (wrapper.type) {
            case 0:
                refresh.setRefreshing(false);
                // The handler expects getData() and its order, device, shop and image parts all to
                // be present, because each one is dereferenced directly.
                FaultEquipmentDetailsBean.DataBean data = wrapper.details.getData();
                //订单号
                if (data.getOrder().getOrder_id() != 0) {
                    // An order id of 0 is treated as no order, in which case the order number and
                    // amount are hidden.
                    tvOrderSn.setVisibility(View.VISIBLE);
                    layoutMoney.setVisibility(View.VISIBLE);
                    tvOrderSn.setText("订单编号:" + data.getOrder().getOrder_sn());
                    tvMoney.setText("" + data.getOrder().getOrder_money());
                } else {
                    // INVISIBLE rather than GONE keeps the space these views take, so the layout
                    // below does not shift.
                    tvOrderSn.setVisibility(View.INVISIBLE);
                    layoutMoney.setVisibility(View.INVISIBLE);
                }

                //设备类型
                switch (data.getDevice().getKind()) {
                    // Only the "line" kind shows the refund state and may offer a refund; the
                    // other two kinds show layoutState instead. A kind outside these three matches
                    // no case and leaves those views as the previous load set them.
                    case "line"://线
                        tvEquipment.setText("充电线");
                        layoutState.setVisibility(View.GONE);
                        tvType.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                        tvType.setTextColor(activityContext.getResources().getColor(R.color.colorMain));
                        // Refund states map as follows: 0 hidden, 1 or 2 refunding, 3 or 5 failed,
                        // 4 succeeded; any other value leaves tvState as it was.
                        switch (data.getOrder().getRefund_state()) {
                            case 0://不显示
                                tvState.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:
                                tvState.setText("退款中");
                                tvState.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                            case 5:
                                tvState.setText("退款失败");
                                tvState.setVisibility(View.VISIBLE);
                                break;
                            case 4://退款成功
                                tvState.setText("退款成功");
                                tvState.setVisibility(View.VISIBLE);
                                break;
                        }
                        //is_can_agree:是否可申请退款
                        if (data.getOrder().getIs_can_agree() == 1) {
                            // The refund button appears only when is_can_agree is 1; its click
                            // opens the confirmation dialog for refundId.
                            tvLineRefund.setVisibility(View.VISIBLE);
                        } else {
                            tvLineRefund.setVisibility(View.GONE);
                        }
                        break;
                    case "bao"://包
                        tvEquipment.setText("充电包");
                        layoutState.setVisibility(View.VISIBLE);
                        tvType.setBackgroundResource(R.drawable.tv_type_blue_style);
                        tvType.setTextColor(activityContext.getResources().getColor(R.color.colorBlue));
                        break;
                    case "seat"://座
                        tvEquipment.setText("充电底座");
                        layoutState.setVisibility(View.VISIBLE);
                        tvType.setBackgroundResource(R.drawable.tv_type_blue_style);
                        tvType.setTextColor(activityContext.getResources().getColor(R.color.colorBlue));
                        break;
                }

                //设备型号
                tvType.setText(data.getDevice().getType());
                //设备SN号
                tvSn.setText(data.getDevice().getSn());
                //地址
                if (!TextUtils.isEmpty(data.getAddress())) {
                    // An empty or null address shows the fallback text instead of a blank field;
                    // the reason below is handled the same way.
                    tvLocation.setText(data.getAddress());
                } else {
                    tvLocation.setText("无");
                }
                //故障原因
                if (!TextUtils.isEmpty(data.getReason())) {
                    tvCause.setText(data.getReason());
                } else {
                    tvCause.setText("无");
                }
                //申请时间
                tvTime.setText(data.getCreated_at());
                //故障次数
                tvNumber.setText(data.getDevice().getRepaired_num() + "次");
                //故障问题
                tvIssue.setText(data.getDescription());

                //故障图片
                if (data.getImage().size() > 0) {
                    // A non-empty image list shows a horizontal strip; getImage() must not be
                    // null, because size() is called on it.
                    tvPicture.setVisibility(View.VISIBLE);
                    rvPicture.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvPicture.setLayoutManager(manager);
                    // A new adapter is created on every load, so a refresh replaces the previous
                    // images rather than adding to them.
                    imgAdapter = new FaultDetailsImgAdapter(data.getImage());
                    rvPicture.setAdapter(imgAdapter);
                    imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping an image opens ViewPagerUtils with a one-item list holding
                            // the tapped image string under the key "imagse", and the position as
                            // a String extra.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(data.getImage().get(position));
                            Intent intent = new Intent(activityContext, ViewPagerUtils.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("position", String.valueOf(position));
                            intent.putStringArrayListExtra("imagse", list);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    tvPicture.setVisibility(View.GONE);
                    rvPicture.setVisibility(View.GONE);
                }

                //商户名称
                tvCommercialName.setText(data.getShop().getShop_name());
                //姓名
                tvName.setText(data.getShop().getTrader_name());
                //手机号
                tvPhone.setText(data.getShop().getTrader_phone());
                //所属行业
                tvIndustry.setText(data.getShop().getCate_name());
                //地址
                shopAddress = data.getShop().getShop_address();
                // shopAddress keeps this value for the navigation button, which reads the field
                // rather than the view.
                tvSite.setText(data.getShop().getShop_address());

                //退款id
                refundId = data.getOrder().getRefund_id();
                // refundId is overwritten on every load, so the dialog always uses the value from
                // the latest details.
                break;
            case 1:
                // Type 1 follows a successful refund: two FaultEquipmentWrapper events tagged "本人"
                // and "筛选" are posted before the screen closes, so subscribers to both tags
                // receive them.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, "本人"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FaultEquipmentWrapper(1, "筛选"));
                supportFinishAfterTransition();
                break;
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fault_details;
    }

    //返回，导航，退款
    @OnClick({R.id.iv_return, R.id.tv_navigation, R.id.tv_line_refund})
    public void onClick(View view) {
        // Each id comes from the @OnClick list; any other view id does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_navigation:
                // Before the first successful load, shopAddress is still null.
                MapUtils.navigation(this, shopAddress);
                break;
            case R.id.tv_line_refund:
                //退款确定弹窗
                presenter.showRefundDialog(activityContext, refundId);
                break;
        }
    }

    //下拉刷新监听
    final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // postDelayed runs the reload on the main thread after 1000 ms; the spinner stays on
            // until a type 0 event arrives.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reloads with the same breakId the screen was opened with.
                    presenter.loadDetails(activityContext, breakId);
                }
            }, 1000);
        }
    }

}
