/*
 * Hosts two message tabs: a two-column grid of tab titles above a pager that holds one list
 * fragment per message state. Fragment i in the pager matches title i in the grid. A tap on a
 * title and a swipe of the pager both go through one listener, which moves MessageTitleAdapter's
 * static selectedPosition and rebinds the old and new titles. The back button closes the screen,
 * and the all-read button asks a presenter to mark every message read.
 */
package com.caldetra.fastcharge.home.message.messageList.view;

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
import com.caldetra.fastcharge.home.message.messageList.presenter.MessagePresenter;
import com.caldetra.fastcharge.home.message.messageList.presenter.MessagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    /*
     * 返回
     * */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /*
     * 全部已读
     * */
    @BindView(R.id.tv_all_read)
    TextView tvAllRead;
    /*
     * 标题
     * */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /*
     * 内容
     * */
    @BindView(R.id.vp_data)
    ViewPager vpData;
    private MessagePresenter presenter;
    private List<String> titles;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;
    private MessageTitleAdapter titleAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public final void initView() {
        // This presenter serves only the all-read action; each fragment creates its own presenter
        // for loading.
        presenter = new MessagePresenterImpl();
        TabListener listener = new TabListener();
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("公告");
        tabTitles.add("系统消息");
        // Two spans place the two titles side by side, one per tab.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(layoutManager);
        titleAdapter = new MessageTitleAdapter(R.layout.item_message_title2,
                tabTitles);
        rvData.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(listener);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Each fragment reads its state argument in initView to choose which list to load and
        // which events to accept. The first page gets "1" and the second gets "2", in the same
        // order as the titles.
        MessageFragment fragment1 = new MessageFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        MessageFragment fragment2 = new MessageFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(listener);
    }

    @OnClick({R.id.iv_return, R.id.tv_all_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_all_read:
                presenter.markAllRead(activityContext);
                break;
        }
    }

    /**
     * One object serves both the pager and the title grid, so both routes to a tab share one
     * update path; only onPageSelected and onItemClick do any work.
     */
    final class TabListener implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public final void onPageSelected(int i) {
            // The previously selected title is rebound before the static index moves, so that tile
            // is redrawn with the index no longer pointing at it; the new tile is rebound after.
            titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = i;
            titleAdapter.notifyItemChanged(i);
        }

        @Override
        public final void onPageScrollStateChanged(int i) {

        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view,
                                      int pos) {
            // Example: on tab 0, a tap on title 1 rebinds item 0, sets the index to 1, rebinds
            // item 1 and switches the pager. The pager then calls onPageSelected(1), which repeats
            // the same update with no further change.
            titleAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = pos;
            titleAdapter.notifyItemChanged(pos);
            vpData.setCurrentItem(pos);
        }
    }
}
