/*
 * Shows a pull-to-refresh list of explanation entries whose title and content depend on an integer
 * flag from the launching intent. On start, the activity creates a presenter and registers on the
 * default EventBus, then asks the presenter to load. Results come back as FaultExplainListWrapper
 * events on the main thread; messageReturn rebuilds the list or stops the spinner according to the
 * wrapper's state. The inner Callbacks object handles pull-to-refresh, load-more and the per-item
 * animation, and shares the flag, keyword and adapter fields with the activity.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.view;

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
import com.caldetra.fastcharge.adapter.FaultExplainAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.FaultExplainBean;
import com.caldetra.fastcharge.event.FaultExplainListWrapper;
import com.caldetra.fastcharge.home.faultEquipment.faultExplain.presenter.ExplainPresenter;
import com.caldetra.fastcharge.home.faultEquipment.faultExplain.presenter.FaultExplainPresenter;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaultExplainActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.tv_service)
    TextView tvService;


    /**
     * One instance serves as the refresh listener, load-more listener and item animation, so these
     * all read the same activity fields.
     */
    private Callbacks callbacks;
    private ExplainPresenter presenter;
    /**
     * Read by the load-more callback; while it is null, every load-more request ends the list.
     */
    private String keyword;
    private FaultExplainAdapter adapter;
    /**
     * Source of the screen: 1, 2 or 3 choose the title and what the presenter loads.
     */
    private int flag;//来源标识

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fault_explain;
    }

    @Override
    public final void initView() {
        callbacks = new Callbacks();
        presenter = new FaultExplainPresenter();
        // Registration happens before the first load call so that a result event posted for it can
        // reach messageReturn.
        EventBus.getDefault().register(this);
        refresh.setOnRefreshListener(callbacks);
        // The spinner is shown before loading starts; the success and error states in
        // messageReturn are what turn it off.
        refresh.setRefreshing(true);
        // Spacing of 15 dp between items, converted to pixels for this device.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));
        // A missing extra falls back to flag 1, the frozen-amount explanation.
        flag = getIntent().getIntExtra("flag", 1);
        switch (flag) {
            case 1:
                tvTitle.setText("了解冻结金额");
                break;
            case 2:
                tvTitle.setText("故障说明");
                break;
            case 3:
                tvTitle.setText("常见问题");
                // Only flag 3 shows the service entry; the refresh path never touches its
                // visibility.
                tvService.setVisibility(View.VISIBLE);
                break;
        }
        presenter.loadExplain(flag);
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the view is torn down, so no later event reaches views that are
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery is needed because every branch below touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(FaultExplainListWrapper wrapper) {
        switch (wrapper.state) {
            // State 0 is a loaded list: a fresh layout manager and adapter replace whatever the
            // list showed before.
            case 0:
                refresh.setRefreshing(false);
                LinearLayoutManager layout = new LinearLayoutManager(this);
                rvData.setLayoutManager(layout);
                List<FaultExplainBean> explains = wrapper.explains;
                adapter = new FaultExplainAdapter(explains);
                rvData.setAdapter(adapter);
                // With first-only turned off, the scale animation runs each time an item is bound,
                // not just on first appearance.
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(callbacks);
                // Load-more is attached only to a non-empty list; an empty result instead shows
                // error_view as the empty view.
                if (explains.size() > 0) {
                    adapter.setOnLoadMoreListener(callbacks, rvData);
                } else {
                    adapter.setNewData(null);
                    // Inflated against the list's parent so layout params resolve, but not
                    // attached; the adapter places it.
                    View emptyView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(emptyView);
                }
                break;
            // The states 201, 404, 500 and 501 only stop the spinner and keep the list as it was.
            case 201:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 500:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            // States 101 and 102 report the outcome of a load-more and need the adapter built by
            // an earlier state 0; state 100 and unknown states are ignored.
            case 101:
                adapter.loadMoreFail();
                break;
            case 102:
                adapter.loadMoreComplete();
                break;
            case 100:
            default:
                break;

        }
    }

    final class Callbacks implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

        @Override
        public final void onRefresh() {
            // After a one-second delay, the title is reset for the current flag and the same flag
            // is loaded again; the result arrives as a new event.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    switch (flag) {
                        case 1:
                            tvTitle.setText("了解冻结金额");
                            break;
                        case 2:
                            tvTitle.setText("故障说明");
                            break;
                        case 3:
                            tvTitle.setText("常见问题");
                            break;
                    }
                    presenter.loadExplain(flag);
                }
            }, 1000L);
        }

        @Override
        public final void onLoadMoreRequested() {
            // After one second, the list is marked as ended when there is no keyword.
            rvData.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Without a keyword there is nothing more to load
                    if (keyword == null) {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000L);
        }

        @Override
        public final Animator[] getAnimators(View view) {
            // Each item scales from 1 to 1.1 and back to 1 on both axes at the same time.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }
}
