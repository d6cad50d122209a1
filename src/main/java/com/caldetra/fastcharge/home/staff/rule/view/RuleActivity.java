/*
 * Shows the staff rule list. initView registers on EventBus, turns on the refresh spinner and asks
 * RulePresenterImpl for rules; the resulting RuleEvent reaches messageReturn, which stops the
 * spinner and installs a fresh RuleAdapter. The inner RefreshListener serves both pull-to-refresh,
 * which reloads through the presenter after one second, and load-more, which ends paging while
 * nextPageUrl is null.
 */
package com.caldetra.fastcharge.home.staff.rule.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.RuleAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.RuleEvent;
import com.caldetra.fastcharge.home.staff.rule.presenter.RulePresenter;
import com.caldetra.fastcharge.home.staff.rule.presenter.RulePresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工规则
 */
public class RuleActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private RefreshListener refreshListener;
    private RulePresenter presenter;

    private String nextPageUrl;

    private RuleAdapter adapter;//适配器

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public final void initView() {
        refreshListener = new RefreshListener();

        // Registration must come before presenter.loadRules below, because EventBus delivers only
        // to subscribers registered when the event is posted, and the RuleEvent would otherwise be
        // missed.
        EventBus.getDefault().register(this);

        presenter = new RulePresenterImpl();

        refresh.setOnRefreshListener(refreshListener);
        refresh.setRefreshing(true);

        tvTitle.setText("员工规则");

        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));

        presenter.loadRules();
    }

    @Override
    public void onDestroy() {
        // Unregister so the bus drops its reference to this activity and stops delivering events
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

    /* *********************************************************响应式编程********************************************************** */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(RuleEvent event) {
        // Every branch touches views, which the MAIN thread mode allows whatever thread posted the
        // event; code 0 brings a new list, 101 and 102 report load-more failure and completion to
        // the adapter made by an earlier code-0 event, and 100 does nothing.
        switch (event.code) {
            case 0:
                refresh.setRefreshing(false);

                //垂直布局的LinearLayoutManager
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);

                // Each code-0 event replaces the adapter rather than adding to the old one, so the
                // load-more listener below has to be attached again every time.
                adapter = new RuleAdapter(event.rules);
                rvData.setAdapter(adapter);
                adapter.setOnLoadMoreListener(refreshListener, rvData);
                break;
            case 100:
                break;
            case 101:
                //加载更多失败
                adapter.loadMoreFail();
                break;
            case 102:
                //加载更多完成
                adapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    /* *********************************************************刷新加载更多的监听******************************************************* */
    final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
        /*下拉刷新*/
        @Override
        public final void onRefresh() {
            // Reload after a 1000 ms delay; the spinner started by the swipe stays on until the
            // resulting code-0 event turns it off.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadRules();
                }
            }, 1000);
        }

        /*上拉加载更多*/
        @Override
        public final void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no next page, loadMoreEnd marks the list as fully loaded in the
                    // adapter; otherwise the request is left without a response here.
                    if (nextPageUrl == null) {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
    }
}
