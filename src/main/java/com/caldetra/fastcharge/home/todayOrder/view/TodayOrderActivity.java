/*
 * Shows one of two order lists, chosen by the "state" intent extra, as a two-page ViewPager with a
 * two-column tab strip above it. initView builds the titles, the tab adapter and both page
 * fragments, and registers with EventBus. messageReturn rewrites a tab's count when an
 * OrderDataEvent arrives, and onDestroy unregisters. Tab taps and page swipes both go through
 * TabSwitchListener, which keeps the highlighted tab, stored in MessageTitleAdapter's static
 * selectedPosition, in step with the visible page.
 */
package com.caldetra.fastcharge.home.todayOrder.view;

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
import com.caldetra.fastcharge.adapter.MessageTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.event.OrderDataEvent;
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view.LoanSubordinateOrderFragment;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view.TodayOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayOrderActivity extends BaseActivity
{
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

    /**
     * Value of the "state" extra. It picks the title and is passed to both pages and, under the
     * key "flag", to the filter screen.
     */
    private String state;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> pageTitles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Labels shown in the tab strip: index 0 is the user's own orders and index 1 the subordinate
     * orders. messageReturn rewrites them in place.
     */
    private ArrayList<String> tabTitles;
    private MessageTitleAdapter titleAdapter;

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_today_order;
    }

    @Override
    public final void initView()
    {
        // Registered here and unregistered in onDestroy, so messageReturn only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        TabSwitchListener listener = new TabSwitchListener();
        // The intent must carry a "state" extra, because if it is absent getStringExtra returns
        // null and the equals call below throws. Any value other than "今日订单" shows the "全部订单"
        // title.
        state = getIntent().getStringExtra("state");
        if (state.equals("今日订单"))
        {
            tvTitle.setText("今日订单");
        } else
        {
            tvTitle.setText("全部订单");
        }
        tabTitles = new ArrayList<>();
        // Counts start at 0 until each page reports its total through messageReturn.
        tabTitles.add("本人订单(0)");
        tabTitles.add("下级订单(0)");
        // Two spans, so both tabs sit side by side on one row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(manager);
        titleAdapter = new MessageTitleAdapter(R.layout.item_message_title2, tabTitles);
        rvData.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(listener);
        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        TodayOrderFragment fragment0 = new TodayOrderFragment();

        Bundle bundle0 = new Bundle();
        bundle0.putString("flag", "0");
        bundle0.putString("state", state);
        fragment0.setArguments(bundle0);
        fragments.add(fragment0);
        LoanSubordinateOrderFragment fragment1 = new LoanSubordinateOrderFragment();
        // Both pages receive the same Bundle, so the second page also sees flag "0" and the
        // activity's state.
        fragment1.setArguments(bundle0);
        fragments.add(fragment1);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(listener);
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_filtrate})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_filtrate:
                Bundle bundle = new Bundle();
                bundle.putString("flag", state);
                openActivityWithExtras(FiltrateActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. Type 0 reads the own-order page
     * total and type 1 the subordinate statistic total. For example, type 0 with a total_count of
     * 12 makes tab 0 read "本人订单(12)". Other types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderDataEvent event)
    {
        switch (event.type)
        {
            case 0://本人订单
                tabTitles.set(0, "本人订单(" + event.ownOrderData.getPage().getTotal_count() + ")");
                titleAdapter.notifyItemChanged(0);
                break;
            case 1://下级订单
                tabTitles.set(1, "下级订单(" + event.subordinateOrderData.getData().getStatistic_data().getTotal_count() + ")");
                titleAdapter.notifyItemChanged(1);
                break;
        }
    }

    /**
     * One object handles both inputs, swiping the pager and tapping a tab.
     */
    final class TabSwitchListener implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener
    {
        @Override
        public final void onPageSelected(int position)
        {
            // The old position is notified before selectedPosition is overwritten, so that row is
            // rebound without its highlight. Notifying only the new row would leave two tabs
            // highlighted. selectedPosition is static, shared with other screens using
            // MessageTitleAdapter, and initView does not reset it.
            titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public final void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position)
        {
            titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            // When the page changes, ViewPager also calls onPageSelected, which repeats the same
            // bookkeeping for the same position.
            vpData.setCurrentItem(position);
        }
    }
}
