/*
 * Shows one paged, pull-to-refresh list of messages for the state passed in its arguments.
 * initView requests the first page through a presenter. Answers arrive as MessageEvent posts,
 * which messageReturn handles on the main thread by code: 0 builds a fresh adapter, 100 appends a
 * page, 101 and 102 settle the load-more footer, and 1 flags one message read. ListListener makes
 * the follow-up calls for refresh, load-more and row taps, sharing bean and nextPageUrl with
 * messageReturn.
 */
package com.caldetra.fastcharge.home.message.messageList.view;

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
import com.caldetra.fastcharge.adapter.MessageContentAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.MessagBean;
import com.caldetra.fastcharge.event.MessageEvent;
import com.caldetra.fastcharge.home.message.messageDetails.view.MessageDetailsActivity;
import com.caldetra.fastcharge.home.message.messageList.presenter.MessagePresenter;
import com.caldetra.fastcharge.home.message.messageList.presenter.MessagePresenterImpl;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {


    /*
     * 消息列表
     * */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /*
     * 下拉刷新
     * */
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private MessagePresenter presenter;
    private ListListener listener;
    private MessageContentAdapter adapter;
    /**
     * Holds the last first-page response; row taps and the read-flag update index into its data
     * list by adapter position.
     */
    private MessagBean bean;
    /**
     * nextPageUrl is null when the last loaded page had no next_page_url. state is fixed from the
     * arguments in initView.
     */
    private String nextPageUrl, state;

    @Override
    public final void initView() {
        listener = new ListListener();
        // Registering before the first request means a reply is never posted while this fragment
        // is not yet listening; onDestroyView removes the registration.
        EventBus.getDefault().register(this);
        presenter = new MessagePresenterImpl();
        // The spinner shows during the initial load and is cleared by the code 0 event.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        // Requires arguments holding "state". MessageActivity passes "1" or "2"; a missing bundle
        // would throw here.
        state = getArguments().getString("state");
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px
                (activity, 15)));
        presenter.loadMessages(activity, state);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(MessageEvent event) {
        // Both tab fragments receive every MessageEvent, so each one drops events whose state is
        // not its own.
        if (!event.state.equals(state)) return;
        switch (event.code) {
            // first page loaded
            case 0:
                refresh.setRefreshing(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                        (activity);
                // The layout manager and adapter are rebuilt on every first-page answer, including
                // pull-to-refresh reloads, so the new page replaces the old list entirely.
                rvData.setLayoutManager(linearLayoutManager);
                bean = event.bean;
                adapter = new MessageContentAdapter(bean.getData());
                rvData.setAdapter(adapter);
                adapter.setOnItemClickListener(listener);
                // Passing false replays the scale animation whenever a row comes into view, not
                // just the first time.
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // Paging is enabled only for a non-empty first page. An empty page clears the
                // adapter and shows error_view in place of rows.
                if (bean.getData().size() > 0) {
                    if (bean.getPage().getNext_page_url() != null) {
                        nextPageUrl = bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.setOnLoadMoreListener(listener, rvData);
                } else {
                    adapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view,
                            (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(view);
                }
                break;
            // next page loaded
            case 100:
                // Stores the url for the following load-more request; a null value makes that
                // request end paging through loadMoreEnd.
                if (event.bean.getPage().getNext_page_url() != null) {
                    nextPageUrl = event.bean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                adapter.addData(event.bean.getData());
                break;
            // next page failed
            case 101:
                adapter.loadMoreFail();
                break;
            // Code 102 only tells the footer that the current load has finished, so the adapter
            // can ask for more again.
            case 102:
                adapter.loadMoreComplete();
                break;
            // message marked as read
            case 1:
                // Sets the read flag locally instead of reloading, on the row of the message the
                // answer is for, wherever the current list holds it.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getId() == event.id) {
                        bean.getData().get(i).setIs_read(1);
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
        }
    }

    final class ListListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener,
            BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {
        @Override
        public final void onRefresh() {
            // Waits one second before requesting page one again; the spinner stays up until the
            // code 0 event stops it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadMessages(activity, state);
                }
            }, 1000);
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int
                pos) {
            Bundle bundle = new Bundle();
            // The jump type picks the screen. Type 1 opens message details with jump_target as the
            // id. Type 2 opens the withdraw records with a fixed flag. Type 3 opens order details
            // with flag "0" and jump_target as the id. Any other type opens nothing.
            switch (bean.getData().get(pos).getJump_type()) {
                case 1:
                    bundle.putString("id", bean.getData().get(pos).getJump_target());
                    openActivityWithBundle(MessageDetailsActivity.class, bundle);
                    break;
                case 2:

                    bundle.putString("flag", "代理");
                    openActivityWithBundle(WithdrawRecordActivity.class, bundle);
                    break;
                case 3:
                    bundle.putString("flag", "0");
                    bundle.putString("id", bean.getData().get(pos).getJump_target());
                    openActivityWithBundle(OrderDetailsActivity.class, bundle);
                    break;
            }
            // Only unread rows (is_read 0) send a request. The local flag changes later, on the
            // code 1 event.
            if (bean.getData().get(pos).getIs_read() == 0) {
                presenter.markMessageRead(activity, bean.getData().get(pos).getId(),
                        state);
            }
        }

        @Override
        public final void onLoadMoreRequested() {
            // After a one-second delay, a null nextPageUrl ends paging so the footer stops asking;
            // otherwise the next page is fetched for this tab's state.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.loadNextPage(nextPageUrl, state);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        @Override
        public final Animator[] getAnimators(View view) {
            // Each row grows to 110% and returns to normal size on both axes as it animates in.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }
}
