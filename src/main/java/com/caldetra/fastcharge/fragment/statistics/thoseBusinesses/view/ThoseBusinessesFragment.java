/*
 * Shows the shop statistics list with summary figures in a collapsing header, pull-to-refresh,
 * paged loading and a popup on each item for distribution actions. initView registers the fragment
 * on EventBus and starts the first load through the presenter. Each result then comes back as a
 * DistributionEvent to messageReturn on the main thread, which rebuilds or extends the adapter and
 * stops the refresh spinner. One inner listener object handles refresh, header offset, load-more,
 * item clicks and item animation. Three fields carry state between callbacks: data maps clicked
 * positions to shop ids, nextPageUrl decides whether more pages exist, and selectedShopId holds
 * the chosen shop until a spread event arrives.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.view;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.StatisticsListAdapter;
import com.caldetra.fastcharge.agency.agencyEquipment.view.AgencyEquipmentActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.StatisticsListBean;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.presenter.ThoseBusinessesPresenter;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.presenter.ThoseBusinessesPresenterImpl;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myMerchan.second.SecondActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThoseBusinessesFragment extends BaseFragment {

    private ThoseBusinessesPresenter presenter;
    private ThoseBusinessesListener listener;
    /**
     * Data from the last full load. Item clicks read shop ids from its shop list by adapter
     * position.
     */
    private StatisticsListBean.DataBean data;
    private PopupWindow distributionPopup;
    /**
     * Replaced on each full load, and load-more events append to whichever adapter is current.
     */
    private StatisticsListAdapter adapter;
    /**
     * True while the header is fully expanded, as set by onOffsetChanged.
     */
    private boolean appBarExpanded;
    /**
     * Set when the user picks an action in an item's popup and read when a code 2 event arrives,
     * so a spread request uses the shop that was picked last.
     */
    private int selectedShopId;
    /**
     * Next-page URL from the last response, or null when the server gave none. Null makes the next
     * load-more request end paging instead of fetching.
     */
    private String nextPageUrl;


    @BindView(R.id.layout_home)
    CoordinatorLayout layoutHome;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_merchantCount)
    TextView tvMerchantCount;
    @BindView(R.id.tv_averageEarnings)
    TextView tvAverageEarnings;
    @BindView(R.id.tv_highAverageCount)
    TextView tvHighAverageCount;
    @BindView(R.id.tv_lowAverageCount)
    TextView tvLowAverageCount;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.textView5)
    TextView textView5;


    /**
     * Registration comes before the first request so its result event has a receiver. The spinner
     * is turned on before that load so it shows until a result code turns it off.
     */
    @Override
    public final void initView() {
        listener = new ThoseBusinessesListener();

        EventBus.getDefault().register(this);
        presenter = new ThoseBusinessesPresenterImpl();


        //设置下拉刷新
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        //监听AppBar
        appBarLayout.addOnOffsetChangedListener(listener);

        presenter.loadShops(activity);
    }


    /**
     * Tapping the header area expands the app bar, and the offset listener then re-enables
     * pull-to-refresh.
     */
    @OnClick(R.id.layout_home)
    public void onClick() {
        appBarLayout.setExpanded(true);
    }


    /**
     * An open popup is dismissed, which also runs its listener that restores the window alpha.
     * Unregistering pairs with the registration in initView so no events reach a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (distributionPopup != null && distributionPopup.isShowing()) {
            distributionPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Dispatches on event.code, and codes not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(DistributionEvent event) {

        switch (event.code) {
            case 0:
                refresh.setRefreshing(false);
                // Each full load builds a fresh layout manager and adapter, so a refresh or search
                // result replaces the list instead of merging into it.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(layoutManager);
                this.data = event.bean.getData();

                adapter = new StatisticsListAdapter(data.getShop_list());
                rvData.setAdapter(adapter);
                // Paging, item animation and child clicks are wired only when the list is
                // non-empty. An empty result shows the error view instead and never asks for more
                // pages.
                if (data.getShop_list().size() > 0) {

                    // A missing next-page URL is stored as null so the next load-more ends paging.
                    if (event.bean.getPage().getNext_page_url() != null) {
                        nextPageUrl = event.bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }

                    //设置加载动画
                    adapter.isFirstOnly(false);
                    // Because isFirstOnly is false, the listener's scale animation runs each time
                    // an item comes into view, not only the first time.
                    adapter.openLoadAnimation(listener);
                    //设置点击事件
                    adapter.setOnItemChildClickListener(listener);
                    adapter.setOnLoadMoreListener(listener, rvData);
                } else {
                    // Clearing the data lets the adapter show the empty view that is set next.
                    adapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(view);
                }

                tvMerchantCount.setText(event.bean.getData().getSituation().getCount_total_shop() + "");//商户数量
                tvEarnings.setText(event.bean.getData().getSituation().getRevenue_total() + "");//总收益
                tvAverageEarnings.setText(event.bean.getData().getSituation().getRevenue_average() + "");//平均收益
                tvHighAverageCount.setText(event.bean.getData().getSituation().getCount_above_average_shop() + "家");//高于平均收益数量
                tvLowAverageCount.setText(event.bean.getData().getSituation().getCount_below_average_shop() + "家");//低于平均收益数量
                break;

            // Codes 1 and 2 arrive with a string in event.url. For 1 it is the search keyword for
            // a filtered reload. For 2 it is passed as the path of a spread request for
            // selectedShopId.
            case 1:
                presenter.loadShops(activity, event.url);
                break;

            case 2:
                presenter.spreadShop(activity, selectedShopId, event.url);
                break;

            // Code 3 follows a successful distribution and reloads the full list so the list and
            // figures include it.
            case 3:
                presenter.loadShops(activity);
                break;

            // A page has arrived. nextPageUrl advances before the rows are appended, and the 102
            // that follows completes the adapter's load-more state.
            case 100:
                if (event.bean.getPage().getNext_page_url() != null) {
                    nextPageUrl = event.bean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }

                adapter.addData(event.bean.getData().getShop_list());
                break;

            // Codes 101 and 102 close the adapter's pending load-more request as failed or as
            // complete.
            case 101:
                adapter.loadMoreFail();
                break;

            case 102:
                adapter.loadMoreComplete();
                break;

            // Failure codes only stop the spinner, and the list that is already shown stays.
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


    /**
     * 监听事件
     */
    final class ThoseBusinessesListener implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

        /*刷新*/
        @Override
        public final void onRefresh() {
            // Waits one second before reloading. The spinner started by the pull stays on until a
            // result event clears it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadShops(activity);
                }
            }, 1000);
        }

        /*加载更多*/
        @Override
        public final void onLoadMoreRequested() {
            // Also delayed by one second. A null nextPageUrl means the last page was reached, so
            // paging is ended instead of sending a request.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        presenter.loadShopPage(nextPageUrl);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        /*AppBar滚动监听*/
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // An offset of 0 means the header is fully expanded, and any negative offset means it
            // is partly collapsed. Pull-to-refresh is disabled while the header is collapsed, so a
            // downward pull scrolls the header back instead of refreshing.
            if (verticalOffset >= 0) {
                refresh.setEnabled(true);
                ivRank.setImageResource(R.drawable.ic_down);
                appBarExpanded = true;
            } else {
                refresh.setEnabled(false);
                ivRank.setImageResource(R.drawable.ic_up);
                appBarExpanded = false;
            }
        }

        @Override
        public final Animator[] getAnimators(View view) {
            // Each item scales up by 10% and back on both axes. For example, a 100px row peaks at
            // 110px.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }

        /*item中的其他点击事件*/
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            // Dispatches on the clicked child view. The position indexes the shop list in data.
            switch (view.getId()) {

                case R.id.item_compile:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getShop_list().get(position).getId());
                    bundle.putString("flag", "商户");
                    openActivityWithBundle(EquipmentDetailsActivity.class, bundle);
                    break;

                case R.id.item_distribution:
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                    final View popupView = inflater.inflate(R.layout.dialog_distribution, null);

                    //创建PopupWindow 设置宽高
                    distributionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    //设置可获取焦点
                    distributionPopup.setFocusable(true);
                    //设置可以点击外部
                    distributionPopup.setOutsideTouchable(true);

                    ColorDrawable dw = new ColorDrawable(0xC4C4C4);
                    distributionPopup.setBackgroundDrawable(dw);

                    // The popup drops 50dp to the left of and 5dp below the clicked view. dip2px
                    // converts the offsets so they hold across screen densities.
                    distributionPopup.showAsDropDown(view, -DensityUtils.dip2px(activity, 50), DensityUtils.dip2px(activity, 5));
                    // The activity window is made 40% opaque while the popup shows. The dismiss
                    // listener below sets alpha back to 1 and clears the dim flag, so these two
                    // blocks must be changed together.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);

                    //添加消失监听
                    distributionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 1f;
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getActivity().getWindow().setAttributes(lp);
                        }
                    });

                    TextView itemDistribution = popupView.findViewById(R.id.item_distribution);
                    TextView itemSelect = popupView.findViewById(R.id.item_select);

                    itemDistribution.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // RxPermissions emits true only when every permission in PERMISSIONS
                            // is granted. Only then is the scan screen opened and the shop
                            // remembered for the later code 2 event.
                            new RxPermissions((FragmentActivity) activity)
                                    .request(PERMISSIONS)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            if ((Boolean) o) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("flag", "统计");
                                                openActivityWithBundle(SecondActivity.class, bundle);

                                                selectedShopId = data.getShop_list().get(position).getId();
                                            } else {
                                                ToastUtils.show("您取消授权无法使用扫描二维码");
                                            }
                                        }
                                    });
                            // The popup closes at once, before the permission result arrives.
                            distributionPopup.dismiss();
                        }
                    });

                    //选择按钮
                    itemSelect.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Remembers the shop, then opens the equipment screen with its id.
                            selectedShopId = data.getShop_list().get(position).getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "铺货");
                            bundle.putInt("id", selectedShopId);
                            openActivityWithBundle(AgencyEquipmentActivity.class, bundle);

                            distributionPopup.dismiss();
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Permissions requested before the scan screen opens: external storage write and read, and
     * camera.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_those_businesses;
    }
}
