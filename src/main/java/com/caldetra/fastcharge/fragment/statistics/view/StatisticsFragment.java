/*
 * Hosts a two-page ViewPager under a horizontal title strip, with a search bar that can replace
 * the strip. Title taps and page swipes both go through PageEventListener. It moves the static
 * StatisticsTitleAdapter.selectedPosition, redraws the old and new title rows and scrolls the
 * strip, and it shows the search icon only while index 1 is selected. Tapping the icon swaps the
 * strip for the search bar, cancel swaps back, and the keyboard's search action posts the typed
 * text on the default EventBus as a DistributionEvent.
 */
package com.caldetra.fastcharge.fragment.statistics.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.caldetra.fastcharge.adapter.StatisticsTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.view.EarningsFragment;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.view.ThoseBusinessesFragment;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatisticsFragment extends BaseFragment {

    @BindView(R.id.rv_title)    RecyclerView rvTitle;
    @BindView(R.id.iv_search)   ImageView ivSearch;
    @BindView(R.id.vp_data)     ViewPager vpData;
    @BindView(R.id.et_search)   EditText etSearch;
    @BindView(R.id.tv_cancel)   TextView tvCancel;
    @BindView(R.id.layout_search)   LinearLayout layoutSearch;

    /**
     * Titles follow the same order as the fragments added in initView, so tab i in the strip
     * matches page i of the pager.
     */
    private List<String> tabTitles = Arrays.asList("总收益","商户统计");
    private StatisticsTitleAdapter titleAdapter;
    private CenterLayoutManager layoutManager;

    private ViewPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;
    private List<String> pageTitles;
    /**
     * Last text submitted from the search box; an empty string when the box was blank.
     */
    private String searchKeyword;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public final void initView() {
        // One listener object serves the editor, the title adapter and the pager, so all three
        // update the same selection state.
        final PageEventListener listener = new PageEventListener();
        etSearch.setOnEditorActionListener(listener);

        layoutManager = new CenterLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(layoutManager);
        // The selection is static, so it is reset to the page the pager starts on.
        StatisticsTitleAdapter.selectedPosition = 0;
        titleAdapter = new StatisticsTitleAdapter(tabTitles);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(listener);
        

        // Order matters: onItemClick and onPageSelected treat index 1 as the page with search,
        // which is ThoseBusinessesFragment here.
        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();

        EarningsFragment earningsFragment = new EarningsFragment();
        fragments.add(earningsFragment);

        ThoseBusinessesFragment businessesFragment = new ThoseBusinessesFragment();
        fragments.add(businessesFragment);



        // getChildFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),fragments,pageTitles);
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(listener);
    }

    @OnClick({R.id.iv_search,R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                rvTitle.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                rvTitle.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                break;
        }
    }

    final class PageEventListener implements ViewPager.OnPageChangeListener, TextView.OnEditorActionListener,BaseQuickAdapter.OnItemClickListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (v.getId()){
                case R.id.et_search:
                    // Other editor actions fall through without posting. The false returned below
                    // lets the editor run its default handling as well.
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        searchKeyword = etSearch.getText().toString();
                        // A blank box still posts, as DistributionEvent(1, "").
                        if(TextUtils.isEmpty(searchKeyword)){
                            searchKeyword = "";
                        }
                        //发送搜索事件
                        EventBus.getDefault().post(new DistributionEvent(1,searchKeyword));
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Notifying the old row before changing selectedPosition and the new row after makes
            // both rebind, so the old tab loses its highlight and the new one gains it. For
            // example, tapping index 1 while 0 is selected redraws rows 0 and 1.
            titleAdapter.notifyItemChanged(StatisticsTitleAdapter.selectedPosition);
            StatisticsTitleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(StatisticsTitleAdapter.selectedPosition);
            // When the page actually changes, the pager also calls onPageSelected, which repeats
            // these steps with the same position.
            vpData.setCurrentItem(StatisticsTitleAdapter.selectedPosition);
            layoutManager.smoothScrollToPosition(rvTitle,new RecyclerView.State(), StatisticsTitleAdapter.selectedPosition);
            if (StatisticsTitleAdapter.selectedPosition == 1) {
                ivSearch.setVisibility(View.VISIBLE);
            } else {
                ivSearch.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Same steps as a title tap, so swiping keeps the strip in sync. In addition, any open
            // search bar is closed and the title strip restored, whichever page is picked.
            titleAdapter.notifyItemChanged(StatisticsTitleAdapter.selectedPosition);
            StatisticsTitleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(StatisticsTitleAdapter.selectedPosition);
            layoutManager.smoothScrollToPosition(rvTitle,new RecyclerView.State(), StatisticsTitleAdapter.selectedPosition);
            if (StatisticsTitleAdapter.selectedPosition == 1) {
                rvTitle.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
            } else {
                rvTitle.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
