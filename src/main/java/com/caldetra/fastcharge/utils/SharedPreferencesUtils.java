/*
 * Wraps one private preferences file as a process-wide store. getInstance creates the object once,
 * and its constructor opens the file and an editor into static fields. Every put or remove writes
 * through that shared editor and commits synchronously. Getters fall back to empty, zero or false
 * for missing keys.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 名称：SharedPreferencesUtils
 * 简介：应用设置类，用于生成、取值应用设置 页面SharedPreferences数据
 */
public class SharedPreferencesUtils {
    /**
     * Static, so every instance reads and writes through whatever the most recent constructor call
     * opened.
     */
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    private static SharedPreferencesUtils mSharedPreferencesUtil;

    public SharedPreferencesUtils(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // The context is used only on the first call; later calls return the cached instance
        // whatever context they pass.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtils(context);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 直接保存的数据名称
     */
    public static final String PREFS_NAME = "user_data";

    //***********************************获取和设置直接保存的方法******************************************
    public void putString(String key, String value) {
        mEditor.putString(key, value);
        // commit blocks until the change is persisted and returns whether it succeeded; that
        // result is ignored in every setter here.
        mEditor.commit();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putFloat(String key, float value) {
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    public float getFloat(String key) {
        return mPreferences.getFloat(key, 0.0f);
    }

    public void putLong(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0);
    }

    public void remove(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }

}
