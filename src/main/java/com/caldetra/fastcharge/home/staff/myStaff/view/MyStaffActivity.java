/*
 * Staff list screen that receives its data and dialog choices as StaffEvent messages on the
 * default EventBus. initView registers for events, shows the refresh spinner and asks the
 * presenter for the list. messageReturn then builds the adapter on code 0 and reacts to dialog
 * action codes and load-more codes. The inner Callbacks object handles pull-to-refresh, load-more
 * and row child clicks, and a child click opens the action dialog through the presenter.
 */
package com.caldetra.fastcharge.home.staff.myStaff.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.MyStaffAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.StaffEvent;
import com.caldetra.fastcharge.home.staff.addStaff.AddStaffActivity;
import com.caldetra.fastcharge.home.staff.myStaff.presenter.MyStaffContract;
import com.caldetra.fastcharge.home.staff.myStaff.presenter.MyStaffPresenter;
import com.caldetra.fastcharge.home.staff.rule.view.RuleActivity;
import com.caldetra.fastcharge.home.staff.staffPopup.view.StaffPopupActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStaffActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MyStaffContract presenter;
    /**
     * When this is null at the moment of the delayed load-more check, paging ends.
     */
    private String nextPage;
    /**
     * Null until the first code-0 event, yet codes 101 and 102 dereference it.
     */
    private MyStaffAdapter adapter;
    private Callbacks listener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_staff;
    }

    @Override
    public final void initView() {
        listener = new Callbacks();
        // Registration has to come before postStaffList below, because EventBus delivers a
        // non-sticky event only to subscribers registered when it is posted.
        EventBus.getDefault().register(this);
        presenter = new MyStaffPresenter();
        // The spinner stays on until the code-0 event switches it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        // Item spacing is 15dp converted to pixels for the device density.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));
        presenter.postStaffList();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in initView so the bus
        // no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.iv_add, R.id.iv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.iv_add:
                openActivity(AddStaffActivity.class);
                break;
            case R.id.iv_rule:
                openActivity(RuleActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode runs this handler on the UI thread, so it can touch views; codes not listed
     * match no case and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(StaffEvent event) {
        switch (event.code) {
            case 0:
                refresh.setRefreshing(false);
                // A new layout manager, adapter and set of listeners are built on each list event,
                // so a pull-to-refresh replaces the previous adapter outright.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
                rvData.setLayoutManager(layoutManager);
                adapter = new MyStaffAdapter(event.list);
                rvData.setAdapter(adapter);
                adapter.setOnLoadMoreListener(listener, rvData);
                adapter.setOnItemChildClickListener(listener);
                break;
            case 1: // 信息修改
                break;
            case 2: // 状态修改
                // Codes 2 and 5 both open the same popup screen.
                openActivity(StaffPopupActivity.class);
                break;
            case 3: // 重新分配
                break;
            case 4: // 所有订单管理权限
                break;
            case 5: // 所有充电管理权限
                openActivity(StaffPopupActivity.class);
                break;
            case 6: // 查看员工操作日志
                break;
            case 7: // 删除员工
                break;
            case 100:
                break;
            case 101: // 加载失败
                adapter.loadMoreFail();
                break;
            case 102: // 加载完成
                adapter.loadMoreComplete();
                break;
        }
    }

    final class Callbacks implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public final void onRefresh() {
            // Reloads after a one-second delay; the spinner is cleared by the resulting code-0
            // event, not here.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.postStaffList();
                }
            }, 1000L);
        }

        @Override
        public final void onLoadMoreRequested() {
            // After one second, a null nextPage ends paging; otherwise the footer waits for a 101
            // or 102 event.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPage == null) {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000L);
        }

        @Override
        public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            presenter.showActionDialog(activityContext);
        }
    }
}
