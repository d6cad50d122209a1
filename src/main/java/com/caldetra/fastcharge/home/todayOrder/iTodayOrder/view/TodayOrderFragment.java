/*
 * Shows an agent's order list with earnings and order-money totals, loading it through
 * TodayOrderModel and receiving results as OrderEvent messages on EventBus. initView reads the
 * fragment arguments, picks one of three load calls and shows the refresh spinner. messageReturn
 * then builds the list, posts a summary event for the parent, and handles paging, errors and
 * reload requests by code. The inner listener handles pull-to-refresh, item taps, refund taps,
 * load-more and item animation, using the filter fields stored at start so every reload repeats
 * the same query. Registration happens before the first load and is undone in onDestroyView.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderTitleEvent;
import com.caldetra.fastcharge.event.OrderDataEvent;
import com.caldetra.fastcharge.event.OrderEvent;
import com.caldetra.fastcharge.event.ProfitDetailWrapper;
import com.caldetra.fastcharge.adapter.TodaySubordinateOrderAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.model.TodayOrderModel;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.model.TodayOrderModelImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayOrderFragment extends BaseFragment {

    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Agent id from the arguments. It is sent as the agent id and compared with each event's flag,
     * so events meant for other fragment instances are ignored.
     */
    private String flag;
    private String state;
    private String sn;
    private String commercialName;
    private String agentName;
    /**
     * When non-empty, the arguments carry filter values and one of the filtered loads is used
     * instead of loadAgentOrders.
     */
    private String filtrate;
    private String startTime;
    private String endTime;
    private String equipmentData;
    private TodaySubordinateOrderAdapter adapter;

    /**
     * Holds the last first-page response; item taps and refund taps index into its list by
     * position.
     */
    private TodaySubordinateOrderBean orderBean;

    private TodayOrderModel model;
    private TodayOrderListener listener;
    /**
     * URL of the next page, or null when the response has none; load-more stops when it is null.
     */
    private String next_page_url;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_today_order;
    }

    @Override
    public final void initView() {

        // Registered before any load is started, so a reply is not posted before this subscriber
        // exists.
        EventBus.getDefault().register(this);
        model = new TodayOrderModelImpl();
        // 初始化监听器
        listener = new TodayOrderListener();

        flag = getArguments().getString("flag");
        state = getArguments().getString("state");
        filtrate = getArguments().getString("filtrate");
        Log.d("TodayOrderFragment","flag"+flag+"   state"+state);
        // With no filtrate, the plain agent load is used. With filtrate, 今日订单 uses the device-type
        // filter, 全部订单 uses the time range, and any other state loads nothing. The same selection
        // is repeated in messageReturn code 1 and in onRefresh.
        if (TextUtils.isEmpty(filtrate)) {
            model.loadAgentOrders(activity, flag, state);
        } else {
            if (state.equals("今日订单")) {
                sn = getArguments().getString("sn");
                commercialName = getArguments().getString("commercialName");
                agentName = getArguments().getString("agent_name");
                equipmentData = getArguments().getString("equipmentData");
                model.loadOrdersByFilter(activity, flag, state, sn, commercialName, agentName, equipmentData);
            } else if (state.equals("全部订单")) {
                sn = getArguments().getString("sn");
                commercialName = getArguments().getString("commercialName");
                agentName = getArguments().getString("agent_name");
                startTime = getArguments().getString("startTime");
                endTime = getArguments().getString("endTime");
                model.loadOrdersByDate(activity, flag, state, sn, commercialName, agentName,startTime, endTime);
            }
        }

        // The spinner stays on until code 0 or an error code arrives in messageReturn.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderEvent orderEvent) {

        // Several fragment instances may be registered at once, and only events whose flag matches
        // this one are handled.
        if (!orderEvent.flag.equals(flag)) {
            return;
        }
        switch (orderEvent.code) {
            case 0:
                refresh.setRefreshing(false);
                // A fresh layout manager and adapter are created on every first-page result, so a
                // refresh replaces the whole list rather than merging into it.
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(manager);
                orderBean = orderEvent.data;
                tvEarnings.setText("" + orderBean.getData().getStatistic_data().getOrder_profit());
                tvOrder.setText("" + orderBean.getData().getStatistic_data().getOrder_money());
                // Flag "0" posts OrderDataEvent, "-1" posts ProfitDetailWrapper, and any other
                // agent id posts OrderTitleEvent with the name argument, so the listening screen
                // gets the summary.
                if (flag.equals("0")) {
                    EventBus.getDefault().post(new OrderDataEvent(orderBean));
                } else if (flag.equals("-1")) {
                    EventBus.getDefault().post(new ProfitDetailWrapper(orderBean));
                } else {
                    EventBus.getDefault().post(new OrderTitleEvent(orderBean, getArguments().getString("name")));
                }
                adapter = new TodaySubordinateOrderAdapter(orderBean.getData().getList(),flag);
                rvData.setAdapter(adapter);


                adapter.setOnItemClickListener(listener);
                adapter.setOnItemChildClickListener(listener);
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // Load-more is wired only when the first page has items. An empty page clears the
                // adapter and shows the error_view layout as its empty view.
                if (orderBean.getData().getList().size() > 0) {
                    if (orderBean.getPage().getNext_page_url() != null) {
                        next_page_url = orderBean.getPage().getNext_page_url();
                    }else{
                        next_page_url = null;
                    }
                    adapter.setOnLoadMoreListener(listener, rvData);
                } else {
                    adapter.setNewData(null);
                    View emptyView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(emptyView);
                }

                break;
            // These codes only stop the spinner and leave the current list as it was.
            case 201:
            case 404:
            case 500:
            case 501:
                refresh.setRefreshing(false);
                break;
            case 101:
                // Marks the load-more footer as failed; the adapter is created by code 0, which
                // must have arrived first.
                adapter.loadMoreFail();
                break;
            case 1:
                // Reloads the first page with the filter values stored at start.
                if (TextUtils.isEmpty(filtrate)) {
                    model.loadAgentOrders(activity, flag, state);
                } else {
                    if (state.equals("今日订单")) {
                        model.loadOrdersByFilter(activity, flag, state, sn, commercialName, agentName, equipmentData);
                    } else if (state.equals("全部订单")) {
                        model.loadOrdersByDate(activity, flag, state, sn, commercialName, agentName,startTime, endTime);
                    }
                }
                break;
            case 100:
                // The next page is appended to the existing adapter data, and next_page_url
                // advances or becomes null on the last page.
                if (orderEvent.data.getPage().getNext_page_url() != null) {
                    next_page_url = orderEvent.data.getPage().getNext_page_url();
                }else{
                    next_page_url = null;
                }
                adapter.addData(orderEvent.data.getData().getList());
                break;
            case 102:
                // Ends the load-more spinner so the adapter can request another page.
                adapter.loadMoreComplete();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistered here so events stop reaching a fragment that no longer has views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 监听器类
     */
    final class TodayOrderListener implements SwipeRefreshLayout
            .OnRefreshListener,
            BaseQuickAdapter.OnItemChildClickListener,
            BaseQuickAdapter.OnItemClickListener,
            BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the refund confirmation dialog for the tapped item's order id; the request is
            // sent only if the user confirms.
            model.refund(activity,
                    orderBean.getData().getList().get(position).getId(), flag);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Passes this fragment's flag and the order id, as a string, to the detail screen.
            Bundle bundle = new Bundle();
            bundle.putString("flag", flag);
            bundle.putString("id", orderBean.getData().getList().get(position).getId() + "");
            openActivityWithBundle(OrderDetailsActivity.class, bundle);
        }

        @Override
        public void onLoadMoreRequested() {
            // After a 1 s delay, a null next_page_url ends paging with loadMoreEnd. Otherwise the
            // next page is requested, and messageReturn appends pages that arrive with code 100.
            rvData.postDelayed(() -> {
                if (next_page_url != null) {
                    model.loadMoreOrders(next_page_url,flag);
                }else{
                    adapter.loadMoreEnd();
                }
            }, 1000);
        }

        @Override
        public Animator[] getAnimators(View view) {
            // Each item pulses, scaling from 1 to 1.1 and back to 1 on both axes at the same time.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1)
            };
        }

        @Override
        public void onRefresh() {
            // Repeats the initView branch after a 1 s delay; the spinner stays on until
            // messageReturn gets code 0 or an error code.
            refresh.postDelayed(() -> {
                if (TextUtils.isEmpty(filtrate)) {
                    model.loadAgentOrders(activity, flag, state);
                } else {
                    if (state.equals("今日订单")) {
                        model.loadOrdersByFilter(activity, flag, state, sn, commercialName, agentName, equipmentData);
                    } else if (state.equals("全部订单")) {
                        model.loadOrdersByDate(activity, flag, state, sn, commercialName, agentName, startTime, endTime);
                    }
                }
            }, 1000);
        }
    }
}
