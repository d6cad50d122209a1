/*
 * Lets the user pick devices of one shop and unbind them. It reads the shop id from the intent,
 * asks the presenter for category titles, and reacts to LoadResultEvent posts on the main thread
 * through EventBus. Code 0 fills the horizontal title strip and loads lines for the first
 * category. Code 1 fills a three-column grid whose cell 0 is an "all" entry, followed by one cell
 * per line. Selection state lives in the content adapter's selectedFlags, which both the click
 * listener and the unbind button read. Registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.UnbundleEquipmentContentAdapter;
import com.caldetra.fastcharge.adapter.UnbundleEquipmentTitleAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.event.LoadResultEvent;
import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.presenter.UnbundleApi;
import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.presenter.UnbundleApiImpl;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnbundleEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_unbundle)
    TextView tvUnbundle;
    /**
     * Created in initView; every load and unbind request goes through it.
     */
    private UnbundleApi presenter;

    /**
     * Taken from the intent extra "id", or 0 when the extra is missing; it is passed with every
     * presenter call.
     */
    private int shopId;
    /**
     * Name of the selected category, used by loadLines and searchLines; it stays null until a
     * title list with at least one entry arrives.
     */
    private String countType;
    private String sn;
    private EquipmentTitleBean titleBean;
    private UnbundleEquipmentTitleAdapter titleAdapter;
    private UnbundleEquipmentContentAdapter contentAdapter;
    /**
     * Grid labels. Index 0 is the "all" label, so line i sits at index i+1; with two lines this
     * holds ["全部", snA, snB].
     */
    private List<String> snList;
    /**
     * Line ids in the same order as snList without the "all" entry, so grid position p maps to
     * idList.get(p - 1).
     */
    private List<Integer> idList;
    /**
     * One instance serves the search box and item clicks on both the title and content adapters.
     */
    private UnbundleEventListener listener;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_unbundle_equipment;
    }

    @Override
    public final void initView() {
        // Registered before the first load request so this instance can take LoadResultEvent
        // posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        listener = new UnbundleEventListener();

        shopId = getIntent().getIntExtra("id", 0);

        presenter = new UnbundleApiImpl();
        etSn.setOnEditorActionListener(listener);

        tvTitle.setText("解绑设备");
        // The title result is handled by case 0 of messageReturn.
        presenter.loadTitles(activityContext, shopId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(layoutManager);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvData.setLayoutManager(manager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(LoadResultEvent event) {
        // Dispatches on event.code; only 0, 1, 2, 101 and 102 change the screen, and every other
        // code is ignored.
        switch (event.code) {
            //加载类别标题
            case 0:
                titleBean = event.titleBean;

                // A new adapter is built on each title result, and the earlier selection position
                // is discarded along with the old one.
                titleAdapter = new UnbundleEquipmentTitleAdapter(titleBean.getData().getCount_type());
                titleAdapter.setOnItemClickListener(listener);
                rvTitle.setAdapter(titleAdapter);
                // With no categories, countType keeps its old value and no lines are requested.
                if (titleBean.getData().getCount_type().size() > 0) {
                    countType = titleBean.getData().getCount_type().get(0).getName();
                    presenter.loadLines(activityContext, shopId, countType);
                }
                break;

            //加载线路
            case 1:
                //有数据
                EquipmentLineBean lineBean = event.lineBean;
                // Rebuilds both lists and the adapter from scratch, so any earlier selection is
                // dropped.
                if (lineBean.getData().size() > 0) {
                    snList = new ArrayList<>();
                    idList = new ArrayList<>();
                    snList.add("全部");
                    for (int i = 0; i < lineBean.getData().size(); i++) {
                        snList.add(lineBean.getData().get(i).getSn());
                        idList.add(lineBean.getData().get(i).getId());
                    }

                    contentAdapter = new UnbundleEquipmentContentAdapter(snList, lineBean.getData().size());
                    contentAdapter.setOnItemClickListener(listener);
                    rvData.setAdapter(contentAdapter);

                    // The unbind button is shown only while lines exist.
                    tvUnbundle.setVisibility(View.VISIBLE);
                }
                //无数据
                else {
                    tvUnbundle.setVisibility(View.GONE);

                    // When the very first line result is empty, no adapter exists yet, so the only
                    // visible change is the hidden button; snList and idList keep their previous
                    // contents.
                    if (contentAdapter != null) {
                        contentAdapter.setNewData(null);
                        View view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvData.getParent(), false);
                        contentAdapter.setEmptyView(view);
                    }
                }
                break;

            case 2:
                supportFinishAfterTransition();
                break;

            case 100:
                break;

            //加载更多失败
            case 101:
                contentAdapter.loadMoreFail();
                break;

            //加载更多
            case 102:
                contentAdapter.loadMoreComplete();
                break;

            case 201:
                break;

            case 404:
                break;

            case 500:
                break;

            case 501:
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_unbundle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;

            case R.id.tv_unbundle:
                // Flag 0 is the "all" cell: when it is set, every loaded line id is sent.
                if (contentAdapter.selectedFlags.get(0)) {
                    presenter.unbindLines(activityContext, shopId, idList);
                } else {
                    List<Integer> ids = new ArrayList<Integer>();
                    // In this branch flag 0 is false, so i = 0 never reaches idList.get(-1). For
                    // example, flags [false, true, false, true] send [idList[0], idList[2]].
                    for (int i = 0; i < contentAdapter.selectedFlags.size(); i++) {
                        if (contentAdapter.selectedFlags.get(i)) {
                            ids.add(idList.get(i - 1));
                        }
                    }
                    // If nothing is selected, no request is made and a prompt is shown instead.
                    if (ids.size() > 0) {
                        presenter.unbindLines(activityContext, shopId, ids);
                    } else {
                        ToastUtils.show("请选择设备");
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final class UnbundleEventListener implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public final void onLoadMoreRequested() {
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the SN box is handled. Returning false leaves the action unconsumed, so the
            // default IME handling still runs.
            switch (v.getId()) {
                case R.id.et_sn:
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        sn = etSn.getText().toString();
                        if (TextUtils.isEmpty(sn)) {
                            sn = "";
                        }
                        // The search runs within the current category and sends an empty string
                        // when the box is blank.
                        presenter.searchLines(activityContext, shopId, countType, sn);
                    }
                    break;

            }
            return false;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //点击的是标题
            if (adapter == titleAdapter) {
                // The old position is redrawn before selectedPosition changes, then the new one,
                // so the highlight moves from one cell to the other.
                titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);
                titleAdapter.selectedPosition = position;
                titleAdapter.notifyItemChanged(titleAdapter.selectedPosition);

                // The click position indexes the count_type list directly, because the title
                // adapter was built from that list.
                countType = titleBean.getData().getCount_type().get(position).getName();
                presenter.loadLines(activityContext, shopId, countType);
            }
            //点击的是设备
            else {
                //点击全部
                if (position == 0) {
                    //全选按钮已经选中
                    if (contentAdapter.selectedFlags.get(0)) {
                        // Pressing "all" while it is set clears every flag, including flag 0;
                        // otherwise the else branch sets every flag.
                        for (int i = 0; i < contentAdapter.selectedFlags.size(); i++) {
                            contentAdapter.selectedFlags.set(i, false);
                        }
                    }
                    //全选按钮没有选中
                    else {
                        for (int i = 0; i < contentAdapter.selectedFlags.size(); i++) {
                            contentAdapter.selectedFlags.set(i, true);
                        }
                    }
                    contentAdapter.notifyDataSetChanged();
                }
                //点击单个
                else {
                    //取反
                    contentAdapter.selectedFlags.set(position, !contentAdapter.selectedFlags.get(position));

                    //取消选中时同时取消全选
                    if (!contentAdapter.selectedFlags.get(position)) {
                        // Clearing any single line also clears "all".
                        contentAdapter.selectedFlags.set(0, false);
                    }
                    //选中没被选中的同时进行是否全选判断
                    else {
                        // A line was just selected, so flag 0 is false here. The count therefore
                        // reaches size - 1 only when every line is selected; with 3 lines, the
                        // third selection gives 3 = 4 - 1 and sets "all".
                        int count = 0;
                        for (int i = 0; i < contentAdapter.selectedFlags.size(); i++) {
                            if (contentAdapter.selectedFlags.get(i)) {
                                count++;
                            }
                        }
                        if (count == contentAdapter.selectedFlags.size() - 1) {
                            contentAdapter.selectedFlags.set(0, true);
                        }
                    }
                    // The whole grid is redrawn because flag 0 may have changed along with the
                    // tapped cell.
                    contentAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
