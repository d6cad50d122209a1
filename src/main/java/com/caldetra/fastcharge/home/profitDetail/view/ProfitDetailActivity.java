/*
 * Shows a revenue total and a paged, pull-to-refresh list of revenue entries. initView registers
 * for EventBus, reads the agent id and status extras and asks the presenter for page one. Each
 * result arrives later as a ProfitResultEvent in messageReturn on the main thread. Code 0 rebuilds
 * the adapter and stores nextPageUrl, which the load-more callback uses to request further pages;
 * those are reported as 100, 101 and 102. One ListListener object acts as refresh listener,
 * load-more listener and item animation.
 */
package com.caldetra.fastcharge.home.profitDetail.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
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
import com.caldetra.fastcharge.event.ProfitResultEvent;
import com.caldetra.fastcharge.adapter.ProfitDetailAdapter;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.profitDetail.presenter.ProfitDetailPresenter;
import com.caldetra.fastcharge.home.profitDetail.presenter.ProfitDetailPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitDetailActivity extends BaseLogInActivity{

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * A single object with three roles: swipe refresh, adapter load-more, and item load animation.
     */
    private ListListener listener;
    /**
     * Holds the next page's URL from the last response. Null means there is no further page, so
     * load-more ends the list.
     */
    private String nextPageUrl;
    private ProfitDetailPresenter presenter;
    /**
     * Null until the first code-0 event and replaced on each later one, so paging events act on
     * the adapter built by the latest reload.
     */
    private ProfitDetailAdapter adapter;
    private String status;
    private String agentId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profit_detail;
    }

    @Override
    public final void initView() {
        listener = new ListListener();
        // Registration comes before the request so the result event has a subscriber when it is
        // posted.
        EventBus.getDefault().register(this);
        presenter = new ProfitDetailPresenterImpl();
        tvTitle.setText("收益明细");
        // The spinner is shown at once and is turned off only by a first-page result event: 0,
        // 201, 404, 500 or 501.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        // Converts 15 dp to pixels for the spacing between items.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));
        Intent intent=getIntent();
        // agentId is given to the presenter, where "0" omits agent_id. It is also
        // forwarded as "id" to the filter screen.
        agentId = intent.getStringExtra("flag");
        status = intent.getStringExtra("status");
        presenter.requestProfitDetail(activityContext,agentId,status);

    }

    @OnClick({R.id.iv_return, R.id.tv_filtrate})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_return:
                // Closes the screen and runs any shared-element return transition.
                supportFinishAfterTransition();
                break;
            case R.id.tv_filtrate:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "收益明细");
                // The filter screen receives "收益明细" under "flag", so this screen's agentId
                // travels under "id".
                bundle.putString("id", agentId);
                bundle.putString("status", status);
                openActivityWithBundle(FiltrateActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    final class ListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation
    {
        //下拉刷新
        @Override
        public final void onRefresh() {
            // Waits 1000 ms, then reloads page one with the same agentId and status; the code-0
            // handler then rebuilds the adapter.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.requestProfitDetail(activityContext, agentId, status);
                }
            }, 1000);

        }

        //加载更多
        @Override
        public final void onLoadMoreRequested() {
            // After a 1000 ms delay, a known next page is requested. Otherwise loadMoreEnd tells
            // the adapter there is nothing more to load.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.requestMoreProfitDetail(nextPageUrl);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);

        }

        @Override
        public final Animator[] getAnimators(View view) {
            // Each item scales from 1.0 to 1.1 and back on both axes as it is animated in.
            return new Animator[]
            {
                    ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.1F, 1.0F),
                    ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 1.1F, 1.0F)
            };
        }
    }

    /**
     * MAIN thread mode keeps every view update here on the UI thread, wherever the event was
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ProfitResultEvent result)
    {
        int code = result.code;
        switch(code)
        {
            case 0:
                refresh.setRefreshing(false);
                //设置线性布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvData.setLayoutManager(layoutManager);
                ProfitDetailBean bean = result.bean;
                // Appends an empty string to the revenue total so that setText receives a String.
                tvProfit.setText(bean.getData().getRevenue_total() + "");
                adapter = new ProfitDetailAdapter(bean.getData().getList());
                rvData.setAdapter(adapter);
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // Load-more and the filter button are enabled only when the first page has
                // entries. An empty page shows the error_view layout as the empty view and hides
                // the filter.
                if (bean.getData().getList().size() > 0) {
                    // A page with next_page_url set stores that URL; a page without one sets null,
                    // so the next load-more call ends the list.
                    if (bean.getPage().getNext_page_url() != null) {
                        nextPageUrl = bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.setOnLoadMoreListener(listener, rvData);
                    tvFiltrate.setVisibility(View.VISIBLE);
                } else {
                    adapter.setNewData(null);
                    View noView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(noView);
                    tvFiltrate.setVisibility(View.GONE);
                }
                break;
            // These failures only stop the spinner, because ProfitDetailApiImpl has already shown
            // the toast.
            case 201:
            case 404:
            case 500:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            case 101:
                // loadMoreFail puts the adapter into its load-failed state instead of ending the
                // list.
                adapter.loadMoreFail();
                break;
            case 100:
                // nextPageUrl is updated before the items are appended, so the next load-more uses
                // this page's link.
                if (result.bean.getPage().getNext_page_url() != null) {
                    nextPageUrl = result.bean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                adapter.addData(result.bean.getData().getList());
                break;
            case 102:
                // Arrives after 100 for a page and resets the loading footer, so reaching the end
                // of the list can trigger the next load.
                adapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
