/*
 * Shows one order's details and lets eligible roles request a refund. initView registers on
 * EventBus, reads the "id" and "flag" extras and asks the presenter to load the order. The model's
 * answer comes back as an OrderDetailsEvent to messageReturn on the main thread, which fills or
 * hides rows by device kind, pay type and role. The refund button opens the presenter's
 * confirmation dialog with the same id and role, and onDestroy unregisters so events stop reaching
 * this activity.
 */
package com.caldetra.fastcharge.home.orderDetails.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.bean.OrderDetailsBean;
import com.caldetra.fastcharge.event.OrderDetailsEvent;
import com.caldetra.fastcharge.home.orderDetails.presenter.OrderOperation;
import com.caldetra.fastcharge.home.orderDetails.presenter.RefundDialogPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseLogInActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.layout_bg)
    ConstraintLayout layoutBg;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_lease_time)
    TextView tvLeaseTime;
    @BindView(R.id.tv_lease_site)
    TextView tvLeaseSite;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.tv_return_site)
    TextView tvReturnSite;
    @BindView(R.id.tv_cost_describe_title)
    TextView tvCostDescribeTitle;
    @BindView(R.id.tv_cost_describe)
    TextView tvCostDescribe;
    @BindView(R.id.tv_seat_sn)
    TextView tvSeatSn;
    @BindView(R.id.tv_bao_sn)
    TextView tvBaoSn;
    @BindView(R.id.tv_line_sn)
    TextView tvLineSn;
    @BindView(R.id.tv_equipment_type_title)
    TextView tvEquipmentTypeTitle;
    @BindView(R.id.tv_equipment_type)
    TextView tvEquipmentType;
    @BindView(R.id.tv_pay_manner)
    TextView tvPayManner;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_staff_earnings)
    TextView tvStaffEarnings;
    @BindView(R.id.tv_commercial_tenant_name)
    TextView tvCommercialTenantName;
    @BindView(R.id.tv_agency_earnings)
    TextView tvAgencyEarnings;
    @BindView(R.id.tv_my_earnings)
    TextView tvMyEarnings;
    @BindView(R.id.layout_return_time)
    LinearLayout layoutReturnTime;
    @BindView(R.id.layout_return_site)
    LinearLayout layoutReturnSite;
    @BindView(R.id.layout_cost_describe)
    LinearLayout layoutCostDescribe;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.layout_pay_money)
    LinearLayout layoutPayMoney;
    @BindView(R.id.layout_staff_earnings)
    LinearLayout layoutStaffEarnings;
    @BindView(R.id.layout_commercial_tenant_name)
    LinearLayout layoutCommercialTenantName;
    @BindView(R.id.tv_commercial_tenant_arnings)
    TextView layoutCommercialTenantArnings;
    @BindView(R.id.layout_agency_earnings)
    LinearLayout layoutAgencyEarnings;
    @BindView(R.id.layout_my_earnings)
    LinearLayout layoutMyEarnings;
    @BindView(R.id.layout_line_sn)
    LinearLayout layoutLineSn;
    @BindView(R.id.layout_seat_sn)
    LinearLayout layoutSeatSn;
    @BindView(R.id.layout_bao_sn)
    LinearLayout layoutBaoSn;
    @BindView(R.id.layout_lease_time)
    LinearLayout layoutLeaseTime;
    @BindView(R.id.layout_lease_site)
    LinearLayout layoutLeaseSite;

    /**
     * Set in initView; it also holds the model used for the refund.
     */
    private OrderOperation presenter;
    /**
     * Holds the caller's "flag" extra: "0" and "-1" get their own layouts below, any other value
     * shows agency earnings, and "-1" also selects trader endpoints in the model.
     */
    private String role;
    private String orderId;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public final void initView() {
        // Registration comes before the load request so the result event has a subscriber when it
        // is posted.
        EventBus.getDefault().register(this);
        presenter = new RefundDialogPresenter();
        orderId = getIntent().getStringExtra("id");
        role = getIntent().getStringExtra("flag");

        presenter.loadOrderDetails(activityContext, orderId, role);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderDetailsEvent event) {
        // Type 0 carries a loaded order to display and type 1 closes the screen; any other type is
        // ignored.
        switch (event.type) {
            case 0:
                OrderDetailsBean bean = event.bean;
                OrderDetailsBean.DataBean data = bean.getData();
                tvOrderNumber.setText("订单号：" + data.getSn());
                // State 2 reads as renting and 3 as finished; other states keep the current title.
                switch (data.getState()) {
                    case 2:
                        tvTitle.setText("租借中");
                        break;
                    case 3:
                        tvTitle.setText("已完成");
                        break;
                }
                // For "line" devices the return and seat/bao serial rows are hidden and the line
                // serial is shown. For "bao" only labels, texts and styling change, leaving row
                // visibility as it already was. Any other kind changes nothing here.
                switch (data.getDevice().getKind()) {
                    case "line"://线充
                        layoutReturnTime.setVisibility(View.GONE);
                        layoutReturnSite.setVisibility(View.GONE);
                        layoutSeatSn.setVisibility(View.GONE);
                        layoutBaoSn.setVisibility(View.GONE);
                        layoutLineSn.setVisibility(View.VISIBLE);
                        tvPayTime.setText("支付时间");
                        tvLeaseTime.setText(data.getPayment_info().getPaid_at());
                        tvLeaseSite.setText(data.getShop_rant().getRent_address());
                        tvCostDescribeTitle.setText("资费类型");
                        tvCostDescribe.setText(data.getMeal_mode());
                        tvLineSn.setText(data.getDevice().getSn());
                        tvEquipmentTypeTitle.setText("线充类型");
                        tvEquipmentType.setTextColor(activityContext.getResources().getColor(R.color.colorBlue));
                        tvEquipmentType.setBackgroundResource(R.drawable.tv_type_blue_style);
                        break;
                    case "bao":
                        tvPayTime.setText("租借时间");
                        tvLeaseTime.setText(data.getPayment_info().getPaid_at());
                        tvLeaseSite.setText(data.getShop_rant().getRent_address());
                        tvCostDescribeTitle.setText("计费描述");
                        tvCostDescribe.setText(data.getMeal_mode());
                        tvEquipmentTypeTitle.setText("充电宝类型");
                        tvEquipmentType.setTextColor(activityContext.getResources().getColor(R.color.colorMain));
                        tvEquipmentType.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                        break;
                }
                // The type text is set for every kind, after the kind-specific colour and
                // background.
                tvEquipmentType.setText(data.getDevice().getType());
                // 1 is WeChat Pay and 2 is Alipay; any other pay type leaves the label unchanged.
                switch (data.getPayment_info().getPay_type()) {
                    case 1:
                        tvPayManner.setText("微信支付");
                        break;
                    case 2:
                        tvPayManner.setText("支付宝支付");
                        break;
                }
                // Amounts are shown as received, prefixed with ¥ and not reformatted.
                tvPayMoney.setText("¥" + data.getPayment_info().getSettlement_money());

                // Role decides the earnings rows: "0" shows staff earnings plus the merchant's
                // name and earnings, "-1" hides the staff, agency, merchant and amount-paid rows,
                // and any other role shows agency earnings only.
                if (role.equals("0")) {
                    layoutStaffEarnings.setVisibility(View.VISIBLE);
                    layoutAgencyEarnings.setVisibility(View.GONE);
                    tvStaffEarnings.setText("¥" + data.getProfit().getStaff().getMoney());
                    tvCommercialTenantName.setText(data.getShop_rant().getName() + "（商户）");
                    layoutCommercialTenantArnings.setText("¥" + data.getProfit().getTrader().getMoney());
                } else if (role.equals("-1")) {
                    layoutAgencyEarnings.setVisibility(View.GONE);
                    layoutStaffEarnings.setVisibility(View.GONE);
                    layoutCommercialTenantName.setVisibility(View.GONE);
                    layoutPayMoney.setVisibility(View.GONE);
                } else {
                    layoutStaffEarnings.setVisibility(View.GONE);
                    layoutAgencyEarnings.setVisibility(View.VISIBLE);
                    tvAgencyEarnings.setText("¥" + data.getProfit().getAgent().getMoney());
                }
                // Own earnings are set for every role, whatever rows were hidden above.
                tvMyEarnings.setText("¥" + data.getProfit().getSelf());
                // The refund button needs both is_can_refund == 1 and role "0" or "-1"; for
                // example is_can_refund 1 with role "2" still hides it.
                if (data.getIs_can_refund() == 1 && role.equals("0")) {
                    tvRefund.setVisibility(View.VISIBLE);
                } else if (data.getIs_can_refund() == 1 && role.equals("-1")) {
                    tvRefund.setVisibility(View.VISIBLE);
                } else {
                    tvRefund.setVisibility(View.GONE);
                }
                // Checked after the state switch, so a refunded order is titled as refunded
                // whatever its state.
                if (data.getIs_refund() == 1) {
                    tvTitle.setText("已退款");
                }
                break;
            case 1:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later results, such as a late load or refund,
        // from reaching this activity's views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_refund:
                // Passes the same id and role used for loading, so the refund goes to the matching
                // trader or agency endpoint.
                presenter.showRefundDialog(activityContext, orderId, role);
                break;
        }
    }
}
