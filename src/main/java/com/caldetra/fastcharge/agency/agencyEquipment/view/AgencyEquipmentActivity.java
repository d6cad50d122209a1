/*
 * Shows equipment split by category, with a horizontal title strip above a ViewPager that holds
 * one AgencyEquipmentFragment per category. The intent's "flag" picks the screen title and which
 * provider call loads the categories. The intent's "id" is passed on to those loads, to every
 * fragment and to the filter screen. Results arrive as EquipmentResultEvent messages on the main
 * thread, and the code-0 message builds the strip and the pages. ViewEventListener then keeps the
 * highlighted title, the current page and currentTypeName in step, and posts searches for the
 * current category, so the activity stays registered with EventBus from initView until onDestroy.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.EquipmentTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.view.AgencyEquipmentFragment;
import com.caldetra.fastcharge.agency.agencyEquipment.presenter.DelegatingEquipmentProvider;
import com.caldetra.fastcharge.agency.agencyEquipment.presenter.EquipmentProvider;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.event.AgencyEquipmentItem;
import com.caldetra.fastcharge.event.EquipmentResultEvent;
import com.caldetra.fastcharge.home.filtrateEquipment.FiltrateEquipmentActivity;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网点设备页
 */

public class AgencyEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return) ImageView ivReturn;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.layout_title) LinearLayout layoutTitle;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.layout_search) LinearLayout layoutSearch;
    @BindView(R.id.rv_data) RecyclerView rvData;
    @BindView(R.id.vp_data) ViewPager vpData;
    @BindView(R.id.iv_screen) ImageView ivScreen;

    private List<EquipmentTitleBean.DataBean.CountTypeBean> countTypes; //设备类型集合
    private CenterLayoutManager layoutManager;                          //自定义布局管理器
    private EquipmentTitleAdapter titleAdapter;                         //标题适配器
    private ArrayList<BaseFragment>   fragments;                        //碎片集合
    private ArrayList<String>         titles;                           //标题集合
    private ViewPagerAdapter          pagerAdapter;                     //page适配器
    private EquipmentProvider  presenter;                           //设备分类Api

    /**
     * Mode string from the intent; only the three literal values in initView and messageReturn
     * lead to a load.
     */
    private String flag;
    /**
     * Falls back to 0 when the intent has no "id".
     */
    private int    targetId;
    /**
     * Name of the category on screen: set from the first category when data arrives, changed on
     * every page or title selection, and sent with each search.
     */
    private String currentTypeName;
    private String searchKeyword;
    /**
     * One object listens to the pager, the search field and the title strip, so all three update
     * the same activity fields.
     */
    private ViewEventListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_agency_equipment;
    }

    /**
     * Registers for events before issuing the load below, so any EquipmentResultEvent posted in
     * response can be delivered.
     */
    @Override
    public final void initView() {

        //注册事件订阅
        EventBus.getDefault().register(this);

        listener = new ViewEventListener();
        presenter = new  DelegatingEquipmentProvider();

        flag = getIntent().getStringExtra("flag");
        targetId = getIntent().getIntExtra("id", 0);

        etSearch.setOnEditorActionListener(listener);

        // Each mode sets the title and makes its first load; only "回收设备" loads by targetId, and
        // only "铺货" shows the filter button.
        switch (flag) {

            case "分配设备":
                presenter.loadEquipmentList(activityContext);
                tvTitle.setText("分配设备");
                break;

            case "回收设备":
                presenter.loadEquipmentListById(activityContext, targetId);
                tvTitle.setText("回收设备");
                break;

            case "铺货":
                presenter.loadEquipmentList(activityContext);
                ivScreen.setVisibility(View.VISIBLE);
                tvTitle.setText("选择设备");
                break;

        }
    }

    /**
     * 信息返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentResultEvent message) {

        // Code 0 carries category data to lay out, code 1 closes the screen and code 2 repeats the
        // mode's load; other codes are ignored.
        switch (message.code) {

            case 0:
                // The strip scrolls horizontally through CenterLayoutManager, which onPageSelected
                // uses to smooth-scroll the chosen title.
                layoutManager = new CenterLayoutManager(activityContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvData.setLayoutManager(layoutManager);

                countTypes = message.bean.getData().getCount_type();
                // The first category starts as current to match page 0, so the data must hold at
                // least one category.
                currentTypeName = countTypes.get(0).getName();
                titleAdapter = new EquipmentTitleAdapter(countTypes);
                rvData.setAdapter(titleAdapter);
                titleAdapter.setOnItemClickListener(listener);

                fragments = new ArrayList<>();
                titles = new ArrayList<>();
                // Every fragment gets its own category name plus the shared id and flag, so three
                // categories give three pages in the same order as the titles.
                for (int i = 0; i < countTypes.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", countTypes.get(i).getName());
                    bundle.putInt("id", targetId);
                    bundle.putString("flag", flag);
                    AgencyEquipmentFragment fragment = new AgencyEquipmentFragment();
                    fragments.add(fragment);
                    fragment.setArguments(bundle);
                }

                pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
                vpData.setAdapter(pagerAdapter);
                vpData.addOnPageChangeListener(listener);
                break;

            case 1:
                supportFinishAfterTransition();
                break;

            // Reloads with the same call initView made for this flag; if that answers with code 0,
            // the strip and pages are built again with new fragments.
            case 2:
                switch (flag) {

                    case "分配设备":
                        presenter.loadEquipmentList(activityContext);
                        break;

                    case "回收设备":
                        presenter.loadEquipmentListById(activityContext, targetId);
                        break;

                    case "铺货":
                        presenter.loadEquipmentList(activityContext);
                        break;

                }
                break;

        }
    }

    @OnClick({ R.id.iv_return, R.id.iv_screen, R.id.iv_search, R.id.tv_cancel })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_return:
                supportFinishAfterTransition();
                break;

            // Shown only in the "铺货" mode; passes the same id on to the filter screen.
            case R.id.iv_screen:
                Bundle bundle = new Bundle();
                bundle.putInt("id", targetId);
                openActivityWithExtras(FiltrateEquipmentActivity.class, bundle);
                break;

            // Search and title bars swap visibility; cancel swaps them back without clearing the
            // text or posting anything.
            case R.id.iv_search:
                layoutTitle.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_cancel:
                layoutTitle.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 事件处理
     */
    final class ViewEventListener implements ViewPager.OnPageChangeListener,
            TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            // Rebinds the old title and then the new one so only one stays highlighted; moving
            // from page 1 to page 3 redraws titles 1 and 3 and scrolls title 3 toward the centre.
            titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
            titleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            layoutManager.smoothScrollToPosition(rvData, new RecyclerView.State(), position);
            currentTypeName = countTypes.get(position).getName();
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (v.getId()) {

                case R.id.et_search:
                    // Only the IME search action posts a query; other actions and other views fall
                    // through.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchKeyword = etSearch.getText().toString();
                        // An empty field still posts, with an empty keyword, for the current
                        // category.
                        if (TextUtils.isEmpty(searchKeyword)) {
                            searchKeyword = "";
                        }
                        EventBus.getDefault().post(new AgencyEquipmentItem(currentTypeName, searchKeyword));
                    }
                    break;

            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Same highlight steps as onPageSelected, then moves the pager; when the page actually
            // changes, onPageSelected runs as well and repeats these steps for the same position.
            titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
            titleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            vpData.setCurrentItem(position);
            currentTypeName = countTypes.get(position).getName();
        }

    }

    @Override
    public void onDestroy() {
        //解绑事件订阅
        EventBus.getDefault().unregister(this);
        // Unregisters before the superclass teardown so that no event reaches an activity that is
        // being destroyed.
        super.onDestroy();
    }

}
