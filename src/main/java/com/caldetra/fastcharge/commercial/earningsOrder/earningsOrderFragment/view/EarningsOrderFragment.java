/*
 * Shows one earnings order list, chosen by the find_flag argument, with pull-to-refresh, paged
 * loading, item clicks that open order details, and a refund button on each item. Requests go
 * through a RefundHandler, and results come back as SubordinateOrderWrapper events on EventBus.
 * messageReturn acts only on events whose label matches this fragment's findFlag, so several
 * instances with different flags can listen at once. A refresh response sets the totals, installs
 * a new adapter and stores the next page URL, which paging then uses until it is null.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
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
import com.caldetra.fastcharge.adapter.TodaySubordinateOrderAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.presenter.RefundDialogHandler;
import com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.presenter.RefundHandler;
import com.caldetra.fastcharge.event.SubordinateOrderWrapper;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收益订单
 */

public class EarningsOrderFragment extends BaseFragment{
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * URL of the next page to fetch; null means there are no more pages and ends paging.
     */
    private String nextPageUrl;
    private String findFlag;
    private TodaySubordinateOrderAdapter orderAdapter;
    private OrderListListener listener;
    /**
     * The last refresh response; item clicks read order ids from its list by adapter position.
     */
    private TodaySubordinateOrderBean orderBean;
    private RefundHandler presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnings_order;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        listener = new OrderListListener();
        presenter = new RefundDialogHandler();
        // getArguments() must carry find_flag, because the value is both the request label and the
        // event filter in messageReturn.
        findFlag = getArguments().getString("find_flag");
        refresh.setRefreshing(true);//显示刷新
        refresh.setOnRefreshListener(listener);
        presenter.loadOrders(activity, findFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(SubordinateOrderWrapper wrapper){
        if(wrapper.label.equals(findFlag)){
            // Type 0 builds a new layout manager and adapter, so a refresh replaces the whole list
            // rather than merging into it.
            switch (wrapper.type) {
                case 0://刷新成功
                    refresh.setRefreshing(false);//停止刷新
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    rvData.setLayoutManager(manager);
                    orderBean = wrapper.order;
                    tvOrderNumber.setText(orderBean.getPage().getTotal_count()+"");
                    tvEarnings.setText(orderBean.getData().getStatistic_data().getOrder_profit()+"");
                    orderAdapter = new TodaySubordinateOrderAdapter(orderBean.getData().getList(), "0");
                    rvData.setAdapter(orderAdapter);
                    orderAdapter.setOnItemClickListener(listener);
                    orderAdapter.setOnItemChildClickListener(listener);
                    orderAdapter.isFirstOnly(false);
                    orderAdapter.openLoadAnimation(listener);
                    // When items are present, the next page URL is stored (both branches simply
                    // copy it, null included) and paging is enabled. When the list is empty,
                    // error_view is shown as the empty view and no load-more listener is set.
                    if (orderBean.getData().getList().size() > 0) {//有数据

                        if (orderBean.getPage().getNext_page_url() != null) {
                            //保存请求下一页的地址
                            nextPageUrl = orderBean.getPage().getNext_page_url();
                        } else {
                            nextPageUrl = null;
                        }
                        orderAdapter.setOnLoadMoreListener(listener, rvData);//设置加载更多监听
                    } else {//没数据
                        orderAdapter.setNewData(null);
                        View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                        orderAdapter.setEmptyView(view);
                    }
                    break;
                case 101://加载下一页失败
                    orderAdapter.loadMoreFail();
                    break;
                case 102://加载下一页完成
                    orderAdapter.loadMoreComplete();
                    break;
                // Type 100 arrives before type 102 for the same page, so the URL is updated and
                // the items appended before loadMoreComplete runs.
                case 100://加载下一页成功
                    if (wrapper.order.getPage().getNext_page_url() != null) {
                        nextPageUrl = wrapper.order.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    orderAdapter.addData(wrapper.order.getData().getList());
                    break;
                // Type 1 follows a successful refund; each fragment reloads its own list, which
                // then ends in a type 0 or a failure event.
                case 1://退款成功刷新数据
                    presenter.loadOrders(activity, findFlag);
                    break;
                // Every failure type only stops the refresh spinner and leaves the current list as
                // it was.
                case 201://请求执行失败
                    refresh.setRefreshing(false);
                    break;
                case 404:
                    refresh.setRefreshing(false);
                    break;
                case 500:
                    refresh.setRefreshing(false);
                    break;
                case 501://请求异常
                    refresh.setRefreshing(false);
                    break;
            }
        }
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    final class OrderListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseAnimation {
        @Override
        public void onRefresh() {
            // The reload starts one second after the pull, and the spinner stays on until
            // messageReturn receives the reply.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadOrders(activity, findFlag);
                }
            }, 1000);
            }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//订单点击
            Bundle bundle = new Bundle();
            bundle.putString("flag", "-1");
            // The position indexes orderBean's list; the id is passed to OrderDetailsActivity as a
            // string, together with flag -1.
            bundle.putString("id", orderBean.getData().getList().get(position).getId() + "");
            openActivityWithBundle(OrderDetailsActivity.class,bundle);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//退款点击
            presenter.showRefundDialog(activity, findFlag, orderBean.getData().getList().get(position).getId());
        }

        @Override
        public void onLoadMoreRequested() {
            // Also delayed one second. A null nextPageUrl, for example after a page whose
            // next_page_url was null, ends paging with loadMoreEnd instead of sending a request.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.loadMoreOrders(nextPageUrl, findFlag);
                    } else {
                        orderAdapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        @Override
        public Animator[] getAnimators(View view) {
            // Each item scales to 110 percent and back on both axes when it is animated in.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }
}
