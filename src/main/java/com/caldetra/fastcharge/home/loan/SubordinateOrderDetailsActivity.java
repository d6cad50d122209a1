/*
 * Shows a single order-list fragment in fl_content, picked by the "state" intent extra. It passes
 * the intent's id, state and name to that fragment in the argument Bundle. An OrderTitleEvent with
 * flag 0 sets the title to the event's text plus its order total. The activity registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.caldetra.fastcharge.home.loan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.OrderTitleEvent;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view.TodayOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubordinateOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_subordinate_order_details;
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        // The state extra must be present, because switching on a null String throws
        // NullPointerException.
        String state = getIntent().getStringExtra("state");
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        Bundle bundle = new Bundle();
        // The id extra is stored under the key "flag", which is where the fragments read it.
        bundle.putString("flag", id);
        bundle.putString("state", state);
        bundle.putString("name", name);

        // "全部订单" and "今日订单" share TodayOrderFragment, and "租借中" uses LoanIOrderFragment. Any other
        // state leaves the container empty.
        switch (state) {
            case "全部订单":
            case"今日订单": {
                TodayOrderFragment todayOrderFragment = new TodayOrderFragment();
                todayOrderFragment.setArguments(bundle);
                showFragment(todayOrderFragment);
                break;
            }
            case "租借中": {
                LoanIOrderFragment loanMyOrderFragment = new LoanIOrderFragment();
                loanMyOrderFragment.setArguments(bundle);
                showFragment(loanMyOrderFragment);
                break;
            }
        }
    }

    /**
     * replace removes any fragment already in fl_content; commit schedules the transaction rather
     * than running it at once.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(OrderTitleEvent orderTitleEvent) {
        // Only flag 0 is handled. For example, textTitle "X" with a total of 5 gives the title
        // "X(5)".
        switch (orderTitleEvent.flag) {
            case 0:
                tvTitle.setText(orderTitleEvent.textTitle + "(" + orderTitleEvent.orderCountDrawBean.getPage().getTotal_count() + ")");
                break;
        }
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so no event reaches tvTitle afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
