/*
 * Shows one device group as a horizontal row of category titles above a ViewPager with one page
 * per category. initView reads the group flag from the arguments and starts the title request. The
 * reply comes back through EventBus into messageReturn, which posts the group's total count and
 * builds the title adapter and the pages. A single TitleListener keeps the highlighted title, the
 * visible page and the activity's static keyword in step, whether the user swipes or taps.
 */
package com.caldetra.fastcharge.home.myEquipment.equipment.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.EquipmentTitleAdapter;
import com.caldetra.fastcharge.adapter.ViewPagerAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.event.EquipmentCountEvent;
import com.caldetra.fastcharge.event.EquipmentTitleWrapper;
import com.caldetra.fastcharge.home.myEquipment.equipment.service.EquipmentService;
import com.caldetra.fastcharge.home.myEquipment.equipment.service.EquipmentServiceImpl;
import com.caldetra.fastcharge.home.myEquipment.equipmentLine.view.EquipmentLineFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.view.EquipmentPedestalFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.view.EquipmentPowerBankFragment;
import com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view.MyEquipmentActivity;
import com.caldetra.fastcharge.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EquipmentFragment extends BaseFragment {
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    private ArrayList<BaseFragment> fragments;//Fragment集合
    private ArrayList<String> titles;//标题
    private ViewPagerAdapter pagerAdapter;
    private EquipmentTitleAdapter titleAdapter;
    /**
     * Group label from the "flag" argument; it is compared against each reply's title to pick out
     * this fragment's reply.
     */
    private String flag;
    private EquipmentService loader;
    private TitleListener listener;
    /**
     * Categories from the accepted reply; title i and page i both refer to entry i.
     */
    private List<EquipmentTitleBean.DataBean.CountTypeBean> countTypes;
    private CenterLayoutManager layoutManager;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_equipment;
    }


    @Override
    public final void initView() {
        listener = new TitleListener();
        EventBus.getDefault().register(this);
        // The "flag" argument is required: a null flag fails in the loader's title.equals and
        // again in messageReturn.
        flag = getArguments().getString("flag");
        loader = new EquipmentServiceImpl();
        loader.loadTitles(activity, flag);
        // Creating the lists after the request starts is still in time, because the reply is
        // delivered on the main thread, which cannot run messageReturn until this method returns.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(EquipmentTitleWrapper equipmentTitle) {

        // Every subscribed fragment receives every EquipmentTitleWrapper, so a reply for the other
        // group, or one whose state is not 0, is ignored. For example, a "下级设备" reply is skipped
        // by a fragment whose flag is "本人设备".
        if (flag.equals(equipmentTitle.title) && equipmentTitle.state == 0) {


            // 水平-标签设置
            layoutManager = new CenterLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTitle.setLayoutManager(layoutManager);
            countTypes = equipmentTitle.equipmentTitle.getData().getCount_type();
            // Posted before the adapters are built, carrying this group's flag and its total
            // count.
            EventBus.getDefault().post(new EquipmentCountEvent(flag, equipmentTitle.equipmentTitle.getData().getCount_total()));
            titleAdapter = new EquipmentTitleAdapter(countTypes);
            rvTitle.setAdapter(titleAdapter);
            titleAdapter.setOnItemClickListener(listener);
            // Needs at least one count type, since get(0) throws on an empty list; the first
            // category becomes the initial keyword because the pager opens on page 0.
            if (flag.equals("本人设备")) {
                MyEquipmentActivity.selfKeyword = countTypes.get(0).getName();
            } else {
                MyEquipmentActivity.subordinateKeyword = countTypes.get(0).getName();

            }


            // Each kind maps to one page class ("line", "seat", "bao"). Any other kind adds no
            // page, so page index equals count-type index only while every kind is one of these
            // three.
            for (int i = 0; i < countTypes.size(); i++) {

                // Both bundles are built on each pass but only one is used. A "本人设备" group gets
                // the first, any other flag gets "下级设备", and both carry the category name.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "本人设备");
                Bundle bundle1 = new Bundle();
                bundle1.putString("flag", "下级设备");

                bundle.putString("name", countTypes.get(i).getName());
                bundle1.putString("name", countTypes.get(i).getName());

                if (countTypes.get(i).getKind().equals("line")) {

                    EquipmentLineFragment lineFragment = new EquipmentLineFragment();
                    if (flag.equals("本人设备")) {
                        lineFragment.setArguments(bundle);
                    } else {
                        lineFragment.setArguments(bundle1);
                    }
                    fragments.add(lineFragment);

                } else if (countTypes.get(i).getKind().equals("seat")) {

                    EquipmentPedestalFragment pedestalFragment = new EquipmentPedestalFragment();
                    if (flag.equals("本人设备")) {
                        pedestalFragment.setArguments(bundle);
                    } else {
                        pedestalFragment.setArguments(bundle1);
                    }
                    fragments.add(pedestalFragment);
                } else if (countTypes.get(i).getKind().equals("bao")) {

                    EquipmentPowerBankFragment powerBankFragment = new EquipmentPowerBankFragment();
                    if (flag.equals("本人设备")) {
                        powerBankFragment.setArguments(bundle);
                    } else {
                        powerBankFragment.setArguments(bundle1);
                    }
                    fragments.add(powerBankFragment);
                }
            }
            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
            //显示第一页
            vpData.setAdapter(pagerAdapter);
            // onPageSelected uses layoutManager and titleAdapter, both assigned above, so the
            // listener is attached only once they exist.
            vpData.addOnPageChangeListener(listener);

        }

    }


    @Override
    public void onDestroyView() {
        // Paired with EventBus.getDefault().register(this) in initView; runs before super tears down the view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }


    /**
     * One instance serves both the title list's item clicks and the pager's page changes, so both
     * paths apply the same highlight and keyword update.
     */
    final class TitleListener implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        //页面切换后调用
        @Override
        public void onPageSelected(int position) {
            // The old selected row is notified before selectedPosition changes and the new one
            // after, so both rows redraw: moving from 0 to 2 refreshes rows 0 and 2.
            titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
            titleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            layoutManager.smoothScrollToPosition(rvTitle, new RecyclerView.State(), position);
            // The keyword slot is chosen by the static MyEquipmentActivity.currentFlag, not by
            // this fragment's flag; the name is read from countTypes at the page's position.
            if (MyEquipmentActivity.currentFlag.equals("本人设备")) {
                MyEquipmentActivity.selfKeyword = countTypes.get(position).getName();
            } else {
                MyEquipmentActivity.subordinateKeyword = countTypes.get(position).getName();
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
            titleAdapter.selectedPosition = position;
            titleAdapter.notifyItemChanged(position);
            // 切换对应的Fragment
            vpData.setCurrentItem(position);
            if (MyEquipmentActivity.currentFlag.equals("本人设备")) {
                MyEquipmentActivity.selfKeyword = countTypes.get(position).getName();
            } else {
                MyEquipmentActivity.subordinateKeyword = countTypes.get(position).getName();
            }
        }
    }

}
