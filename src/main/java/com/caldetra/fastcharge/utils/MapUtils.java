/*
 * Starts map navigation to a place name by first checking whether one of two given map packages is
 * installed. It then fires a geo: view intent, or shows a toast when neither package is present.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    /**
     * 检查指定包名的应用是否已安装
     */
    private static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 requests basic package info only; a null result leaves the list empty, so the
        // check returns false.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packages = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packages.add(packName);
            }
        }
        // A linear scan of every installed package name, which is repeated for each package name
        // checked.
        return packages.contains(packageName);
    }
    /**
     * 导航
     *
     * @param context
     * @param endName 终点名称
     */
    public static void navigation(Context context, String endName) {
        if (isInstalled(context, "com.baidu.BaiduMap")) {// 传入指定应用包名
            // The 0,0 coordinates combined with q makes the map app search for the name.
            // Uri.encode escapes it; for example, "West Lake" becomes West%20Lake.
            Uri mUri = Uri.parse("geo:0,0?q="+Uri.encode(endName));
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            // The intent names no package, so the system picks whichever installed app handles
            // geo: URIs.
            context.startActivity(mIntent);// 调用外部应用
        } else if (isInstalled(context, "com.autonavi.minimap")) {// 传入指定应用包名
            Uri mUri = Uri.parse("geo:0,0?q="+Uri.encode(endName));
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(mIntent);// 调用外部应用
        } else {
            // Reached only when neither package name is found in the installed list.
            ToastUtils.show("请安装第三方地图方可导航");
        }
    }
}
