/*
 * Shows one shop's details. On creation it registers with the default EventBus, reads the shop id
 * from the launching intent and asks the presenter to load it. It fills the screen when a
 * StatisticsDetailsWrapper event of type 0 arrives on the main thread. The handler sets the cover
 * image, name, hours, category, address and profit-sharing contact. It then shows or hides the
 * line device and line pricing sections depending on whether their lists are empty. Registration
 * in initView is paired with unregistration in onDestroy.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.view;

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
import com.caldetra.fastcharge.commercial.myShopDetails.presenter.ShopDetailsContract;
import com.caldetra.fastcharge.commercial.myShopDetails.presenter.ShopDetailsPresenter;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShopDetailsActivity extends BaseLogInActivity {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_business_hours)
    TextView tvShopBusinessHours;
    @BindView(R.id.tv_share_benefit_name)
    TextView tvShareBenefitName;
    @BindView(R.id.tv_share_benefit_phone)
    TextView tvShareBenefitPhone;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_site)
    TextView tvShopSite;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_share_benefit)
    LinearLayout layoutShareBenefit;
    @BindView(R.id.tv_power_bank_expenses_pattern)
    TextView tvPowerBankExpensesPattern;
    @BindView(R.id.tv_power_bank_expenses_price)
    TextView tvPowerBankExpensesPrice;
    @BindView(R.id.tv_power_bank_expenses_capping_price)
    TextView tvPowerBankExpensesCappingPrice;
    @BindView(R.id.layout_power_bank_expenses)
    LinearLayout layoutPowerBankExpenses;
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


    /**
     * Created in initView; only its loadDetails call is used.
     */
    private ShopDetailsContract presenter;

    /**
     * Set from each type-0 event and read only within that handler.
     */
    private MyStatisticsDetailsBean shopDetails;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_shop_details;
    }


    @Override
    public final void initView() {
        // Registering before the load request means an event posted as soon as loading finishes
        // can still reach this subscriber.
        EventBus.getDefault().register(this);
        presenter = new ShopDetailsPresenter();
        // A missing "id" extra yields 0, which is still passed to the presenter unchanged.
        int shopId = getIntent().getIntExtra("id", 0);
        presenter.loadDetails(activityContext, shopId);
    }


    /**
     * Runs on the main thread because it updates views; events whose type is not 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(StatisticsDetailsWrapper eventWrapper) {
        if (eventWrapper.type == 0) {
            shopDetails = eventWrapper.details;

            MyStatisticsDetailsBean.DataBean data = shopDetails.getData();

            String photo = data.getCover();
            String shopName = data.getName();
            String shopBusinessStartTime = data.getBusiness_begin();
            String shopBusinessEndTime = data.getBusiness_end();
            String shopType = data.getCate_name();
            String shopSite = data.getAddress();

            Glide.with(activityContext).load(photo).into(ivPicture);
            tvShopName.setText(shopName);
            // Hours show as start and end joined by a hyphen, e.g. 09:00 and 22:00 become
            // "09:00-22:00".
            tvShopBusinessHours.setText(shopBusinessStartTime + "-" + shopBusinessEndTime);
            tvShopType.setText(shopType);
            tvShopSite.setText(shopSite);


            String shareName = data.getTrade_info().getName();
            String sharePhone = data.getTrade_info().getPhone();

            //判断分润人是否存在
            if (!TextUtils.isEmpty(shareName))
                tvShareBenefitName.setText(shareName);

            // An empty name or phone leaves the view's text as it was, so whatever the layout held
            // stays visible.
            if (!TextUtils.isEmpty(sharePhone))
                tvShareBenefitPhone.setText(sharePhone);

            //线体租金
            if (data.getStatistic_device_list().getLine().size() > 0) {

                // A non-empty line device list shows both line sections, though the pricing
                // section may still be hidden below if the meal has no line prices.
                layoutLineExpenses.setVisibility(View.VISIBLE);
                layoutLineSn.setVisibility(View.VISIBLE);

                // The serial adapter gets the device line list as given, without filtering.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvLineSn.setLayoutManager(manager);
                LineSnAdapter adapter = new LineSnAdapter(data.getStatistic_device_list().getLine());
                rvLineSn.setAdapter(adapter);

            } else {
                layoutLineExpenses.setVisibility(View.GONE);
                layoutLineSn.setVisibility(View.GONE);
            }


            // This check runs after the device check, so its GONE branch overrides the VISIBLE set
            // above. For example, three device lines but zero meal lines leave only the serial
            // list shown.
            if (data.getMeal().getLine().size() > 0) {
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvLineExpenses.setLayoutManager(manager);
                // Only entries with state 1 are copied, e.g. meal lines with states 1, 0, 1 give
                // two rows. If none has state 1, the adapter gets an empty list and the section's
                // visibility is not changed here.
                List<LineExpensesTypeBean> lineList = new ArrayList<>();
                for (int i = 0; i < data.getMeal().getLine().size(); i++) {
                    if (data.getMeal().getLine().get(i).getState() == 1) {
                        lineList.add(new LineExpensesTypeBean(data.getMeal().getLine().get(i).getLength(),
                                data.getMeal().getLine().get(i).getPrice(),
                                data.getMeal().getLine().get(i).getState()));
                    }
                }
                LineSnExpensesAdapter adapter = new LineSnExpensesAdapter(lineList);
                rvLineExpenses.setAdapter(adapter);
            } else {
                layoutLineExpenses.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Bound to the back arrow. It finishes with the shared-element return transition when one is
     * set, otherwise it behaves like finish().
     */
    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

}
