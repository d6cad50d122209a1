/*
 * Shows fault equipment on two pages, own devices and subordinate devices, chosen by swiping the
 * ViewPager or by tapping a two-column tab grid above it. Tab i, fragment i and the first value of
 * an IntPairWrapper all refer to the same page, so these lists must stay in that order. Counts
 * arrive over the default EventBus and are written into the tab labels. The highlighted tab is
 * held in MessageTitleAdapter's static selectedPosition.
 */
package com.caldetra.fastcharge.home.faultEquipment;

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
import com.caldetra.fastcharge.event.IntPairWrapper;
import com.caldetra.fastcharge.fragment.richText.RichTextActivity;
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.view.FaultEquipmentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaultEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn; //返回
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.vp_data)
    ViewPager vpData; //页面

    private MessageTitleAdapter adapter;
    private ViewPagerAdapter pagerAdapter;

    private List<String> tabTitles;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> pageTitles;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_fault_equipment;
    }


    @Override
    public final void initView() {

        EventBus.getDefault().register(this);

        tvTitle.setText("故障设备");

        TabListener listener = new TabListener();

        tabTitles = new ArrayList<>();
        // Both counts show 0 until messageReturn receives real ones.
        tabTitles.add("本人设备(0)");
        tabTitles.add("下级设备(0)");

        // Two columns put both tabs in one row.
        GridLayoutManager tabManager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(tabManager);
        adapter = new MessageTitleAdapter(R.layout.item_message_title2, tabTitles);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);

        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();

        // Both pages use the same fragment class and differ only in the flag argument, which is
        // set here before the pager adds the fragment.
        FaultEquipmentFragment fragment1 = new FaultEquipmentFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("flag", "本人");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        FaultEquipmentFragment fragment2 = new FaultEquipmentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("flag", "下级");
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(listener);
    }


    @OnClick({R.id.iv_return, R.id.iv_rule, R.id.iv_explain})
    public void onClick(View view) {

        // A new bundle is made on every click; only the rule and explain branches fill it, each
        // with its own flag value.
        Bundle bundle = new Bundle();

        switch (view.getId()) {

            case R.id.iv_return:
                supportFinishAfterTransition();
                break;

            case R.id.iv_rule:
                bundle.putString("flag", "故障设备");
                openActivityWithExtras(FiltrateActivity.class, bundle);
                break;

            case R.id.iv_explain:
                bundle.putString("flag", "故障说明");
                openActivityWithExtras(RichTextActivity.class, bundle);
                break;
        }
    }


    /**
     * first picks the tab and second is the count: for example, first 1 and second 3 turns label 1
     * into 下级设备(3). Any other first value is ignored, and only the changed item is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(final IntPairWrapper wrapper) {

        switch (wrapper.first) {

            case 0:
                tabTitles.set(0, "本人设备(" + wrapper.second + ")");
                adapter.notifyItemChanged(0);
                break;

            case 1:
                tabTitles.set(1, "下级设备(" + wrapper.second + ")");
                adapter.notifyItemChanged(1);
                break;
        }
    }


    @Override
    public void onDestroy() {

        // Unregister first so that no count update reaches the views after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    final class TabListener implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public final void onPageSelected(int position) {

            // Rebind the old tab, change selectedPosition, then rebind the new one;
            // notifyItemChanged only schedules a rebind, so both rebinds run after the change. For
            // example, moving from 0 to 1 redraws tab 0 unhighlighted and tab 1 highlighted.
            adapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
        }


        @Override
        public final void onPageScrollStateChanged(int state) {

        }


        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Same highlight update as onPageSelected, then the pager is moved. If the page
            // actually changes, onPageSelected runs again and only rebinds the already selected
            // tab.
            FaultEquipmentActivity.this.adapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            FaultEquipmentActivity.this.adapter.notifyItemChanged(position);
            vpData.setCurrentItem(position);
        }
    }
}
