/*
 * Shows one tab of the power bank device list. initView reads flag and name from the arguments,
 * registers on EventBus and asks the presenter for the first page. The model's replies come back
 * as EquipmentPowerBankWrapper events to messageReturn on the main thread. messageReturn ignores
 * events for any other flag and name pair, builds a fresh adapter for each first-page reply,
 * appends pages or ends load-more on paging replies, and stops the spinner on failures. The inner
 * listener handles pull-to-refresh, paging through nextPageUrl and item taps.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.EquipmentPowerBankWrapper;
import com.caldetra.fastcharge.adapter.EquipmentPowerBankAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.EquipmentPowerBankBean;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.presenter.EquipmentPowerBankPresenter;
import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.presenter.EquipmentPowerBankPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.DialogUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充电宝设备列表fragment
 */

public class EquipmentPowerBankFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private EquipmentPowerBankPresenter presenter;
    private EquipmentPowerBankAdapter adapter;
    /**
     * nextPageUrl holds the next_page_url from the last reply and is null once the server sends
     * none. flag equal to "本人设备" selects the user's own devices, both in the request and for taps.
     */
    private String nextPageUrl, flag;
    /**
     * Holds the list from the latest first-page reply; onItemClick indexes into it by adapter
     * position.
     */
    private List<EquipmentPowerBankBean.DataBean> dataList;
    private String name;
    /**
     * A single object serves as the refresh listener, the item click listener and the load-more
     * listener.
     */
    private EquipmentPowerBankListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_power_bank;
    }

    @Override
    public void initView() {
        listener = new EquipmentPowerBankListener();
        presenter = new EquipmentPowerBankPresenterImpl();
        // Registration happens before the first request so its reply is received. It must stay
        // paired with the unregister in onDestroyView, because EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this);
        // Both argument keys must be present. A null flag would fail at flag.equals in the model
        // and in onItemClick.
        flag = getArguments().getString("flag");
        name = getArguments().getString("name");
        // The spinner stays visible until messageReturn receives type 0 or one of the failure
        // types.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity, 15.0F)));
        presenter.loadDeviceList(activity, flag, name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentPowerBankWrapper eventWrapper) {
        // The wrapper's name is compared with this tab's flag and its code with this tab's name,
        // the same order case 1 uses when passing them to the presenter. An event for any other
        // pair is ignored.
        if (eventWrapper.name.equals(flag) && eventWrapper.code.equals(name)) {
            // 0: list loaded, 1: filtered reload, 100/101/102: next page loaded/failed/completed,
            // 201/404/500/501: request failed
            switch (eventWrapper.type) {
                case 0:
                    refresh.setRefreshing(false);
                    // Each first-page reply, including one after a refresh, replaces the layout
                    // manager and the adapter, so earlier pages are dropped.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    rvData.setLayoutManager(linearLayoutManager);
                    dataList = eventWrapper.powerBank.getData();
                    adapter = new EquipmentPowerBankAdapter(dataList);
                    rvData.setAdapter(adapter);
                    if (dataList.size() > 0) {
                        // A null next_page_url marks this as the last page, which
                        // onLoadMoreRequested later turns into loadMoreEnd.
                        if (eventWrapper.powerBank.getPage().getNext_page_url() != null) {
                            nextPageUrl = eventWrapper.powerBank.getPage().getNext_page_url();
                        } else {
                            nextPageUrl = null;
                        }
                        // The listeners are attached only when the list is not empty, so an empty
                        // list offers no taps and never requests more pages.
                        adapter.setOnItemClickListener(listener);
                        adapter.setOnLoadMoreListener(listener, rvData);
                    } else {
                        // An empty reply shows the error_view layout as the adapter's empty view.
                        adapter.setNewData(null);
                        View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                        adapter.setEmptyView(view);
                    }
                    break;
                // Appends the page. loadMoreComplete is not called here; it comes with the type
                // 102 event that follows.
                case 100:
                    if (eventWrapper.powerBank.getPage().getNext_page_url() != null) {
                        nextPageUrl = eventWrapper.powerBank.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.addData(eventWrapper.powerBank.getData());
                    break;
                case 101:
                    adapter.loadMoreFail();
                    break;
                case 102:
                    adapter.loadMoreComplete();
                    break;
                // A failure only stops the spinner. The model has already shown a toast, and the
                // current list stays as it was.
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
                // Reissues the first-page request with the event's label. The filtered reply comes
                // back as type 0 or a failure type, like any other.
                case 1:
                    presenter.loadDeviceListFiltered(activity, eventWrapper.name, eventWrapper.code, eventWrapper.label);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    final class EquipmentPowerBankListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onRefresh() {
            // Waits 1000 ms, then reloads the first page without a label. The type 0 reply
            // rebuilds the adapter and turns the spinner off.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadDeviceList(activity, flag, name);
                }
            }, 1000);
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Only the user's own devices open details; for any other flag a dialog is shown
            // instead.
            if (flag.equals("本人设备")) {
                // A shop_id of 0 means the device has not yet been assigned to a merchant, as the
                // toast says, so details are refused.
                if (dataList.get(i).getShop_id() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "设备");
                    bundle.putInt("id", dataList.get(i).getShop_id());
                    bundle.putInt("equipmentId", dataList.get(i).getId());
                    bundle.putString("name", name);
                    openActivityWithBundle(EquipmentDetailsActivity.class, bundle);
                } else {
                    ToastUtils.show("此设备尚未分配给商户，不可点击");
                }
            } else {
                DialogUtils.showDialog(activity);
            }
        }

        @Override
        public void onLoadMoreRequested() {
            // After 1000 ms, requests the stored next page. If nextPageUrl is null, it tells the
            // adapter that loading has reached the end instead.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.loadNextPage(flag, name, nextPageUrl);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
    }
}
