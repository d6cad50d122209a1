/*
 * Shows the user's shops in a paged, pull-to-refresh list with search, per-shop details and a
 * popup for starting a distribution. Requests go out through MerchantPresenter, and results come
 * back as ShopRefreshEvent on the main thread in messageReturn. That method switches on the event
 * code to rebuild the list, append a page, end load-more or stop the spinner. MerchantListListener
 * is the single handler for refresh, search, item clicks, load-more and item animation.
 * nextPageUrl decides whether another page is fetched, and selectedShopId names the shop for a
 * later event with code 2.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantList.view;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.adapter.MyStatisticsListAdapter;
import com.caldetra.fastcharge.agency.agencyEquipment.view.AgencyEquipmentActivity;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.MyStatisticsListBean;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.view.AddMerchantActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantList.presenter.MerchantPresenter;
import com.caldetra.fastcharge.home.myMerchan.merchantList.presenter.MerchantPresenterImpl;
import com.caldetra.fastcharge.home.myMerchan.second.SecondActivity;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的商户
 */
public class MyMerchantActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private MerchantPresenter merchantPresenter;
    private MyStatisticsListAdapter merchantAdapter;
    private MerchantListListener listener;
    private String searchKeyword;
    /**
     * Next-page link from the latest response; null means there are no further pages and load-more
     * ends.
     */
    private String nextPageUrl;
    /**
     * Backing list for position lookups in item clicks; it is replaced on each code 0 event.
     */
    private List<MyStatisticsListBean.DataBean> shopList;
    private PopupWindow distributionPopup;
    /**
     * Id of the shop chosen in the popup, read when a code 2 event arrives with the url to
     * distribute to; it stays 0 until a shop is picked.
     */
    private int selectedShopId;
    /**
     * Requested together before SecondActivity is opened from the popup.
     */
    private static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_merchant;
    }

    @Override
    public void initView() {
        listener = new MerchantListListener();
        merchantPresenter = new MerchantPresenterImpl();
        EventBus.getDefault().register(this);
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        etSearch.setOnEditorActionListener(listener);
        tvTitle.setText("我的商户");
        tvFiltrate.setText("添加商户");
        merchantPresenter.loadMyShops(activityContext);
    }

    @OnClick({R.id.iv_return, R.id.tv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_filtrate:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "添加商户");
                openActivityWithExtras(AddMerchantActivity.class, bundle);
                break;
        }
    }

    /**
     * Closing a still-showing popup also restores the window dim through its dismiss listener.
     * Unregistering stops events from reaching this finished screen.
     */
    @Override
    public void onDestroy() {
        if (distributionPopup != null && distributionPopup.isShowing()) {
            distributionPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ShopRefreshEvent event) {
        // Codes 0, 201, 404, 500 and 501 answer a full load or search; 100 to 102 answer
        // load-more; 1 follows a successful distribution; 2 carries a url to distribute to.
        switch (event.code) {
            case 0:
                refresh.setRefreshing(false);
                shopList = event.bean.getData();
                // Each code 0 event replaces the layout manager and adapter, so a refresh or
                // search discards any pages appended before.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvData.setLayoutManager(layoutManager);
                merchantAdapter = new MyStatisticsListAdapter(event.bean.getData());
                rvData.setAdapter(merchantAdapter);
                // With isFirstOnly(false), the scale animation from getAnimators is not limited to
                // an item's first appearance.
                merchantAdapter.isFirstOnly(false);
                merchantAdapter.openLoadAnimation(listener);
                // Item-click and load-more listeners are attached only when the first page has
                // shops.
                if (shopList.size() > 0) {
                    if (event.bean.getPage().getNext_page_url() != null) {
                        nextPageUrl = event.bean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    merchantAdapter.setOnItemChildClickListener(listener);
                    merchantAdapter.setOnLoadMoreListener(listener, rvData);
                } else {
                    // An empty result clears the adapter's data and shows error_view as its empty
                    // view.
                    merchantAdapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    merchantAdapter.setEmptyView(view);
                }
                break;
            case 1:
                merchantPresenter.loadMyShops(activityContext);
                break;
            case 2:
                // Uses the shop picked earlier in the popup together with the url the event
                // carries.
                merchantPresenter.distributeShop(activityContext , selectedShopId , event.url);
                break;
            case 100:
                // Appends the page and moves nextPageUrl forward; a null link makes the next
                // load-more request call loadMoreEnd instead of fetching.
                if (event.bean.getPage().getNext_page_url() != null) {
                    nextPageUrl = event.bean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                merchantAdapter.addData(event.bean.getData());
                break;
            case 101:
                // 101 marks the load-more as failed; 102, posted after a successful page, marks it
                // complete.
                merchantAdapter.loadMoreFail();
                break;
            case 102:
                merchantAdapter.loadMoreComplete();
                break;
            case 201:
                refresh.setRefreshing(false);
                break;
            // Error codes only stop the spinner, because the data source has already shown the
            // failure toast.
            case 404:
            case 500:
            case 501:
                refresh.setRefreshing(false);
                break;
        }
    }

    /**
     * Keeps all list callbacks in one inner object so they can read and update activity fields
     * such as nextPageUrl and selectedShopId.
     */
    final class MerchantListListener implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener,
            BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {

        @Override
        public void onRefresh() {
            // The reload starts one second after the pull, and the spinner keeps turning until the
            // reply's event stops it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    merchantPresenter.loadMyShops(activityContext);
                }
            }, 1000);
        }

        @Override
        public void onLoadMoreRequested() {
            // Waits one second, then either fetches nextPageUrl or tells the adapter there is
            // nothing more to load.
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nextPageUrl != null) {
                        merchantPresenter.loadMoreShops(nextPageUrl);
                    } else {
                        merchantAdapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
            switch (view.getId()) {
                case R.id.item_compile:
                    Bundle bundle = new Bundle();
                    // Opens the details screen with the tapped shop's id and a flag string.
                    bundle.putInt("id", shopList.get(position).getId());
                    bundle.putString("flag", "商户");
                    openActivityWithExtras(EquipmentDetailsActivity.class, bundle);
                    break;
                case R.id.item_distribution:
                    LayoutInflater layoutInflater = (LayoutInflater) activityContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popView = layoutInflater.inflate(R.layout.dialog_distribution, null);
                    // Built fresh on every tap and kept in distributionPopup so that onDestroy can
                    // close it.
                    distributionPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Being focusable and outside-touchable, with a background drawable set, lets
                    // a tap outside close the popup.
                    distributionPopup.setFocusable(true);
                    distributionPopup.setOutsideTouchable(true);
                    ColorDrawable dw = new ColorDrawable(0xc4c4c4);
                    distributionPopup.setBackgroundDrawable(dw);
                    // Shown 50 dp to the left of and 5 dp below the tapped view, with both offsets
                    // converted to pixels for this screen's density.
                    distributionPopup.showAsDropDown(view, -DensityUtils.dip2px(activityContext, 50), DensityUtils.dip2px(activityContext, 5));
                    final WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the activity to 40% opacity while the popup is open; the dismiss
                    // listener sets alpha back to 1 and clears the dim flag.
                    params.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                    distributionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            final WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                        }
                    });
                    TextView tv_item_distribution = popView.findViewById(R.id.item_distribution);
                    TextView tv_item_select = popView.findViewById(R.id.item_select);
                    tv_item_distribution.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed right after the permission request starts,
                            // without waiting for the user's answer.
                            new RxPermissions((FragmentActivity) activityContext).request(storagePermissions)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            // RxPermissions emits one Boolean that is true only
                                            // when every requested permission is granted; on false
                                            // only a toast is shown.
                                            if ((Boolean) o) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("flag", "我的商户");
                                                openActivityWithExtras(SecondActivity.class, bundle);
                                                // Set only on a grant, so a refused request leaves
                                                // the previous selection in place.
                                                selectedShopId = shopList.get(position).getId();
                                            } else {
                                                ToastUtils.show("您取消授权无法使用扫描二维码");
                                            }
                                        }
                                    });
                            distributionPopup.dismiss();
                        }
                    });
                    tv_item_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing equipment also records the shop as selectedShopId and
                            // passes its id to AgencyEquipmentActivity.
                            selectedShopId = shopList.get(position).getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "铺货");
                            bundle.putInt("id", selectedShopId);
                            openActivityWithExtras(AgencyEquipmentActivity.class, bundle);
                            distributionPopup.dismiss();
                        }
                    });
                    break;
            }

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search key pressed in et_search starts a search; other IME actions fall
            // through.
            if (v.getId() == R.id.et_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = etSearch.getText().toString();
                // An empty box still sends a request, with an empty keyword, rather than skipping
                // the search.
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchKeyword = "";
                }
                merchantPresenter.searchMyShops(activityContext, searchKeyword);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }

        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }
}
