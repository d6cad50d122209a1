/*
 * Shows two tabs of equipment, labelled 本人设备 and 下级设备, as a two-column RecyclerView of tab labels
 * over a ViewPager holding two EquipmentFragment pages. One MyEquipmentListener keeps the label
 * highlight, the current page and the static currentFlag in step, whichever of them the user
 * touches. A search typed into etSearch is not run here. It is posted on EventBus as three wrapper
 * events carrying the current tab's flag, its keyword and the query. Count events received from
 * EventBus rewrite a tab label with its count, and a type 1 event closes the screen.
 */
package com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.MessageTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.event.EquipmentCountEvent;
import com.caldetra.fastcharge.event.EquipmentLineWrapper;
import com.caldetra.fastcharge.event.EquipmentPedestalWrapper;
import com.caldetra.fastcharge.event.EquipmentPowerBankWrapper;
import com.caldetra.fastcharge.home.myEquipment.equipment.view.EquipmentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquipmentActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * 本地全局变量
     */
    private String query;
    /**
     * Public and static, so values persist between instances. A search on the first tab sends
     * selfKeyword, and a search on any other tab sends subordinateKeyword.
     */
    public static String subordinateKeyword;
    public static String selfKeyword;
    /**
     * Set from one of the two static keywords on each search, then posted along with the query.
     */
    private String keyword;
    /**
     * Static and shared across instances of this activity. It is reset when the screen is created
     * and updated on tab changes, and searches compare it by equals with the first tab's label.
     */
    public static String currentFlag="本人设备";

    /**
     * viewPager全局变量
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> pageTitles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Labels shown by messageAdapter. Index 0 is the 本人设备 tab and index 1 the 下级设备 tab, matching
     * the order of fragments, so a tab position is also a page index.
     */
    private List<String> tabNames;
    private MessageTitleAdapter messageAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_equipment;
    }

    @Override
    public final void initView() {
        tvTitle.setText("我的设备");
        // Reset here because currentFlag is static and would otherwise keep the tab from an
        // earlier instance, while the pager starts on page 0.
        currentFlag = "本人设备";
        MyEquipmentListener myEquipmentListener = new MyEquipmentListener();

        EventBus.getDefault().register(this);
        etSearch.setOnEditorActionListener(myEquipmentListener);
        tabNames = new ArrayList<>();
        tabNames.add("本人设备");
        tabNames.add("下级设备");
        // Two columns place the two labels side by side as a tab row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(manager);
        messageAdapter = new MessageTitleAdapter(R.layout.item_message_title2, tabNames);
        rvData.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(myEquipmentListener);
        // 初始化Fragment
        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        EquipmentFragment selfEquipment = new EquipmentFragment();
        Bundle bundleServer = new Bundle();
        // Each page gets the same label text that currentFlag and the count events use for its
        // tab.
        bundleServer.putString("flag", "本人设备");
        selfEquipment.setArguments(bundleServer);
        fragments.add(selfEquipment);
        EquipmentFragment subordinateEquipment = new EquipmentFragment();
        Bundle bundleClient = new Bundle();
        bundleClient.putString("flag", "下级设备");
        subordinateEquipment.setArguments(bundleClient);
        fragments.add(subordinateEquipment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(myEquipmentListener);
    }

    /**
     * Search and cancel swap the title bar for the search bar and back. Cancelling does not clear
     * etSearch, so the last query stays typed.
     */
    @OnClick({R.id.iv_return, R.id.iv_search, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.iv_search:
                layoutTitle.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                layoutTitle.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 0 writes a count into a label. A flag equal to 本人设备 updates tab 0 and any other flag
     * updates tab 1; for example, count 5 with flag 本人设备 gives "本人设备(5)". set replaces the whole
     * string, so repeated counts never stack. Type 1 closes the screen, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentCountEvent event) {
        switch (event.type) {
            case 0:
                 if (event.flag.equals("本人设备")){
                     tabNames.set(0, "本人设备(" + event.count + ")");
                     messageAdapter.notifyItemChanged(0);
                 }else {
                     tabNames.set(1, "下级设备(" + event.count + ")");
                     messageAdapter.notifyItemChanged(1);
                 }
                break;
            case 1:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One object serves as page listener, IME action listener and tab-click listener, so swipes
     * and taps update the same state.
     */
    final class MyEquipmentListener implements ViewPager.OnPageChangeListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * MessageTitleAdapter.selectedPosition is static and shared. The old position is redrawn
         * before it is overwritten and the new one after, so both the old and the new label rows
         * refresh.
         */
        @Override
        public void onPageSelected(int position) {
            messageAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            messageAdapter.notifyItemChanged(position);
            // Positions other than 0 and 1 leave currentFlag as it was; the pager holds only two
            // pages.
            if(position==0){
                currentFlag="本人设备";
            }else if(position==1){
                currentFlag="下级设备";
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action coming from etSearch starts a search.
            if (v.getId() == R.id.et_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
                query = etSearch.getText().toString();// 输入框关键字
                // Compared by text, so currentFlag must hold exactly the first tab's base label
                // for selfKeyword to be chosen.
                if (currentFlag.equals("本人设备")) {
                    keyword = selfKeyword;
                }else{
                    keyword = subordinateKeyword;
                }
                // An empty box does not stop the search: all three events are still posted.
                if (TextUtils.isEmpty(query)) {
                    query = "";
                }
                // The same flag, keyword and query go out as three event types, so a subscriber to
                // any one of them receives the search.
                EventBus.getDefault().post(new EquipmentLineWrapper(currentFlag, keyword,query));
                EventBus.getDefault().post(new EquipmentPedestalWrapper(currentFlag, keyword,query));
                EventBus.getDefault().post(new EquipmentPowerBankWrapper(currentFlag, keyword,query));
            }
            // Returning false leaves the action unconsumed, so the default IME handling for the
            // search key still runs.
            return false;
        }

        /**
         * Tapping a label also moves the pager. setCurrentItem fires onPageSelected when the page
         * actually changes, which repeats the highlight and currentFlag update with the same
         * values.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            messageAdapter.notifyItemChanged(MessageTitleAdapter.selectedPosition);
            MessageTitleAdapter.selectedPosition = position;
            messageAdapter.notifyItemChanged(position);
            vpData.setCurrentItem(position);
            if(position==0){
                currentFlag="本人设备";
            }else if(position==1){
                currentFlag="下级设备";
            }
        }
    }
}
