/*
 * Shows and edits the user's name, phone and WeChat binding, acting through UserinfoPresenter and
 * updated by UserinfoEvent posts from the model. Data comes either from the launching intent or
 * from a fetch started at startup or by pull-to-refresh. Results come back asynchronously through
 * messageReturn on the main thread. The activity registers on EventBus in initView and unregisters
 * in onDestroy, so events reach it only between those two calls.
 */
package com.caldetra.fastcharge.personal.userinfo.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.ActivityEvent;
import com.caldetra.fastcharge.event.UserinfoEvent;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.personal.userinfo.presenter.UserinfoPresenter;
import com.caldetra.fastcharge.personal.userinfo.presenter.UserinfoPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserinfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private UserinfoPresenter presenter;
    private String inputName;
    private String name;
    private String phone;
    /**
     * Last profile shown; the tv_wx tap reads it again to choose between the bind and unbind
     * dialogs.
     */
    private UserinfoBean userinfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; without it, the default EventBus would keep
        // this finished activity as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void initView() {
        tvTitle.setText("我的信息");
        // Must happen before messageReturn can receive anything; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new UserinfoPresenterImpl();
        refresh.setOnRefreshListener(this);
        //显示
        userinfo = getIntent().getParcelableExtra("userinfoBean");
        if (userinfo != null) {
            showUserinfo(userinfo);
        } else {//没有数据
            // The spinner is started by hand here, and only a status 0 event turns it off again.
            refresh.setRefreshing(true);
            presenter.loadUserinfo(activityContext);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_save, R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_wx:
                // userinfo is set either from the intent or from a status 0 event; until then the
                // tap is ignored. A value of 1 means bound.
                if (userinfo == null) {
                    break;
                }
                if (userinfo.getData().getIs_bind_wx() == 1) {//取消绑定
                    presenter.showUnbindWeChatDialog(activityContext);
                } else {//绑定微信
                    presenter.showBindWeChatDialog(activityContext);
                }
                break;
            case R.id.tv_save:
                inputName = etName.getText().toString();
                // The raw text goes to the presenter, which rejects null or empty input before any
                // request is made.
                presenter.updateName(activityContext, inputName);
                break;
        }
    }

    /**
     * MAIN thread mode keeps the view updates below on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(UserinfoEvent event) {
        // Statuses other than 0, 1 and 2, such as 201, 404, 500 or 501 from the model, match no
        // case and leave the screen as it is, spinner included.
        switch (event.status) {
            case 0://成功
                refresh.setRefreshing(false);
                userinfo = event.userinfoBean;
                showUserinfo(userinfo);
                break;
            case 1://修改成功
                supportFinishAfterTransition();
                // Status 1 follows any successful update, so after a rename or an unbind the
                // screen closes and ActivityEvent 2 is sent to other subscribers.
                EventBus.getDefault().post(new ActivityEvent(2));
                break;
            case 2:
                supportFinishAfterTransition();
                break;
        }
    }

    /**
     * 显示信息
     */
    private void showUserinfo(UserinfoBean bean) {
        name = bean.getData().getName();
        phone = bean.getData().getPhone();
        etName.setText(name);
        tvPhone.setText(phone);
        // Only 0 is shown as unbound and any other value reads as bound here, while onClick treats
        // only 1 as bound when it picks a dialog.
        if (bean.getData().getIs_bind_wx() == 0) {//未绑定微信
            tvWx.setText("未绑定");
        } else {
            tvWx.setText("已绑定");
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture shows the spinner itself; the fetch starts 1000 ms later, and the
        // spinner stops when its status 0 event arrives.
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadUserinfo(activityContext);
            }
        }, 1000);
    }

}
