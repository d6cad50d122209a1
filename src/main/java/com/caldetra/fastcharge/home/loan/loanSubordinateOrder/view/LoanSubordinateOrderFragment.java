/*
 * Shows one filtered list of subordinate orders. It loads the first page when the view is created,
 * reloads it on pull-to-refresh and appends further pages as the user scrolls. Requests go through
 * OrderPresenter, and results come back only as OrderResultEvent posts on the main thread, which
 * messageReturn switches on; the fragment is registered with EventBus from initView until
 * onDestroyView. The state argument sets the filter for requests and is forwarded to the detail
 * screen. nextPageUrl carries the paging position from results to the load-more callback.
 */
package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderResultEvent;
import com.caldetra.fastcharge.adapter.LoanSubordinateOrderAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;
import com.caldetra.fastcharge.home.loan.SubordinateOrderDetailsActivity;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.presenter.OrderPresenter;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.presenter.OrderPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经代理商
 */
public class LoanSubordinateOrderFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * One instance serves as the refresh, load-more, item-click and animation listener. It is
     * created in initView before any of those roles is set.
     */
    private RefreshLoadListener refreshListener;

    private LoanSubordinateOrderAdapter orderAdapter;
    /**
     * Holds the first page from the last successful load. Item clicks read ids and names from its
     * list by position.
     */
    private LoanSubordinateOrderBean orderBean;

    //定界面状态数据
    private String state;
    //定义下页地址
    private String nextPageUrl;
    //定义P层
    private OrderPresenter presenter;

    /**
     * 设置布局Id
     */

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_loan_subordinate_order;
    }

    /**
     * 向服务器请求数据
     */
    @Override
    public final void initView() {
        //初始化P层
        presenter = new OrderPresenterImpl();
        // Registration comes before loadOrders so the result event already has a subscriber when
        // it is posted.
        EventBus.getDefault().register(this);
        //初始化刷新加载
        refreshListener = new RefreshLoadListener();
        //刷新
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(refreshListener);
        // Arguments with a "state" string must be set before the fragment starts. A missing bundle
        // throws NullPointerException here, and a missing key makes the presenter's switch throw.
        state = getArguments().getString("state");

        /*
          设置间隔
         */
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity, 15)));

        //进行数据请求
        presenter.loadOrders(activity, state);

    }


    @Override
    public void onDestroyView() {
        // Unregistering together with the view stops events from reaching rvData and refresh after
        // the view is gone. It pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /*
        请求返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderResultEvent event) {

        // Codes 0, 201, 404, 500 and 501 answer loadOrders, and each of them stops the refresh
        // spinner. Codes 100, 101 and 102 answer loadNextPage. A 202 response posts no event, so
        // no case here handles it.
        switch (event.code) {
            /*
                请求数据成功
             */
            case 0:
                //停止刷新
                refresh.setRefreshing(false);
                // Every successful load, including a pull-to-refresh, replaces the layout manager
                // and the adapter. This drops pages appended earlier and restarts paging from this
                // response's next URL.
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(manager);
                orderBean = event.bean;
                nextPageUrl = orderBean.getPage().getNext_page_url();
                //设置适配器
                orderAdapter = new LoanSubordinateOrderAdapter(orderBean.getData().getList(), state);
                rvData.setAdapter(orderAdapter);
                // Tying load-more to rvData lets the adapter call onLoadMoreRequested when the
                // list is scrolled to its end.
                orderAdapter.setOnLoadMoreListener(refreshListener, rvData);
                /*
                  设置监听
                 */
                orderAdapter.setOnItemClickListener(refreshListener);
                /*
                  开启动画
                 */
                orderAdapter.isFirstOnly(false);
                orderAdapter.openLoadAnimation(refreshListener);
                /*
                  判断是否有数据显示
                 */

                if (orderBean.getData().getList().size() <= 0) {
                    // An empty first page clears the adapter data, so error_view shows as the
                    // empty view. It is inflated against the list's parent but not attached to it.
                    orderAdapter.setNewData(null);
                    /*
                      没有数据显示空页面
                     */
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    orderAdapter.setEmptyView(view);
                }
                break;
            case 404:
                //停止刷新
                refresh.setRefreshing(false);
                break;
            case 500:
                //停止刷新
                refresh.setRefreshing(false);
                break;
            case 201:
                //停止刷新
                refresh.setRefreshing(false);
                break;
            case 501:
                //停止刷新
                refresh.setRefreshing(false);
                break;
            /*
                加载更多成功
             */
            case 100:
                /*
                  是否还有分页数据
                 */
                if (event.bean.getPage().getNext_page_url() != null) {
                    // Both branches leave nextPageUrl equal to the page's next URL. Once that is
                    // null, the next load-more request calls loadMoreEnd instead of fetching.
                    nextPageUrl = event.bean.getPage().getNext_page_url();
                } else {
                    //空置
                    nextPageUrl = null;
                }
                //进行数据添加
                orderAdapter.addData(event.bean.getData().getList());
                break;
            //加载更多完毕
            case 102:
                //加载完毕
                orderAdapter.loadMoreComplete();
                break;
            //加载更多失败
            case 101:
                // nextPageUrl is left unchanged here, so the next load-more request retries the
                // same URL.
                orderAdapter.loadMoreFail();
                break;
            default:
                break;
        }

    }


    /*
      内容刷新和加载更多
     */
    final class RefreshLoadListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {
        /*
          关于刷新
         */
        @Override
        public final void onRefresh() {
            //延时1秒后重新请求
            refresh.postDelayed(new Runnable() {
                // The reload waits one second. Its result reaches messageReturn, which is what
                // stops the spinner.
                @Override
                public void run() {

                    //去请求数据
                    presenter.loadOrders(activity, state);
                }
            }, 1000);
        }

        /*
          子控件点击
         */
        @Override
        public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            //携带数据跳转到别的界面
            Bundle bundle = new Bundle();
            // position indexes orderBean's list. The id becomes a string by concatenation with an
            // empty string, and state is forwarded unchanged.
            bundle.putString("id", orderBean.getData().getList().get(position).getId() + "");
            bundle.putString("state", state);
            bundle.putString("name", orderBean.getData().getList().get(position).getName());
            openActivityWithBundle(SubordinateOrderDetailsActivity.class, bundle);
        }

        /*
          加载更多
         */
        @Override
        public final void onLoadMoreRequested() {

            //延时加载更多
            rvData.postDelayed(new Runnable() {
                // nextPageUrl is read when the runnable runs, one second after the request, so a
                // page result that arrives within that second is already taken into account.
                @Override
                public void run() {
                    /*
                      是否有更多数据
                     */
                    if (null != nextPageUrl) {
                        //去加载更多数据
                        presenter.loadNextPage(nextPageUrl);
                    } else {
                        // Marks the footer as having no further pages, so the adapter stops
                        // requesting more.
                        orderAdapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        /**
         * 子控件加载动画
         *
         * @param view 子控件本身
         */
        @Override
        public final Animator[] getAnimators(final View view) {
            // Each item grows to 1.1 times its size and back on both axes. With isFirstOnly(false)
            // set earlier, this plays again when items reappear, not only on their first display.
            return new Animator[]{ObjectAnimator.ofFloat(view,
                    "scaleY", 1f, 1.1f, 1f), ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)};
        }

    }

}
