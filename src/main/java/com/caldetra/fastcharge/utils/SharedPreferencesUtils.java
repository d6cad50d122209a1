package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 名称：SharedPreferencesUtils
 * 简介：应用设置类，用于生成、取值应用设置 页面SharedPreferences数据
 */
public class SharedPreferencesUtils {
    /**
     * These fields are static, so every constructor call points all instances at the same
     * "user_data" file and editor.
     */
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    private static SharedPreferencesUtils mSharedPreferencesUtil;

    public SharedPreferencesUtils(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Created once, on first call. Only that first context is used, and later contexts are
     * ignored.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtils(context);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 直接保存的数据名称
     */
    public static final String mTAG = "user_data";

    //***********************************获取和设置直接保存的方法******************************************
    public void putString(String str, String flag) {
        mEditor.putString(str, flag);
        // commit() writes to disk synchronously before returning, so a read right after sees the
        // new value.
        mEditor.commit();
    }

    public String getString(String str) {
        // Missing keys read as "", 0, false, 0.0f or 0L, so a stored default cannot be told apart
        // from an absent key.
        return mPreferences.getString(str, "");
    }

    public void putInt(String str, int flag) {
        mEditor.putInt(str, flag);
        mEditor.commit();
    }

    public int getInt(String str) {
        return mPreferences.getInt(str, 0);
    }

    public void putBoolean(String str, boolean flag) {
        mEditor.putBoolean(str, flag);
        mEditor.commit();
    }

    public boolean getBoolean(String str) {
        return mPreferences.getBoolean(str, false);
    }

    public void putFloat(String str, float flag) {
        mEditor.putFloat(str, flag);
        mEditor.commit();
    }

    public float getFloat(String str) {
        return mPreferences.getFloat(str, 0.0f);
    }

    public void putLong(String str, long flag) {
        mEditor.putLong(str, flag);
        mEditor.commit();
    }

    public long getLong(String str) {
        return mPreferences.getLong(str, 0);
    }

    public void remove(String str) {
        mEditor.remove(str);
        mEditor.commit();
    }

}
