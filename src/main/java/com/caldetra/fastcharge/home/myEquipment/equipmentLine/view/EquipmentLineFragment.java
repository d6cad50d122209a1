/*
 * Shows one category's equipment records in a swipe-refreshable RecyclerView and pages in more
 * records as the user scrolls. Requests go through LinePresenterImpl, and answers come back only
 * as EquipmentLineWrapper events handled on the main thread in messageReturn. The inner listener
 * handles pull-to-refresh, load-more and item taps. initView must run before any event arrives,
 * since it registers with the bus and sets the category and equipmentName the handler filters on.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.EquipmentLineWrapper;
import com.caldetra.fastcharge.adapter.EquipmentLineAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myEquipment.equipmentLine.presenter.LinePresenter;
import com.caldetra.fastcharge.home.myEquipment.equipmentLine.presenter.LinePresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.DialogUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备记录碎片
 */
public class EquipmentLineFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private EquipmentLineListener listener;
    private EquipmentLineAdapter adapter;
    private LinePresenter presenter;
    private String category;
    private String equipmentName;
    /**
     * URL of the next page from the latest response; null makes the next load-more request end
     * paging.
     */
    private String nextPageUrl;
    /**
     * Rows of the latest first-page load; item clicks index into it by position.
     */
    private List<EquipmentLineBean.DataBean> dataList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_equipment_line;
    }

    @Override
    public final void initView() {
        presenter = new LinePresenterImpl();
        listener = new EquipmentLineListener();

        // Paired with unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.getDefault().register(this);

        // getArguments() must be non-null; "flag" and "name" decide both the request and which
        // events are accepted.
        category = getArguments().getString("flag");
        equipmentName = getArguments().getString("name");

        // Spinner shown at once; a type 0, 201, 404, 500 or 501 result turns it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity, 15.0F)));
        presenter.loadEquipmentLine(activity, category, equipmentName);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentLineWrapper wrapper) {

        // Events whose name and code differ from this fragment's category and equipmentName are
        // ignored.
        if (wrapper.name.equals(category) && wrapper.code.equals(equipmentName)) {
            switch (wrapper.type) {
                // A fresh layout manager and adapter replace the old ones, so a refresh discards
                // pages already appended.
                case 0:
                    refresh.setRefreshing(false);
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    rvData.setLayoutManager(manager);
                    dataList = wrapper.line.getData();
                    adapter = new EquipmentLineAdapter(dataList);
                    rvData.setAdapter(adapter);
                    if (dataList.size() > 0) {
                        if (wrapper.line.getPage().getNext_page_url() != null) {
                            nextPageUrl = wrapper.line.getPage().getNext_page_url();
                        } else {
                            nextPageUrl = null;
                        }
                        adapter.setOnItemClickListener(listener);
                        adapter.setOnLoadMoreListener(listener, rvData);
                    } else {
                        // With no rows an error view becomes the empty view; no click or load-more
                        // listener is attached and nextPageUrl keeps its previous value.
                        adapter.setNewData(null);
                        View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                        adapter.setEmptyView(view);
                    }
                    break;
                case 2:
                    presenter.loadEquipmentLine(activity, category, equipmentName);
                    break;
                case 201:
                    // Failure types only stop the spinner; any list already shown stays.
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
                // Example: page 1 stored next URL U2; scrolling to the end requests U2, whose type
                // 100 appends its rows and stores the following URL, or null, after which the next
                // request calls loadMoreEnd.
                case 100:
                    if (wrapper.line.getPage().getNext_page_url() != null) {
                        nextPageUrl = wrapper.line.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.addData(wrapper.line.getData());
                    break;
                case 101:
                    adapter.loadMoreFail();
                    break;
                case 102:
                    adapter.loadMoreComplete();
                    break;
                // Starts a labelled load with the wrapper's own name, code and label.
                case 1:
                    presenter.loadEquipmentLinePage(activity, wrapper.name, wrapper.code, wrapper.label);
                    break;
                default:
                    break;
            }
        }
    }

    /*
    内部类
     */
    final class EquipmentLineListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

        /**
         * 刷新
         */
        @Override
        public final void onRefresh() {
            //延时1秒后重新加载
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after a one-second delay; the resulting type 0 rebuilds the list and
                    // stops the spinner.
                    presenter.loadEquipmentLine(activity, category, equipmentName);
                }
            }, 1000);
        }

        /**
         * Item点击
         */
        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the "本人设备" category opens details, and only for rows with a non-zero shop_id;
            // the bundle passes the shop id as "id", the row id as "equipmentId" and
            // equipmentName.
            if (category.equals("本人设备")) {
                if (dataList.get(position).getShop_id() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "设备");
                    bundle.putInt("id", dataList.get(position).getShop_id());
                    bundle.putInt("equipmentId", dataList.get(position).getId());
                    bundle.putString("name", equipmentName);
                    openActivityWithBundle(EquipmentDetailsActivity.class, bundle);
                } else {
                    ToastUtils.show("此设备尚未分配给商户，不可点击");
                }
            } else {
                // Other categories show a dialog instead of opening details.
                DialogUtils.showDialog(activity);
            }
        }

        /**
         * 加载更多
         */
        @Override
        public final void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        //请求下一页
                        presenter.loadEquipmentLineData(category, equipmentName, nextPageUrl);
                    } else {
                        // No further URL, so the adapter shows its end-of-list state.
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
    }
}
