/*
 * Shows the filtered revenue list. initView reads the filters from the arguments and starts the
 * first request through FiltrateRevenueRepository, and the results come back as
 * ProfitDetailWrapper events handled on the main thread. Type 0 rebuilds the adapter and the
 * total, 100 appends a page, 101 and 102 settle the load-more footer, and failure types only stop
 * the spinner. RefreshLoadListener handles pull-to-refresh and load-more, each delayed by one
 * second, and also supplies the item animation. nextPageUrl is the only paging state.
 */
package com.caldetra.fastcharge.home.filtrateResult.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.adapter.ProfitDetailAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.home.filtrateResult.presenter.FiltrateRevenueRepository;
import com.caldetra.fastcharge.home.filtrateResult.presenter.FiltrateRevenueSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitDetailFragment extends BaseFragment {

    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private FiltrateRevenueSource presenter;
    private ProfitDetailAdapter adapter;
    /**
     * null means there is no further page, and the next load-more ends the list.
     */
    private String nextPageUrl;
    private RefreshLoadListener refreshListener;

    /**
     * The filter fields are kept so that a refresh can repeat the exact first query.
     */
    private String queryId;
    private String sn;
    private String commercialName;
    private String startTime;
    private String endTime;
    private String equipmentData;
    private String status;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_profit_detail;
    }

    @Override
    public final void initView() {
        // Paired with the unregister in onDestroyView; events posted while no view exists are
        // missed.
        EventBus.getDefault().register(this);
        refreshListener = new RefreshLoadListener();
        presenter = new FiltrateRevenueRepository();
        // The spinner shows from the start and is cleared by a type-0 event or a failure event.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(refreshListener);
        queryId = getArguments().getString("id");
        sn = getArguments().getString("sn");
        commercialName = getArguments().getString("commercialName");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        equipmentData = getArguments().getString("equipmentData");
        status = getArguments().getString("status");
        // status is passed as the type, where "代理" picks the agent endpoint, and id as agentId,
        // where "0" means no agent filter.
        presenter.filtrateRevenue(activity, queryId, sn, commercialName, startTime, endTime, equipmentData, status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ProfitDetailWrapper profitDetailWrapper) {
        ProfitDetailBean profitDetail;
        switch (profitDetailWrapper.type){
            default: break;
            case 0:
                refresh.setRefreshing(false);
                // Each type-0 event builds a new layout manager and adapter, so a refresh replaces
                // the list and resets the load-more state.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(layoutManager);
                profitDetail = profitDetailWrapper.profit;
                // Appending "" forces the CharSequence form of setText, whatever type the total
                // has.
                tvProfit.setText(profitDetail.getData().getRevenue_total()+"");
                adapter = new ProfitDetailAdapter(profitDetail.getData().getList());
                rvData.setAdapter(adapter);
                // With isFirstOnly(false), items animate every time they appear, using the scale
                // animators from RefreshLoadListener.
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(refreshListener);
                // 存储数据
                if (profitDetail.getData().getList().size()>0) {
                    // Example: a page whose next_page_url is null leaves nextPageUrl null, so the
                    // next scroll to the end calls loadMoreEnd.
                    if (profitDetail.getPage().getNext_page_url() != null) {
                        nextPageUrl = profitDetail.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.setOnLoadMoreListener(refreshListener, rvData);
                }else {
                    adapter.setNewData(null);
                    // 无数据
                    View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(errorView);
                }
                break;
            case 100:
                // 存储数据
                profitDetail = profitDetailWrapper.profit;
                // The URL is updated before the rows are added, so the next load-more request uses
                // this page's link.
                if (profitDetail.getPage().getNext_page_url() != null) {
                    nextPageUrl = profitDetail.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                adapter.addData(profitDetail.getData().getList());
                break;
            case 101:
                // The footer is marked as failed, and the rows already loaded stay.
                adapter.loadMoreFail();
                break;
            case 102:
                adapter.loadMoreComplete();
                break;
            case 404:
            case 501:
            case 201:
            case 500:
                // Failures only stop the spinner; the list already shown is kept.
                refresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * One instance serves as the refresh listener, the load-more listener and the item animation.
     */
    final class RefreshLoadListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {
        @Override
        public final void onRefresh() {
            // After one second the same first-page query is repeated; its type-0 event then
            // rebuilds the adapter.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    presenter.filtrateRevenue(activity, queryId, sn, commercialName, startTime, endTime, equipmentData, status);
                }
            },1000);
        }

        @Override
        public final void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Without a next URL no request is sent and the footer shows the end of the
                    // list.
                    if (nextPageUrl!= null){
                        FiltrateRevenueSource source = presenter;
                        source.requestNextPage(nextPageUrl);
                    }else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);

        }

        @Override
        public final Animator[] getAnimators(View view) {
            // Each item scales from 1 to 1.1 and back on both axes at the same time.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }
}
