/*
 * Base for the app's fragments. onCreateView inflates the subclass layout without attaching it to
 * the container, caches the host activity and binds views, and then onViewCreated calls initView
 * once the views exist. onDestroyView releases the binding, so views bound here must not be used
 * after the view is destroyed.
 */
package com.caldetra.fastcharge.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 名称：BaseFragment
 * 简介：加载布局、绑定控件，再调用initView()
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Captured in onCreateView, and the open helpers build their Intents from it, so they need the
     * view to have been created first.
     */
    protected Activity activity;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this for any view that was created.
        unbinder.unbind();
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
        startActivity(new Intent(activity, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
