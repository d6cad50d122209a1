/*
 * Shows a settings screen whose wx and zfb rows appear only when the flag extra is not 代理, with
 * each row labelled from its status extra, where "0" shows 未绑定. onClick dispatches taps by view
 * id: return closes the screen, password opens the amend screen, exit clears the stored login
 * values and opens the login screen, and the wx row opens a bind or unbind dialog through the
 * presenter. The activity registers with EventBus in initView and unregisters in onDestroy.
 * Between those two calls, a UserinfoEvent with status 1 closes it and posts a TraderInfoWrapper
 * to other subscribers.
 */
package com.caldetra.fastcharge.personal.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.TraderInfoWrapper;
import com.caldetra.fastcharge.event.UserinfoEvent;
import com.caldetra.fastcharge.logInModule.login.view.LoginActivity;
import com.caldetra.fastcharge.personal.amendPassword.view.AmendPasswordActivity;
import com.caldetra.fastcharge.personal.userinfo.presenter.UserinfoPresenter;
import com.caldetra.fastcharge.personal.userinfo.presenter.UserinfoPresenterImpl;
import com.caldetra.fastcharge.utils.ActivityManageUtil;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amend_password)
    TextView tvAmendPassword;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.layout_zfb)
    LinearLayout layoutZfb;
    @BindView(R.id.view_wx)
    View viewWx;
    @BindView(R.id.view_zfb)
    View viewZfb;

    /**
     * Hold the raw wx and zfb status extras. They stay null when flag is 代理; onClick reads them
     * only from rows that are visible in the other case.
     */
    private String wxStatus;
    private String zfbStatus;
    private UserinfoPresenter presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        presenter = new UserinfoPresenterImpl();
        tvTitle.setText("设置");
        Intent intent = getIntent();
        // The launching intent must supply flag here, and wx and zfb in the else branch, because
        // equals is called on each of them.
        if (intent.getStringExtra("flag").equals("代理")) {
            layoutWx.setVisibility(View.GONE);
            layoutZfb.setVisibility(View.GONE);
            viewWx.setVisibility(View.GONE);
            viewZfb.setVisibility(View.GONE);
        } else {
            layoutWx.setVisibility(View.VISIBLE);
            layoutZfb.setVisibility(View.VISIBLE);
            viewWx.setVisibility(View.VISIBLE);
            viewZfb.setVisibility(View.VISIBLE);
            wxStatus = intent.getStringExtra("wx");
            zfbStatus = intent.getStringExtra("zfb");
            if (wxStatus.equals("0")) {
                tvWx.setText("未绑定");
            } else {
                tvWx.setText("已绑定");
            }
            if(zfbStatus.equals("0")){
                tvZfb.setText("未绑定");
            }else {
                tvZfb.setText("已绑定");
            }

        }
    }

    @OnClick({R.id.iv_return,R.id.tv_amend_password, R.id.tv_exit, R.id.layout_wx, R.id.layout_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_amend_password:
                openActivity(AmendPasswordActivity.class);
                break;
            case R.id.tv_exit:
                // Logout clears Identity, isLogin and Authorization in shared preferences before
                // the login screen opens.
                SharedPreferencesUtils.getInstance(this).putInt("Identity", 0);
                SharedPreferencesUtils.getInstance(this).putBoolean("isLogin", false);
                ActivityManageUtil.getInstance().exit();
                SharedPreferencesUtils.getInstance(this).putString("Authorization", "");
                openActivity(LoginActivity.class);
                break;
            case R.id.layout_wx:
                // Any status other than "0" counts as bound and offers unbinding.
                if(wxStatus.equals("0")){
                    presenter.showBindWeChatDialog(activityContext);
                }else {
                    presenter.showUnbindWeChatDialog(activityContext);
                }
                break;
            case R.id.layout_zfb:
                if(zfbStatus.equals("0")){
                    ToastUtils.show("功能尚未开放");
                }else{
                    ToastUtils.show("功能尚未开放");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(UserinfoEvent event) {
        // Other status values are ignored; status 1 closes the screen and sends
        // TraderInfoWrapper(1) on.
        if (event.status == 1) {
            supportFinishAfterTransition();
            EventBus.getDefault().post(new TraderInfoWrapper(1));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so the bus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
