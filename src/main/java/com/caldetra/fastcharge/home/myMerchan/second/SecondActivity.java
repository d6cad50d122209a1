/*
 * Hosts a QR code scanning fragment and turns one successful scan into an EventBus event for
 * whichever screen opened it. initView inflates the scanner with a custom camera layout, wires the
 * decode callback and reads the caller's "flag" extra into category. The callback then picks the
 * event type from category, posts the raw decoded text and closes the activity.
 */
package com.caldetra.fastcharge.home.myMerchan.second;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.RepairDeviceScanEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class SecondActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    /**
     * Created and attached in initView; its decode results arrive only through scanListener.
     */
    private CaptureFragment scanFragment;
    /**
     * 扫码来源，决定扫描结果发给哪个页面
     */
    private String category;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_second;
    }

    @Override
    public final void initView() {
        tvTitle.setText("二维码扫描");
        scanFragment = new CaptureFragment();

        // 为二维码扫描界面设置定制化界面
        if (scanFragment != null) {
            Bundle bundle = new Bundle();
            // Passes my_camera under "layout_id" so the scanner uses the custom camera view;
            // arguments have to be set before the fragment is committed below.
            bundle.putInt("layout_id", R.layout.my_camera);
            scanFragment.setArguments(bundle);
        }

        scanFragment.setAnalyzeCallback(scanListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container,
                scanFragment).commit();
        category = getIntent().getStringExtra("flag");
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback scanListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(android.graphics.Bitmap mBitmap, String result) {
            // Only the three listed category values post an event; any other value posts nothing
            // but still reaches the finish call, and category must be non-null for this switch.
            switch (category) {
                case "报修设备":
                    EventBus.getDefault().post(new RepairDeviceScanEvent(1, result));
                    break;
                case "统计":
                    EventBus.getDefault().post(new DistributionEvent(2, result));
                    break;
                case "我的商户":
                    EventBus.getDefault().post(new ShopRefreshEvent(result));
                    break;
            }
            supportFinishAfterTransition();

        }

        @Override
        public void onAnalyzeFailed() {
            // On a failed decode only a toast is shown and the activity stays open.
            ToastUtils.show("二维码解析失败");
        }
    };

}
