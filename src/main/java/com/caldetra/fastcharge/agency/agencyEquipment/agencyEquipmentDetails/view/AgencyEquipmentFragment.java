/*
 * Shows a three-column grid of devices for one equipment name and lets the user mark devices and
 * submit them for the operation chosen by the "flag" argument. initView reads the arguments, maps
 * the mode to an action string and asks the presenter for the first page. Results come back later
 * as AgencyEquipmentItem events on the main thread, handled by messageReturn according to their
 * kind. EquipmentListListener drives pull-to-refresh, tapping to toggle marks and paging through
 * nextPageUrl. The submit click collects marked ids and sends them to presenter.allotDevice, after
 * a confirmation dialog in mode "回收设备".
 */
package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.view;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgencyEquipmentItem;
import com.caldetra.fastcharge.adapter.AgencyEquipmentAdapter;
import com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.presenter.AgencyEquipmentPresenter;
import com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.presenter.AgencyEquipmentPresenterImpl;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgencyEquipmentFragment extends BaseFragment {

    /**
     * Created in initView; requests go through it, and their answers arrive as EventBus events
     * rather than return values.
     */
    AgencyEquipmentPresenter presenter;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private AgencyEquipmentAdapter adapter;
    /**
     * URL of the next page from the latest page response; null means no further page, so
     * onLoadMoreRequested calls loadMoreEnd instead of requesting.
     */
    private String nextPageUrl;
    /**
     * Read from the "name" argument; sent with every request and compared with each event's title,
     * so this fragment handles only events carrying its own name.
     */
    String equipmentName;
    /**
     * Read from the "flag" argument; one of "分配设备", "回收设备" or "铺货" picks the request, the submit
     * label and the action. Any other string matches no case, so no request is sent, and a null
     * flag makes the switch throw NullPointerException.
     */
    String mode;
    private EquipmentListListener listListener;
    /**
     * Read from the "id" argument; Bundle.getInt returns 0 if the key is absent. It narrows
     * requests in mode "回收设备" and is sent with every allotDevice call.
     */
    int targetId;
    /**
     * Latest first-page response; its data list carries the can_allot marks that item clicks
     * toggle and onClick reads, so it is null until the first kind 0 event.
     */
    private AgencyEquipmentContentBean content;
    /**
     * Set from mode: "allot", "back" or "spread"; passed to allotDevice as the operation to
     * perform.
     */
    String action;


    @Override
    public final void initView() {
        // Registers with the bus before sending the first request, so the response event has a
        // subscriber; the spinner stays on until an answer event turns it off.
        listListener = new EquipmentListListener();
        EventBus.getDefault().register(this);
        presenter = new AgencyEquipmentPresenterImpl();
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listListener);
        // getArguments() must be non-null, so the fragment has to be created with a bundle holding
        // "name", "flag" and "id".
        equipmentName = getArguments().getString("name");
        mode = getArguments().getString("flag");
        targetId = getArguments().getInt("id");
        switch (mode) {
            case "分配设备":
                action = "allot";
                presenter.requestDeviceList(activity, equipmentName);
                tvSubmit.setText("确定分配");
                break;
            case "回收设备":
                action = "back";
                presenter.requestDeviceListByType(activity, equipmentName, targetId);
                tvSubmit.setText("确定回收");
                break;
            case "铺货":
                action = "spread";
                presenter.requestDeviceList(activity, equipmentName);
                tvSubmit.setText("铺货");
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_agency_equipment;
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views can be changed here; events
     * whose title differs from equipmentName are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AgencyEquipmentItem agencyEquipmentItem) {
        if (agencyEquipmentItem.title.equals(equipmentName)) {
            switch (agencyEquipmentItem.kind) {
                // Builds a new layout manager and adapter on each first-page result, so a refresh
                // or label filter replaces the whole list, including appended pages and earlier
                // marks.
                case 0://主页请求
                    refresh.setRefreshing(false);
                    GridLayoutManager gridLayoutManager =
                            new GridLayoutManager(activity, 3);
                    rvData.setLayoutManager(gridLayoutManager);
                    content = agencyEquipmentItem.content;
                    adapter = new AgencyEquipmentAdapter(content.getData());
                    rvData.setAdapter(adapter);
                    // With data, remember the next page and attach the click and load-more
                    // listeners; with none, show error_view as the empty view and hide the submit
                    // button.
                    if (content.getData().size() > 0) {
                        if (content.getPage().getNext_page_url() != null) {
                            nextPageUrl = content.getPage().getNext_page_url();
                        } else {
                            nextPageUrl = null;
                        }
                        adapter.setOnItemClickListener(listListener);
                        adapter.setOnLoadMoreListener(listListener, rvData);
                        tvSubmit.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setNewData(null);
                        View inflate = getLayoutInflater().inflate(R.layout.error_view,
                                (ViewGroup) rvData.getParent(), false);
                        adapter.setEmptyView(inflate);
                        tvSubmit.setVisibility(View.GONE);
                    }
                    break;
                // A label filter re-queries the first page with the event's label, also narrowed
                // by targetId in mode "回收设备"; the result is handled through the kind 0 case when
                // its event arrives.
                case 1:
                    switch (mode) {
                        case "分配设备":
                            action = "allot";
                            presenter.requestDeviceListByText(activity, equipmentName, agencyEquipmentItem.label);
                            break;
                        case "回收设备":
                            action = "back";
                            presenter.requestDeviceListFiltered(activity, equipmentName, targetId, agencyEquipmentItem.label);
                            break;
                        case "铺货":
                            action = "spread";
                            presenter.requestDeviceListByText(activity, equipmentName, agencyEquipmentItem.label);
                            break;
                    }
                    break;
                // These kinds only stop the refresh spinner and leave the current list untouched.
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
                // Appends the next page and advances nextPageUrl; this relies on a kind 0 event
                // having already created the adapter.
                case 100://加载更多时请求
                    if (agencyEquipmentItem.content.getPage().getNext_page_url() != null) {
                        nextPageUrl = agencyEquipmentItem.content.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.addData(agencyEquipmentItem.content.getData());
                    break;
                // loadMoreFail lets the adapter offer a retry, while kind 102 ends the current
                // load-more with loadMoreComplete.
                case 101://加载更多请求失败
                    adapter.loadMoreFail();
                    break;
                case 102:
                    adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Matches the register call in initView; without it the bus would keep delivering events
        // to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Collects the ids of items whose can_allot is 10; for example, items with can_allot 1, 10 and
     * 10 yield the ids of the second and third. An empty collection shows a toast and sends
     * nothing.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < content.getData().size(); i++) {
            if (content.getData().get(i).getCan_allot() == 10) {
                list.add(content.getData().get(i).getId());
            }
        }
        if (list.size() > 0) {
            switch (mode) {
                case "分配设备":
                    presenter.allotDevice(activity, action, list, targetId, equipmentName, mode);
                    break;
                case "回收设备":
                    // In mode "回收设备" the request is sent only from tv_confirm in a bottom dialog;
                    // tv_cancel just closes it, and touches outside do not dismiss it.
                    final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
                    View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_recycle, null);
                    dialog.setContentView(contentView);
                    dialog.setCanceledOnTouchOutside(false);
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
                    dialog.show();
                    contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.allotDevice(activity, action, list, targetId, equipmentName, mode);
                            dialog.dismiss();
                        }
                    });
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case "铺货":
                    presenter.allotDevice(activity, action, list, targetId, equipmentName, mode);
                    break;
            }
        } else {
            ToastUtils.show("请选择设备");
        }
    }

    /**
     * One object serves as refresh, item-click and load-more listener, so all three reach the
     * fragment's shared fields.
     */
    final class EquipmentListListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

        /**
         * After 1000 ms on the refresh view's queue, re-issues the first-page request for the
         * current mode; the answering kind 0 event rebuilds the adapter and stops the spinner.
         */
        @Override
        public void onRefresh() {
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (mode) {
                        case "分配设备":
                            action = "allot";
                            presenter.requestDeviceList(activity, equipmentName);
                            break;
                        case "回收设备":
                            action = "back";
                            presenter.requestDeviceListByType(activity, equipmentName, targetId);
                            break;
                        case "铺货":
                            action = "spread";
                            presenter.requestDeviceList(activity, equipmentName);
                            break;
                    }
                    if (mode.equals("分配设备")) {
                        action = "allot";
                        presenter.requestDeviceList(activity, equipmentName);
                    } else if (mode.equals("回收设备")) {
                        action = "back";
                        presenter.requestDeviceListByType(activity, equipmentName, targetId);
                    }
                }
            }, 1000);
        }

        /**
         * Toggles an item between 1 and 10 and redraws only that position; items with any other
         * can_allot value stay as they are and can never be marked.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (content.getData().get(position).getCan_allot() == 1) {
                content.getData().get(position).setCan_allot(10);
                AgencyEquipmentFragment.this.adapter.notifyItemChanged(position);
            } else if (content.getData().get(position).getCan_allot() == 10) {
                content.getData().get(position).setCan_allot(1);
                AgencyEquipmentFragment.this.adapter.notifyItemChanged(position);
            }
        }

        /**
         * After 1000 ms, requests nextPageUrl if there is one; its answer arrives as kind 100, 101
         * or 102. With no URL, loadMoreEnd tells the adapter there is nothing more to load.
         */
        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.loadDeviceListData(equipmentName, nextPageUrl);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
    }
}
