/*
 * Hosts the agency-side home screen: four tab fragments in one container, switched by radio
 * buttons, with a status-bar style chosen per tab. The fragments list, currentIndex and
 * currentFragment together track which tab is shown. Fragments are added once and afterwards only
 * hidden or shown. Leaving the app takes two back presses within two seconds.
 */
package com.caldetra.fastcharge.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.event.ActivityEvent;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.event.ClearStateEvent;
import com.caldetra.fastcharge.event.DateListWrapper;
import com.caldetra.fastcharge.fragment.agency.view.AgencyFragment;
import com.caldetra.fastcharge.fragment.home.view.HomeFragment;
import com.caldetra.fastcharge.fragment.personal.view.PersonalFragment;
import com.caldetra.fastcharge.fragment.statistics.view.StatisticsFragment;
import com.caldetra.fastcharge.utils.ActivityManageUtil;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.utils.flyn.Eyes;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

public class AgencyMainActivity extends FragmentActivity implements CustomAdapt {
    /**
     * The empty body writes no instance state, not even the default state from the superclass.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_statistics)
    RadioButton rbStatistics;
    @BindView(R.id.rb_agency)
    RadioButton rbAgency;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Index into fragments: 0 home, 1 statistics, 2 agency, 3 personal.
     */
    private int currentIndex;
    /**
     * 上一次点击back键的时间
     */
    private long lastBackPressTime;
    /**
     * Starts as null, so the first switch hides nothing and only adds the home fragment.
     */
    private Fragment currentFragment;
    private List<BaseFragment> fragments;

    /**
     * Records the agency-side marker in shared preferences and registers with ActivityManageUtil
     * before the fragments are built. It then shows fragments[0], because currentIndex starts at
     * 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_main);
        //界面不顶起布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setStatusBar(1);
        SharedPreferencesUtils.getInstance(this).putString("什么端", "代理");
        ActivityManageUtil.getInstance().addActivity(this);
        // The order in this list must match the indices in onClick; swapping two entries would
        // link those tabs to the wrong fragments.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new StatisticsFragment());
        fragments.add(new AgencyFragment());
        fragments.add(new PersonalFragment());
        rbHome.setChecked(true);
        BaseFragment fragment = getCurrentFragment();
        switchFragment(currentFragment, fragment);
    }

    /**
     * Mode 1 draws a colored status bar with light-mode icons on Lollipop and newer, and does
     * nothing on older versions. Any other value hands the styling to Eyes.translucentStatusBar.
     */
    private void setStatusBar(int i) {
        if (i == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorEtLogIn));
            }
        } else {
            Eyes.translucentStatusBar(this, true);
        }

    }

    /**
     * Does nothing if the target is already shown. Otherwise it records the target first, then
     * hides the old fragment and adds or shows the new one in one committed transaction. For
     * example, home to statistics the first time adds statistics to fl_content; going back later
     * only shows home, so each fragment keeps its view while hidden.
     */
    private void switchFragment(Fragment fromFragment, BaseFragment nextFragment) {
        if (fromFragment != nextFragment) {
            currentFragment = nextFragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!nextFragment.isAdded()) {
                //隐藏当前的fragment，add下一个到Activity中
                if (fromFragment != null) {
                    ft.hide(fromFragment);
                }
                if (nextFragment != null) {
                    ft.add(R.id.fl_content, nextFragment).commit();
                }
            } else {
                //隐藏当前的fragment，显示下一个
                if (fromFragment != null) {
                    ft.hide(fromFragment);
                }
                if (nextFragment != null) {
                    ft.show(nextFragment).commit();
                }
            }
        }
    }

    private BaseFragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    /**
     * Each event is posted with value 0 before super.onDestroy, so subscribers receive it while
     * the activity is still finishing.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new ClearStateEvent(0));
        EventBus.getDefault().post(new AgentListEvent(0));
        EventBus.getDefault().post(new DateListWrapper(0));
        EventBus.getDefault().post(new ActivityEvent(0));
        super.onDestroy();
    }

    @OnClick({R.id.rb_home, R.id.rb_statistics, R.id.rb_agency, R.id.rb_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                currentIndex = 0;
                break;
            case R.id.rb_agency:
                currentIndex = 2;
                break;
            case R.id.rb_statistics:
                currentIndex = 1;
                break;
            case R.id.rb_personal:
                currentIndex = 3;
                break;
        }
        BaseFragment fragment = getCurrentFragment();
        switchFragment(currentFragment, fragment);
        // Only the personal tab uses the translucent status bar, and every other tab returns to
        // the colored one.
        if (currentIndex == 3) {
            setStatusBar(2);
        } else {
            setStatusBar(1);
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // The process ends after finish, so other activities still in the stack are ended as
            // well.
            System.exit(0);
        }
    }

    /**
     * With these two values, the screen-adaptation library scales this screen by height against a
     * design size of 700 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 700;
    }
}
