/*
 * Shows the order details layout, supplying only its id to BaseActivity.
 */
package com.caldetra.fastcharge.home.todayOrder.view;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;

public class TodayOrderDetailsActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_today_order_details;
    }
}
