/*
 * Shows a QR code image whose URL arrives as the picture intent extra, and lets the user share it
 * to WeChat after a long press and a confirmation dialog. initView loads the image into the view
 * with Glide and also downloads a separate Bitmap copy into qrBitmap on a background thread. The
 * share action reads that field on the main thread, so sharing works only once the download has
 * finished and produced a bitmap.
 */
package com.caldetra.fastcharge.personal.download;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseLogInActivity;
import com.caldetra.fastcharge.utils.ImageDispose;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.utils.WxUtils;


public class DownloadActivity extends BaseLogInActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private String imageUrl;
    /**
     * Written once by the download thread and read by the dialog's click handler on the main
     * thread; volatile makes the finished write visible there.
     */
    volatile Bitmap qrBitmap;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public final void initView() {
        tvTitle.setText("APP下载分享");
        imageUrl = getIntent().getStringExtra("picture");
        // Glide only displays the image here; it does not fill qrBitmap, which the share path
        // needs.
        Glide.with(activityContext).load(imageUrl).into(ivQrCode);
        // Fetch the QR image in the background so it can be shared as a bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failed download or data that doesn't decode leaves qrBitmap null.
                qrBitmap = ImageDispose.download(imageUrl);
            }
        }).start();
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                dialog.setTitle("是否分享二维码")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Read the field once so the null check and the share call use the
                                // same value.
                                Bitmap bitmap = qrBitmap;
                                if (bitmap == null) {
                                    ToastUtils.show("二维码尚未加载完成");
                                    return;
                                }
                                WxUtils.wxPictureShare(bitmap);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create().show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }
}
