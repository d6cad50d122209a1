/*
 * Shows an agency's merchants in a paged, pull-to-refresh list with a popup of device counts.
 * initView registers on EventBus and starts the first request for the agency id from the intent.
 * Results come back as MerchantEvent codes into messageReturn, which builds the adapter and popup
 * on success or stops the spinner on failure. One inner listener object serves as the refresh,
 * load-more, item-click, dismiss and animation callback, and nextPageUrl is the cursor shared
 * between messageReturn and load-more requests. The popup is created only after a successful first
 * page, so the equipment button does nothing before then.
 */
package com.caldetra.fastcharge.agency.merchantList.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.AgencyMerchantListAdapter;
import com.caldetra.fastcharge.adapter.MerchantListAdapter;
import com.caldetra.fastcharge.agency.merchantList.repository.MerchantListRepository;
import com.caldetra.fastcharge.agency.merchantList.repository.MerchantListRepositoryImpl;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.MerchantListBean;
import com.caldetra.fastcharge.event.MerchantEvent;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantListActivity extends BaseActivity {
	@BindView(R.id.iv_return)
	ImageView ivReturn;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_examine_equipment)
	TextView tvExamineEquipment;
	@BindView(R.id.rv_data)
	RecyclerView rvData;
	@BindView(R.id.refresh)
	SwipeRefreshLayout refresh;
	PopupWindow popupWindow;
	private MerchantListRepository repository;
	private int agencyId;
	/**
	 * Link to the next page from the last loaded page; null means there are no more pages and
	 * makes load-more end.
	 */
	private String nextPageUrl;
	private MerchantListAdapter adapter;
	private int totalCount;
	private MerchantListBean bean;
	private MerchantListListener listener;
	private Drawable upDrawable;
	private Drawable downDrawable;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_merchant_list;
	}

	@Override
	public final void initView() {
		listener = new MerchantListListener();
		repository = new MerchantListRepositoryImpl();
		// Registration comes before the first request because an event posted with no subscriber
		// registered is dropped.
		EventBus.getDefault().register(this);
		// The spinner is shown by hand for the first load, and every first-page result code
		// handled below turns it off.
		refresh.setRefreshing(true);
		refresh.setOnRefreshListener(listener);
		tvTitle.setText("商户列表");
		rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15)));
		// A missing extra defaults to agency id 0, which is still sent in the request.
		agencyId = getIntent().getIntExtra("id", 0);
		repository.loadMerchantList(activityContext, agencyId);
		upDrawable = getResources().getDrawable(R.drawable.ic_up_gray1);
		// setCompoundDrawables draws using the drawable's bounds, so the bounds are set once here
		// to the minimum size.
		upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
		downDrawable = getResources().getDrawable(R.drawable.ic_down_gray1);
		downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
	}

	@Override
	public void onDestroy() {
		// The popup is dismissed first so that its window does not outlive the activity.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messageReturn(MerchantEvent event) {
		switch (event.code) {
			case 0:
				refresh.setRefreshing(false);
				// A success replaces the layout manager and adapter, so a pull-to-refresh drops
				// appended pages and starts again from this page.
				totalCount = event.bean.getPage().getTotal_count();
				tvCount.setText(totalCount + "");
				LinearLayoutManager manager = new LinearLayoutManager(activityContext);
				rvData.setLayoutManager(manager);
				bean = event.bean;
				adapter = new MerchantListAdapter(bean.getData().getList(), totalCount);
				rvData.setAdapter(adapter);
				// With isFirstOnly false, the scale animation replays each time an item scrolls
				// into view, not only the first time.
				adapter.isFirstOnly(false);
				adapter.openLoadAnimation(listener);
				// Load-more and click listeners are attached only when the page has items; an
				// empty page shows error_view as the adapter's empty view instead.
				if (bean.getData().getList().size() > 0) {
					if (event.bean.getPage().getNext_page_url() != null) {
						nextPageUrl = event.bean.getPage().getNext_page_url();
					} else {
						nextPageUrl = null;
					}
					adapter.setOnItemClickListener(listener);
					adapter.setOnLoadMoreListener(listener, rvData);
				} else {
					adapter.setNewData(null);
					View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
					adapter.setEmptyView(errorView);
				}
				View inflate = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_merchant, null, false);
				popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				popupWindow.setOutsideTouchable(false);
				RecyclerView popupList = inflate.findViewById(R.id.rv_data);
				popupList.setLayoutManager(new LinearLayoutManager(activityContext));
				popupList.setAdapter(new AgencyMerchantListAdapter(bean.getData().getStatistic_device_count().getCount_type()));
				View viewBg = inflate.findViewById(R.id.view);
				// Alpha 100 out of 255 dims the backdrop view, and tapping the backdrop dismisses
				// the popup.
				viewBg.getBackground().setAlpha(100);
				viewBg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				popupWindow.setOnDismissListener(listener);
				break;
			// Codes 201, 404, 500 and 501 come from a failed first load and only stop the spinner;
			// code 500 also covers the re-entry case.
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
			// Code 100 advances the cursor before appending, so the next load-more request uses
			// this page's link.
			case 100:
				if (event.bean.getPage().getNext_page_url() != null) {
					nextPageUrl = event.bean.getPage().getNext_page_url();
				} else {
					nextPageUrl = null;
				}
				adapter.addData(event.bean.getData().getList());
				break;
			// Code 101 marks the load as failed in the adapter, and code 102, sent after a page
			// arrives, marks it complete so that another load can start.
			case 101:
				adapter.loadMoreFail();
				break;
			case 102:
				adapter.loadMoreComplete();
				break;
		}
	}

	@OnClick({R.id.iv_return, R.id.tv_examine_equipment})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_return:
				supportFinishAfterTransition();
				break;
			case R.id.tv_examine_equipment:
				PopupWindow popupWindow = this.popupWindow;
				// The popup only exists once the first page has loaded
				if (popupWindow == null) {
					break;
				}
				View v = tvCount;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					Rect rect = new Rect();
					v.getGlobalVisibleRect(rect);
					// The height runs from the bottom of tvCount to the bottom of the screen: on a
					// 1920-pixel screen with the bottom edge at 400, the popup is 1520 pixels
					// high.
					int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
					popupWindow.setHeight(h);
				}
				popupWindow.showAsDropDown(v, 0, 0);
				// The down arrow shows while the popup is open, and onDismiss restores the up
				// arrow.
				tvExamineEquipment.setCompoundDrawables(null, null, downDrawable, null);
				break;
		}
	}

	final class MerchantListListener implements SwipeRefreshLayout.OnRefreshListener, PopupWindow.OnDismissListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

		@Override
		public final void onRefresh() {
			// The reload runs one second after the pull and repeats the full first-page request
			// with the same agency id.
			refresh.postDelayed(new Runnable() {
				@Override
				public void run() {
					repository.loadMerchantList(activityContext, agencyId);
				}
			}, 1000);
		}

		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		}

		@Override
		public final void onLoadMoreRequested() {
			rvData.postDelayed(new Runnable() {
				@Override
				public void run() {
					// A null cursor means the last page is already loaded, so the adapter shows
					// its end state instead of sending a request.
					if (nextPageUrl != null) {
						repository.loadMoreMerchants(nextPageUrl);
					} else {
						adapter.loadMoreEnd();
					}
				}
			}, 1000);
		}

		@Override
		public final void onDismiss() {
			tvExamineEquipment.setCompoundDrawables(null, null, upDrawable, null);
		}

		@Override
		public Animator[] getAnimators(View view) {
			// Each item pulses to 110 percent and back on both axes.
			Animator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1F, 1f);
			Animator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1F, 1f);
			return new Animator[]{scaleYAnimator, scaleXAnimator};
		}
	}
}
