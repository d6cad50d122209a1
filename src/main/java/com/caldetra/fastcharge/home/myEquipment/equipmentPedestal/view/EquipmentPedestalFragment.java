/*
 * Shows a device's seat list in a pull-to-refresh RecyclerView that pages as the user scrolls. The
 * fragment reads its type and device name from arguments, registers on the EventBus and requests
 * the first page. Each answer comes back as an EquipmentPedestalWrapper and is handled on the main
 * thread by messageReturn. One inner handler serves as the refresh, item-click and load-more
 * listener, and it shares nextPageUrl, dataList and the adapter with messageReturn. A success
 * event replaces the adapter, load-more events append to it, and failure codes only stop the
 * refresh spinner.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.EquipmentPedestalAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.EquipmentPedestalBean;
import com.caldetra.fastcharge.event.EquipmentPedestalWrapper;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.presenter.PedestalGateway;
import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.presenter.PedestalRemoteProxy;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.DialogUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentPedestalFragment extends BaseFragment {
  @BindView(R.id.rv_data)
  RecyclerView rvData;
  @BindView(R.id.refresh)
  SwipeRefreshLayout refresh;
  private PedestalGateway pedestalGateway;
  private String type;
  private String deviceName;
  private EquipmentPedestalAdapter adapter;
  /**
   * URL of the next page from the last successful response; null means there are no more pages,
   * which makes load-more end.
   */
  private String nextPageUrl;
  private List<EquipmentPedestalBean.DataBean> dataList;
  private PedestalEventHandler eventHandler;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_equipment_pedestal;
  }

  @Override
  public final void initView() {
    eventHandler = new PedestalEventHandler();
    pedestalGateway = new PedestalRemoteProxy();
    // Registration happens before the first request so the result event, posted later, has a
    // subscriber. onDestroyView undoes it.
    EventBus.getDefault().register(this);
    // Arguments must hold "flag" and "name", and getArguments must be non-null. Both values key
    // the requests and the event filter in messageReturn.
    type = getArguments().getString("flag");
    deviceName = getArguments().getString("name");

    // 设置是否加载中
    refresh.setRefreshing(true);

    // 设置下拉刷新监听
    refresh.setOnRefreshListener(eventHandler);

    rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity, 15)));

    pedestalGateway.loadSeatList(activity, type, deviceName);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageReturn(final EquipmentPedestalWrapper pedestalWrapper) {
    // EventBus delivers every wrapper to each registered instance. Only events whose name field
    // equals this type and whose code field equals deviceName are handled. The wrapper's type
    // field picks the case.
    if (pedestalWrapper.name.equals(type) && pedestalWrapper.code.equals(deviceName)) {
      switch (pedestalWrapper.type) {
        // 获取座位成功
        case 0:
          refresh.setRefreshing(false);
          // Each successful first-page load builds a new layout manager and adapter, so a
          // pull-to-refresh discards pages appended earlier.
          LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
          rvData.setLayoutManager(layoutManager);
          dataList = pedestalWrapper.pedestal.getData();
          adapter = new EquipmentPedestalAdapter(dataList, type);
          rvData.setAdapter(adapter);
          if (dataList.size() > 0) {
            if (pedestalWrapper.pedestal.getPage().getNext_page_url() != null) {
              nextPageUrl = pedestalWrapper.pedestal.getPage().getNext_page_url();
            } else {
              nextPageUrl = null;

            }
            adapter.setOnItemClickListener(eventHandler);
            adapter.setOnLoadMoreListener(eventHandler, rvData);
          } else {
            // An empty page clears the adapter and shows error_view as the empty view. No click or
            // load-more listener is attached here, so paging stays off until a later non-empty
            // load.
            adapter.setNewData(null);
            View empty = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
            adapter.setEmptyView(empty);
          }
          break;
        // 重新获取

        case 1:
          // Re-requests using the label carried by the event, passing its name and code fields as
          // type and name.
          pedestalGateway.loadFilteredSeatList(activity, pedestalWrapper.name, pedestalWrapper.code, pedestalWrapper.label);
          break;
        // 底部刷新成功
        case 100:

          if (pedestalWrapper.pedestal.getPage().getNext_page_url() != null) {
            nextPageUrl = pedestalWrapper.pedestal.getPage().getNext_page_url();
          } else {
            nextPageUrl = null;

          }
          // Appends the page to the current adapter, so a case 0 event must already have created
          // one.
          adapter.addData(pedestalWrapper.pedestal.getData());
          break;
        // 刷新失败
        case 101:

          adapter.loadMoreFail();
          break;
        // 刷新完成
        case 102:

          // 102 arrives after 100 for the same page and marks that load-more as finished.
          adapter.loadMoreComplete();
          break;
        // Each failure code only stops the spinner. The model has already shown a toast, and the
        // adapter and list stay as they were.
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
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Unregistering here stops events from reaching a fragment whose views are being released.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  final class PedestalEventHandler implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    public final void onRefresh() {
      // The reload runs after a 1000 ms delay. The spinner stays on until an event clears it.
      refresh.postDelayed(new Runnable() {
        @Override
        public final void run() {
          pedestalGateway.loadSeatList(activity, type, deviceName);

        }
      }, 1000);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
      // Only type "本人设备" opens details, and only when the item's shop id is non-zero; shop id 0
      // shows a toast instead. Any other type shows a dialog.
      if (type.equals("本人设备")) {

        if (dataList.get(position).getShop_id() != 0) {
          // The bundle carries flag "设备", the shop id as id, the item id as equipmentId, and this
          // fragment's deviceName as name.
          Bundle bundle = new Bundle();
          bundle.putString("flag", "设备");
          bundle.putInt("id", dataList.get(position).getShop_id());
          bundle.putInt("equipmentId", dataList.get(position).getId());
          bundle.putString("name", deviceName);
          openActivityWithBundle(EquipmentDetailsActivity.class, bundle);
        } else {
          ToastUtils.show("此设备尚未分配给商户，不可点击");
        }

      } else {

        DialogUtils.showDialog(activity);
      }
    }

    @Override
    public final void onLoadMoreRequested() {
      rvData.postDelayed(new Runnable() {
        @Override
        public final void run() {
          // A null nextPageUrl means the last page was reached, so loadMoreEnd is called instead
          // of asking the gateway.
          if (nextPageUrl != null) {
            pedestalGateway.loadMoreSeats(type, deviceName, nextPageUrl);
          } else {
            adapter.loadMoreEnd();
          }
        }
      }, 1000);
    }
  }
}
