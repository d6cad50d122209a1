/*
 * Shows earnings orders as three swipeable EarningsOrderFragment pages under a three-column tab
 * row, each fragment receiving a different "find_flag" string argument. TabListener keeps the tab
 * row and the pager in step from both directions: tapping a tab moves the pager, and any page
 * change updates the highlighted tab through the static MessageTitleAdapter.selectedPosition. Tabs
 * and fragments are matched by list index, so both lists must keep the same order and length.
 */
package com.caldetra.fastcharge.commercial.earningsOrder;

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
import com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.view.EarningsOrderFragment;

import java.util.ArrayList;

public class EarningsOrderActivity extends BaseActivity {

  @BindView(R.id.iv_return)
  ImageView ivReturn;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_data)
  RecyclerView rvData;
  @BindView(R.id.vp_data)
  ViewPager vpData;

  private ArrayList<BaseFragment> fragments;
  private ArrayList<String> fragmentTitles;
  private ViewPagerAdapter pagerAdapter;

  //顶层title
  private ArrayList<String> titles;
  private MessageTitleAdapter titleAdapter;

  /**
   * A single instance serves as both the tab click listener and the page-change listener, so both
   * paths run the same selection update.
   */
  private TabListener tabListener;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_earnings_order;
  }

  @Override
  public final void initView() {
    tvTitle.setText("收益订单");

    tabListener = new TabListener();
    // Title order fixes tab positions 0 to 2, which must line up with the order of the fragments
    // added below.
    titles = new ArrayList<>();
    titles.add("全部收益");
    titles.add("今日收益");
    titles.add("昨日收益");

    //顶部title
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    rvData.setLayoutManager(manager);
    titleAdapter = new MessageTitleAdapter(R.layout.item_message_title2, titles);
    rvData.setAdapter(titleAdapter);
    //添加监听
    titleAdapter.setOnItemClickListener(tabListener);

    //添加本次要用到的fragment
    fragments = new ArrayList<>();
    fragmentTitles = new ArrayList<>();
    EarningsOrderFragment earningsOrderFragment = new EarningsOrderFragment();
    Bundle bundle=new Bundle();
    bundle.putString("find_flag","全部");
    earningsOrderFragment.setArguments(bundle);
    fragments.add(earningsOrderFragment);

    EarningsOrderFragment earningsOrderFragment2 = new EarningsOrderFragment();
    Bundle bundle2=new Bundle();
    bundle2.putString("find_flag","今日订单");
    earningsOrderFragment2.setArguments(bundle2);
    fragments.add(earningsOrderFragment2);

    EarningsOrderFragment earningsOrderFragment3 = new EarningsOrderFragment();
    Bundle bundle3=new Bundle();
    bundle3.putString("find_flag","昨日订单");
    earningsOrderFragment3.setArguments(bundle3);
    fragments.add(earningsOrderFragment3);

    pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
    vpData.setAdapter(pagerAdapter);
    //添加监听
    vpData.addOnPageChangeListener(tabListener);
  }

  @OnClick(R.id.iv_return)
  public void onClick() {
    supportFinishAfterTransition();
  }

  final class TabListener implements ViewPager.OnPageChangeListener,
                                      BaseQuickAdapter.OnItemClickListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
      // The old tab is refreshed before the static index is overwritten, so it redraws
      // unhighlighted. For example, moving from 0 to 2 refreshes item 0 and then item 2. Because
      // the index is static, its value is shared by every MessageTitleAdapter user.
      titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
      MessageTitleAdapter.selectedPosition = position;
      titleAdapter.notifyItemChanged(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Same highlight update as onPageSelected, followed by moving the pager to the tapped page.
      titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
      MessageTitleAdapter.selectedPosition = position;
      titleAdapter.notifyItemChanged(position);
      vpData.setCurrentItem(position);
    }
  }
}
