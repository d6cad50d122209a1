/*
 * Shows withdrawal records with pull-to-refresh and paged loading. initView reads the record type
 * from the "flag" extra, registers with EventBus and starts the first fetch through the presenter.
 * Each result comes back as a WithdrawRecordEvent in messageReturn on the main thread, which
 * builds a fresh adapter on code 0 and appends a page on code 100. nextPageUrl is the state shared
 * between that handler and the load-more listener: each page sets it from the server's next-page
 * URL, and null means there is nothing more to load.
 */
package com.caldetra.fastcharge.home.withdrawRecord.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.WithdrawRecordAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.WithdrawRecordBean;
import com.caldetra.fastcharge.event.WithdrawRecordEvent;
import com.caldetra.fastcharge.home.withdrawRecord.presenter.WithdrawRecordPresenter;
import com.caldetra.fastcharge.home.withdrawRecord.presenter.WithdrawRecordPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity{

    @BindView (R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView (R.id.iv_return)
    ImageView ivReturn;
    @BindView (R.id.tv_number)
    TextView tvNumber;
    @BindView (R.id.tv_have_withdrawal)
    TextView tvHaveWithdrawal;
    @BindView (R.id.rv_data)
    RecyclerView rvData;

    private WithdrawRecordAdapter adapter;
    private RefreshAndLoadListener listener;
    private String nextPageUrl;
    private WithdrawRecordPresenter presenter;
    private String recordType;


    /**
     * One object serves as the refresh listener, the load-more listener and the item animation, so
     * the same instance is passed for all three.
     */
    final class RefreshAndLoadListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

        @Override
        public void onRefresh() {
            // Waits one second before requesting the first page again; the resulting code 0
            // rebuilds the list rather than merging into it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.fetchRecords(activityContext, recordType);
                }
            }, 1000);
        }

        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null URL tells the adapter that loading has ended, so it stops asking for
                    // more pages.
                    if (nextPageUrl != null) {
                        presenter.fetchMoreRecords(nextPageUrl);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        @Override
        public Animator[] getAnimators(View view) {
            // Each item scales from 1 to 1.1 and back on both axes as it appears.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public final void initView() {
        recordType = getIntent().getStringExtra("flag");
        // Registered before the first fetch so that its result event has a subscriber.
        EventBus.getDefault().register(this);
        listener = new RefreshAndLoadListener();
        presenter = new WithdrawRecordPresenterImpl();
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext,15)));
        // The spinner is turned on by hand for the first load and turned off again by codes 0,
        // 201, 404, 500 and 501.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        presenter.fetchRecords(activityContext, recordType);//发出请求
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(WithdrawRecordEvent withdrawRecordEvent) {
        switch (withdrawRecordEvent.code) {
            case 0:
                //提现记录请求成功
                refresh.setRefreshing(false);
                // Every success, whether first load or refresh, replaces the layout manager and
                // adapter, so any pages appended earlier are dropped.
                LinearLayoutManager layoutManager = new LinearLayoutManager(WithdrawRecordActivity.this);
                rvData.setLayoutManager(layoutManager);
                WithdrawRecordBean bean = withdrawRecordEvent.bean;
                // A total_count of 23 is shown as "(23)".
                tvNumber.setText("(" + bean.getPage().getTotal_count() + ")");
                tvHaveWithdrawal.setText(bean.getData().getMoney_withdraw() + "");
                adapter = new WithdrawRecordAdapter(bean.getData().getList());
                rvData.setAdapter(this.adapter);
                adapter.setOnLoadMoreListener(listener, rvData);
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // An empty list shows error_view as the empty view; the inflate uses the list's
                // parent only for layout parameters and does not attach the view to it.
                if (bean.getData().getList().size() > 0) {
                    // Reset on every non-empty result, so a refresh does not keep following an old
                    // page's URL.
                    if (bean.getPage().getNext_page_url() != null) {//保存加载更多的接口
                        nextPageUrl = bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.setOnLoadMoreListener(listener, rvData);
                } else  {
                    //请求成功之后没有数据
                    adapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(view);
                }
                break;
            case 201:
                refresh.setRefreshing(false);
                break;
            case 500:
                //服务器异常
                refresh.setRefreshing(false);
                break;
            case 404:
                //无资源
                refresh.setRefreshing(false);
                break;
            case 100:
                //加载更多数据请求成功
                if (withdrawRecordEvent.bean.getPage().getNext_page_url() != null) {//保存加载更多的接口
                    nextPageUrl = withdrawRecordEvent.bean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                adapter.addData(withdrawRecordEvent.bean.getData().getList());
                break;
            // 101 comes from a failed load-more and switches the adapter to its failure state.
            case 101:
                //加载更多数据请求失败
                adapter.loadMoreFail();
                break;
            // Ends the current load, so the adapter can call onLoadMoreRequested again when the
            // list's end is reached.
            case 102:
                //加载更多数据请求完成
                adapter.loadMoreComplete();
                break;
            case 501:
                //请求出错
                refresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no later event reaches a destroyed activity's
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The return icon closes the screen, using a shared-element transition if one was set up.
     */
    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

}
