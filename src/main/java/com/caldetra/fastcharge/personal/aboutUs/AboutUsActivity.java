package com.caldetra.fastcharge.personal.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.personal.download.DownloadActivity;

/**
 * 关于快充吧：“APP下载分享”（下载二维码地址由 picture extra 带来，原样交给下载分享页）
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于快充吧");
    }

    @OnClick({R.id.iv_return, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_download:
                Bundle bundle = new Bundle();
                bundle.putString("picture", getIntent().getStringExtra("picture"));
                openActivityWithBundle(DownloadActivity.class, bundle);
                break;
        }
    }
}
