/*
 * Shows the devices fetched for two serial-number bounds passed in the arguments, lets the user
 * toggle which ones to allot, and submits them to the target tenant. initView registers on
 * EventBus and starts the first load. Results come back asynchronously to messageReturn on the
 * main thread, which rebuilds the adapter and the selection count. The can_allot values in
 * contentBean's list hold the selection state: 10 means selected, and both the click toggle and
 * the submit scan read it. Pull-to-refresh reloads through the same path after a one-second delay.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgencyContentWrapper;
import com.caldetra.fastcharge.adapter.AgencyEquipmentAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;
import com.caldetra.fastcharge.home.filtrateEquipment.presenter.FiltrateEquipmentPresenter;
import com.caldetra.fastcharge.home.filtrateEquipment.presenter.FiltrateEquipmentPresenterImpl;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FiltrateEquipmentFragment extends BaseFragment {

    @BindView(R.id.tv_filtrate_number)
    TextView tvFiltrateNumber;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private FiltrateListener listener;
    private FiltrateEquipmentPresenter presenter;
    /**
     * Tenant id read from the "id" argument; it is passed to the allot request.
     */
    private int targetId;
    private AgencyEquipmentContentBean contentBean;
    private AgencyEquipmentAdapter adapter;
    /**
     * Count of items whose can_allot is 10; messageReturn and onItemClick keep it in step with the
     * list.
     */
    private int selectedCount;
    private String snBegin;
    private String snEnd;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_filtrate_equipment;
    }

    @Override
    public final void initView() {
        listener = new FiltrateListener();
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView. Kept ahead of the first load request.
        EventBus.getDefault().register(this);
        // The arguments must hold "id", "sn_begin" and "sn_end" before the fragment is shown; a
        // missing int reads as 0.
        targetId = getArguments().getInt("id");
        snBegin = getArguments().getString("sn_begin");
        snEnd = getArguments().getString("sn_end");
        // The indicator is turned on by hand for the first load because no swipe triggered it;
        // messageReturn turns it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        presenter = new FiltrateEquipmentPresenterImpl();
        presenter.loadEquipmentList(activity, snBegin, snEnd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AgencyContentWrapper message) {
        // Type 0 carries content; every other handled type is an error code from the model and
        // only stops the indicator.
        switch (message.type) {
            case 0:
                //加载数据
                refresh.setRefreshing(false);
                // A new three-column manager and a new adapter are created on every load,
                // replacing the previous ones.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                rvData.setLayoutManager(layoutManager);
                contentBean = message.content;
                selectedCount = 0;
                tvFiltrateNumber.setText("" + contentBean.getData().size());
                // Every allottable item (1) is preselected by switching it to 10, and then all 10s
                // are counted. Example: can_allot values [1, 0, 1] become [10, 0, 10], so the
                // labels read 3 and 2.
                for (int i = 0; i < contentBean.getData().size(); i++) {
                    if (contentBean.getData().get(i).getCan_allot() == 1) {
                        contentBean.getData().get(i).setCan_allot(10);
                    }
                    if (contentBean.getData().get(i).getCan_allot() == 10) {
                        selectedCount = selectedCount + 1;
                    }
                }
                tvSelectNumber.setText("" + selectedCount);
                adapter = new AgencyEquipmentAdapter(contentBean.getData());
                rvData.setAdapter(adapter);
                if (contentBean.getData().size() > 0) {
                    // The click listener is attached only when there are items to toggle.
                    adapter.setOnItemClickListener(listener);
                    tvSubmit.setVisibility(View.VISIBLE);
                } else {
                    // With no devices, the adapter is cleared and shows the error layout in place
                    // of the grid, and submit is hidden.
                    adapter.setNewData(null);
                    View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(errorView);
                    tvSubmit.setVisibility(View.GONE);
                }
                break;
            case 201:
                //请求失败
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
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops late responses from being delivered to this fragment once its
        // views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        List<Integer> ids = new ArrayList<>();
        // Collects the ids of items still marked 10, in list order; the list is scanned instead of
        // relying on selectedCount.
        for (int i = 0; i < contentBean.getData().size(); i++) {
            if (contentBean.getData().get(i).getCan_allot() == 10) {
                ids.add(contentBean.getData().get(i).getId());
            }
        }
        if (ids.size() > 0) {
            // The "spread" type and targetId go to the allot request; its outcome arrives as
            // events, not as a reload of this list.
            presenter.allotEquipment(activity, "spread", ids, targetId);
        } else {
            ToastUtils.show("请选择设备");
        }
    }


    final class FiltrateListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onRefresh() {
            // Waits 1000 ms before reloading; the indicator stays on until messageReturn handles
            // the response.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    presenter.loadEquipmentList(activity, snBegin, snEnd);
                }
            }, 1000);
        }

        /**
         * Items with any other can_allot value, such as 0, are left unchanged, though the count
         * label is still rewritten.
         */
        @Override
        public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // toggle the item between selectable (1) and selected (10)
            if (contentBean.getData().get(i).getCan_allot() == 1) {
                contentBean.getData().get(i).setCan_allot(10);
                adapter.notifyItemChanged(i);
                selectedCount = selectedCount + 1;
            } else if (contentBean.getData().get(i).getCan_allot() == 10) {
                contentBean.getData().get(i).setCan_allot(1);
                adapter.notifyItemChanged(i);
                selectedCount = selectedCount - 1;
            }
            tvSelectNumber.setText("" + selectedCount);
        }
    }
}
