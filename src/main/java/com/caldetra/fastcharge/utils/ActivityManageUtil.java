/*
 * Keeps one list of activities shared across the process so that they can be closed together.
 * addActivity prunes entries that are already finishing and then records the new one. exit()
 * finishes each recorded activity that is not yet finishing, then empties the list.
 */
package com.caldetra.fastcharge.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 名称：ActivityManageUtil
 * 简介：记录打开的Activity，exit()时全部关闭
 */
public class ActivityManageUtil {

    private static ActivityManageUtil instance;
    private List<Activity> activityList = new ArrayList<>();

    public static ActivityManageUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManageUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Pruning on every add keeps activities closed by other means from piling up in the list.
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activityList.add(activity);
    }

    /**
     * 关闭所有记录的Activity
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
