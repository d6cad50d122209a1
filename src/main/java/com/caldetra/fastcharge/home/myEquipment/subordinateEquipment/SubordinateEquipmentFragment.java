/*
 * Hosts a horizontal title strip above a ViewPager of three equipment pages and keeps the two in
 * step. A title tap selects the matching pager page, and a page change, by tap or swipe, moves the
 * title highlight and scrolls the strip to it. Both paths update titleAdapter.selectedPosition by
 * rebinding the old item and then the new one. Page indexes 0 to 2 follow the order in which
 * initView adds the fragments.
 */
package com.caldetra.fastcharge.home.myEquipment.subordinateEquipment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.EquipmentTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentLine.view.EquipmentLineFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.view.EquipmentPedestalFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.view.EquipmentPowerBankFragment;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;

public class SubordinateEquipmentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    private ViewPagerAdapter pagerAdapter;
    private EquipmentTitleAdapter titleAdapter;
    private CenterLayoutManager layoutManager;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_subordinate_equipment;
    }

    @Override
    public final void initView() {
        // CenterLayoutManager is set to horizontal so the titles scroll sideways; onPageSelected
        // later reuses this same instance to animate the strip.
        layoutManager = new CenterLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(layoutManager);

        //初始化ViewPager
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        EquipmentPedestalFragment equipmentPedestalFragment = new EquipmentPedestalFragment();
        fragments.add(equipmentPedestalFragment);
        EquipmentPowerBankFragment equipmentPowerBankFragment = new EquipmentPowerBankFragment();
        fragments.add(equipmentPowerBankFragment);
        EquipmentLineFragment equipmentLineFragment = new EquipmentLineFragment();
        fragments.add(equipmentLineFragment);
        // getChildFragmentManager is used because the pages live inside this fragment rather than
        // directly in the activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Example: with title 0 selected, tapping title 2 rebinds 0, stores 2 and rebinds 2.
     * setCurrentItem(2) then switches pages, which fires onPageSelected(2); that repeats the
     * update and scrolls the strip.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
        titleAdapter.selectedPosition = position;
        titleAdapter.notifyItemChanged(position);
        vpData.setCurrentItem(position);
    }

    final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public final void onPageSelected(int i) {
            // 标题列表尚未设置适配器时不做处理
            if (titleAdapter == null) {
                return;
            }
            titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
            titleAdapter.selectedPosition = i;
            titleAdapter.notifyItemChanged(i);
            // A fresh RecyclerView.State fills the method's parameter. Scrolling to i brings the
            // newly highlighted title into view after a swipe.
            layoutManager.smoothScrollToPosition(rvTitle, new RecyclerView.State(), i);
        }

        @Override
        public final void onPageScrollStateChanged(int state) {

        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }
}
