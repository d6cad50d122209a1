/*
 * Shows a two-entry title grid and, below it, a grid of free-duration options for auditing a free
 * account. initView registers on the default EventBus, builds the title grid, and asks
 * AuditPresenterImpl for options. The model then posts a StringListWrapper, which messageReturn
 * turns into a new data adapter on the main thread. One AuditListener handles pull-to-refresh,
 * which re-requests options after a one-second delay. It also handles item clicks on both grids,
 * moving each adapter's selectedPosition.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.StringListWrapper;
import com.caldetra.fastcharge.adapter.FreeAccountAuditAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.presenter.AuditPresenter;
import com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.presenter.AuditPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeAccountAuditActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_data_title)
    TextView tvDataTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Single instance shared as the refresh listener and as the click listener for both adapters;
     * onItemClick tells the grids apart by adapter identity.
     */
    private AuditListener listener;
    private AuditPresenter presenter;
    private FreeAccountAuditAdapter dataAdapter;
    private FreeAccountAuditAdapter titleAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_free_account_audit;
    }

    @Override
    public final void initView() {
        listener = new AuditListener();
        // Registration must come before presenter.loadAuditOptions at the end of initView, because
        // an event posted while this activity is unregistered is not delivered to it and the
        // refresh spinner would never be cleared.
        EventBus.getDefault().register(this);
        presenter = new AuditPresenterImpl();
        //显示刷新
        refresh.setRefreshing(true);
        //刷新事件
        refresh.setOnRefreshListener(listener);

        tvTitle.setText("审核");

        List<String> titleList = new ArrayList<>();
        titleList.add("同意");
        titleList.add("不同意");
        // Three columns, so the two titles share one row with a column to spare.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvTitle.setLayoutManager(manager);
        titleAdapter = new FreeAccountAuditAdapter(titleList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(listener);
        //加载免费选项
        presenter.loadAuditOptions();
    }

    /**
     * Bound to both the return and confirm views by the binding class; only the return id has a
     * case, which finishes with any shared-element exit transition.
     */
    @OnClick({R.id.iv_return, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                FreeAccountAuditActivity.this.supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no StringListWrapper reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it may touch views wherever the event was posted; only state 0
     * is handled and any other state leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(StringListWrapper event) {
        switch (event.state) {
            case 0:
                refresh.setRefreshing(false);
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                rvData.setLayoutManager(manager);
                // A fresh adapter replaces the previous one on every delivery, so a refresh drops
                // the earlier data selection; seven options in three columns lay out as rows of 3,
                // 3 and 1.
                dataAdapter=new FreeAccountAuditAdapter(event.items);
                rvData.setAdapter(dataAdapter);
                dataAdapter.setOnItemClickListener(listener);
                break;
        }
    }

    final class AuditListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener {
        /**
         * Waits one second on the refresh view's queue before reloading; the event that follows
         * stops the spinner in messageReturn.
         */
        @Override
        public void onRefresh() {
            //模拟加载数据
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadAuditOptions();
                }
            }, 1000);

        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reference comparison picks the grid; any other adapter is treated as the current
            // dataAdapter.
            if (adapter == titleAdapter) {
                // Rebinding the old position and then the new one lets both rows redraw their
                // selected state.
                titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
                titleAdapter.selectedPosition = position;
                titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
                if (position==0){
                    tvDataTitle.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE keeps the space reserved, so choosing the first title again brings
                    // the options back without shifting the layout.
                    tvDataTitle.setVisibility(View.INVISIBLE);
                    rvData.setVisibility(View.INVISIBLE);
                }

            } else {
                dataAdapter.notifyItemChanged(dataAdapter.selectedPosition);
                dataAdapter.selectedPosition = position;
                dataAdapter.notifyItemChanged(dataAdapter.selectedPosition);
            }
        }
    }
}
