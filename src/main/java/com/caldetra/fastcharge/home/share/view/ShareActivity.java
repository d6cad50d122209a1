/*
 * Screen that shows a paged list of shares and lets the user copy an item's text, save its image
 * to the device gallery, or open the image full screen. Loads go out through SharePresenterImpl
 * and come back asynchronously as ShareEvent posts, which messageReturn handles by code on the
 * main thread. Pull-to-refresh, item child clicks, load-more requests and item animation are all
 * handled by the inner ShareListener. The activity has to stay registered with EventBus from
 * initView until onDestroy to receive those results.
 */
package com.caldetra.fastcharge.home.share.view;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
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
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.ShareAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.ShareBean;
import com.caldetra.fastcharge.event.ShareEvent;
import com.caldetra.fastcharge.home.share.presenter.SharePresenter;
import com.caldetra.fastcharge.home.share.presenter.SharePresenterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;
import com.caldetra.fastcharge.utils.ImageDispose;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.utils.ViewPagerUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity {
    private SharePresenter presenter ;
    private ShareListener listener;
    private ShareAdapter adapter;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * URL of the next page from the latest response. Null means there are no further pages, which
     * makes load-more end.
     */
    private String nextPageUrl ;
    /**
     * Latest first-page response. Item clicks read content and image URLs from its data list by
     * adapter position.
     */
    private ShareBean shareBean ;
    /**
     * Last downloaded bitmap, written from the download thread. It is null after a failed
     * download.
     */
    Bitmap shareBitmap;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public final void initView() {
        listener = new ShareListener();
        // Registers before the first load is issued so the result event already has a subscriber.
        EventBus.getDefault().register(this);
        presenter = new SharePresenterImpl();
        // Shows the spinner up front. Result codes 0, 201, 404, 500 and 501 each turn it off in
        // messageReturn.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext,15)));
        tvTitle.setText("快充吧分享");
        presenter.loadShares(activityContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ShareEvent event){
        // Codes 0 and 100 carry data from the first-page and next-page loads. Codes 101 and 102
        // are load-more failure and completion. The remaining codes are first-load failures that
        // only stop the spinner.
        switch (event.code){
            case 0:
                refresh.setRefreshing(false);
                // A new layout manager and adapter are built on every first-page result, so a
                // refresh replaces the whole list rather than appending to it.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);
                shareBean = event.shareBean ;
                adapter = new ShareAdapter(shareBean.getData());
                rvData.setAdapter(adapter);
                // With isFirstOnly(false) the scale animation from ShareListener plays each time
                // an item is shown, not only the first time.
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // The child-click and load-more listeners are attached only when the first page
                // has items. An empty page shows error_view as the adapter's empty view instead.
                if(shareBean.getData().size() > 0) {
                    if (shareBean.getPage().getNext_page_url() != null) {
                        nextPageUrl = shareBean.getPage().getNext_page_url();
                    }else {
                        nextPageUrl = null;
                    }
                    adapter.setOnItemChildClickListener(listener);
                    adapter.setOnLoadMoreListener(listener,rvData);
                }else {
                    adapter.setNewData(null);
                    View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                    adapter.setEmptyView(view);
                }
                break;
            case 100:
                if (event.shareBean.getPage().getNext_page_url() != null) {
                    nextPageUrl = event.shareBean.getPage().getNext_page_url();
                }else {
                    nextPageUrl = null ;
                }
                // Appends the next page to the existing adapter. The load-more state is settled
                // separately when event 102 or 101 arrives.
                adapter.addData(event.shareBean.getData());
                break;
            case 101:
                adapter.loadMoreFail();
                break;
            case 102:
                adapter.loadMoreComplete();
                break;
            case 500:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            case 201:
                refresh.setRefreshing(false);
                break;
        }
    }
    /**
     * 随机生成一个30位长度的字符串
     */
    public static String randomName() {
        // Each of the 30 loop passes picks one of the 36 characters uniformly. For example,
        // nextInt returning 0 appends 'a' and returning 26 appends '0'.
        Random rd = new Random();
        StringBuffer sb = new StringBuffer();
        int num = 30;
        String chars ="abcdefghijklmnopqrstuvwxyz0123456789";
        int size=chars.length();
        for(int i=1;i<=num;i++){
            char c=chars.charAt(rd.nextInt(size));
            sb.append(c);
        }
        return sb.toString();
    }
    /**
     * 保存图片到Share文件夹并插入系统图库
     * @param context
     * @param bitmap
     * @param name 文件名(不含扩展名)
     */
    public static void saveImage(Context context, Bitmap bitmap, String name) {
        // Files go into a Share folder at the external storage root. mkdir creates only that
        // single directory level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Share");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName =  name + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            // If writing fails, the trace is printed and the gallery steps below are skipped.
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the bitmap is re-encoded at full
            // quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        } finally {
            // Closes the stream when an exception was thrown before the close inside the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 其次把文件插入到系统图库
        try {
            // Registers the saved file with the gallery, using the file name as its title. A
            // missing file is only printed, and the scan broadcast still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Inner class so it can reach the activity's presenter, adapter, shareBean and nextPageUrl. A
     * single instance serves as the refresh, child-click, load-more and animation callback.
     */
    final class ShareListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation {
        @Override
        public final void onRefresh() {
            // After a one-second delay the first page is reloaded. Its event 0 rebuilds the
            // adapter and clears the spinner.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadShares(activityContext);
                }
            }, 1000);
        }
        @Override
        public final void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            switch (view.getId()) {
                case R.id.item_copy_content:
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    // 获取剪贴板管理器
                    String content = shareBean.getData().get(position).getContent() ;
                    // Plain-text clip of the item's content, replacing whatever the clipboard
                    // held.
                    ClipData clip = ClipData.newPlainText("Label", content);
                    // 设置内容到剪贴板
                    cm.setPrimaryClip(clip);
                    ToastUtils.show("已复制");
                    break;
                case R.id.item_copy_picture:
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activityContext);
                    // request emits a single value, which is true only when both permissions are
                    // granted.
                    rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // The URL is read on the calling thread before the
                                        // download thread starts.
                                        final String img = shareBean.getData().get(position).getImg();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A failed download or data that doesn't decode
                                                // saves nothing.
                                                final Bitmap bitmap = ImageDispose.download(img);
                                                shareBitmap = bitmap;
                                                if (bitmap == null) {
                                                    return;
                                                }
                                                // The download runs off the main thread, while the
                                                // save itself, including JPEG encoding, is posted
                                                // back to the UI thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        saveImage(activityContext,bitmap,ShareActivity.randomName());
                                                    }
                                                });
                                            }
                                        }).start();
                                        // This toast is shown as soon as the thread starts, before
                                        // the download finishes.
                                        ToastUtils.show("保存到根目录share文件夹中");
                                    }else {
                                        ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
                                    }
                                }
                            });
                    break;
                case R.id.item_picture:
                    // The viewer gets a one-element list, so the start position is "0". It is
                    // passed as a string, with the list under the key imagse, along with an empty
                    // bundle.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(shareBean.getData().get(position).getImg());
                    Intent intent = new Intent(activityContext, ViewPagerUtils.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("position","0");
                    intent.putStringArrayListExtra("imagse",images);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }


        @Override
        public final void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the delayed task runs, so it reflects the latest event 0 or
                    // 100. Null tells the adapter there is nothing more to load.
                    if (nextPageUrl != null ) {
                        presenter.loadMoreShares(nextPageUrl);
                    }else {
                        adapter.loadMoreEnd();
                    }
                }
            }, 1000);
        }
        @Override
        public final Animator[] getAnimators(View view) {
            // Each item grows to 110% and back on both axes.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f),
                    ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
            };
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so later ShareEvent posts no longer reach
        // this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }
}
