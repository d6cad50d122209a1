/*
 * Shows a list screen titled 超时订单 with a return button and a vertically scrolling RecyclerView.
 * The list is filled by OvertimeOrderAdapter from three default-constructed OvertimeOrderBean
 * items. initView depends on the @BindView fields already being bound, and it registers this
 * activity as the adapter's load-more listener. When the adapter asks for more, the request is
 * answered two seconds later. Because nextPageUrl is null, that answer marks the end of the list.
 */
package com.caldetra.fastcharge.home.overtime.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.OvertimeOrderAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.OvertimeOrderBean;
import com.caldetra.fastcharge.home.overtime.presenter.OvertimePresenter;
import com.caldetra.fastcharge.home.overtime.presenter.OvertimePresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//超时订单
public class OvertimeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by OvertimeActivity_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Created in initView; it exposes no methods to call.
     */
    private OvertimePresenter presenter;

    private OvertimeOrderAdapter adapter;

    /**
     * While this is null, each load-more request ends paging instead of fetching another page.
     */
    private String nextPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime;
    }

    //初始化界面
    @Override
    public void initView() {
        tvTitle.setText("超时订单");

        presenter = new OvertimePresenterImpl();

        // Spacing of 15 dp, converted to pixels for the device's density, is applied between list
        // items.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
        rvData.setLayoutManager(linearLayoutManager);

        List<OvertimeOrderBean> data = new ArrayList<>();
        data.add(new OvertimeOrderBean());
        data.add(new OvertimeOrderBean());
        data.add(new OvertimeOrderBean());
        // The adapter receives this list, so the three items appear as soon as it is set on the
        // RecyclerView.
        adapter = new OvertimeOrderAdapter(data);
        rvData.setAdapter(adapter);
        // Passing rvData lets the adapter watch scrolling and call onLoadMoreRequested when the
        // list end comes into view.
        adapter.setOnLoadMoreListener(this, rvData);
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        // Finishes the activity, running a shared-element return transition if one was set up.
        supportFinishAfterTransition();
    }

    @Override
    public void onLoadMoreRequested() {
        // 上拉加载更多
        rvData.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == nextPageUrl) {
                    // loadMoreEnd switches the footer to its end state and stops further load-more
                    // callbacks.
                    adapter.loadMoreEnd();
                }
            }
        }, 2 * 1000);

    }
}
