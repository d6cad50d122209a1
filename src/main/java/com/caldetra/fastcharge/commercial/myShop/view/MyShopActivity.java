/*
 * Screen that shows the shop list, pages in further entries on scroll, and opens a details screen
 * on tap. initView registers with EventBus and then calls presenter.loadShop, because the model
 * reports results only by posting ShopResultEvent objects, which messageReturn handles on the main
 * thread by type number. The nested MyShopEventListener serves as the pull-to-refresh, item-click
 * and load-more listener, and it shares presenter, shopBean, adapter and nextPageUrl with the
 * activity. nextPageUrl holds the URL of the following page, or null when the server reports none.
 */
package com.caldetra.fastcharge.commercial.myShop.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.MyShopAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.MyShopBean;
import com.caldetra.fastcharge.commercial.myShop.presenter.MyShopPresenter;
import com.caldetra.fastcharge.commercial.myShop.presenter.MyShopPresenterImpl;
import com.caldetra.fastcharge.commercial.myShopDetails.view.MyShopDetailsActivity;
import com.caldetra.fastcharge.event.ShopResultEvent;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyShopActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MyShopPresenter presenter;
    private MyShopBean shopBean;
    private MyShopAdapter adapter;
    private String nextPageUrl;
    private MyShopEventListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public final void initView() {
        tvTitle.setText("我的店铺");
        presenter = new MyShopPresenterImpl();
        listener = new MyShopEventListener();
        // Registered before the first load so that result events find a subscriber; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // The indicator is shown up front; every result type loadShop can post (0, 201, 404, 500,
        // 501) hides it again in messageReturn.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        // Item spacing is 15dp converted to pixels for the current screen density.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext,15)));
        presenter.loadShop(activityContext);
    }

    @Override
    public void onDestroy() {
        // Unregistered before teardown so no event reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ShopResultEvent event) {
        switch (event.type) {
            // A full load rebuilds the layout manager and the adapter, so a refresh replaces the
            // list instead of appending to it.
            case 0://加载成功
                refresh.setRefreshing(false);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);
                shopBean = event.shopBean;
                adapter = new MyShopAdapter(shopBean.getData());
                rvData.setAdapter(adapter);
                adapter.setOnItemClickListener(listener);
                // Load-more is enabled only when the first page has entries; an empty result
                // clears the adapter and shows error_view as its empty view.
                if (shopBean.getData().size() > 0) {
                    // Storing null when there is no next page makes the next load-more request end
                    // the list.
                    if (shopBean.getPage().getNext_page_url() != null) {
                        nextPageUrl = shopBean.getPage().getNext_page_url();
                    } else {
                        nextPageUrl = null;
                    }
                    adapter.setOnLoadMoreListener(listener, rvData);
                } else {
                    adapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(view);
                }
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 201:
                refresh.setRefreshing(false);
                break;
            case 100:
                // Type 100 is a further page: its next URL replaces the stored one and its entries
                // are appended after the current ones. The adapter already exists, because
                // load-more is enabled only in case 0.
                if (event.shopBean.getPage().getNext_page_url() != null) {
                    nextPageUrl = event.shopBean.getPage().getNext_page_url();
                } else {
                    nextPageUrl = null;
                }
                adapter.addData(event.shopBean.getData());
                break;
            // 101 marks the page load as failed; 102 follows a successful 100 and marks the load
            // finished, so further scrolling can trigger another request.
            case 101:
                adapter.loadMoreFail();
                break;
            case 102:
                adapter.loadMoreComplete();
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
     * A single object serves all three callbacks; it reads the activity's fields when called, so
     * it sees the latest shopBean, adapter and nextPageUrl.
     */
    final class MyShopEventListener implements SwipeRefreshLayout.OnRefreshListener,
            BaseQuickAdapter.OnItemClickListener,
            BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public final void onRefresh() {
            // The reload starts after a one-second delay; the indicator stays on until a result
            // event turns it off.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadShop(activityContext);
                }
            }, 1000);
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes shopBean.getData(), and that entry's id goes to
            // MyShopDetailsActivity under the key "id".
            bundle.putInt("id", shopBean.getData().get(position).getId());
            openActivityWithExtras(MyShopDetailsActivity.class, bundle);
        }

        @Override
        public final void onLoadMoreRequested() {
            // After a one-second delay, a stored URL fetches the next page; null means the last
            // page was reached, so loadMoreEnd stops further load-more requests.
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
    }
}
