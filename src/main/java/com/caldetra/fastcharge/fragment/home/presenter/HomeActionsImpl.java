/*
 * Implements the home actions. Loading user info is passed on to a UserinfoLoaderImpl created in
 * the constructor. checkVersion first asks for storage and camera permissions. If both are granted
 * it shows a dialog that cannot be dismissed by back or outside touches, naming the new version
 * and linking to its APK. If not, it shows a toast explaining that authorization is missing.
 */
package com.caldetra.fastcharge.fragment.home.presenter;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.fragment.home.userinfo.UserinfoLoader;
import com.caldetra.fastcharge.fragment.home.userinfo.UserinfoLoaderImpl;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 主页功能接口实现类
 */

public final class HomeActionsImpl implements HomeActions {

    private UserinfoLoader userinfoLoader;

    public HomeActionsImpl() {
        userinfoLoader = new UserinfoLoaderImpl();
    }

    @Override
    public void loadUserinfo(Context context) {
        userinfoLoader.loadUserinfo(context);
    }

    @Override
    public void checkVersion(final Context context, final UserinfoBean.DataBean.VersionBean versionBean) {
        //申请权限
        RxPermissions permissions = new RxPermissions((FragmentActivity) context);
        // The context must be a FragmentActivity for this cast; RxPermissions emits a single true
        // only when both permissions are granted, and false if either is refused.
        permissions
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            AlertDialog alertDialog = new AlertDialog
                                    .Builder(context)
                                    .setTitle("版本更新")
                                    .setMessage("发现新版本"+versionBean.getAndroid_version_name()+"赶快去升级吧")
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // The APK URL goes to whatever app handles ACTION_VIEW
                                            // for that URI, for example a browser that downloads
                                            // it.
                                            intent.setData(Uri.parse(versionBean.getAndroid_apk_url()));
                                            context.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        // Left empty because the button dismisses the dialog by
                                        // itself; with setCancelable(false) the two buttons are
                                        // the only way to close it.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setCancelable(false)
                                    .create();
                            alertDialog.show();
                        } else {
                            ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
                        }
                    }
                });
    }
}
