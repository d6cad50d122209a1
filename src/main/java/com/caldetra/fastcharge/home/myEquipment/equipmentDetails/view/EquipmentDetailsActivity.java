/*
 * Shows one shop's details, share-benefit settings, line devices and line prices, and lets the
 * user edit, navigate, delete or unbind. initView reads the shop id, device id, device name and
 * flag from the intent, registers on EventBus and asks the dialogs helper to load the details.
 * messageReturn handles StatisticsDetailsWrapper events: type 0 fills the views and caches values
 * in fields, type 1 reloads, and type 2 closes. onClick builds bundles for the edit screens from
 * those cached fields, so taps made before the first type-0 event carry defaults such as null
 * strings and zeros.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.LineSnAdapter;
import com.caldetra.fastcharge.adapter.LineSnExpensesAdapter;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.bean.LineExpensesTypeBean;
import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.dialog.EquipmentHintDialog;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.dialog.EquipmentHintDialogApi;
import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.view.LineExpensesTypeActivity;
import com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.view.PedestalExpensesTypeActivity;
import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.view.UnbundleEquipmentActivity;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.view.AddMerchantActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.view.MerchantShareBenefitActivity;
import com.caldetra.fastcharge.utils.MapUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentDetailsActivity extends BaseLogInActivity {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_shop_amend)
    TextView tvShopAmend;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_business_hours)
    TextView tvShopBusinessHours;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_site)
    TextView tvShopSite;
    @BindView(R.id.iv_shop_navigation)
    ImageView ivShopNavigation;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.tv_share_benefit_amend)
    TextView tvShareBenefitAmend;
    @BindView(R.id.tv_share_benefit_name)
    TextView tvShareBenefitName;
    @BindView(R.id.tv_share_benefit_phone)
    TextView tvShareBenefitPhone;
    @BindView(R.id.tv_share_benefit_permission)
    TextView tvShareBenefitPermission;
    @BindView(R.id.layout_share_benefit)
    LinearLayout layoutShareBenefit;
    @BindView(R.id.tv_power_bank_expenses_amend)
    TextView tvPowerBankExpensesAmend;
    @BindView(R.id.tv_power_bank_expenses_pattern)
    TextView tvPowerBankExpensesPattern;
    @BindView(R.id.tv_power_bank_expenses_price)
    TextView tvPowerBankExpensesPrice;
    @BindView(R.id.tv_power_bank_expenses_capping_price)
    TextView tvPowerBankExpensesCappingPrice;
    @BindView(R.id.layout_power_bank_expenses)
    LinearLayout layoutPowerBankExpenses;
    @BindView(R.id.tv_line_expenses_amend)
    TextView tvLineExpensesAmend;
    @BindView(R.id.rv_line_expenses)
    RecyclerView rvLineExpenses;
    @BindView(R.id.layout_line_expenses)
    LinearLayout layoutLineExpenses;
    @BindView(R.id.rv_line_sn)
    RecyclerView rvLineSn;
    @BindView(R.id.layout_line_sn)
    LinearLayout layoutLineSn;
    @BindView(R.id.rv_pedestal_sn)
    RecyclerView rvPedestalSn;
    @BindView(R.id.layout_pedestal_sn)
    LinearLayout layoutPedestalSn;
    @BindView(R.id.tv_unbound)
    TextView tvUnbound;
    /**
     * Created in initView and used for the first load, for reloads on type-1 events and for the
     * tv_unbound dialogs.
     */
    private EquipmentHintDialogApi dialogs;
    /**
     * Null until the first type-0 event. The line price edit tap checks it before reading the full
     * price list.
     */
    private MyStatisticsDetailsBean statistics;

    /**
     * Cached from the latest type-0 event so that onClick can hand them to the edit screens.
     * Before that event they hold Java defaults (null, 0, 0.0).
     */
    private String shopName;
    private String businessBegin;
    private String businessEnd;
    private String cateName;
    private String address;
    private String benefitName;
    private String benefitPhone;
    private String cover;
    private String gpsAddress;
    /**
     * Total device count from the latest details. A value of 0, including the default before any
     * load, selects the delete label on tvUnbound and the delete path in onClick.
     */
    private int deviceCount;
    private int profitType;
    private int profitRate;
    private int withdrawFee;
    private int powerViewOrder;
    private double gpsLat;
    private double gpsLng;
    private int detailsId;
    /**
     * Comes from the intent's flag extra and may be null. onClick compares it against two fixed
     * strings to choose the unbind route.
     */
    private String flag;
    private int equipmentId;
    private String deviceName;
    private int cateId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_equipment_details;
    }

    @Override
    public final void initView() {
        // Registration comes before the load request, so any StatisticsDetailsWrapper posted after
        // the request reaches messageReturn.
        EventBus.getDefault().register(this);
        dialogs = new EquipmentHintDialog();
        Intent intent = getIntent();
        // A missing id or equipmentId extra defaults to 0, and 0 is then used as the shop id for
        // the load.
        detailsId = intent.getIntExtra("id", 0);
        equipmentId = intent.getIntExtra("equipmentId", 0);
        deviceName = intent.getStringExtra("name");
        flag = intent.getStringExtra("flag");
        dialogs.loadShopDetails(activityContext, detailsId);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initView. Without it the bus would keep a reference to this
        // destroyed activity and keep delivering events to its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery lets the handler touch views directly, whatever thread posted the event. Any
     * type other than 0, 1 or 2 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(StatisticsDetailsWrapper statisticsDetailsWrapper) {
        switch (statisticsDetailsWrapper.type) {
            // details loaded: fill the screen
            case 0:
                statistics = statisticsDetailsWrapper.details;
                // getData, getTrade_info, getStatistic_device_count, getStatistic_device_list and
                // getMeal are dereferenced without null checks, so each must be present in a
                // type-0 event.
                MyStatisticsDetailsBean.DataBean dataBean = statistics.getData();
                cover = dataBean.getCover();
                shopName = dataBean.getName();
                businessBegin = dataBean.getBusiness_begin();
                businessEnd = dataBean.getBusiness_end();
                cateName = dataBean.getCate_name();
                cateId = dataBean.getCate_id();
                gpsLat = dataBean.getGps_lat();
                gpsLng = dataBean.getGps_lng();
                gpsAddress = dataBean.getGps_address();
                address = dataBean.getAddress();
                Glide.with(activityContext).load(dataBean.getCover()).into(ivPicture);
                tvShopName.setText(dataBean.getName());
                // Plain concatenation: begin 09:00 and end 21:00 show as 09:00-21:00, and a null
                // part prints as the text null.
                tvShopBusinessHours.setText(businessBegin + "-" + businessEnd);
                tvShopType.setText(cateName);
                tvShopSite.setText(address);

                benefitName = dataBean.getTrade_info().getName();
                benefitPhone = dataBean.getTrade_info().getPhone();
                powerViewOrder = dataBean.getTrade_info().getPower_view_order();
                profitRate = dataBean.getTrade_info().getProfit_rate();
                profitType = dataBean.getTrade_info().getProfit_type();
                withdrawFee = dataBean.getTrade_info().getWithdraw_fee();
                // An empty or null name or phone leaves the TextView as it was, keeping the layout
                // text or the value from an earlier event.
                if (!TextUtils.isEmpty(benefitName)) {
                    tvShareBenefitName.setText(benefitName);
                }
                if (!TextUtils.isEmpty(benefitPhone)) {
                    tvShareBenefitPhone.setText(benefitPhone);
                }
                // Only 0 maps to the first label; any other value, negative included, maps to the
                // second.
                if (powerViewOrder == 0) {
                    tvShareBenefitPermission.setText("未开启");
                } else {
                    tvShareBenefitPermission.setText("已开启");
                }

                deviceCount = dataBean.getStatistic_device_count().getCount_total();
                // Uses the same count that onClick tests, so the label set here and the branch a
                // tap takes come from one value.
                if (deviceCount == 0) {
                    tvUnbound.setText("删除");
                    tvUnbound.setBackgroundResource(R.drawable.tv_time_style2);
                } else {
                    tvUnbound.setText("解除绑定");
                    tvUnbound.setBackgroundResource(R.drawable.tv_log_in_style_pressed);
                }

                // A fresh LinearLayoutManager and adapter are set on every type-0 event, replacing
                // the previous ones rather than updating them. This branch is the only place that
                // makes the line price section visible.
                if (dataBean.getStatistic_device_list().getLine().size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rvLineSn.setLayoutManager(layoutManager);
                    LineSnAdapter lineSnAdapter = new LineSnAdapter(dataBean.getStatistic_device_list().getLine());
                    rvLineSn.setAdapter(lineSnAdapter);
                    layoutLineExpenses.setVisibility(View.VISIBLE);
                    layoutLineSn.setVisibility(View.VISIBLE);
                } else {
                    layoutLineExpenses.setVisibility(View.GONE);
                    layoutLineSn.setVisibility(View.GONE);
                }


                // This check runs after the device check. An empty price list hides the price
                // section, and a non-empty one never re-shows sections the device check hid.
                if (dataBean.getMeal().getLine().size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rvLineExpenses.setLayoutManager(layoutManager);
                    ArrayList<LineExpensesTypeBean> lineExpensesTypeBeans = new ArrayList<>();
                    // Only entries with state 1 are shown, so states 1, 0, 1 give two rows. If no
                    // entry has state 1, the adapter is empty and the section keeps the visibility
                    // the device check gave it.
                    for (int i = 0; i < dataBean.getMeal().getLine().size(); i++) {
                        if (dataBean.getMeal().getLine().get(i).getState() == 1) {
                            lineExpensesTypeBeans.add(new LineExpensesTypeBean(dataBean.getMeal().getLine().get(i).getLength(), dataBean.getMeal().getLine().get(i).getPrice(), dataBean.getMeal().getLine().get(i).getState()));
                        }
                    }
                    LineSnExpensesAdapter lineSnExpensesAdapter = new LineSnExpensesAdapter(lineExpensesTypeBeans);
                    rvLineExpenses.setAdapter(lineSnExpensesAdapter);

                } else {
                    layoutLineExpenses.setVisibility(View.GONE);
                }
                break;
            // request the details again
            case 1:
                // Reloads with the id read in initView. The screen keeps showing the old values
                // until the next type-0 event replaces them.
                dialogs.loadShopDetails(activityContext, detailsId);
                break;
            // close the screen
            case 2:
                supportFinishAfterTransition();
                break;
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_shop_amend, R.id.iv_shop_navigation, R.id.tv_share_benefit_amend, R.id.tv_power_bank_expenses_amend, R.id.tv_line_expenses_amend, R.id.tv_unbound})
    public void onClick(View view) {
        // A new Bundle is made for each tap, so keys from one tap never carry into the next.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.iv_shop_navigation:
                // Passes the cached GPS address, which is null if no type-0 event has arrived.
                MapUtils.navigation(this, gpsAddress);
                break;
            case R.id.tv_shop_amend:
                // All values come from the last type-0 event. The flag string is the same one the
                // share-benefit edit sends.
                bundle.putString("flag", "修改商户信息");
                bundle.putString("picture", cover);
                bundle.putString("name", shopName);
                bundle.putString("startTime", businessBegin);
                bundle.putString("endTime", businessEnd);
                bundle.putInt("cateId", cateId);
                bundle.putString("cate", cateName);
                bundle.putDouble("lat", gpsLat);
                bundle.putDouble("lon", gpsLng);
                bundle.putString("mapSite", gpsAddress);
                bundle.putString("site", address);
                bundle.putInt("id", detailsId);
                openActivityWithBundle(AddMerchantActivity.class, bundle);
                break;
            case R.id.tv_share_benefit_amend:
                bundle.putString("flag", "修改商户信息");
                bundle.putInt("id", detailsId);
                bundle.putString("name", benefitName);
                bundle.putString("phone", benefitPhone);
                // The keys differ from the field names: profitType goes as selectBenefit,
                // profitRate as benefit, powerViewOrder as order and withdrawFee as serviceCharge.
                bundle.putInt("selectBenefit", profitType);
                bundle.putInt("benefit", profitRate);
                bundle.putInt("order", powerViewOrder);
                bundle.putInt("serviceCharge", withdrawFee);
                openActivityWithBundle(MerchantShareBenefitActivity.class, bundle);
                break;
            case R.id.tv_power_bank_expenses_amend:
                // Opens the pedestal price screen with no extras, unlike the other edit taps.
                Intent intent = new Intent(this, PedestalExpensesTypeActivity.class);
                startActivity(intent);
                break;
            // Needs statistics from a type-0 event, and until then the tap is ignored. Unlike the
            // on-screen list, every line entry is copied here, whatever its state.
            case R.id.tv_line_expenses_amend:
                if (statistics == null) {
                    break;
                }
                ArrayList<LineExpensesTypeBean> lineExpensesTypeBeans = new ArrayList<>();
                for (int i = 0; i < statistics.getData().getMeal().getLine().size(); i++) {
                    lineExpensesTypeBeans.add(new LineExpensesTypeBean(statistics.getData().getMeal().getLine().get(i).getLength(), statistics.getData().getMeal().getLine().get(i).getPrice(), statistics.getData().getMeal().getLine().get(i).getState()));
                }
                bundle.putInt("id", detailsId);
                // putParcelableArrayList requires LineExpensesTypeBean to be Parcelable. The list
                // is sent together with the shop id.
                bundle.putParcelableArrayList("list", lineExpensesTypeBeans);
                openActivityWithBundle(LineExpensesTypeActivity.class, bundle);
                break;
            // A count of 0 always leads to the delete dialog, whatever the flag. Otherwise the
            // flag picks the path: "设备" unbinds this single device in a dialog, "商户" opens the
            // unbundle screen for the shop, and any other value, null included, does nothing.
            case R.id.tv_unbound:
                // deviceCount is also 0 before any load, so a tap before the first type-0 event
                // opens the delete dialog for detailsId.
                if (deviceCount == 0) {
                    dialogs.showDeleteMerchantDialog(activityContext, detailsId);
                } else {
                    if ("设备".equals(flag)) {
                        dialogs.showUnbindEquipmentDialog(activityContext, detailsId, equipmentId, deviceName);
                    } else {
                        if ("商户".equals(flag)) {
                            // Carries only the shop id.
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("id", detailsId);
                            openActivityWithBundle(UnbundleEquipmentActivity.class, bundle2);
                        }
                    }
                }
                break;
        }
    }
}
