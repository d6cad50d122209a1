package com.caldetra.fastcharge.base;

/**
 * 名称：BaseLogInActivity
 * 简介：登录后的详情页面基类，子类用到的与BaseActivity相同
 */
public abstract class BaseLogInActivity extends BaseActivity {
}
