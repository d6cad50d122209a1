/*
 * Shows a "waiting to lend" screen as two pages, own orders and subordinate orders, under a
 * horizontal tab strip. initView builds the tab adapter and the pager. A tab tap goes to
 * onItemClick and a page swipe to PageChangeListener. Both move the highlight stored in
 * MessageTitleAdapter's static selectedPosition and scroll the strip to the chosen tab through
 * CenterLayoutManager. The return and filter views are routed through onClick.
 */
package com.caldetra.fastcharge.home.waitingToLend;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view.LoanSubordinateOrderFragment;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WaitingToLendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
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

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> tabTitles;
    private MessageTitleAdapter titleAdapter;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Kept as a field because onItemClick and the page listener both scroll the strip through it.
     */
    private CenterLayoutManager layoutManager;

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_waiting_to_lend;
    }

    @Override
    public final void initView()
    {
        tvTitle.setText("等待借出");

        // These labels go only to the adapter, and nothing in this class rewrites the zero counts.
        List<String> data = new ArrayList<>();
        data.add("本人订单(0)");
        data.add("下级订单(0)");
        layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvData.setLayoutManager(layoutManager);
        titleAdapter = new MessageTitleAdapter(R.layout.item_message_title, data);
        rvData.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
        fragments = new ArrayList<>();
        // Page titles handed to ViewPagerAdapter, left empty.
        tabTitles = new ArrayList<>();
        // Page 0 holds own orders and page 1 subordinate orders, matching tab indexes 0 and 1.
        // Neither fragment gets arguments.
        LoanIOrderFragment fragment0 = new LoanIOrderFragment();
        fragments.add(fragment0);
        LoanSubordinateOrderFragment fragment1 = new LoanSubordinateOrderFragment();
        fragments.add(fragment1);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The old row is notified before the static selectedPosition is overwritten, so it is
        // rebound without the highlight. Then the new row is notified.
        titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
        MessageTitleAdapter.selectedPosition = position;
        titleAdapter.notifyItemChanged(position);
        // If the page changes, this also fires onPageSelected, which repeats the highlight update
        // and scroll for the same position.
        vpData.setCurrentItem(position);
        // Scrolls the strip so the chosen tab comes into view.
        layoutManager.smoothScrollToPosition(rvData, new RecyclerView.State(), position);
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
                // Opens the filter screen with no extras.
                openActivity(FiltrateActivity.class);
                break;
        }
    }

    final class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public final void onPageSelected(int position)
        {
            titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            layoutManager.smoothScrollToPosition(rvData, new RecyclerView.State(), position);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public final void onPageScrollStateChanged(int state)
        {

        }
    }
}
