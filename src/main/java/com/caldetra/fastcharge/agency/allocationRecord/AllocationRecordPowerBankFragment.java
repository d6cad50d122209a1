/*
 * Shows power bank allocation records in a vertical list seeded with three empty beans, and
 * listens on the default EventBus for EquipmentPedestalWrapper events while its view exists. A
 * load-more request waits two seconds, then ends paging if nextPageToken is null. Item clicks and
 * events reach empty handlers. The pager holds two instances, and each one registers and
 * unregisters itself.
 */
package com.caldetra.fastcharge.agency.allocationRecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.AllocationRecordPowerBankAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AllocationRecordPowerBankBean;
import com.caldetra.fastcharge.event.EquipmentPedestalWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllocationRecordPowerBankFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private AllocationRecordPowerBankAdapter adapter;
    /**
     * Paging cursor read by onLoadMoreRequested; while it is null, the list is told that no more
     * data exists.
     */
    private String nextPageToken;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_allocation_record_power_bank;
    }

    @Override
    public final void initView() {
        // Registering the same instance twice makes EventBus throw, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // A single vertical column, unlike the pedestal page's three-column grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvData.setLayoutManager(linearLayoutManager);

        List<AllocationRecordPowerBankBean> recordPowerBankBeans = new ArrayList<>();
        recordPowerBankBeans.add(new AllocationRecordPowerBankBean());
        recordPowerBankBeans.add(new AllocationRecordPowerBankBean());
        recordPowerBankBeans.add(new AllocationRecordPowerBankBean());
        // The raw List cast passes the typed bean list to the adapter constructor.
        adapter = new AllocationRecordPowerBankAdapter((List) recordPowerBankBeans);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Load-more is tied to scrolling rvData.
        adapter.setOnLoadMoreListener(this, rvData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // After a 2000 ms delay on the main thread, a null cursor ends paging, so a load-more
        // request always settles as ended while nextPageToken stays null.
        rvData.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nextPageToken == null) {
                    adapter.loadMoreEnd();
                }
            }
        }, 2000);
    }

    /**
     * Events are delivered on the UI thread because of the MAIN thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentPedestalWrapper wrapper) {
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super ends event delivery before the view goes away.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

}
