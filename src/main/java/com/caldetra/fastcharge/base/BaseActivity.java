/*
 * Base for the app's activities. onCreate sets the layout a subclass names in getLayoutId, binds
 * its annotated views, registers the activity with ActivityManageUtil and only then calls
 * initView, so initView can already use bound views. The open helpers start another activity by
 * class, optionally copying a Bundle into the Intent's extras.
 */
package com.caldetra.fastcharge.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.caldetra.fastcharge.utils.ActivityManageUtil;

import butterknife.ButterKnife;

/**
 * 名称：BaseActivity
 * 简介：设置布局、绑定控件、登记到ActivityManageUtil，再调用initView()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null before then.
     */
    protected Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(getLayoutId());
        // Must come after setContentView, because binding looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        ActivityManageUtil.getInstance().addActivity(this);
        initView();
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化界面
     */
    public void initView() {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithExtras(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Delegates to openActivityWithExtras, so both names behave the same.
     */
    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        openActivityWithExtras(cls, bundle);
    }

    /**
     * 软键盘弹出时界面上移，进入时不弹出软键盘
     */
    public void adjustPanAndHideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
