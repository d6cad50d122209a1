/*
 * Lists free-account entries with pull-to-refresh and load-more paging. initView registers on the
 * default EventBus and asks FreeAccountListPresenterImpl for items. The model posts a
 * FreeAccountListEvent, which messageReturn uses either to build a new FreeAccountAdapter or to
 * settle a load-more request. One FreeAccountListListener serves refresh, child clicks and
 * load-more. Child clicks open FreeAccountAuditActivity, and load-more ends paging after a second
 * while keyword is null.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FreeAccountListEvent;
import com.caldetra.fastcharge.adapter.FreeAccountAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.view.FreeAccountAuditActivity;
import com.caldetra.fastcharge.home.freeAccount.freeAccountList.presenter.FreeAccountListPresenter;
import com.caldetra.fastcharge.home.freeAccount.freeAccountList.presenter.FreeAccountListPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeAccountActivity extends BaseActivity{

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private FreeAccountListListener listener;
    private FreeAccountAdapter adapter;
    private FreeAccountListPresenter presenter;
    /**
     * Read by onLoadMoreRequested; while it is null, load-more ends paging.
     */
    private String keyword;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_free_account;
    }

    @Override
    public final void initView() {
        listener = new FreeAccountListListener();
        presenter = new FreeAccountListPresenterImpl();

        // Registered before presenter.loadListItems below, because an event posted while this
        // activity is unregistered is not delivered to it and the first list would be lost.
        EventBus.getDefault().register(this);
        //显示刷新
        refresh.setRefreshing(true);
        //刷新事件
        refresh.setOnRefreshListener(listener);

        tvTitle.setText("申请记录");
        tvFiltrate.setText("申请规则");

        // Added once here rather than per event, since messageReturn replaces the adapter on every
        // refresh and repeated additions would stack spacing; DensityUtils turns 15 dp into
        // pixels.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));

        //加载列表数据
        presenter.loadListItems();
    }

    /**
     * Only the return id has a case, which finishes with any shared-element exit transition.
     */
    @OnClick({R.id.iv_return, R.id.tv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                FreeAccountActivity.this.supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. State 0 installs a new adapter, and 101 and 102 report a failed or
     * finished load-more page, so they need the adapter from an earlier state 0. State 100 and
     * unlisted states change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(FreeAccountListEvent event) {
        switch (event.state) {
            case 0:
                refresh.setRefreshing(false);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);
                adapter = new FreeAccountAdapter(event.items);
                rvData.setAdapter(adapter);
                adapter.setOnItemChildClickListener(listener);
                // Passing rvData lets the adapter attach load-more to this list, so
                // onLoadMoreRequested fires when the user scrolls to the end.
                adapter.setOnLoadMoreListener(listener, rvData);
                break;
            case 100:
                break;
            case 101:
                adapter.loadMoreFail();
                break;
            case 102:
                adapter.loadMoreComplete();
                break;
        }

    }



    final class FreeAccountListListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
        /**
         * Reloads after one second; the event that follows stops the spinner in messageReturn.
         */
        @Override
        public void onRefresh() {
            //模拟加载数据
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadListItems();
                }
            }, 1000);

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Any child click at any position opens the same audit screen; position is not used.
            openActivity(FreeAccountAuditActivity.class);
        }

        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With keyword null the list is marked ended, so the adapter stops requesting
                    // more pages; with a keyword set nothing is signalled.
                    if (keyword == null) {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
    }
}
