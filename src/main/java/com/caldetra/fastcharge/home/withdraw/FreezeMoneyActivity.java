/*
 * Shows a titled page in a WebView: the "flag" intent extra becomes the title and decides whether
 * HTML carried in the intent or a bundled asset page is loaded, and onDestroy tears the WebView
 * down before the base class runs its own teardown.
 */
package com.caldetra.fastcharge.home.withdraw;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.utils.StringUtils;

public class FreezeMoneyActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_freeze_money;
    }

    @Override
    public final void initView() {
        String title = getIntent().getStringExtra("flag");
        tvTitle.setText(title);

        // Only the exact title "冻结金额" shows the "frozen_rule_detail" HTML; any other title loads
        // the bundled privacy asset.
        if (title.equals("冻结金额")) {
            String htmlData = getIntent().getStringExtra("frozen_rule_detail");
            web.loadDataWithBaseURL(null, StringUtils.webPictureAdaptiveShow(htmlData), "text/html", "UTF-8", null);
        } else {
            web.loadUrl("file:///android_asset/privacy.html");//加载本地地址
        }
    }

    @Override
    public void onDestroy() {
        // Blank the page and drop its history, then detach the WebView from its parent before
        // destroy(), since a WebView is expected to leave the view tree before it is destroyed.
        web.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        web.clearHistory();
        ((ViewGroup) web.getParent()).removeView(web);//回收webView占用的内存
        web.destroy();
        web = null;
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }
}
