/*
 * Shows the personal page: a header with the user's name and a merchant-switch link, above a
 * five-entry menu list, all filled from user info that arrives as EventBus ActivityEvents.
 * initView registers the fragment, starts the refresh spinner and asks PersonalActionsImpl to load
 * user info. The loader later posts an event that messageReturn handles on the main thread: it
 * fills the header, stores fields in SharedPreferences and stops the spinner. Pull-to-refresh and
 * menu taps go through the inner Listener, and some taps use servicePhone and qrcodeUrl from the
 * last loaded user info.
 */
package com.caldetra.fastcharge.fragment.personal.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.PersonalAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.PersonalBean;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.event.ActivityEvent;
import com.caldetra.fastcharge.fragment.personal.dialog.PersonalActions;
import com.caldetra.fastcharge.fragment.personal.dialog.PersonalActionsImpl;
import com.caldetra.fastcharge.fragment.richText.RichTextActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.personal.aboutUs.AboutUsActivity;
import com.caldetra.fastcharge.personal.setting.SettingActivity;
import com.caldetra.fastcharge.personal.userinfo.view.UserinfoActivity;
import com.caldetra.fastcharge.utils.ActivityManageUtil;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 作用说明: 个人Fragment
 * @Describe: 描述: 个人
 */
public class PersonalFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_switchover)
    TextView tvSwitchover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.imageView)
    ImageView imageView;
    // 参数
    private PersonalActions personalActions;
    // 数据
    private List<String> menuTitles = Arrays.asList("新手教程", "专属客服", "关于快充吧", "快充吧小程序", "设置");
    /**
     * menuIcons pairs with menuTitles by index, and initView loops over menuTitles.size(). Both
     * lists must therefore stay the same length and in the order that onItemClick's positions
     * expect, from 0 for the tutorial to 4 for settings.
     */
    private List<Integer> menuIcons = Arrays.asList(R.drawable.ic_problem, R.drawable.ic_customer_service, R.drawable.ic_about, R.drawable.ic_small_procedures, R.drawable.ic_set_up);
    /**
     * qrcodeUrl, userinfo and servicePhone stay null until the first type 1 event arrives. Tapping
     * the head, the customer service entry or the about entry before then passes null on.
     */
    private String qrcodeUrl;
    private UserinfoBean userinfo;
    private String servicePhone;

    // 布局
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_personal;
    }



    @OnClick({R.id.iv_head, R.id.tv_switchover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head: // 头像
                Bundle bundle = new Bundle();
                // The user info is passed under the key "userinfoBean"; before any load completes,
                // it is null.
                bundle.putParcelable("userinfoBean", userinfo);
                openActivityWithBundle(UserinfoActivity.class, bundle);
                break;
            case R.id.tv_switchover: //切换商户
                // ActivityManageUtil's exit runs before CommercialMainActivity is opened.
                ActivityManageUtil.getInstance().exit();
                openActivity(CommercialMainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public final void initView() {
        Listener listener = new Listener();
        // Registering before the loadUserinfo call below ensures the fragment is already
        // subscribed when the loader posts its result.
        EventBus.getDefault().register(this);

        personalActions = new PersonalActionsImpl();
        // The spinner stays on until messageReturn receives a type 1, 201, 404, 500 or 501 event.
        refresh.setRefreshing(true);

        refresh.setOnRefreshListener(listener);

        // 加载菜单
        rvData.setLayoutManager(new LinearLayoutManager(activity));

        List<PersonalBean> personalBeans = new ArrayList<>();

        // With five titles, this builds five PersonalBean rows; for example, index 2 pairs "关于快充吧"
        // with ic_about.
        for (int i = 0; i < menuTitles.size(); i++) {
            personalBeans.add(new PersonalBean(menuTitles.get(i), menuIcons.get(i)));
        }

        PersonalAdapter adapter = new PersonalAdapter(personalBeans);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);


        personalActions.loadUserinfo(activity);
    }

    /**
     * 接收用户信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ActivityEvent event) {
        switch (event.type) {
            case 1:// 获取用户数据
                refresh.setRefreshing(false);
                userinfo = event.userinfoBean;
                tvName.setText(userinfo.getData().getName());
                servicePhone = userinfo.getData().getService_phone();
                qrcodeUrl = userinfo.getData().getDownload_qrcode();

                // The phone, the two binding flags and the identity are saved first, and Identity
                // is then read back from SharedPreferences to decide the switch link.
                SharedPreferencesUtils.getInstance(activity).putString("phone", userinfo.getData().getPhone());
                SharedPreferencesUtils.getInstance(activity).putInt("Is_bind_wx",userinfo.getData().getIs_bind_wx());
                SharedPreferencesUtils.getInstance(activity).putInt("Is_bind_alipay",userinfo.getData().getIs_bind_alipay());
                SharedPreferencesUtils.getInstance(activity).putInt("Identity",userinfo.getData().getIdentity());

                // Identities 1 to 3 hide the merchant-switch link and 4 or 5 show it. Any other
                // value leaves its visibility as the layout or an earlier event set it.
                switch (SharedPreferencesUtils.getInstance(activity).getInt("Identity")){
                    case 1:
                    case 2:
                    case 3:
                        tvSwitchover.setVisibility(View.GONE);
                        break;
                    case 4:
                    case 5:
                        tvSwitchover.setVisibility(View.VISIBLE);
                        break;
                    default:

                        break;
                }

                break;
            case 2:// 重新加载用户数据
                personalActions.loadUserinfo(activity);
                break;
            case 501:// 请求失败
            case 500:// 服务器异常
            case 404:// 服务器异常
                refresh.setRefreshing(false);
                break;
            case 0:// 注销事件订阅
                // After type 0 unregisters this subscriber, no further events reach the fragment,
                // including reload results.
                EventBus.getDefault().unregister(this);
                break;

            case 201:
                refresh.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * 作用说明：刷新与菜单点击监听类
     */
    final class Listener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onRefresh() {
            // The reload starts 1000 ms after the pull, and the spinner stays on until
            // messageReturn receives one of the events that turn it off.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    personalActions.loadUserinfo(activity);
                }
            }, 1000);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0: // 新手教程
                    bundle.putString("flag", "常见问题");
                    openActivityWithBundle(RichTextActivity.class, bundle);
                    break;
                case 1: // 专属客服
                    // servicePhone comes from the last type 1 event and is null if none has
                    // arrived yet.
                    personalActions.showCallDialog(activity, servicePhone);
                    break;
                case 2: // 关于快充吧
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("picture", qrcodeUrl);
                    openActivityWithBundle(AboutUsActivity.class, bundle1);
                    break;
                case 3: // 快充吧小程序
                    bundle.putString("flag", "快充吧小程序");
                    openActivityWithBundle(RichTextActivity.class, bundle);
                    break;
                case 4: // 设置
                    bundle.putString("flag", "代理");
                    openActivityWithBundle(SettingActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
