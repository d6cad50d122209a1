/*
 * Shows a pull-to-refresh list of dropped equipment under a title bar that can swap to a search
 * bar. initView registers on the default EventBus and asks the presenter to load. The list comes
 * back as a DroppedEquipmentListWrapper to messageReturn, which installs a new adapter. One inner
 * listener serves refresh, row clicks and load-more, and runs the refresh and load-more work one
 * second later.
 */
package com.caldetra.fastcharge.home.droppedEquipment.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.DroppedEquipmentAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.DroppedEquipmentListWrapper;
import com.caldetra.fastcharge.home.droppedEquipment.presenter.DroppedEquipmentPresenter;
import com.caldetra.fastcharge.home.droppedEquipment.presenter.DroppedEquipmentPresenterImpl;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DroppedEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn; //返回
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle; //标题布局
    @BindView(R.id.iv_search)
    ImageView ivSearch; //搜索
    @BindView(R.id.et_search)
    EditText etSearch; //搜索
    @BindView(R.id.tv_cancel)
    TextView tvCancel; //取消
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch; //搜索布局
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh; //刷新布局
    @BindView(R.id.rv_data)
    RecyclerView rvData; //数据列表

    private DroppedEquipmentPresenter presenter;
    private DroppedEquipmentAdapter adapter;
    private DroppedEquipmentListener listener;

    private String keyword;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_dropped_equipment;
    }


    @Override
    public final void initView() {

        // Register before presenter.loadData below: post is not sticky and reaches only objects
        // already registered, so registering later would miss the first list.
        EventBus.getDefault().register(this);

        tvTitle.setText("掉线设备");

        listener = new DroppedEquipmentListener();
        presenter = new DroppedEquipmentPresenterImpl();

        // Added once here, because decorations accumulate if they are added again on each reload.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15)));

        // No swipe started this first load, so the spinner is shown by hand; state 0 hides it.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        presenter.loadData();
    }


    /**
     * MAIN mode runs this on the UI thread, and a post made on the UI thread is delivered
     * directly, inside presenter.loadData. States other than 0, 101 and 102 change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(final DroppedEquipmentListWrapper wrapper) {

        switch (wrapper.state) {

            case 0:
                refresh.setRefreshing(false);

                // Each state-0 result replaces the layout manager and adapter instead of updating
                // them, so the listener has to be attached to every new adapter.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);
                adapter = new DroppedEquipmentAdapter(wrapper.droppedEquipments);
                rvData.setAdapter(adapter);
                adapter.setOnItemClickListener(listener);
                adapter.setOnLoadMoreListener(listener, rvData);
                break;

            case 100:

                break;

            case 101:
                // States 101 and 102 need the adapter that an earlier state-0 result created.
                adapter.loadMoreFail();
                break;

            case 102:
                adapter.loadMoreComplete();
                break;
        }
    }


    @OnClick({R.id.iv_return, R.id.iv_search, R.id.tv_cancel})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_return: //返回
                supportFinishAfterTransition();
                break;

            case R.id.iv_search: //搜索
                layoutTitle.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_cancel: //取消
                layoutTitle.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Unregister before super.onDestroy so later posts cannot reach a destroyed activity and the
     * bus stops holding a reference to it.
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * As an inner class it reads the activity's presenter, adapter and keyword at the moment each
     * callback runs, so it always sees the latest adapter.
     */
    final class DroppedEquipmentListener implements SwipeRefreshLayout.OnRefreshListener,
                                                    TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener,
                                                    BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

            // Returning false leaves the action unhandled, so the editor's default behaviour still
            // runs.
            return false;
        }


        @Override
        public final void onRefresh() {

            // Reloads after 1000 ms; the spinner that the swipe started stays on until
            // messageReturn handles state 0.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    presenter.loadData();
                }
            }, 1000);
        }


        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            openActivity(EquipmentDetailsActivity.class);
        }


        @Override
        public final void onLoadMoreRequested() {

            rvData.postDelayed(new Runnable() {
                @Override
                public final void run() {

                    // with a search keyword nothing more is loaded yet
                    if (keyword != null) {

                        return;
                    }

                    // With no keyword, loadMoreEnd tells the adapter that no more pages exist, so
                    // it stops requesting them.
                    adapter.loadMoreEnd();
                }
            }, 1000);
        }
    }
}
