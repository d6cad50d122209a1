/*
 * Shows one message's title, time and HTML content, fetched by the id the screen is started with.
 * initView registers for events, turns the refresh spinner on and starts the first load; a pull to
 * refresh reloads the same id after a one-second delay. Results arrive on the main thread in
 * messageReturn, which always stops the spinner and fills the views only for flag 0. onDestroy
 * unregisters and then tears the WebView down.
 */
package com.caldetra.fastcharge.home.message.messageDetails.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.MessageDetailsEvent;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.message.messageDetails.presenter.MessageDetailsPresenter;
import com.caldetra.fastcharge.home.message.messageDetails.presenter.MessageDetailsPresenterImpl;
import com.caldetra.fastcharge.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

    // 页面上的控件
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MessageDetailsPresenter presenter;
    /**
     * Read once from the intent extra "id", which is null if the extra is absent, and reused
     * unchanged by every refresh.
     */
    private String messageId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public final void initView() {
        RefreshListener refreshListener = new RefreshListener();
        // Registered before the load is started, so the result event has a subscriber when it is
        // posted.
        EventBus.getDefault().register(this);
        presenter = new MessageDetailsPresenterImpl();
        // The spinner stays on until a MessageDetailsEvent arrives; nothing else in this class
        // turns it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(refreshListener);
        messageId = getIntent().getStringExtra("id");

        presenter.loadMessageDetails(activityContext, messageId);
    }

    /**
     * 刷新
     */
    final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public final void onRefresh() {
            // The reload is posted on the refresh view and runs about 1000 ms later on the main
            // thread.
            refresh.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    presenter.loadMessageDetails(activityContext, messageId);
                }
            }, 1000);
        }
    }

    /**
     * 获取消息详情返回值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(MessageDetailsEvent event) {
        // Every answer ends the spinner; other flag values leave the views untouched.
        refresh.setRefreshing(false);
        if (event.flag == 0) {
            tvTitle.setText(event.messagDetailsBean.getData().getTitle());
            tvTime.setText(event.messagDetailsBean.getData().getCreated_at());
            // The content is HTML, so it goes into the WebView rather than a TextView, after
            // passing through StringUtils.webPictureAdaptiveShow.
            String content = StringUtils.webPictureAdaptiveShow(event.messagDetailsBean.getData().getContent());
            web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * 返回键
     */
    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late MessageDetailsEvent from reaching messageReturn after
        // web is set to null below.
        EventBus.getDefault().unregister(this);
        // Blanks the page and clears its history, then detaches the WebView from its parent before
        // destroy() releases it.
        web.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        web.clearHistory();

        ((ViewGroup) web.getParent()).removeView(web);
        web.destroy();
        web = null;
        super.onDestroy();
    }
}
