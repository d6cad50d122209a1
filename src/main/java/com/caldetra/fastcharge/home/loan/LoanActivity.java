/*
 * Shows the "租借中" orders as two pages in a ViewPager, with a two-column title strip above it that
 * stays in step with the pager in both directions. initView builds the tab labels, the adapter and
 * the two fragments, and registers the activity with EventBus; onDestroy unregisters it.
 * OrderCountEvents delivered on the main thread rewrite each tab label with its order total. The
 * selected tab index lives in the static MessageTitleAdapter.selectedPosition, so every adapter
 * instance of that class sees the same value.
 */
package com.caldetra.fastcharge.home.loan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderCountEvent;
import com.caldetra.fastcharge.adapter.MessageTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view.LoanSubordinateOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> pageTitles;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Holds exactly two labels, at index 0 and 1, which messageReturn overwrites in place.
     */
    private List<String> tabTitles;
    private MessageTitleAdapter messageAdapter;

    // Keeps the selected title tab and the pager page in step.
    final class PageAndItemClickListener implements ViewPager.OnPageChangeListener,
            BaseQuickAdapter.OnItemClickListener {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
            // The old row is marked changed before the index moves and the new row after it, so
            // both rows are rebound once the static index holds the new position.
            messageAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            messageAdapter.notifyItemChanged(position);
        }

        @Override
        public final void onPageScrollStateChanged(int state) {

        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            messageAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            messageAdapter.notifyItemChanged(position);
            // When the position differs from the current page, setCurrentItem fires
            // onPageSelected, which repeats the same notifications for the same position.
            vpData.setCurrentItem(position);
        }
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_loan;
    }

    @Override
    public final void initView() {
        // One listener object handles both tab clicks and page changes, so both paths run the same
        // selection update.
        PageAndItemClickListener listener = new PageAndItemClickListener();
        // Registers before any fragment can post a count event; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("租借中");

        tabTitles = new ArrayList<>();
        // Labels start at zero and are replaced as counts arrive, for example "本人订单(0)" becomes
        // "本人订单(12)".
        tabTitles.add("本人订单(0)");
        tabTitles.add("下级订单(0)");
        // A span of 2 puts the two titles side by side in one row.
        GridLayoutManager orderLayoutManager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(orderLayoutManager);
        messageAdapter = new MessageTitleAdapter(R.layout.item_message_title2, tabTitles);
        rvData.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(listener);

        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();

        // Both fragments receive this same Bundle instance, with "flag" "0" and the state label.
        Bundle bundle = new Bundle();
        bundle.putString("flag", "0");
        bundle.putString("state", "租借中");

        LoanIOrderFragment iOrderFragment = new LoanIOrderFragment();
        iOrderFragment.setArguments(bundle);

        // Fragment order must match tab order: page 0 is the user's own orders and page 1 is the
        // subordinate orders.
        fragments.add(iOrderFragment);
        LoanSubordinateOrderFragment subordinateOrderFragment = new LoanSubordinateOrderFragment();
        subordinateOrderFragment.setArguments(bundle);
        fragments.add(subordinateOrderFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(listener);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_filtrate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_filtrate:
                Bundle bundle = new Bundle();
                // FiltrateActivity receives the state label under the key "flag", not "state" as
                // the fragments do.
                bundle.putString("flag","租借中");
                openActivityWithExtras(FiltrateActivity.class, bundle);
                break;
        }
    }

    /**
     * MAIN delivery lets the handler change adapter data and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderCountEvent orderCountEvent) {
        // Flag 0 reads the total from data's page, and flag 1 reads it from subordinateData's
        // statistic data; any other flag is ignored. For example, flag 1 with a total of 7 makes
        // tab 1 read "下级订单(7)".
        switch (orderCountEvent.flag) {
            case 0: {
                tabTitles.set(0, "本人订单(" + orderCountEvent.data.getPage().getTotal_count() + ")");
                messageAdapter.notifyItemChanged(0);
                break;

            }
            case 1: {
                tabTitles.set(1, "下级订单(" + orderCountEvent.subordinateData.getData().getStatistic_data().getTotal_count() + ")");
                messageAdapter.notifyItemChanged(1);
                break;
            }
        }
    }
}
