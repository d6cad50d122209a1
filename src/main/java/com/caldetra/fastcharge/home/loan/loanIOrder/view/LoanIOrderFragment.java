/*
 * Shows one paged order list whose arguments decide which query the presenter sends: flag and
 * state always, plus the filter values when filtrate is set. The fragment registers on the
 * EventBus in initView and unregisters in onDestroyView. In between it receives every
 * OrderListRefreshEvent but acts only on those whose flag equals its own. Code 0 builds a fresh
 * adapter for the first page and records the next page URL, code 100 appends a further page, code
 * 1 reloads, and the error codes stop the refresh indicator. The inner listener class handles pull
 * to refresh, load more, row taps and refund buttons.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.adapter.LoanIOrderAdapter;
import com.caldetra.fastcharge.event.OrderCountEvent;
import com.caldetra.fastcharge.event.OrderListRefreshEvent;
import com.caldetra.fastcharge.event.OrderTitleEvent;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.home.loan.loanIOrder.presenter.OrderPresenter;
import com.caldetra.fastcharge.home.loan.loanIOrder.presenter.OrderPresenterImpl;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanIOrderFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private LoanIOrderAdapter adapter;
    /**
     * Holds the last first-page result; row clicks and refunds look items up by position in its
     * list.
     */
    private TodaySubordinateOrderBean orderBean;

    private OrderPresenter presenter;
    private String state;
    private String flag;
    /**
     * Holds the next page URL from the latest page; null means there are no more pages, so load
     * more ends.
     */
    private String nextPageUrl;
    private OrderListEventListener listener;
    //筛选


    private String filtrate;
    /**
     * These filter values are read from the arguments only when filtrate is non-empty, and they
     * are reused on every reload.
     */
    private String sn;
    private String commercialName;
    private String startTime;
    private String endTime;
    private String equipmentData;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_loan_i_order;
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register call in initView; without it the default bus would keep
        // delivering events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        listener = new OrderListEventListener();
        presenter = new OrderPresenterImpl();
        // The indicator is turned on before the first request and turned off by the event handler
        // on code 0 or on any error code.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity, 15)));
        state = getArguments().getString("state");
        flag = getArguments().getString("flag");
        filtrate = getArguments().getString("filtrate");
        Log.d("LoanIOrderFragment", "flag" + flag + "   state" + state);

        // A null or empty filtrate selects the plain query; the same choice is repeated on refresh
        // and after a refund.
        if (TextUtils.isEmpty(filtrate)) {
            presenter.loadOrders(activity, flag, state);
        } else {
            sn = getArguments().getString("sn");
            commercialName = getArguments().getString("commercialName");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            equipmentData = getArguments().getString("equipmentData");
            presenter.loadFilteredOrders(activity, flag, state, sn, commercialName, startTime, endTime, equipmentData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderListRefreshEvent listRefreshEvent) {
        // Several list fragments can be listening at once, and this flag comparison keeps each one
        // from reacting to another list's results; the event's flag must be non-null.
        if (listRefreshEvent.flag.equals(flag)) {
            switch (listRefreshEvent.code) {
                case 0:
                    refresh.setRefreshing(false);
                    // A new layout manager and adapter are created on every code 0, so a refresh
                    // replaces the whole list rather than merging into it.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    rvData.setLayoutManager(linearLayoutManager);
                    orderBean = listRefreshEvent.bean;

                    // Flag "0" reports through OrderCountEvent, "-1" through ProfitDetailWrapper,
                    // and any other flag posts OrderTitleEvent with the name argument.
                    if (flag.equals("0")) {
                        EventBus.getDefault().post(new OrderCountEvent(orderBean));
                    } else if (flag.equals("-1")) {

                        EventBus.getDefault().post(new ProfitDetailWrapper(orderBean));
                    } else {
                        EventBus.getDefault().post(new OrderTitleEvent(orderBean, getArguments().getString("name")));
                    }
                    adapter = new LoanIOrderAdapter(orderBean.getData().getList(), flag);
                    rvData.setAdapter(adapter);
                    adapter.setOnItemClickListener(listener);
                    adapter.setOnItemChildClickListener(listener);
                    // Load more is enabled only when the first page has rows; an empty first page
                    // clears the data and shows the error_view layout instead.
                    if (orderBean.getData().getList().size() > 0) {
                        if (orderBean.getPage().getNext_page_url() != null) {
                            nextPageUrl = orderBean.getPage().getNext_page_url();
                        } else {
                            nextPageUrl = null;
                        }
                        adapter.setOnLoadMoreListener(listener, rvData);
                    } else {
                        adapter.setNewData(null);
                        View emptyView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                        adapter.setEmptyView(emptyView);
                    }


                    break;

                // Code 1 comes from a successful refund and reloads the list with the same query
                // that was used at start.
                case 1:
                    if (TextUtils.isEmpty(filtrate)) {
                        presenter.loadOrders(activity, flag, state);
                    } else {
                        presenter.loadFilteredOrders(activity, flag, state, sn, commercialName, startTime, endTime, equipmentData);
                    }
                    break;
                // These codes only stop the refresh indicator, because the requester has already
                // shown the toast.
                case 404:
                    refresh.setRefreshing(false);
                    break;
                case 201:
                    refresh.setRefreshing(false);
                    break;
                case 500:
                    refresh.setRefreshing(false);
                    break;
                case 501:
                    refresh.setRefreshing(false);
                    break;
                // Code 100 carries the next page; its URL replaces nextPageUrl before the rows are
                // appended, so a page without a next URL stops further loading.
                case 100:
                    if (listRefreshEvent.bean.getPage().getNext_page_url() != null) {
                        nextPageUrl = listRefreshEvent.bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.addData(listRefreshEvent.bean.getData().getList());
                    break;
                // Codes 101 and 102 close the load-more footer as failed or complete; 102 follows
                // 100 when a page succeeds.
                case 101:
                    adapter.loadMoreFail();
                    break;
                case 102:
                    adapter.loadMoreComplete();
                    break;
            }

        }

    }

    final class OrderListEventListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public final void onRefresh() {
            // Each refresh waits 1000 ms before the query is sent again.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (TextUtils.isEmpty(filtrate)) {
                        presenter.loadOrders(activity, flag, state);
                    } else {
                        presenter.loadFilteredOrders(activity, flag, state, sn, commercialName, startTime, endTime, equipmentData);
                    }
                }
            }, 1000);

        }

        @Override
        public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The id is taken from orderBean's list at the tapped position and passed to the
            // presenter, which asks for confirmation first.
            presenter.refundOrder(activity, orderBean.getData().getList().get(position).getId(), flag);

        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", flag);
            // The id is passed as a string, built by appending an empty string to the numeric id.
            bundle.putString("id", orderBean.getData().getList().get(position).getId() + "");
            openActivityWithBundle(OrderDetailsActivity.class, bundle);
        }

        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If nextPageUrl is null after the 1000 ms delay, loadMoreEnd marks the end of
                    // the list and no request is sent.
                    if (nextPageUrl != null) {
                        presenter.loadMoreOrders(nextPageUrl, flag);
                    } else {
                        adapter.loadMoreEnd();
                    }

                }
            }, 1000);


        }

    }
}
