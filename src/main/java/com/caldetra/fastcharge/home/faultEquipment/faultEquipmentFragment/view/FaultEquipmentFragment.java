/*
 * Shows one fault-equipment list, picked by the "flag" argument, with pull-to-refresh, paging,
 * item details and a refund for each item. initView requests the first page. Results arrive as
 * FaultEquipmentWrapper events on the main thread and are handled only when their message equals
 * this flag. The nested Listener serves refresh, clicks, load-more and item animation, and reads
 * the bean and nextPageUrl fields that the event handler writes.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.FaultEquipmentWrapper;
import com.caldetra.fastcharge.adapter.FaultEquipmentAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.FaultEquipmentBean;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.view.FaultDetailsActivity;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.presenter.RefundPresenter;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.presenter.RefundPresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaultEquipmentFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private RefundPresenter presenter;
    private FaultEquipmentAdapter adapter;
    private String flag;
    /**
     * URL of the next page from the last response, or null when there is none; load-more checks it
     * to decide between fetching and ending.
     */
    private String nextPageUrl;
    private Listener listener;
    /**
     * Latest first-page response; click handlers read items from its data by adapter position.
     */
    private FaultEquipmentBean bean;
    /**
     * Filter values, set only when flag equals "筛选"; otherwise they stay null and are passed as
     * null to every load.
     */
    private String sn,startTime,endTime,equipmentData;

    @Override
    public final void initView() {
        flag = getArguments().getString("flag");
        presenter = new RefundPresenterImpl();
        EventBus.getDefault().register(this);
        listener = new Listener();


        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity,15)));

        // The spinner is shown straight away because the first load starts below; the event
        // handler turns it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        if (flag.equals("筛选")){
            sn = getArguments().getString("sn");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            equipmentData = getArguments().getString("equipmentData");
        }
        presenter.loadData(activity,flag,sn,startTime,endTime,equipmentData);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(FaultEquipmentWrapper wrapper) {

      // Events whose message differs from this flag are ignored, so fragments with different flags
      // can share the default bus.
      if (wrapper.message.equals(flag)){
          switch (wrapper.type){
              // A fresh first page: a new layout manager and adapter replace the old ones, so a
              // refresh starts from the top and drops appended pages.
              case 0:
                  refresh.setRefreshing(false);

                  LinearLayoutManager manager = new LinearLayoutManager(activity);
                  rvData.setLayoutManager(manager);
                  bean = wrapper.fault;
                  adapter = new FaultEquipmentAdapter(bean.getData());
                  rvData.setAdapter(adapter);
                  adapter.setOnItemClickListener(listener);
                  adapter.setOnItemChildClickListener(listener);
                  adapter.setOnLoadMoreListener(listener,rvData);
                  // Items animate every time they come into view, not only the first time, using
                  // the scale pulse from Listener.getAnimators.
                  adapter.isFirstOnly(false);
                  adapter.openLoadAnimation(listener);
                  // Example: a page of 10 items with a next_page_url keeps that URL for load-more;
                  // without one, null is stored and the next scroll ends paging.
                  if (bean.getData().size()>0){
                      if (bean.getPage().getNext_page_url() != null){
                          nextPageUrl = bean.getPage().getNext_page_url();
                      }else {
                          nextPageUrl = null;
                      }
                      adapter.setOnLoadMoreListener(listener,rvData);
                  }else {
                      // An empty page clears the data so the adapter shows the inflated error_view
                      // as its empty view instead of rows.
                      adapter.setNewData(null);
                      View view = getLayoutInflater().inflate(R.layout.error_view,(ViewGroup)
                              rvData.getParent(), false);
                      adapter.setEmptyView(view);
                  }
                  break;
              case 1:
                  presenter.loadData(activity,flag,sn,startTime,endTime,equipmentData);
                  break;
              case 101:

                  adapter.loadMoreFail();
                  break;
              case 100:
                  if (wrapper.fault.getPage().getNext_page_url()!=null){
                      nextPageUrl =wrapper.fault.getPage().getNext_page_url()  ;
                  }else {
                      nextPageUrl =null;
                  }
                  adapter.addData(wrapper.fault.getData());

                  break;
              case 102:
                  adapter.loadMoreComplete();
                  break;
              // Types 201, 404, 500 and 501 only stop the refresh spinner; the list stays as it
              // was.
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
              default:
                  break;
          }
      }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fault_equipment;
    }


    @Override
    public void onDestroyView() {
        // This matches the register call in initView, because EventBus rejects registering the
        // same subscriber twice when the view is recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    // Handles refresh, item clicks, paging and item animation for the list
    final class Listener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
            .OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener ,BaseQuickAdapter.RequestLoadMoreListener,
            BaseAnimation{
        @Override
        public void onRefresh() {
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadData(activity,flag,sn,startTime,endTime,equipmentData);
                }
            }, 1000);
        }
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A child click counts as the refund request: the item's order refund_id goes to the
            // confirm dialog.
            presenter.showConfirmDialog(activity,flag,bean.getData().get(position).getOrder().getRefund_id());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // The item's id travels to FaultDetailsActivity as an int under the key "flag".
            bundle.putInt("flag", bean.getData().get(position).getId());
            openActivityWithBundle(FaultDetailsActivity.class,bundle);
        }
        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After a one-second delay, a stored URL fetches the next page; null tells the
                    // adapter there is nothing more to load.
                    if (nextPageUrl != null) {
                        presenter.loadNextPage(nextPageUrl,flag);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1f,1.1f,1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 1f,1.1f,1f)
            };
        }
    }
}
