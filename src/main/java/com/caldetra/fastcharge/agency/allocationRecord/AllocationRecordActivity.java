/*
 * Builds the allocation-record screen: a horizontal title strip (rvData) sits above a ViewPager
 * (vpData) holding three record pages, one pedestal list and two separate power bank lists.
 * TabSyncListener keeps the two in step. Swiping to a page moves the highlighted title and scrolls
 * the strip to it. Tapping a title moves the highlight and switches the pager. The highlight lives
 * only in the title adapter's selectedPosition field, which both handlers update the same way.
 * initView reads the bound views, so binding must happen before it runs.
 */
package com.caldetra.fastcharge.agency.allocationRecord;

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
import com.caldetra.fastcharge.adapter.EquipmentTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;

/**
 * 代理商分配记录
 */
public class AllocationRecordActivity extends BaseActivity {

    /**
     * Back arrow; the generated binding routes its clicks to onClick.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * Title strip adapter whose selectedPosition is the highlighted index; onPageSelected does
     * nothing while this is null.
     */
    private EquipmentTitleAdapter equipmentTitleAdapter;
    private CenterLayoutManager layoutManager;

    /**
     * Pager pages in display order; a title index is used directly as a page index by onItemClick.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Page titles handed to the pager adapter; initView adds none.
     */
    private ArrayList<String> titles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * One instance serves as both the page-change listener and the title click listener, so both
     * paths share the same highlight logic.
     */
    private TabSyncListener tabSyncListener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_allocation_record;
    }

    @Override
    public final void initView() {
        tvTitle.setText("分配记录");

        tabSyncListener = new TabSyncListener();

        // Its smoothScrollToPosition is called from onPageSelected to scroll the strip to the
        // selected title.
        layoutManager = new CenterLayoutManager(activityContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvData.setLayoutManager(layoutManager);

        /**
         * 初始化Fragment
         */
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Add order fixes page positions: 0 is pedestal, 1 and 2 are power bank, each its own
        // instance.
        AllocationRecordPedestalFragment pedestalFragment = new AllocationRecordPedestalFragment();
        fragments.add(pedestalFragment);

        AllocationRecordPowerBankFragment recordPowerBankFragment = new AllocationRecordPowerBankFragment();
        fragments.add(recordPowerBankFragment);

        AllocationRecordPowerBankFragment recordPowerBankFragment2 = new AllocationRecordPowerBankFragment();
        fragments.add(recordPowerBankFragment2);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpData.setAdapter(pagerAdapter);

        // Only page changes are registered here, so swipes drive the title strip.
        vpData.addOnPageChangeListener(tabSyncListener);
    }

    @OnClick({R.id.iv_return})
    public void onClick() {
        this.supportFinishAfterTransition();
    }

    /**
     * 标题列表与ViewPager的同步
     */
    final class TabSyncListener implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        /**
         * Refreshes the old highlighted item before overwriting selectedPosition; otherwise the
         * old index is lost and that title keeps its highlighted look. Moving from page 0 to 2
         * gives notifyItemChanged(0), selectedPosition = 2, notifyItemChanged(2), then a scroll of
         * the strip to 2.
         */
        @Override
        public final void onPageSelected(int position) {
            if (equipmentTitleAdapter == null) {
                return;
            }
            equipmentTitleAdapter.notifyItemChanged(equipmentTitleAdapter.selectedPosition);
            equipmentTitleAdapter.selectedPosition = position;
            equipmentTitleAdapter.notifyItemChanged(position);

            // A fresh RecyclerView.State is passed because the layout manager's method needs one
            // and none is kept.
            layoutManager.smoothScrollToPosition(rvData, new RecyclerView.State(), position);
        }

        /**
         * Updates the highlight the same way as onPageSelected, then switches pages. When the page
         * really changes, ViewPager calls onPageSelected with the same position, which repeats the
         * update with no visible change.
         */
        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            equipmentTitleAdapter.notifyItemChanged(equipmentTitleAdapter.selectedPosition);
            equipmentTitleAdapter.selectedPosition = position;
            equipmentTitleAdapter.notifyItemChanged(position);

            vpData.setCurrentItem(position);
        }
    }
}
