/*
 * Shows pedestal allocation records in a three-column grid seeded with three empty beans, and
 * listens on the default EventBus for EquipmentPedestalWrapper events while its view exists. A
 * load-more request waits two seconds, then ends paging if nextPageToken is null. Item clicks and
 * events reach empty handlers. initView registers with the bus and onDestroyView unregisters, so
 * the two must stay paired.
 */
package com.caldetra.fastcharge.agency.allocationRecord;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.AllocationRecordPedestalAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AllocationRecordPedestalBean;
import com.caldetra.fastcharge.event.EquipmentPedestalWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllocationRecordPedestalFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private AllocationRecordPedestalAdapter adapter;
    /**
     * Paging cursor checked by onLoadMoreRequested; while it is null, the list reports that there
     * is no more data.
     */
    private String nextPageToken;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_allocation_record_pedestal;
    }

    @Override
    public final void initView() {
        // EventBus throws if this instance is registered twice, so initView must not run again
        // before onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        // Three columns, so the three seed beans fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rvData.setLayoutManager(gridLayoutManager);

        List<AllocationRecordPedestalBean> pedestalBeans = new ArrayList<>();
        pedestalBeans.add(new AllocationRecordPedestalBean());
        pedestalBeans.add(new AllocationRecordPedestalBean());
        pedestalBeans.add(new AllocationRecordPedestalBean());
        // The raw List cast lets the typed bean list pass to the adapter constructor.
        adapter = new AllocationRecordPedestalAdapter((List) pedestalBeans);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Passing rvData ties load-more detection to scrolling this list.
        adapter.setOnLoadMoreListener(this, rvData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // postDelayed runs the check on the main thread 2000 ms after the request, so loadMoreEnd
        // touches the adapter on the UI thread.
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
     * MAIN delivery means the handler runs on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentPedestalWrapper wrapper) {
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from arriving while the view is being torn down.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

}
